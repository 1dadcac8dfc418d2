/*
 * Collects Boolean results for a RadianConfigurationActivity and turns each one into the
 * activity's result code before closing it.
 */
package com.norvezo.syvivik.activity.hardware;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/* Finishes the activity once a configuration result arrives, reporting success to the caller. */
public final class ResultFlowCollector implements FlowCollector {
    public final RadianConfigurationActivity activity;

    @Override
    public Object emit(Object o, Continuation continuation) {
        return emit((Boolean) o, continuation);
    }

    public final Object emit(Boolean value, Continuation<? super Unit> continuation) {
        // A null value is ignored, so the activity stays open until a true or false arrives.
        if (value == null) {
            return Unit.INSTANCE;
        }
        boolean result = value;
        Activity radianConfigurationActivity = this.activity;
        // Both branches check isFinishing, so an emission after finish neither sets the result
        // again nor calls finish a second time.
        if (result && !radianConfigurationActivity.isFinishing()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("success", true);
            // -1 is Activity.RESULT_OK; the intent's success extra carries true to the caller.
            radianConfigurationActivity.setResult(-1, resultIntent);
            radianConfigurationActivity.finish();
        } else if (!radianConfigurationActivity.isFinishing()) {
            // A false value gives result 0, RESULT_CANCELED, with no data.
            radianConfigurationActivity.setResult(0);
            radianConfigurationActivity.finish();
        }
        return Unit.INSTANCE;
    }

    public ResultFlowCollector(RadianConfigurationActivity activity) {
        this.activity = activity;
    }
}
