/*
 * Shows an ImageList entry as a row holding a single picture loaded from its url, with no click
 * handling. The adapter calls onCreateViewHolder to inflate the row into an ImageListView and
 * onBindViewHolder to hand it the item, which starts a Glide load into the row's image view.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.ImageList

import me.drakeet.multitype.ItemViewBinder

class ImageListItemViewBinder : ItemViewBinder<ImageList, RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup): RecyclerView.ViewHolder {

        return createImageListView(inflater, parent)
    }

    protected fun createImageListView(inflater: LayoutInflater, parent: ViewGroup): ImageListView {
        val root = inflater.inflate(R.layout.court_view_item_image_list, parent, false)
        return ImageListView(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ImageList) {
        // The cast holds because the holder was created by this binder's onCreateViewHolder.
        bindImageList(holder as ImageListView, item)
    }

    protected fun bindImageList(holder: ImageListView, imageList: ImageList) {
        holder.bind(imageList)
    }

    inner class ImageListView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bind(imageList: ImageList) {

            // No placeholder is applied here, unlike the task and schedule image rows, so nothing
            // is drawn from this request until the image arrives.
            Glide.with(itemView).load(imageList.url).into(itemView.findViewById<ImageView>(R.id.imageView))
        }
    }


}
