package com.norvezo.syvivik.activity.hardware;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 needs a RadianConfigurationActivity and every other kind a LorsaRelActivity. A wrong
 * pairing fails with ClassCastException only when invoked.
 */
public final class ActivityCallback implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityCallback(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ComponentActivity activity = this.activity;
        switch (kind) {
            case 0:
                return RadianConfigurationActivity.provideViewModel((RadianConfigurationActivity) activity);
            default:
                return LorsaRelActivity.provideViewModel((LorsaRelActivity) activity);
        }
    }
}
