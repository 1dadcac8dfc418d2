/*
 * A list adapter whose rows carry a checkbox; it records which items are checked in a set that
 * holds items rather than positions. getView tags each row's checkbox with its item, lets
 * subclasses fill in the row through initializeView, and restores the checked state from the set.
 * onCheckedChanged updates the set and reports the new count to an optional listener. select,
 * selectAll, toggle and deselectAll change the set directly and then redraw.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvezo.reader.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectableArrayAdapter extends ArrayAdapter implements CompoundButton.OnCheckedChangeListener
{
	public final Context context;
	public final int layoutResId;
	/**
	 * The set is keyed by item equality, so two equal items share a single selected state.
	 */
	public final HashSet selectedItems = new HashSet();
	public SelectionChangedListener selectionChangedListener;
	public final boolean singleSelection;

	public SelectableArrayAdapter(Context context, int layoutResId,
								  List<Object> items, boolean singleSelection) {
		super(context, layoutResId, items);
		this.layoutResId = layoutResId;
		this.context = context;
		this.singleSelection = singleSelection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Object item = getItem(position);
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated with no parent, so the layout parameters of the layout's root
			// are not applied.
			convertView = inflater.inflate(layoutResId, null);
		}

		// The checkbox view is tagged with its item so that onCheckedChanged can tell which item
		// changed.
		View binder = convertView.findViewById(R.id.db_checkbox);
		binder.setTag(item);

        initializeView(item, binder);

		if (binder instanceof CheckBox) {
			CheckBox cboxItem = (CheckBox) binder;
			// The listener is set before setChecked. When setChecked changes the state, it calls
			// onCheckedChanged, which then takes the branch for a change that did not come from a
			// press.
			cboxItem.setOnCheckedChangeListener(this);
			cboxItem.setChecked(selectedItems.contains(item));
		}

		return convertView;
	}
	
	/**
	 * Empties the set and redraws, which unchecks every visible checkbox.
	 */
	public void deselectAll() {
		selectedItems.clear();
		notifyDataSetChanged();	
	}
	
	public void initializeView(Object item, View view)
    {
		// default behaviour is to do nothing, subclasses may
		// customise as needed
    }
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Object item = buttonView.getTag();
		// isPressed separates a user tap from a change made in code. A tap adds or removes the
		// item. A change made in code only forces an item that is already selected back to
		// checked.
		if (buttonView.isPressed()) {
			if (isChecked)
				selectedItems.add(item);
			else
				selectedItems.remove(item);
		}
		else {
			if (selectedItems.contains(item))
				buttonView.setChecked(true);
		}
		// Checking a box adds its item in either branch, so an item checked from code also joins
		// the set.
		if (isChecked)
			selectedItems.add(item);
		if (selectionChangedListener != null)
			selectionChangedListener.selectionChanged(selectedItems.size());
	}
	
	public void select(List<Object> items) {
		for (Object item : items) {
			selectedItems.add(item);
			if (!singleSelection) break;
		}
		notifyDataSetChanged();
	}
	
	public void selectAll() {
		// Adds each item currently counted by getCount, then redraws so the checkboxes match the
		// set.
		for (int i = 0; i < getCount(); i++) {
			selectedItems.add(getItem(i));	 
		}
		notifyDataSetChanged();		
	}

	public void setSelectionChangedListener( SelectionChangedListener listener )
	{
	    selectionChangedListener = listener; 
	}

	/**
	 * Flips the item's membership in the set, then redraws so its checkbox follows.
	 */
	public void toggle(int position) {
		Object item = getItem(position);
		if (selectedItems.contains(item)) {
			selectedItems.remove(item);
		} else {
			selectedItems.add(item);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Returns a new list copied from the set, in the set's iteration order, so callers can change
	 * the list without affecting the selection.
	 */
	public List<Object> getSelectedItems() {
		List<Object> items = new ArrayList<Object>();
		
		for (Object o : selectedItems) {
			items.add(o);
		}
		
		return items;
	}
}
