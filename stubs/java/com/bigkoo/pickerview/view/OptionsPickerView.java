/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served): one to three linked wheels
 * (the second lists the children of the first's item, the third those of the second's); confirm
 * hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The wheels here are the platform's NumberPicker, rebuilt by fillWheels from the stored items and
 * selection, whereas Android-PickerView draws its own WheelView.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (isShowing()) fillWheels();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        if (isShowing()) fillWheels();
    }

    @Override
    protected void fillWheels() {
        wheels.removeAllViews();
        String[] labels = options.labels != null ? options.labels : new String[3];
        wheel1 = addWheel(labels[0]);
        wheel2 = items2 != null ? addWheel(labels[1]) : null;
        wheel3 = items2 != null && items3 != null ? addWheel(labels[2]) : null;
        setItems(wheel1, texts(items1), options.option1);
        refreshChildren(options.option2, options.option3);
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            if (picker == wheel1) {
                refreshChildren(options.restoreItem ? 0 : value(wheel2), options.restoreItem ? 0 : value(wheel3));
            } else if (picker == wheel2) {
                refreshChildren(value(wheel2), options.restoreItem ? 0 : value(wheel3));
            }
            if (options.optionsSelectChangeListener != null) {
                options.optionsSelectChangeListener.onOptionsSelectChanged(value(wheel1), value(wheel2), value(wheel3));
            }
        };
        wheel1.setOnValueChangedListener(onChange);
        if (wheel2 != null) wheel2.setOnValueChangedListener(onChange);
        if (wheel3 != null) wheel3.setOnValueChangedListener(onChange);
    }

    /** Refills the second and third wheels with the children of the current choices. */
    private void refreshChildren(int option2, int option3) {
        int i1 = value(wheel1);
        if (wheel2 != null) setItems(wheel2, texts(child(items2, i1)), option2);
        if (wheel3 != null) setItems(wheel3, texts(child(child(items3, i1), value(wheel2))), option3);
    }

    @Override
    protected void returnData(View v) {
        options.option1 = value(wheel1);
        options.option2 = value(wheel2);
        options.option3 = value(wheel3);
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(options.option1, options.option2, options.option3, v);
        }
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static int value(NumberPicker wheel) {
        return wheel != null ? wheel.getValue() : 0;
    }

    private static String[] texts(List<?> list) {
        if (list == null) return new String[0];
        String[] texts = new String[list.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = list.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
