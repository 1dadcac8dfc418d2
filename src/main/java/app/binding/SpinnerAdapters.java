/*
 * Binding adapters that fill spinners with items and select an item by value. Each fill method
 * builds a fresh ArrayAdapter and replaces the spinner's adapter. The select methods search
 * whatever adapter is in place, so they find a match only after the items are bound.
 */
package app.binding;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.ObservableField;

import app.db.LocationType;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.List;

public class SpinnerAdapters {

    /**
     * Items show ArrayAdapter's default text, each entity's toString. One layout resource draws
     * the closed spinner and another draws the drop-down rows.
     */
    public static void bindLocationCodeSpinner(Spinner spinner, List<LocationCodeEntity> locationCodeList) {
        ArrayAdapter<LocationCodeEntity> adapter = new ArrayAdapter<>(spinner.getContext(), 2131492996, locationCodeList);
        adapter.setDropDownViewResource(2131492953);
        spinner.setAdapter(adapter);
    }

    public static void bindLocationTypeSpinner(Spinner spinner, List<LocationType> locationTypeList) {
        ArrayAdapter<LocationType> adapter = new ArrayAdapter<>(spinner.getContext(), 2131492996, locationTypeList);
        adapter.setDropDownViewResource(2131492953);
        spinner.setAdapter(adapter);
    }

    /**
     * Scans from position 0 and selects the first item equal to selectedItem. With no match, or a
     * null selectedItem, the selection stays as it was. Example: items [A, B, C] with B select
     * position 1.
     */
    public static void bindSelectedSpinnerItem(Spinner spinner, Object selectedItem) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(selectedItem)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Only installs a SpinnerItemSelectedListener, replacing any item-selected listener already
     * set. It changes no selection now.
     */
    public static void bindSelectedSpinnerString(Spinner spinner, ObservableField<String> observableField) {
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(spinner, observableField));
    }

    public static void bindSelectedValue(Spinner spinner, Object selectedValue) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(selectedValue)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * A null field, or a field holding null, leaves the current adapter untouched. Otherwise the
     * entries are copied into a new adapter using the platform's simple spinner layouts.
     */
    public static void bindSpinnerItems(Spinner spinner, ObservableField<List<String>> observableField) {
        if(observableField == null || observableField.get() == null) {
            return;
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter.addAll(observableField.get());
        spinner.setAdapter(arrayAdapter);
    }

    public static void bindSpinnerSEntries(Spinner spinner, String[] entries) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), 2131492996, entries);
        adapter.setDropDownViewResource(2131492953);
        spinner.setAdapter(adapter);
    }

    /**
     * Same as bindSpinnerSEntries except for a different drop-down row layout resource.
     */
    public static void spaciouslyBindSpinnerEntries(Spinner spinner, String[] entries) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), 2131492996, entries);
        adapter.setDropDownViewResource(2131492954);
        spinner.setAdapter(adapter);
    }
}
