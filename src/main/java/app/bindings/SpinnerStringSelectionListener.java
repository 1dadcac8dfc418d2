/*
 * Item-selected listener that mirrors the spinner's selection into an ObservableField as a String.
 * The field is set to null when nothing is selected.
 */
package app.bindings;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.ObservableField;

public final class SpinnerStringSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Spinner spinner;
    public final ObservableField selectionField;

    public SpinnerStringSelectionListener(Spinner spinner, ObservableField observableField) {
        this.spinner = spinner;
        this.selectionField = observableField;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is looked up by position in the spinner's own adapter. If there is no adapter,
        // the event is ignored and the field keeps its value.
        Adapter adapter = this.spinner.getAdapter();
        if (adapter != null) {
            Object item = adapter.getItem(position);
            // Items that are not Strings, such as entity objects, are stored as null rather than
            // converted to text.
            this.selectionField.set(item instanceof String ? (String) item : null);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
        this.selectionField.set(null);
    }
}
