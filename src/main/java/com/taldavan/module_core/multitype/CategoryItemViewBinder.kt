/*
 * Shows one category row in a MultiType-driven RecyclerView. onCreateViewHolder inflates the
 * category layout into a CategoryView, and onBindViewHolder casts the item to Category and hands
 * it to the holder, which writes the category's title into the row's text view.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Category
import me.drakeet.multitype.ItemViewBinder

class CategoryItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    protected fun createCategoryView(inflater: LayoutInflater, parent: ViewGroup): CategoryView {
        return CategoryView(inflater.inflate(R.layout.core_view_item_category, parent, false))
    }

    /**
     * The item arrives as Any, so a non-Category item or a foreign holder registered to this
     * binder fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, `object`: Any) {
        bindCategoryView(holder as CategoryView, `object` as Category)
    }

    protected open fun bindCategoryView(holder: CategoryView, item: Category) {
        holder.bindCategory(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return createCategoryView(inflater, parent)
    }

    inner class CategoryView constructor(itemview: View) : RecyclerView.ViewHolder(itemview) {
        fun bindCategory(category: Category) {
            itemView.findViewById<TextView>(R.id.categoryText).setText(category.title);
        }
    }

}
