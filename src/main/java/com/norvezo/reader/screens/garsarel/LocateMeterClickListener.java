/*
 * Handles the locate-meter button. When the button state captured at construction is ENABLED, it
 * opens MapActivity for the current meter; otherwise it shows a short toast with the
 * cannot_start_locate string.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvezo.common.model.Meter;
import com.norvezo.reader.MapActivity;
import com.norvezo.reader.MeterMapFragment;
import com.norvezo.reader.R;

public final class LocateMeterClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Captured once at construction, so this listener does not see later changes to the fragment's
     * button state.
     */
    public final GarsaRelFragment.LocateMeterButtonState buttonState;
    public final GarsaRelFragment fragment;

    public LocateMeterClickListener(GarsaRelFragment fragment, Context context, GarsaRelFragment.LocateMeterButtonState locateMeterButtonState) {
        this.fragment = fragment;
        this.context = context;
        this.buttonState = locateMeterButtonState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        Meter meter = garsaRelFragment.viewModel.getMeter();
        Context context = this.context;
        if (this.buttonState == GarsaRelFragment.LocateMeterButtonState.ENABLED) {
            Intent intent = new Intent(context, MapActivity.class);
            // Puts the meter id in as meter_id and sets both MeterMapFragment flags, non-locatable
            // meter and display read, to true.
            intent.putExtra("meter_id", Meter.getMid(meter));
            MeterMapFragment.Companion companion = MeterMapFragment.Companion;
            intent.putExtra(companion.getNON_LOCATABLE_METER(), true);
            intent.putExtra(companion.getDISPLAY_READ_ARG(), true);
            // Started for a result with request code 0, so the fragment's onActivityResult
            // receives the outcome.
            garsaRelFragment.startActivityForResult(intent, 0);
            return;
        }
        Toast.makeText(context, context.getString(R.string.cannot_start_locate), Toast.LENGTH_SHORT).show();
    }
}
