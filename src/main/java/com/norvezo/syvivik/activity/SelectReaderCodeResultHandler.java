/*
 * Composes the reader-code selection screen. Once the view model reports a saved result, it
 * returns that result to the calling activity and finishes. The result check runs on every
 * composition before the screen is drawn.
 */
package com.norvezo.syvivik.activity;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.syvivik.viewmodel.SelectReaderCodeResult;

import functions.ComposeContentFunction;

import kotlin.Unit;

public final class SelectReaderCodeResultHandler implements ComposeContentFunction 
{
    public final SelectReaderCodeActivity activity;

    public SelectReaderCodeResultHandler(SelectReaderCodeActivity activity) {
        this.activity = activity;
    }

    public final void invoke(Composer composer, int flag) {
        if ((flag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(93826068, flag, -1, "com.norvezo.syvivik.activity.SelectReaderCodeActivity.onCreate.<anonymous> (SelectReaderCodeActivity.kt:51)");
        }

        SelectReaderCodeActivity activity = this.activity;
        SelectReaderCodeResult result = (SelectReaderCodeResult) activity.getViewModel().collectIsSavedAsState(composer, 0).getValue();

        // The isFinishing check stops a later recomposition from setting the result and calling
        // finish a second time.
        if (result != null && !activity.isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("selected-code-identifiers-as-strings", result.getSelectedCodes());
            // The filter travels as its ordinal, so the receiver must read it back using the same
            // enum order; the third constant, for example, arrives as 2.
            intent.putExtra("result-filter", result.getFilter().ordinal());
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
        }

        // The screen is still composed after finish is called, for as long as the activity keeps
        // composing.
        activity.ReaderCodesScreen(activity.getViewModel().getReaderCodeState(), activity.getViewModel().getReaderCodeDispatch(), composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override 
    public Object invoke(Object receiver, Object flags) {
        invoke((Composer) receiver, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
