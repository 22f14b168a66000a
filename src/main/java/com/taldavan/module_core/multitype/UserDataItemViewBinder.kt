/*
 * Fills a row of three user figures from a UserData. The entrust and transaction counts each get a
 * unit suffix, and payback is divided by 10000 and shown with two decimals. valueOrZero turns a
 * missing value in any of the three into zero.
 */
package com.taldavan.module_core.multitype

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_core.R
import com.taldavan.module_core.entity.UserData

import me.drakeet.multitype.ItemViewBinder

class UserDataItemViewBinder : ItemViewBinder<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return createUserDataView(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        bindUserDataItem(holder as UserDataView, item as UserData)
    }

    protected fun createUserDataView(inflater: LayoutInflater, parent: ViewGroup): UserDataView {
        val itemView = inflater.inflate(R.layout.core_item_view_userdata, parent, false)
        return UserDataView(itemView)
    }

    protected fun bindUserDataItem(holder: UserDataView, item: UserData) {
        holder.bindUserData(item)
    }

    inner class UserDataView(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * TextUtils.isEmpty is true for both null and "", so either one becomes "0". The !! cannot
         * fail once that check has passed.
         */
        private fun valueOrZero(value: String?): String {
            if (!TextUtils.isEmpty(value)) return value!!
            return "0"
        }

        fun bindUserData(item: UserData) {
            itemView.findViewById<TextView>(R.id.userDataEntrust).text = String.format("%s件", valueOrZero(item.entrust))
            itemView.findViewById<TextView>(R.id.userDataTransaction).text = String.format("%s件", valueOrZero(item.transaction))
            // Example: payback "123456" gives 123456f / 10000 = 12.3456, which is formatted as
            // "12.35". A non-numeric string makes toFloat throw NumberFormatException. The decimal
            // separator follows the default locale.
            itemView.findViewById<TextView>(R.id.userDataBack).text = String.format("%.2f万元", valueOrZero(item.payback).toFloat() / 10000)
        }
    }
}
