/*
 * Binding adapters for Spinner. Several build an ArrayAdapter from a list or array and install it,
 * using the white item layout for the closed spinner and a separate layout for the drop-down.
 * Others select an item by equality, or attach a SpinnerStringSelectionListener that writes the
 * chosen string to an ObservableField. The selection adapters scan the items already in the
 * spinner, so they only have an effect after an items adapter has been set.
 */
package app.bindings;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import app.db.dao.LocationType;
import com.norvezo.reader.R;
import com.norvezo.reader.db.LocationCodeEntity;

import java.util.List;

public class SpinnerBindings
{
//region bindLocationCodeSpinner
	@BindingAdapter({"bindLocationCodeSpinner"})
	public static void bindLocationCodeSpinner(Spinner spinner, List<LocationCodeEntity> locationCodes)
	{
		// The entity list is handed to ArrayAdapter as it is, so each entity's toString supplies
		// the text shown in the row.
		ArrayAdapter<LocationCodeEntity> spinnerArrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.layout_spinner_item_white, locationCodes);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
		spinner.setAdapter(spinnerArrayAdapter);
	}
//endregion

//region bindLocationTypeSpinner
	@BindingAdapter({"bindLocationTypeSpinner"})
	public static void bindLocationTypeSpinner(Spinner spinner, List<LocationType> locationTypes)
	{
		// Same setup as the location code spinner, but the items are LocationType values.
		ArrayAdapter<LocationType> spinnerArrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.layout_spinner_item_white, locationTypes);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
		spinner.setAdapter(spinnerArrayAdapter);
	}
//endregion

//region bindSpinnerItems
	@BindingAdapter({"bindSpinnerItems"})
	public static void bindSpinnerItems(Spinner spinner, ObservableField<List<String>> spinnerItems) {
		// Both the field and the list it holds may be null. In either case the spinner keeps its
		// existing adapter.
		if (spinnerItems != null && spinnerItems.get() != null) {
			// Unlike the other item adapters, this one uses the platform's simple spinner layouts
			// rather than the app's own layouts.
			ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(spinner.getContext(), android.R.layout.simple_spinner_item);
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinnerArrayAdapter.addAll(spinnerItems.get());
			spinner.setAdapter(spinnerArrayAdapter);
		}
	}
//endregion

//region bindSpinnerSEntries
	@BindingAdapter({"bindSpinnerEntries"})
	public static void bindSpinnerSEntries(Spinner spinner, String[] entries)
	{
		// Same pattern as the list adapters, but for a plain string array, with the standard
		// drop-down item layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.layout_spinner_item_white, entries);
		adapter.setDropDownViewResource(R.layout.layout_spinner_item);
		spinner.setAdapter(adapter);
	}
//endregion

//region spaciouslyBindSpinnerEntries
	@BindingAdapter({"spaciouslyBindSpinnerEntries"})
	public static void spaciouslyBindSpinnerEntries(Spinner spinner, String[] entries)
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), R.layout.layout_spinner_item_white, entries);
		// Differs from bindSpinnerEntries only in the drop-down layout, which uses the spaced
		// variant.
		adapter.setDropDownViewResource(R.layout.layout_spinner_item_spaced);
		spinner.setAdapter(adapter);
	}
//endregion

//region bindSelectedValue
	@BindingAdapter("bindSelectedValue")
	public static void bindSelectedValue(Spinner spinner, Object value)
	{
		// Linear scan that compares each item with value using equals and selects the first match.
		// With items a, b, b and value b, position 1 is selected and the later duplicate is
		// ignored. With no match, or no items, the current selection stays.
		for (int i = 0; i < spinner.getCount(); i++)
		{
			// equals is called on the item, so a null value never matches.
			if (spinner.getItemAtPosition(i).equals(value))
			{
				spinner.setSelection(i);
				break;
			}
		}
	}
//endregion

	@BindingAdapter({"bindSelectedSpinnerItem"})
	public static void bindSelectedSpinnerItem(Spinner spinner, Object value)
	{
		// Same scan as bindSelectedValue, registered under a different attribute name.
		for (int i = 0; i < spinner.getCount(); i++)
		{
			if (spinner.getItemAtPosition(i).equals(value))
			{
				spinner.setSelection(i);
				break;
			}
		}
	}

	@BindingAdapter({"bindSelectedSpinnerString"})
	public static void bindSelectedSpinnerString(Spinner spinner, ObservableField<String> value) {
		// Each bind replaces the spinner's item-selected listener, so only the most recently bound
		// ObservableField receives selections.
		spinner.setOnItemSelectedListener(new SpinnerStringSelectionListener(spinner, value));
	}
}//class
