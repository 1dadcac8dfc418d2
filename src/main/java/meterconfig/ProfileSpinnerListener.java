/*
 * Shows the reset-history spinner only while the profile spinner holds an entry other than the
 * first, and rechecks this on every selection.
 */
package meterconfig;

import android.view.View;
import android.widget.AdapterView;

import com.norvezo.reader.screens.meterconfiguration.radian.ItronConfigureFragment;

public final class ProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ItronConfigureFragment fragment;

    public ProfileSpinnerListener(ItronConfigureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ItronConfigureFragment fragment = this.fragment;
        // Uses the profile spinner's selected position, not the position argument: position 0
        // gives GONE and position 2 gives VISIBLE.
        boolean visible = fragment.binding.profile.getSelectedItemPosition() > 0;
        fragment.binding.resetHistory.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
