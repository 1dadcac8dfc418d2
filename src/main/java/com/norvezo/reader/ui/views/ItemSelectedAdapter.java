/*
 * Bridges AdapterView.OnItemSelectedListener to a four-argument Kotlin function, boxing the
 * position as Integer and the id as Long; clearing the selection does nothing.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function4;

public final class ItemSelectedAdapter implements AdapterView.OnItemSelectedListener {
    public final Function4 listener;

    public ItemSelectedAdapter(Function4 listener) {
        this.listener = listener;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The argument order and box types match the casts in AdapterItemCallback and
        // SpinnerCallback.
        this.listener.invoke(parent, view, Integer.valueOf(position), Long.valueOf(id));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
