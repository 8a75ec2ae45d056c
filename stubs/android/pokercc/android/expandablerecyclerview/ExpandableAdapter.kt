/*
 * Stand-in for pokercc's ExpandableRecyclerView ExpandableAdapter (not served), with the members
 * ServerAdapterNew implements: a RecyclerView.Adapter over groups and their children. Each group is
 * one row followed, while it is expanded, by its children's rows; tapping a group's row expands or
 * collapses it. All groups start collapsed.
 */
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expandedGroups = HashSet<Int>()

    abstract fun getGroupCount(): Int

    abstract fun getChildCount(groupPosition: Int): Int

    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH

    abstract fun onBindGroupViewHolder(viewHolder: VH, groupPosition: Int, isExpand: Boolean, payloads: List<Any>)

    abstract fun onBindChildViewHolder(viewHolder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    /** Told when a group expands or collapses (animDuration 0 when a row is bound in its state). */
    abstract fun onGroupViewHolderExpandChange(viewHolder: VH, groupPosition: Int, animDuration: Long, isExpand: Boolean)

    private fun isExpand(groupPosition: Int) = groupPosition in expandedGroups

    override fun getItemCount(): Int = groupAdapterPosition(getGroupCount())

    /** The adapter position of a group's row. */
    private fun groupAdapterPosition(groupPosition: Int): Int =
        (0 until groupPosition).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    /** (group, child) of an adapter position; child is -1 for a group's own row. */
    private fun positionOf(adapterPosition: Int): Pair<Int, Int> {
        var position = adapterPosition
        for (group in 0 until getGroupCount()) {
            if (position == 0) return group to -1
            position--
            val children = if (isExpand(group)) getChildCount(group) else 0
            if (position < children) return group to position
            position -= children
        }
        throw IndexOutOfBoundsException("No item at $adapterPosition")
    }

    override fun getItemViewType(position: Int): Int =
        if (positionOf(position).second < 0) TYPE_GROUP else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == TYPE_GROUP) onCreateGroupViewHolder(parent, viewType)
        else onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = positionOf(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) toggle(holder, positionOf(adapterPosition).first)
        }
        onBindGroupViewHolder(holder, group, isExpand(group), payloads)
        if (payloads.isEmpty()) onGroupViewHolderExpandChange(holder, group, 0, isExpand(group))
    }

    private fun toggle(holder: VH, groupPosition: Int) {
        val firstChild = groupAdapterPosition(groupPosition) + 1
        val children = getChildCount(groupPosition)
        val expand = !isExpand(groupPosition)
        if (expand) {
            expandedGroups.add(groupPosition)
            notifyItemRangeInserted(firstChild, children)
        } else {
            expandedGroups.remove(groupPosition)
            notifyItemRangeRemoved(firstChild, children)
        }
        onGroupViewHolderExpandChange(holder, groupPosition, ANIM_DURATION, expand)
        notifyItemChanged(firstChild - 1, EXPAND_CHANGED)
    }

    private companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CHILD = 2
        const val ANIM_DURATION = 300L
        val EXPAND_CHANGED = Any()
    }
}
