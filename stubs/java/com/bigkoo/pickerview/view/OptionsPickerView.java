// Stand-in for Android-PickerView: one-column options picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items;
    private NumberPicker picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    @Override
    protected void fill() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker = addPicker(0, names.length - 1, 0);
        picker.setDisplayedValues(names);
    }

    @Override
    protected void onSubmit(View v) {
        // Only one column exists here, so options2 and options3 are always 0, unlike the library's
        // up to three linked option columns.
        listener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }
}
