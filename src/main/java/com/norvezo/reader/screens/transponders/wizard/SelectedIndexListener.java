/*
 * Forwards each change of the observed property to the view model's selected transponder index,
 * calling notifyChange on it so that observers of the index are notified again.
 */
package com.norvezo.reader.screens.transponders.wizard;

import androidx.databinding.Observable;

/**
 * Re-notifies the selected transponder index when the observed property changes.
 */
public final class SelectedIndexListener extends Observable.OnPropertyChangedCallback {
    public final TransponderWizardViewModel viewModel;

    public SelectedIndexListener(TransponderWizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        viewModel.getSelectedTransponderIndex().notifyChange();
    }
}
