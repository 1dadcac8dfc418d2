/*
 * Clears the view model's index error flag whenever the observed property changes, whatever
 * property id is reported.
 */
package com.norvezo.reader.viewmodel;

import androidx.databinding.Observable;

public final class IndexErrorResetCallback extends Observable.OnPropertyChangedCallback {
    public final BirdzG3ConfigureViewModel model;

    public IndexErrorResetCallback(BirdzG3ConfigureViewModel model) {
        this.model = model;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        model.getIndexError().set(false);
    }
}
