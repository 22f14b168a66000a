/*
 * Holds one contact's avatar, name, mobile, pinyin and job title for the indexable address-book
 * list. The indexing library reads the pinyin through getFieldIndexBy to group and sort contacts,
 * and it can overwrite that value through setFieldIndexBy.
 */
package com.taldavan.serviceapp.entity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One contact of the company address book, indexed A-Z by the pinyin the server sends.
 */
public class AddressBookEntity implements IndexableEntity {
    private String avatar;
    private String name;
    private String mobile;
    private String pinyin;
    private String user_job;

    /**
     * The four-argument form leaves user_job null, so callers of getUser_job must handle null.
     */
    public AddressBookEntity(String avatar, String name, String mobile, String pinyin) {
        this(avatar, name, mobile, pinyin, null);
    }

    public AddressBookEntity(String avatar, String name, String mobile, String pinyin, String user_job) {
        this.avatar = avatar;
        this.name = name;
        this.mobile = mobile;
        this.pinyin = pinyin;
        this.user_job = user_job;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getUser_job() {
        return user_job;
    }

    @Override
    public String getFieldIndexBy() {
        return pinyin;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.pinyin = indexField;
    }

    /**
     * The value passed in is ignored, and the stored pinyin stays unchanged.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
    }
}
