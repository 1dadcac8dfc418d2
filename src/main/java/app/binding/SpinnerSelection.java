/*
 * Reads and sets spinner selections for two-way binding, either by string value or by position.
 * Each bind method installs a listener that reports later selections, then applies the incoming
 * value. The inverse listeners call the capture methods to read the current choice.
 */
package app.binding;

import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerSelection {

    public static String captureSelectedValue(AppCompatSpinner appCompatSpinner) {
        return (String)appCompatSpinner.getSelectedItem();
    }

    public static void bindSpinnerData(AppCompatSpinner appCompatSpinner, String selectedValue, final androidx.databinding.InverseBindingListener inverseBindingListener) {
        appCompatSpinner.setOnItemSelectedListener(new ItemSelectedListener(inverseBindingListener));
        if(selectedValue != null) {
            // The adapter must be an ArrayAdapter of strings. getPosition returns -1 for an absent
            // value, which leaves the selection unchanged. Example: adapter ["1", "5"] with value
            // "5" selects position 1, animated.
            ArrayAdapter<String> myAdap = (ArrayAdapter<java.lang.String>) appCompatSpinner.getAdapter();
            //set the default according to value
            int spinnerPosition = myAdap.getPosition(selectedValue);
            if(spinnerPosition >= 0) {
                appCompatSpinner.setSelection(spinnerPosition, true);
            }
        }
    }

    public static void bindSpinnerData(AppCompatSpinner appCompatSpinner, int selectedIndex, final androidx.databinding.InverseBindingListener inverseBindingListener) {
        appCompatSpinner.setOnItemSelectedListener(new NullableItemSelectedListener(inverseBindingListener));
        // A negative index, such as -1, is ignored and the current selection is kept.
        if(selectedIndex >= 0) {
            appCompatSpinner.setSelection(selectedIndex);
        }
    }

    public static int captureSelectedIndex(AppCompatSpinner spinnerControl) {
        return spinnerControl.getSelectedItemPosition();
    }


}
