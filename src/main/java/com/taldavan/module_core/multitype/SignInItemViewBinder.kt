/*
 * Draws one sign-in record: its time, its address, a label chosen from a numeric type code, and a
 * divider below the row. bindSignInItem first asks the MultiType base class for the holder's
 * position and the owning adapter. It hides the divider only on the adapter's final row, then lets
 * the holder fill in the text. The holder keeps the computed label in a field between binds.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.SignIn

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class SignInItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createSignInView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bindSignInItem(holder as SignInView, item as SignIn)
    }

    protected fun createSignInView(inflater: LayoutInflater, parent: ViewGroup): SignInView {
        val itemView = inflater.inflate(R.layout.core_view_item_signin, parent, false)
        return SignInView(itemView)
    }

    protected fun bindSignInItem(holder: SignInView, item: SignIn) {
        // getPosition and getAdapter are inherited from ItemViewBinder and refer to the
        // MultiTypeAdapter this binder is registered with.
        val position = getPosition(holder)
        val adapter: MultiTypeAdapter = getAdapter()
        // the last entry has no divider below it
        if (position == adapter.itemCount - 1) {
            holder.itemView.findViewById<View>(R.id.signinLine).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.signinLine).visibility = View.VISIBLE
        }

        holder.bindSignIn(item)
    }

    inner class SignInView(itemview: View) : RecyclerView.ViewHolder(itemview) {

        /**
         * This holds the label from the latest bind. Every branch of the when below assigns it, so
         * no value carries over from a previous record.
         */
        private var typeLabel: String? = null

        fun bindSignIn(signIn: SignIn) {
            itemView.findViewById<TextView>(R.id.signinTime).text = signIn.time
            itemView.findViewById<TextView>(R.id.signinAddress).text = signIn.address

            // A type code with no branch here leaves typeLabel null, so the label is empty.
            // Each label starts with a space.
            when (signIn.type) {
                1 -> typeLabel = " 勘验"
                2 -> typeLabel = " 看样"
                4 -> typeLabel = " 上班[驻点]"
                5 -> typeLabel = " 下班[驻点]"
                6 -> typeLabel = " 拜访法院"
                7 -> typeLabel = " 拜访合作方"
                8 -> typeLabel = " 其他事项"
                else -> typeLabel = null
            }
            itemView.findViewById<TextView>(R.id.signinType).text = typeLabel
        }
    }
}
