/*
 * Binding adapters for plain Spinners: some fill the spinner with an ArrayAdapter from a list,
 * array or entity list, others select an item by equality, and one pushes the user's choice into
 * an ObservableField. The entry adapters replace the spinner's adapter each time, so a selection
 * binding only finds its match once the entries are set. The selection adapters are one-way and
 * read nothing back; only the selectedSpinnerString listener reports the user's choices.
 */
package com.norvezo.reader.databinding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.norvezo.reader.R;
import com.norvezo.reader.db.LocationCodeEntity;
import com.norvezo.reader.db.LocationTypeEntity;

import java.util.List;

public class SpinnerAdapters {

    @BindingAdapter("selectedSpinnerString")
    public static void bindSelectedSpinnerString(Spinner spinner, @NonNull final ObservableField<String> selectedItem) {
        // Replaces any existing listener; the field gets the item at the chosen position, or null
        // when that item is not a String.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set the selected item in the observable field
                SpinnerAdapter adapter = spinner.getAdapter();
                if (adapter != null) {
                    @Nullable Object item = adapter.getItem(position);
                    // Example: items ["A", "B"] and position 1 set the field to "B"; an Integer
                    // item would set it to null.
                    selectedItem.set( (item instanceof String) ? (String)item : null );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle case where nothing is selected
                selectedItem.set(null);
            }
        });
    }

    @BindingAdapter("spinnerItems")
    public static void bindSpinnerItems(Spinner spinner, ObservableField<List<String>> itemsField) {
        // Returning early keeps the current adapter and items when the field or its list is null.
        if (itemsField == null || itemsField.get() == null) {
            return;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // addAll copies the list's items into the adapter at binding time, so later changes to the
        // list show only after the binding runs again.
        adapter.addAll(itemsField.get());

        spinner.setAdapter(adapter);
    }

    @BindingAdapter("selectedValue")
    public static void bindSelectedValue(Spinner spinner, Object selectedValue) {
        // Linear search by equals: the first match is selected, and a value with no match leaves
        // the selection unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(selectedValue)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @BindingAdapter("selectedItem")
    public static void bindSelectedSpinnerItem(Spinner spinner, Object selectedItem) {
        // Same search as bindSelectedValue, under the selectedItem attribute.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(selectedItem)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @BindingAdapter("spinnerEntries")
    public static void bindSpinnerSEntries(Spinner spinner, String[] entries) {
        // The closed spinner uses the left-aligned item layout and the open list uses
        // dropdown_item.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.left_aligned_item, entries);
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

        spinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("spaciouslySpinnerEntries")
    public static void spaciouslyBindSpinnerEntries(Spinner spinner, String[] entries) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.left_aligned_item, entries);
        // Identical to bindSpinnerSEntries except that the dropdown rows use the extra-space
        // layout.
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_item_extra_space);

        spinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("locationCodeSpinnerEntries")
    public static void bindLocationCodeSpinner(Spinner spinner, List<LocationCodeEntity> locationCodes) {
        // ArrayAdapter shows each entity through its toString, so that method sets each row's
        // text.
        ArrayAdapter<LocationCodeEntity> arrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.left_aligned_item, locationCodes);
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

        spinner.setAdapter(arrayAdapter);
    }

    @BindingAdapter("locationTypeSpinnerEntries")
    public static void bindLocationTypeSpinner(Spinner spinner, List<LocationTypeEntity> types) {
        // As with location codes, each type's toString gives the row text.
        ArrayAdapter<LocationTypeEntity> arrayAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.left_aligned_item, types);
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_item);

        spinner.setAdapter(arrayAdapter);
    }

}
