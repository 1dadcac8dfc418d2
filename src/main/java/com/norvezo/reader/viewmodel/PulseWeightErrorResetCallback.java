/*
 * Clears the view model's pulse weight error flag on every change of the observed property,
 * whatever property id is reported.
 */
package com.norvezo.reader.viewmodel;

import androidx.databinding.Observable;

public final class PulseWeightErrorResetCallback extends Observable.OnPropertyChangedCallback {
    public final BirdzG3ConfigureViewModel model;

    public PulseWeightErrorResetCallback(BirdzG3ConfigureViewModel model) {
        this.model = model;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        model.getPulseWeightError().set(false);
    }
}
