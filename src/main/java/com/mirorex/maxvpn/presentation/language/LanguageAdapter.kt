/*
 * Shows a Languages list as rows of item_language, binding each row's Language and reporting taps
 * through onLanguageSelected. onCreateViewHolder inflates a binding that the holder keeps, and
 * onBindViewHolder refills that binding each time a row is reused.
 */
package com.mirorex.maxvpn.presentation.language

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Language
import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.databinding.ItemLanguageBinding

class LanguageAdapter(
    val languages: Languages,
    val onLanguageSelected: (Language) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding: ItemLanguageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_language, parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.language = languages.languages[position]
        // The listener captures the position given at bind time and reads the Language at that
        // index when the row is tapped.
        holder.binding.root.setOnClickListener {
            onLanguageSelected.invoke(languages.languages[position])
        }
        // Forces the binding to apply now rather than on the next frame, so a recycled row does
        // not briefly show its previous language.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = languages.languages.size

    class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

}
