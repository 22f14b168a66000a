/*
 * Shows a Panoramic entry as a clipped picture tile. An entry flagged default shows a bundled
 * drawable and acts as a button, while the others show the image at their url. onCreateViewHolder
 * inflates the tile into a PanoramicView, and onBindViewHolder passes the item to bind, which
 * stores it for the click listener. Clicks on the default entry call onDefaultClick, and long
 * presses on any entry report the holder's adapter position through onItemLongClick.
 */
package com.taldavan.module_court.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.taldavan.module_court.R
import com.taldavan.module_court.entity.Panoramic

import me.drakeet.multitype.ItemViewBinder

class PanoramicItemViewBinder(val listener: OnPanoramicItemClickListener) : ItemViewBinder<Panoramic, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater,
                                    parent: ViewGroup): RecyclerView.ViewHolder {

        return createPanoramicView(inflater, parent)
    }

    protected fun createPanoramicView(inflater: LayoutInflater, parent: ViewGroup): PanoramicView {
        return PanoramicView(inflater.inflate(R.layout.court_view_item_panoramic, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  item: Panoramic) {
        bindPanoramic(holder as PanoramicView, item)
    }

    protected fun bindPanoramic(holder: PanoramicView, item: Panoramic) {
        holder.bind(item)
    }

    inner class PanoramicView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit private var panoramic: Panoramic

        init {
            // Clips the image to the view's outline, so a shaped background also trims the
            // picture.
            itemView.findViewById<ImageView>(R.id.panoramic).setClipToOutline(true)
            // Only the default (placeholder) entry reacts to a plain click
            itemView.setOnClickListener { if (panoramic.default) listener.onDefaultClick() }
            itemView.setLongClickable(true)
            itemView.setOnLongClickListener {
                // adapterPosition is read at press time, so it follows insertions and removals; it
                // can be RecyclerView.NO_POSITION while an adapter update is pending.
                listener.onItemLongClick(adapterPosition)
                // Returning false marks the long press as not consumed.
                false
            }
        }

        fun bind(panoramic: Panoramic) {
            this.panoramic = panoramic
            // Default entries load the bundled drawable instead of a url, so they look the same
            // whatever url they carry.
            val builder = if (panoramic.default)
                Glide.with(itemView).load(R.drawable.court_panoramic_default)
            else
                Glide.with(itemView).load(panoramic.url)
            builder.into(itemView.findViewById<ImageView>(R.id.panoramic))
        }
    }

    interface OnPanoramicItemClickListener {
        fun onDefaultClick()
        fun onItemLongClick(pos: Int)
    }
}
