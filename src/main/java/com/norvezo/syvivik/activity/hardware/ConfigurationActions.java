/*
 * Wraps a configuration dispatcher in a no-argument callback whose kind, fixed at construction,
 * picks one configuration action to dispatch each time it is invoked. Kinds 0 and 3 dispatch a new
 * SkipConfigurationWithRFCT, 1 ConfigurationActionC, 2 ConfigurationActionR, 4
 * ConfigurationActionD, 5 ConfigurationActionE, 6 ConfigurationActionZ, and every other value,
 * negatives included, ConfigurationActionY. Invoking returns Unit once dispatch returns, and
 * nothing from the dispatcher is passed back.
 */
package com.norvezo.syvivik.activity.hardware;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionC;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionD;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionE;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionR;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionY;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationActionZ;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.configuration.SkipConfigurationWithRFCT;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigurationActions implements Function0 {
    public final ConfigurationDispatcher viewModel;
    // Selects which action this callback dispatches
    public final int kind;

    /**
     * The kind is not checked, so a value outside 0 to 6 is accepted and later falls to the
     * default branch; for example, kind 9 dispatches ConfigurationActionY.
     */
    public ConfigurationActions(ConfigurationDispatcher viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                ConfigurationDispatcher viewModel = this.viewModel;
                // A fresh SkipConfigurationWithRFCT is built on every call with the same
                // constructor arguments, while the other branches pass the shared INSTANCE of
                // their action.
                SkipConfigurationWithRFCT skipConfigurationWithRFCT = new SkipConfigurationWithRFCT(false, 1, null);
                viewModel.dispatch(skipConfigurationWithRFCT);
                return Unit.INSTANCE;
            case 1:
                ConfigurationDispatcher viewModel2 = this.viewModel;
                ConfigurationActionC configurationActionC = ConfigurationActionC.INSTANCE;
                viewModel2.dispatch(configurationActionC);
                return Unit.INSTANCE;
            case 2:
                ConfigurationDispatcher viewModel3 = this.viewModel;
                ConfigurationActionR configurationActionR = ConfigurationActionR.INSTANCE;
                viewModel3.dispatch(configurationActionR);
                return Unit.INSTANCE;
            case 3:
                ConfigurationDispatcher viewModel4 = this.viewModel;
                // Same action and arguments as kind 0, so these two kinds behave identically.
                SkipConfigurationWithRFCT skipConfigurationWithRFCT2 = new SkipConfigurationWithRFCT(false, 1, null);
                viewModel4.dispatch(skipConfigurationWithRFCT2);
                return Unit.INSTANCE;
            case 4:
                ConfigurationDispatcher viewModel5 = this.viewModel;
                ConfigurationActionD configurationActionD = ConfigurationActionD.INSTANCE;
                viewModel5.dispatch(configurationActionD);
                return Unit.INSTANCE;
            case 5:
                ConfigurationDispatcher viewModel6 = this.viewModel;
                ConfigurationActionE configurationActionE = ConfigurationActionE.INSTANCE;
                viewModel6.dispatch(configurationActionE);
                return Unit.INSTANCE;
            case 6:
                ConfigurationDispatcher viewModel7 = this.viewModel;
                ConfigurationActionZ configurationActionZ = ConfigurationActionZ.INSTANCE;
                viewModel7.dispatch(configurationActionZ);
                return Unit.INSTANCE;
            // Catches every kind not matched above, so each call dispatches exactly one action.
            default:
                ConfigurationDispatcher viewModel8 = this.viewModel;
                ConfigurationActionY configurationActionY = ConfigurationActionY.INSTANCE;
                viewModel8.dispatch(configurationActionY);
                return Unit.INSTANCE;
        }
    }
}
