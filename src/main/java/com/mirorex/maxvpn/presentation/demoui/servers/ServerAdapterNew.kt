/*
 * Drives an expandable server list in which each ServerSelection is a group row and its servers
 * are child rows, both inflated through data binding. The groups live in one mutable list, and
 * getGroupCount and getChildCount read it directly. updateList and sortServers replace that list's
 * contents in place and then call notifyDataSetChanged. Tapping a child passes its Server to
 * onServerSelected, and expanding or collapsing a group animates its arrow.
 */
package com.mirorex.maxvpn.presentation.demoui.servers

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.ServerSelection
import com.mirorex.maxvpn.databinding.ItemServerChildBinding
import com.mirorex.maxvpn.databinding.ItemServerParentBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class ServerAdapterNew(
    private var serverSelections: ArrayList<ServerSelection>,
    val type: String,
    val onServerSelected: (server: Server) -> Unit
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    interface ServerSelectedListener {
        fun onServerSelected(isAutoSelected: Boolean, server: Server)
        fun onUpgradeVip()
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemServerParentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_server_parent,
            viewGroup,
            false
        )
        return SelectionGroupVH(binding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemServerChildBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_server_child,
            viewGroup,
            false
        )
        return SelectionChildVH(binding)
    }

    // groupBy 0 sorts by name (city / country), otherwise by quality
    fun sortServers(groupBy: Int, orderBy: Int){
        // Each country's servers are re-sorted first. With groupBy 0, orderBy 0 gives cities A to
        // Z and any other orderBy gives Z to A.
        serverSelections.forEach {
            it.servers =  if(groupBy == 0){
                if(orderBy == 0){
                    it.servers.sortedBy { it.city }
                }
                else it.servers.sortedByDescending { it.city }
            }
            else{
                if(orderBy == 0){
                    // With quality sorting, orderBy 0 puts the best servers first and 1 the
                    // worst, as it orders the countries.
                    it.servers.sortedByDescending { it.quality }
                }
                else it.servers.sortedBy { it.quality }
            }
        }

        // Countries follow the same rule: groupBy 0 sorts by country_name, and any other value
        // sorts by average quality. For example, a country averaging 4 comes before one averaging
        // 2 when orderBy is 0, and after it otherwise.
        val sortedList =
            if(orderBy == 0){
                if(groupBy == 0){
                    serverSelections.sortedBy { it.country_name }
                }
                else serverSelections.sortedWith(compareByDescending {
                    (getAllQualityOfCountry(it.servers))
                })
            }
            else{
                if(groupBy == 0){
                    serverSelections.sortedByDescending { it.country_name }
                }
                else serverSelections.sortedWith(compareBy {
                    (getAllQualityOfCountry(it.servers))
                })
            }

        // sortedList is a new list, so clearing the backing list first does not lose the sorted
        // rows.
        serverSelections.clear()
        serverSelections.addAll(sortedList)
        notifyDataSetChanged()
    }

    override fun onBindChildViewHolder(
        viewHolder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        (viewHolder as SelectionChildVH).binding.run {
            // The listener is set again on every bind, so a recycled row reports the server it now
            // shows.
            val child = serverSelections[groupPosition].servers[childPosition]
            server = child
            root.setOnClickListener {
                onServerSelected(child)
            }

            executePendingBindings()
        }
    }

    /**
     * Returns the truncated integer mean of the servers' quality: qualities 3, 4 and 4 sum to 11,
     * giving 3. The list must not be empty, because a size of zero makes the division throw.
     */
    private fun getAllQualityOfCountry(servers: List<Server>): Int {
        var countQuality = 0
        servers.forEach { countQuality += it.quality }
        return countQuality / servers.size
    }

    override fun onBindGroupViewHolder(
        viewHolder: ViewHolder,
        groupPosition: Int,
        isExpand: Boolean,
        payloads: List<Any>
    ) {
        // Only a bind without payloads rebinds the country. A bind that carries payloads leaves
        // the row as it is.
        if (payloads.isEmpty()) {
            (viewHolder as SelectionGroupVH).binding.run {
                serverSelections[groupPosition].let {
                    server = it
                }
                executePendingBindings()
            }
        }
    }

    override fun onGroupViewHolderExpandChange(
        viewHolder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        isExpand: Boolean
    ) {
        (viewHolder as SelectionGroupVH).binding.arrowImage.let {
        // Each animator runs from the arrow's current rotation to the target. So 0 degrees marks
        // an open group and -90 marks a closed one.
        if (isExpand) {
            ObjectAnimator.ofFloat(it, View.ROTATION, 0f).setDuration(animDuration).start()
        }
        else {
            ObjectAnimator.ofFloat(it, View.ROTATION, -90f).setDuration(animDuration).start()
        }
        }
    }

    override fun getGroupCount(): Int = serverSelections.size

    override fun getChildCount(groupPosition: Int): Int =
        serverSelections[groupPosition].servers.size

    /**
     * Unlike ServerAdapter.updateList, this accepts no null. The backing list is cleared and then
     * refilled, so passing that same list object would leave it empty.
     */
    fun updateList(arrayList: ArrayList<ServerSelection>) {
        serverSelections.clear()
        serverSelections.addAll(arrayList)
        notifyDataSetChanged()
    }

    class SelectionGroupVH(val binding: ItemServerParentBinding) :
        ExpandableAdapter.ViewHolder(binding.root)

    class SelectionChildVH(val binding: ItemServerChildBinding) :
        ExpandableAdapter.ViewHolder(binding.root)
}
