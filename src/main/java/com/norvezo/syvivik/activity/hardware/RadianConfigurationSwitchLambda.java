/*
 * Builds one of three parts of the RadianConfigurationActivity UI for the captured activity,
 * chosen by index: 0 the configure scaffold, 1 the navigation icon, and any other index the root
 * scaffold.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Composable content of {@link RadianConfigurationActivity}; {@code index} selects which part.
 */
public final class RadianConfigurationSwitchLambda implements Function2 {

    @Override
    public final Object invoke(Object o, Object v) {
        // The composer and changed int are passed through untouched, and each builder's return
        // value becomes the result.
        switch (this.index) {
            case 0:
                return RadianConfigurationActivity.buildConfigureScaffold(this.activity, (Composer) o, (Integer) v);
            case 1:
                return RadianConfigurationActivity.buildNavigationIcon(this.activity, (Composer) o, (Integer) v);
        }
        return RadianConfigurationActivity.buildRootScaffold(this.activity, (Composer) o, (Integer) v);
    }

    public final int index;

    public final RadianConfigurationActivity activity;

    public RadianConfigurationSwitchLambda(final RadianConfigurationActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
}
