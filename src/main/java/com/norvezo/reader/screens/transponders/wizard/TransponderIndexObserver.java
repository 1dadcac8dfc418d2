/*
 * Re-broadcasts a change of the wizard's selected transponder index whenever the property it is
 * registered on changes.
 */
package com.norvezo.reader.screens.transponders.wizard;

import androidx.databinding.Observable;

public final class TransponderIndexObserver extends Observable.OnPropertyChangedCallback {
    public final TransponderWizardViewModel viewModel;

    public TransponderIndexObserver(TransponderWizardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // notifyChange fires the index field's callbacks even when its stored value did not
        // change.
        viewModel.getSelectedTransponderIndex().notifyChange();
    }
}
