package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.AdapterView;

import t9.r_2;

/**
 * Passes selections on to a four-argument callback, boxing position and id. Clearing the selection
 * is ignored.
 */
public final class ItemSelectedAdapter implements AdapterView.OnItemSelectedListener {
    public final r_2 listener;

    public ItemSelectedAdapter(r_2 listener) {
        this.listener = listener;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.listener.invoke(parent, view, Integer.valueOf(position), Long.valueOf(id));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
