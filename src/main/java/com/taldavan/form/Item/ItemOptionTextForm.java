/*
 * Describes a text-style option row with up to three option levels: option1List, option2List and
 * option3List nest one list deeper each, and option1 to option3 are plain strings left for
 * callers.
 */
package com.taldavan.form.Item;

import com.taldavan.form.Option;

import java.util.ArrayList;

public class ItemOptionTextForm extends BaseItemForm {

    public String option1;
    public String option2;
    public String option3;

    public ArrayList<Option> option1List;

    public ArrayList<ArrayList<Option>> option2List;

    public ArrayList<ArrayList<ArrayList<Option>>> option3List;

    public ItemOptionTextForm(String title, String value, Boolean enable) {
        super(title, value, enable);
    }

    public ItemOptionTextForm(String title, String value, String hint, Boolean enable) {
        super(title, value, hint, enable);
    }

    /**
     * Both list constructors start the row disabled with a null value, and no constructor sets
     * option3List.
     */
    public ItemOptionTextForm(String title, ArrayList<Option> option1List) {
        super(title, null, false);
        this.option1List = option1List;
    }

    public ItemOptionTextForm(String title, ArrayList<Option> option1List, ArrayList<ArrayList<Option>> option2List) {
        super(title, null, false);
        this.option1List = option1List;
        this.option2List = option2List;
    }


}
