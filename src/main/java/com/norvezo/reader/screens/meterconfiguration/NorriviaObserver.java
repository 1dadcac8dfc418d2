/*
 * Sends a live-data change to the Norrivia activity; kind 0 handles configuration-in-process
 * Booleans and any other kind handles skip strings.
 */
package com.norvezo.reader.screens.meterconfiguration;

import androidx.lifecycle.Observer;

public final class NorriviaObserver implements Observer {

    public final NorriviaConfigureActivity activity;

    public final int kind;

    public NorriviaObserver(NorriviaConfigureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        // A value of the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0: activity.handleConfigurationInProcess((Boolean) o); return;
            default: activity.handleSkipConfiguration((String) o); return;
        }
    }

}
