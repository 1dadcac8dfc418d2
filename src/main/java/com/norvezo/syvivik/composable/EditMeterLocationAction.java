/*
 * Opens the meter-edit activity through the view model, passing the current location, but only
 * while isEditing holds true. When it is false, invoke just returns Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.A2_2;
import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier;

import functions.ActionCallback;
import kotlin.Unit;

public final class EditMeterLocationAction implements ActionCallback {
    public final A2_2 isEditing;
    public final A2_2 latLon;
    public final MeterReadingFieldModifier viewModel;

    public EditMeterLocationAction(A2_2 isEditing, A2_2 latLon, MeterReadingFieldModifier viewModel) {
        this.isEditing = isEditing;
        this.viewModel = viewModel;
        this.latLon = latLon;
    }

    @Override // functions.ActionCallback
    public Object invoke() {
        performEdit();
        return Unit.INSTANCE;
    }

    public final void performEdit() {
        if (((Boolean) this.isEditing.getValue()).booleanValue()) {
            LatLon latLon = (LatLon) this.latLon.getValue();
            // A null location falls back to LatLon.Companion.getNullIsland(), so
            // launchEditMeterActivity is never handed null from here.
            if (latLon == null) {
                latLon = LatLon.Companion.getNullIsland();
            }
            this.viewModel.launchEditMeterActivity(latLon);
        }
    }
}
