/*
 * Shows AppInfor rows in a RecyclerView through a data-binding item layout, and loads each app's
 * icon from the PackageManager off the main thread. submitList compares the current list with a
 * new one using AppFilterDiffUtil, dispatches the changes, and then copies the new items into
 * apps, which binding reads by position. Each bind cancels any icon load still pending from the
 * previous bind of the same holder, which listDisposable tracks by the holder's hash code. Tapping
 * a row passes its AppInfor to myCallback.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.databinding.ItemAppFilterBinding

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Hashtable

class AppFilterAdapter(var apps: MutableList<AppInfor>, val myCallback: (AppInfor) -> Unit) :
    RecyclerView.Adapter<AppFilterAdapter.AppFilterViewHolder>() {

    class AppFilterViewHolder(val binding: ItemAppFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Maps a holder's hashCode to its latest icon subscription, and the entry is replaced each
     * time that holder is rebound.
     */
    var listDisposable = Hashtable<Int, Disposable>()

    fun submitList(newList: MutableList<AppInfor>) {
        val diffUtil = AppFilterDiffUtil(apps, newList)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        diffResult.dispatchUpdatesTo(this)
        /**
         * apps is refilled in place, so the list object passed to the constructor changes along
         * with it.
         */
        apps.clear()
        apps.addAll(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemAppFilterBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_app_filter, parent, false
        )
        return AppFilterViewHolder(binding)
    }


    override fun onBindViewHolder(holder: AppFilterViewHolder, position: Int) {
        val item = apps[position]
        item?.let { app ->
            try {
                val binding = holder.binding
                val hash = holder.hashCode()
                // Cancel any icon load still pending for this row before starting a new one
                listDisposable[hash]?.dispose()
                // getApplicationIcon runs on the io scheduler and the drawable is set on the main
                // thread, while a failed lookup only prints the stack trace.
                listDisposable[hash] = Single.fromCallable {
                    binding.ivAppIcon.context.packageManager.getApplicationIcon(
                        app.package_name
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            binding.ivAppIcon.setImageDrawable(it)
                        },
                        { error ->
                            error.printStackTrace()
                        })

                holder.binding.app = app
                holder.binding.root.setOnClickListener {
                    myCallback(app)
                }
                // The selected marker is visible only when is_disallow is true, and it is gone
                // otherwise.
                binding.rvSelected.visibility =
                    if (app.is_disallow) View.VISIBLE else View.GONE
                // Applies the new app binding at once rather than on the next frame.
                holder.binding.executePendingBindings()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            holder.binding.root.setOnClickListener(null)
        }
    }

    override fun getItemCount() = apps.size
}
