package com.taldavan.form.Item;

import com.taldavan.form.type.InputType;

/**
 * Every constructor but the one taking enable passes enable as true, and each leaves value null or
 * as given. is_edit stays null except in the three-argument constructor.
 */
public class ItemInputForm extends BaseItemForm {
    public InputType inputType = InputType.TEXT;
    public Boolean is_edit;
    /**
     * This field hides BaseItemForm.hint. Code typed as ItemInputForm reads this one.
     */
    public String hint;
    public ItemInputForm(String title) {
        super(title, null, true);
    }
    public ItemInputForm(String title, InputType inputType) {
        super(title, null, true);
        this.inputType = inputType;
    }

    public ItemInputForm(String title, InputType inputType, Boolean is_edit) {
        super(title, null, true);
        this.inputType = inputType;
        this.is_edit=is_edit;
    }
    public ItemInputForm(String title, Boolean enable) {
        super(title, null, enable);
    }
    public ItemInputForm(String title, String value) {
        super(title, value, true);
    }
}
