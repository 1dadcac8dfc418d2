/*
 * Keeps an ObservableField in step with a spinner's selection as a string. The selected position
 * is looked up in the spinner's current adapter, and nothing selected stores null.
 */
package app.binding;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.ObservableField;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Spinner spinner;
    /**
     * The field is held as a raw type, so any value can be set without a type check; here only a
     * String or null is set.
     */
    public final ObservableField field;

    public SpinnerItemSelectedListener(Spinner spinner, ObservableField field) {
        this.spinner = spinner;
        this.field = field;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = this.spinner.getAdapter();
        // Without an adapter the field keeps its current value
        if (adapter != null) {
            Object item = adapter.getItem(position);
            // Items that are not strings are stored as null, so a spinner backed by other item
            // types clears the field.
            String selected = item instanceof String ? (String) item : null;
            this.field.set(selected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection clears the field, unlike a missing adapter, which leaves it
        // unchanged.
        this.field.set(null);
    }
}
