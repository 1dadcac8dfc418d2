/*
 * Connects a spinner's item-selection callback to a data-binding InverseBindingListener. Every
 * item selection calls onChange, so the binding reads the view back into its model. Clearing the
 * selection reports nothing.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final androidx.databinding.InverseBindingListener listener;

    public ItemSelectedListener(androidx.databinding.InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        listener.onChange();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
