/*
 * Works like ItemSelectedListener but accepts a null InverseBindingListener. In that case a
 * selection triggers nothing, so a spinner can be bound with no inverse side. Clearing the
 * selection never notifies.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;

public final class NullableItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final androidx.databinding.InverseBindingListener listener;

    public NullableItemSelectedListener(androidx.databinding.InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if(listener != null) {
            listener.onChange();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
