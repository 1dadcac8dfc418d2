/*
 * Routes four callbacks through one class by kind. Kinds 0 to 2 act as composable lambdas that
 * draw the progress, main or dialog content of a RadianConfigurationActivity. Every other kind
 * forwards a configuration type and its value to
 * RadianConfigurationViewModel.onConfigurationUpdate. What the instance field and the two
 * arguments hold depends on the kind.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikConfiguration;

import kotlin.jvm.functions.Function2;

public final class RadianConfigurationLambda implements Function2 {
    public final int kind;
    /**
     * Must be a RadianConfigurationActivity for kinds 0 to 2 and a RadianConfigurationViewModel
     * otherwise. A mismatch fails with ClassCastException only when invoked.
     */
    public final Object instance;

    public RadianConfigurationLambda(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // For the composable kinds, the second argument is the boxed change flags,
                    // passed on unchanged.
                    int changed = (Integer) o1;
                    return RadianConfigurationActivity.progressContent((RadianConfigurationActivity) instance, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    return RadianConfigurationActivity.mainContent((RadianConfigurationActivity) instance, composer, changed);
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    return RadianConfigurationActivity.dialogContent((RadianConfigurationActivity) instance, composer, changed);
                }
            default:
                {
                    // Here the arguments are not a composer and flags but a ConfigurationType and
                    // its SyviVikConfiguration.
                    ConfigurationType type = (ConfigurationType) o;
                    SyviVikConfiguration configuration = (SyviVikConfiguration) o1;
                    return RadianConfigurationViewModel.onConfigurationUpdate((RadianConfigurationViewModel) instance, type, configuration);
                }
        }
    }
}
