/*
 * Shows a flat RecyclerView list of ServerSelection rows, each inflated from item_server through
 * data binding. The adapter mutates its backing list in place when updateList is called. Tapping a
 * row hands the callback a copy of that row's servers.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.ServerSelection
import com.mirorex.maxvpn.databinding.ItemServerBinding

class ServerAdapter(private val serverSelections: ArrayList<ServerSelection>, val onServerSelected: (servers: ArrayList<Server>) -> Unit) :
    RecyclerView.Adapter<ServerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemServerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_server,
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewholder: ViewHolder, position: Int) {
        viewholder.binding.country = serverSelections[position]
        viewholder.binding.root.setOnClickListener {
            // A fresh ArrayList is passed, so the callback can change it without touching the
            // adapter's data.
            onServerSelected(ArrayList(serverSelections[position].servers))
        }
        // executePendingBindings applies the new country at once, so a recycled row does not
        // briefly show the previous item.
        viewholder.binding.executePendingBindings()
    }

    override fun getItemCount() = serverSelections.size

    /**
     * Null leaves the current rows unchanged. Otherwise the backing list is emptied and refilled,
     * so passing that same list object would leave it empty.
     */
    fun updateList(arrayList: ArrayList<ServerSelection>?) {
        arrayList?.let {
            serverSelections.clear()
            serverSelections.addAll(it)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: ItemServerBinding) : RecyclerView.ViewHolder(binding.root)
}
