/*
 * Fills a multiselect list with trouble codes, writing each code's name into its row when the row
 * view is a TextView.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

public class TroubleCodeListAdapter extends MultiselectListAdapter<TroubleCode> {

    public TroubleCodeListAdapter(Context mContext, int resource, List<TroubleCode> data, boolean singleSelect) {
        super(mContext, resource, data, singleSelect);
    }

    @Override
    public void initializeView(TroubleCode item, View view) {
        // Other view types are left untouched, so a layout whose root is not a TextView shows no
        // name.
        if (view instanceof TextView) {
            ((TextView) view).setText(item.getName());
        }
    }
}
