/*
 * A selectable checkbox list of trouble codes. It writes each code's name into the row's checkbox
 * view when that view is a TextView.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvezo.common.model.TroubleCode;

import java.util.List;

public class TroubleCodeSelectableAdapter extends SelectableArrayAdapter
{
	public TroubleCodeSelectableAdapter(Context context, int layoutResId,
										List<TroubleCode> troubleCodes, boolean singleSelection) {
		super(context, layoutResId, (List) troubleCodes, singleSelection);
	}
	
	@Override
	public void initializeView(Object item, View view)
    {
		// Casting to TroubleCode selects the typed overload below instead of calling this method
		// again.
		initializeView((TroubleCode) item, view);
    }
	
	public void initializeView(TroubleCode code, View view)
    {
        // CheckBox extends TextView, so the checkbox from the base adapter gets the code name as
        // its label.
        if (view instanceof TextView)
            ((TextView) view).setText(code.getName());
    }
}
