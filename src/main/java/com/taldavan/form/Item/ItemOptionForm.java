/*
 * Describes one option row with up to three levels: options1 is a flat list, while options2 and
 * options3 nest one list deeper each. Every constructor starts the row enabled. All but the two
 * that take a value pass through the title-only constructor before setting their extra fields, so
 * value stays null for them. optionType defaults to TEXT and isRetuen to false, and optionValue1
 * to optionValue3 are never set by any constructor.
 */
package com.taldavan.form.Item;

import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;

import java.util.ArrayList;

public class ItemOptionForm extends BaseItemForm {
        public OptionType optionType = OptionType.TEXT;
        public String optionValue1;
        public String optionValue2;
        public String optionValue3;
        public Boolean isRetuen =false;
        public ArrayList<Option> options1;
        public ArrayList<ArrayList<Option>> options2;
        public ArrayList<ArrayList<ArrayList<Option>>> options3;
        /**
         * Stays null unless the constructor with the primitive isedit argument is used.
         */
        public Boolean isedit_itemoptionform;
        public ItemOptionForm(String title) {

            super(title, null, true);
        }

        public ItemOptionForm(String title, String value) {
            super(title, value, true);
        }
        /**
         * Only this constructor and the two-argument one pass a starting value to the base form;
         * the others leave it null.
         */
        public ItemOptionForm(String title, String value,OptionType optionType,ArrayList<Option> options1) {
            super(title, value, true);
            this.optionType = optionType;
            this.options1 = options1;
        }
        public ItemOptionForm(String title, OptionType optionType) {
            this(title);
            this.optionType = optionType;
        }

        /**
         * Delegates with OptionType.TEXT, which equals the field default, so the result matches
         * the five-argument constructor called with TEXT.
         */
        public ItemOptionForm(String title, ArrayList<Option> options1, ArrayList<ArrayList<Option>> options2, ArrayList<ArrayList<ArrayList<Option>>> options3) {
            this(title,OptionType.TEXT,options1, options2,options3);
        }

        public ItemOptionForm(String title, OptionType optionType, ArrayList<Option> options1, ArrayList<ArrayList<Option>> options2, ArrayList<ArrayList<ArrayList<Option>>> options3) {
            this(title);
            this.optionType = optionType;
            this.options1 = options1;
            this.options2 = options2;
            this.options3 = options3;
        }
        public ItemOptionForm(String title, OptionType optionType, ArrayList<Option> options1) {
            this(title);
            this.optionType = optionType;
            this.options1 = options1;
        }
        /**
         * The primitive boolean is boxed into the Boolean field, so rows built here never carry a
         * null flag.
         */
        public ItemOptionForm(String title, OptionType optionType, ArrayList<Option> options1,boolean isedit) {
            this(title);
            this.optionType = optionType;
            this.options1 = options1;
            this.isedit_itemoptionform=isedit;
        }
        /**
         * Sets two levels only, so options3 stays null.
         */
        public ItemOptionForm(String title, OptionType optionType, ArrayList<Option> options1, ArrayList<ArrayList<Option>> options2) {
            this(title);
            this.optionType = optionType;
            this.options1 = options1;
            this.options2 = options2;
        }


}
