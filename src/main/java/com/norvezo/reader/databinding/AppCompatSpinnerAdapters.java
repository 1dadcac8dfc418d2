/*
 * Provides two-way data binding for an AppCompatSpinner, either by the selected String value or by
 * the selected index. Each setter installs an item-selected listener that calls the binding's
 * InverseBindingListener, which then reads the current value back through the matching capture
 * method, and then applies the incoming value to the spinner. Both setters call
 * setOnItemSelectedListener, which replaces the previous listener, so a spinner bound to both
 * attributes keeps only the listener of whichever setter ran last.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class AppCompatSpinnerAdapters {
    //
    // Two-way data binding of the spinner selection.
    //
    @BindingAdapter(value = {"selectedValue", "selectedValueAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner pAppCompatSpinner, String newSelectedValue, final InverseBindingListener newTextAttrChanged) {
        // The listener is rebuilt on every binding pass and captures the current
        // InverseBindingListener, which is null when the layout binds the value one-way because
        // requireAll is false.
        pAppCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (newTextAttrChanged != null) {
                    newTextAttrChanged.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (newSelectedValue != null) {
            // The spinner's adapter must be an ArrayAdapter, otherwise this cast throws.
            // getPosition returns -1 when the value is not in the adapter; the selection then
            // stays as it is.
            ArrayAdapter myAdap = (ArrayAdapter) pAppCompatSpinner.getAdapter();
            int spinnerPosition = myAdap.getPosition(newSelectedValue);
            if (spinnerPosition >= 0) {
                // When the position changes, the spinner fires onItemSelected, which notifies the
                // binding so it reads the value back through captureSelectedValue.
                pAppCompatSpinner.setSelection(spinnerPosition, true);
            }
        }
    }

    @InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
    public static String captureSelectedValue(AppCompatSpinner pAppCompatSpinner) {
        // The cast means the adapter's items must be Strings; with no selection getSelectedItem
        // returns null.
        return (String) pAppCompatSpinner.getSelectedItem();
    }

    @BindingAdapter(value = {"selectedItem", "selectedItemAttrChanged"}, requireAll = false)
    public static void bindSpinnerData(AppCompatSpinner pAppCompatSpinner, int newSelectedItem, final InverseBindingListener newTextAttrChanged) {
        pAppCompatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (newTextAttrChanged != null) {
                    newTextAttrChanged.onChange();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Negative indices, such as -1 for no selection, are ignored and leave the spinner's
        // current selection as it is.
        if (newSelectedItem >= 0) {
            pAppCompatSpinner.setSelection(newSelectedItem);
        }
    }

    @InverseBindingAdapter(attribute = "selectedItem", event = "selectedItemAttrChanged")
    public static int captureSelectedIndex(AppCompatSpinner pAppCompatSpinner) {
        // Returns -1 when nothing is selected; that value is skipped if it is bound back into the
        // setter above.
        return pAppCompatSpinner.getSelectedItemPosition();
    }
}
