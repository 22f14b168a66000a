/*
 * Shows a ScheduleImage as a list row with a picture and a title, and reports clicks to the
 * listener passed in. The multitype adapter calls onCreateViewHolder to inflate a row into an
 * ImageItemView, then onBindViewHolder to push an item into it. The holder keeps that item, so its
 * click listener, set once when the holder is made, sends the id of the item shown at that moment.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.ScheduleImage

import me.drakeet.multitype.ItemViewBinder

/**
 * The holders are inner classes so they can reach this listener; one listener serves every row.
 */
class ImageItemViewBinder(val listener: OnItemImageClickLisener) : ItemViewBinder<ScheduleImage, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createImageItemView(inflater, parent)
    }

    protected fun createImageItemView(inflater: LayoutInflater, parent: ViewGroup): ImageItemView {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        val root = inflater.inflate(R.layout.court_view_item_image, parent, false)
        return ImageItemView(root)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ScheduleImage) {
        // The cast holds because every holder this binder receives was made by onCreateViewHolder
        // above; a holder of another type would throw ClassCastException.
        bindImage(holder as ImageItemView, item)
    }

    protected fun bindImage(holder: ImageItemView, item: ScheduleImage) {
        holder.bind(item)
    }


    inner class ImageItemView(itemview: View) : RecyclerView.ViewHolder(itemview) {


        lateinit private var image: ScheduleImage

        private val imageOptions: RequestOptions

        init {
            imageOptions = RequestOptions()
            // Registered once per holder, so after recycling a click reports the id of whichever
            // item bind stored last.
            itemView.setOnClickListener { listener.onImageClick(image.id) }

            imageOptions.placeholder(R.drawable.court_ic_upload)
        }

        fun bind(image: ScheduleImage) {
            this.image = image
            // Loading into the same ImageView replaces any earlier Glide request on it, so a
            // recycled row stops the previous item's load.
            Glide.with(itemView).load(image.url).apply(imageOptions).into(itemView.findViewById<ImageView>(R.id.image))

            (itemView.findViewById<TextView>(R.id.title)).text = image.title
        }
    }


    interface OnItemImageClickLisener {
        fun onImageClick(id: String)
    }
}
