package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.databinding.BaseObservable;

import com.norvezo.common.model.Meter;
import com.norvezo.common.bravarix.ReadBuilder;

/**
 * Base for the sections of the meter detail screen. All of them share one parent
 * GarsaRelViewModel.
 */
public class GarsaRelSubViewModel extends BaseObservable {
    protected final GarsaRelViewModel garsaRelViewModel;

    public GarsaRelSubViewModel(GarsaRelViewModel garsaRelViewModel) {
        this.garsaRelViewModel = garsaRelViewModel;
    }

    public Meter getMeter() {
        return garsaRelViewModel.getReadBuilder().getMeter();
    }

    public ReadBuilder getReadBuilder() {
        return garsaRelViewModel.getReadBuilder();
    }

    /**
     * The default ignores every event. Subclasses override it for the events they recompute on.
     */
    public void onGarsaRelEvent(GarsaRelEvent garsaRelEvent) {
    }
}
