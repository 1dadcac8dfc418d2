package com.norvezo.reader.screens.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Drop-down list that hides the item at position 0.
 */
public final class DropDownAdapter extends ArrayAdapter {

    public DropDownAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);


    }

    @Override
    public View getDropDownView(int position, View unusedView, ViewGroup parent) {
        View view;

        if(position == 0){
            // build a 0 height, invisible view so that the first drop
            // down item is OFF the screen, so the user doesn't see it
            TextView tv = new TextView(getContext());
            tv.setHeight(0);
            tv.setVisibility(View.GONE);
            view = tv;
        }else {
            // Pass convertView as null to prevent reuse of special case views
            view = super.getDropDownView(position, null, parent);
        }

        return view;
    }
}
