/*
 * A no-argument callback that, when invoked, sends one configuration action to the held
 * ConfigurationDispatcher. The variant number fixed at construction chooses the action, so a given
 * instance sends the same action on every call.
 */
package com.norvezo.syvivik.activity;

import kotlin.Unit;

public final class ConfigurationDispatchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke. It is set once in the constructor and never changes.
     */
    public final int variant;
    /**
     * Target of the single dispatch call that each invoke makes.
     */
    public final com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher viewModel;

    public ConfigurationDispatchAction(com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher configurationDispatcher, int i) {
        variant = i;
        viewModel = configurationDispatcher;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends ConfigurationH12Actions. Variants 1 and 2 send
        // ConfigurationNorriviaActions with identical arguments. Any other value builds
        // ConfigurationNorriviaActions with true.
        switch (variant) {
            // Each branch returns Unit.INSTANCE because Function0 requires a return value for its
            // Kotlin callers.
            case 0:
                viewModel.dispatch(new com.norvezo.syvivik.viewmodel.configuration.ConfigurationH12Actions(false, 1, null));
                return Unit.INSTANCE;
            case 1:
                viewModel.dispatch(new com.norvezo.syvivik.viewmodel.configuration.ConfigurationNorriviaActions(false, 1, null));
                return Unit.INSTANCE;
            case 2:
                viewModel.dispatch(new com.norvezo.syvivik.viewmodel.configuration.ConfigurationNorriviaActions(false, 1, null));
                return Unit.INSTANCE;
            default:
                viewModel.dispatch(new com.norvezo.syvivik.viewmodel.configuration.ConfigurationNorriviaActions(true));
                return Unit.INSTANCE;
        }
    }
}
