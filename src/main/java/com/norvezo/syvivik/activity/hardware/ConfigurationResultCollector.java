package com.norvezo.syvivik.activity.hardware;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the configuration result and closes the activity with a matching result code.
 */
public final class ConfigurationResultCollector implements FlowCollector {

    /** Bridge: adapts a boxed emitted value to the typed {@code emit}. */
    @Override
    public Object emit(final Object __value, final Continuation __continuation) {
        return this.emit((Boolean) __value, __continuation);
    }

    /**
     * Null emissions are ignored. False gives RESULT_CANCELED, and true gives RESULT_OK with a
     * "success" extra set to true.
     */
    public final Object emit(final Boolean success, final Continuation<? super Unit> c) {
        if (success == null) {
            // Guard against null emissions by short-circuiting the flow collection.
            return Unit.INSTANCE;
        }
        // Both branches check isFinishing, so emissions arriving after finish() do nothing and the
        // result is set only once.
        if (success && !this.activity.isFinishing()) {
            // Success: set result and finish
            Intent intent = new Intent();
            intent.putExtra("success", true);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } else if (!this.activity.isFinishing()) {
            // Failure: set canceled result and finish
            this.activity.setResult(Activity.RESULT_CANCELED);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }

    public final RadianConfigurationActivity activity;

    public ConfigurationResultCollector(RadianConfigurationActivity activity) {
        this.activity = activity;
    }
}
