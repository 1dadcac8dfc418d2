/*
 * Adapts a TroubleCode list for SelectableArrayAdapter, passing the caller's singleSelection flag
 * through, and shows each code's name in its row view.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

public class TroubleCodeSelectionAdapter extends SelectableArrayAdapter {

    public TroubleCodeSelectionAdapter(Context context, int layoutResId, List<TroubleCode> items, boolean singleSelection) {
        super(context, layoutResId, (List) items, singleSelection);
    }

    /**
     * Casts and forwards; the call resolves to the TroubleCode overload below because the
     * argument's static type is TroubleCode.
     */
    @Override
    public void initializeView(Object item, View view) {
        initializeView((TroubleCode)item, view);
    }

    public void initializeView(TroubleCode item, View view) {
        // Views that are not a TextView are left unchanged.
        if (view instanceof TextView) {
            ((TextView)view).setText(item.getName());
        }
    }
}
