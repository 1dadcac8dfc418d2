/*
 * Forwards spinner or list selection events to a four-argument handler, passing the adapter view,
 * item view, position and row id unchanged.
 */
package com.norvezo.reader.ui.views;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectedForwarder implements AdapterView.OnItemSelectedListener {

    public final callbacks.ContentLambda4 selectionHandler;

    public ItemSelectedForwarder(callbacks.ContentLambda4 selectionHandler) {
        this.selectionHandler = selectionHandler;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        selectionHandler.invoke(adapterView, view, pos, id);
    }

    /**
     * Losing the selection is not forwarded, so the handler only ever sees actual selections.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
