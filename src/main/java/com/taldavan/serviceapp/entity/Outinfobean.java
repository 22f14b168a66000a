/*
 * Models a two-level list: each Outinfobean is a top-level row with an id, icon address, left and
 * right text, and a list of Ininfobean children held in cities. Each Ininfobean is an input item
 * carrying its type, value, key, edit flag, duration and a list of SelectData options, and
 * SelectData supplies picker text through getPickerViewText. All fields start null or 0 and are
 * filled through setters or direct public field access; nothing validates or links the levels, so
 * keeping id_select_up consistent with the parent's id is up to the caller.
 */
package com.taldavan.serviceapp.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.taldavan.serviceapp.adapter.ChildItem;
import com.taldavan.serviceapp.adapter.ParentItem;

import java.util.List;

//一级列表
public class Outinfobean extends ParentItem {
    private String id;//选项的唯一id值

    public String getId_select_up() {
        return id_select_up;
    }

    public void setId_select_up(String id_select_up) {
        this.id_select_up = id_select_up;
    }

    private String id_select_up;//联动选择时，记录上一级选中的id值
    private String img_url;//选项的icon地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String leftitemname;//左边的标题文字
    private String rightitemname;//左边对应的右边的内容文字，有时没有

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * 二级列表的内容对象集合
     */
    private List<Outinfobean.Ininfobean> cities;

    public String getLeftitemname() {
        return leftitemname;
    }

    public void setLeftitemname(String leftitemname) {
        this.leftitemname = leftitemname;
    }

    public String getRightitemname() {
        return rightitemname;
    }

    public void setRightitemname(String rightitemname) {
        this.rightitemname = rightitemname;
    }


    /**
     * Returns the stored list itself, so changes made through it alter this row's children; it is
     * null until setCities is called.
     */
    public List<Ininfobean> getCities() {
        return cities;
    }

    public void setCities(List<Ininfobean> cities) {
        this.cities = cities;
    }

    @Override
    public String toString() {
        // Prints only the two titles and the child list, so two rows that differ only in id,
        // img_url or id_select_up print the same.
        return "Outinfobean{" +
                "leftitemname='" + leftitemname + '\'' +
                ", rightitemname='" + rightitemname + '\'' +
                ", cities=" + cities +
                '}';
    }

    //二级列表内部类：二级列表中每一个小标题下面的内容由多个条目组成，所以把每个条目封装成对象，再放到该小标题下的集合中
    public static class Ininfobean extends ChildItem {

        private String ininfotitletwo;//右标题文字
        private String ininfocontenttwo;//右边的内容文字

        public String getInquestId() {
            return inquestId;
        }

        public void setInquestId(String inquestId) {
            this.inquestId = inquestId;
        }

        /**
         * inquestId, value_key, all_time, selectData and value are public, so code can change them
         * without the setters; both paths write the same field.
         */
        public String inquestId;//实勘项的唯一标识id值
        public String value_key;//实勘第一项选择框的key值

        public int getAll_time() {
            return all_time;
        }

        public void setAll_time(int all_time) {
            this.all_time = all_time;
        }

        public int all_time;//实勘时长
        /**
         * Returns the Boolean wrapper, which stays null until setIs_edit is called, so unboxing it
         * straight into a boolean throws NullPointerException.
         */
        public Boolean getIs_edit() {
            return is_edit;
        }

        public List<SelectData> getSelectData() {
            return selectData;
        }

        public void setSelectData(List<SelectData> selectData) {
            this.selectData = selectData;
        }

        public void setIs_edit(Boolean is_edit) {
            this.is_edit = is_edit;
        }

        public  List<SelectData> selectData;

        // leftitemname 来自父类 ChildItem
        public String getProvinceName() {
            // Reads the leftitemname inherited from ChildItem, not the Outinfobean field of the
            // same name; a static nested instance has no link to an outer row.
            return leftitemname;
        }

        public void setProvinceName(String leftitemname) {
            this.leftitemname = leftitemname;
        }
        private String ininfotype;//选择框类型，0决策事项，1s输入框，2输入框+下拉选择框
        private Boolean is_edit;//是否点击编辑

        public String getIninfotitletwo() {
            return ininfotitletwo;
        }

        public void setIninfotitletwo(String ininfotitletwo) {
            this.ininfotitletwo = ininfotitletwo;
        }

        public String getIninfocontenttwo() {
            return ininfocontenttwo;
        }

        public void setIninfocontenttwo(String ininfocontenttwo) {
            this.ininfocontenttwo = ininfocontenttwo;
        }

        public String getIninfotype() {
            return ininfotype;
        }

        public void setIninfotype(String ininfotype) {
            this.ininfotype = ininfotype;
        }

        public String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue_key() {
            return value_key;
        }

        public void setValue_key(String value_key) {
            this.value_key = value_key;
        }

        @Override
        public String toString() {
            // Leaves out inquestId, value_key, all_time, is_edit and selectData, so log output
            // does not show the chosen options or the edit state.
            return "Ininfobean{" +
                    "ininfotitletwo='" + ininfotitletwo + '\'' +
                    ", ininfocontenttwo='" + ininfocontenttwo + '\'' +
                    ", ininfotype='" + ininfotype + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        /**
         * One option of a select item: key_select and value_select are stored as a pair, and
         * value_input holds a separate string beside them.
         */
        public static class SelectData implements  IPickerViewData{
            private String value_select;
            private String key_select;
            private String value_input;

            public String getValue_input() {
                return value_input;
            }

            public void setValue_input(String value_input) {
                this.value_input = value_input;
            }

            public String getKey_select() {
                return key_select;
            }

            public void setKey_select(String key_select) {
                this.key_select = key_select;
            }

            public String getValue_select() {
                return value_select;
            }

            public void setValue_select(String value_select) {
                this.value_select = value_select;
            }

            @Override
            public String toString() {
                // Omits value_input, so two options that differ only in that field print the same.
                return "SelectData{" +
                        "key_select='" + key_select + '\'' +
                        ", value_select='" + value_select + '\'' +
                        '}';
            }

            @Override
            public String getPickerViewText() {
                // The picker shows the string returned here for this option; a null value_select
                // reaches the picker as null.
                return value_select;
            }
        }
    }

}
