/*
 * Shows a sign row whose content comes from its layout rather than from the bound item. A click on
 * the CapriceImageView inside the row calls onSignCleared on the listener passed to the
 * constructor. That click handler is registered once, when the holder is created.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.taldavan.base.weight.CapriceImageView
import com.taldavan.module_core.R
import com.taldavan.module_core.ui.home.SignViewListener

import me.drakeet.multitype.ItemViewBinder

class SignViewItemViewBinder(val listener: SignViewListener) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createSignView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // The item must be a String, or this cast throws ClassCastException.
        bindSignItem(holder as SignView, item as String)
    }

    protected fun createSignView(inflater: LayoutInflater, parent: ViewGroup): SignView {
        val itemview = inflater.inflate(R.layout.core_view_sign, parent, false)
        return SignView(itemview)
    }

    protected fun bindSignItem(holder: SignView, item: String) {}

    inner class SignView(itemview: View) : RecyclerView.ViewHolder(itemview), View.OnClickListener {

        init {
            // Only the image view takes the click; taps elsewhere in the row are not forwarded.
            itemview.findViewById<CapriceImageView>(R.id.signView).setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            listener.onSignCleared()
        }
    }
}
