/*
 * Maps a contact from JSON and lets the indexable list group it by its pinyin field.
 */
package com.taldavan.module_core.entity

import com.google.gson.annotations.SerializedName

import me.yokeyword.indexablerv.IndexableEntity

data class Contact(
        @SerializedName("id")
        val id: String,

        @SerializedName("nickname")
        val name: String,

        @SerializedName("phone_num")
        val phone: String,

        @SerializedName("pinyin_code")
        var pinyin: String,

        @SerializedName("img_url")
        var url: String
) : IndexableEntity {
    /**
     * Ignores its argument, so pinyin changes only through setFieldIndexBy.
     */
    override fun setFieldPinyinIndexBy(pinyin: String) {
    }

    override fun getFieldIndexBy(): String {
        return pinyin
    }

    /**
     * Overwrites pinyin, the value getFieldIndexBy returns, replacing what came from pinyin_code.
     */
    override fun setFieldIndexBy(indexField: String) {
        this.pinyin = indexField
    }
}
