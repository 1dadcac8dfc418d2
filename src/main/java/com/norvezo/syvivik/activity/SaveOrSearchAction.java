/*
 * A no-argument callback bound to a ReaderCodeSelectionCallbacks. It picks one of two calls on
 * that object by action id and returns Unit.
 */
package com.norvezo.syvivik.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveOrSearchAction implements Function0 {
    public final int actionId;
    /**
     * The callback acts on whichever callbacks object the caller passes in; nothing here checks it
     * for null before use.
     */
    public final ReaderCodeSelectionCallbacks $callbacks;

    public SaveOrSearchAction(ReaderCodeSelectionCallbacks callbacks, int actionId) {
        this.actionId = actionId;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // 0 requests a save, any other id clears the search query
        switch (this.actionId) {
            case 0:
                this.$callbacks.requestSave();
                return Unit.INSTANCE;
            default:
                // The Companion read is not used further; this branch's only effect is
                // updateSearchQuery with an empty string.
                SelectReaderCodeActivity.Companion companion = SelectReaderCodeActivity.Companion;
                this.$callbacks.updateSearchQuery("");
                return Unit.INSTANCE;
        }
    }
}
