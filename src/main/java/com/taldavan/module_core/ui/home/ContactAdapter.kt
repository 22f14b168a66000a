/*
 * Binds Contact items for the indexable list library, which asks for separate title and content
 * holders and then passes either an index title or a contact to bind. Title rows show the index
 * text. Content rows show the name and phone in two text views and load the contact's url into a
 * round image through Glide, with a default header as placeholder. One LayoutInflater made from
 * the constructor context serves every row.
 */
package com.taldavan.module_core.ui.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldavan.module_core.R
import com.taldavan.module_core.entity.Contact

import de.hdodenhof.circleimageview.CircleImageView

import me.yokeyword.indexablerv.IndexableAdapter

class ContactAdapter(context: Context) : IndexableAdapter<Contact>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return TitleView(inflater.inflate(R.layout.core_view_item_title, parent, false))
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        return ContentView(inflater.inflate(R.layout.core_view_item_content, parent, false))
    }

    /**
     * These casts hold because the library binds titles and contents only to holders made by the
     * matching create method above.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        (holder as TitleView).bindTitle(indexTitle)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: Contact) {
        (holder as ContentView).bind(entity)
    }

    inner class TitleView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        fun bindTitle(title: String) {
            itemView.findViewById<TextView>(R.id.title).text = title
        }
    }

    inner class ContentView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * Each content holder sets up its options once in init, so rebinding a recycled row does
         * not repeat that setup.
         */
        private val requestOptions: RequestOptions = RequestOptions()

        init {
            requestOptions.placeholder(R.drawable.core_ic_default_header)
        }

        fun bind(contact: Contact) {
            itemView.findViewById<TextView>(R.id.userName).text = contact.name
            // The phone number is shown in the view whose id is userJob.
            itemView.findViewById<TextView>(R.id.userJob).text = contact.phone

            // Loading into the same reused image view lets Glide replace the load of the row's
            // earlier contact.
            Glide.with(itemView.context)
                    .load(contact.url)
                    .apply(requestOptions)
                    .into(itemView.findViewById<CircleImageView>(R.id.headerView))
        }
    }
}
