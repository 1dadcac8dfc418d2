/*
 * Scrolls a RecyclerView's LinearLayoutManager back to its first item; both ids do the same thing.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.Unit;

public final class ScrollToTopAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final LinearLayoutManager layoutManager;

    public ScrollToTopAction(LinearLayoutManager linearLayoutManager, int id) {
        this.id = id;
        this.layoutManager = linearLayoutManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Position 0 with offset 0 places the first item flush against the start edge,
                // where plain scrollToPosition may only bring it into view.
                this.layoutManager.scrollToPositionWithOffset(0, 0);
                return Unit.INSTANCE;
            default:
                this.layoutManager.scrollToPositionWithOffset(0, 0);
                return Unit.INSTANCE;
        }
    }
}
