/*
 * Supplies a province entry to the indexablerv library's indexed list. The library reads the index
 * text through getFieldIndexBy, which returns province. setFieldIndexBy writes back into province,
 * so setting the index field replaces the province name.
 */
package com.taldavan.serviceapp.entity;

import com.google.gson.annotations.SerializedName;

import me.yokeyword.indexablerv.IndexableEntity;

/*
 * @描述    地域范围入口类
 *
 */
public class AreaDataListBean implements IndexableEntity {


    /**
     * code : AH
     * province : 安徽
     * num : 5
     * id: 1
     */

    @SerializedName("code")
    public String code;
    @SerializedName("province")
    public String province;
    @SerializedName("num")
    public int num;
    /**
     * id is a String even though the sample shows a number, and the constructor also takes it as a
     * String.
     */
    @SerializedName("id")
    public String id;

    public AreaDataListBean(String code, String province, int num, String id) {
        this.code = code;
        this.province = province;
        this.num = num;
        this.id = id;
    }

    @Override
    public String getFieldIndexBy() {
        return province;
    }

    @Override
    public void setFieldIndexBy(String indexField) {

        this.province = indexField;

    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {

    }


}
