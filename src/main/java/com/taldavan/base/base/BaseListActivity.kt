/*
 * Gives list screens a toolbar activity whose layout holds a RecyclerView bound to a
 * MultiTypeAdapter over the Items list, with the back arrow enabled.
 */
package com.taldavan.base.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.taldavan.base.R

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

open class BaseListActivity : ToolbarActivity() {
    val items = Items()
    val adapter = MultiTypeAdapter(items)

    override fun getLayoutResId(): Int {
        return R.layout.activity_baselistview
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets the content view first, so the lookup below can find the view.
        super.onCreate(savedInstanceState)

        val recyclerView = findCachedViewById(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
    }
}
