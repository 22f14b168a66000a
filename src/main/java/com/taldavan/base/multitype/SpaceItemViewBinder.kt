/*
 * An empty row from base_item_space that only puts space between groups of rows; the SpaceItem
 * carries no data.
 */
package com.taldavan.base.multitype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldavan.base.R
import com.taldavan.base.entity.SpaceItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A gap between groups of rows.
 */
class SpaceItemViewBinder : ItemViewBinder<SpaceItem, SpaceItemViewBinder.SpaceItemView>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpaceItemView =
        SpaceItemView(inflater.inflate(R.layout.base_item_space, parent, false))

    /**
     * Nothing to bind: every space row looks the same, whatever the item.
     */
    override fun onBindViewHolder(holder: SpaceItemView, item: SpaceItem) {}

    class SpaceItemView(itemView: View) : RecyclerView.ViewHolder(itemView)
}
