/*
 * Supplies a NestedScrollConnection that keeps the interface defaults for pre-scroll, pre-fling
 * and post-fling by calling the super implementations. It overrides only onPostScroll, which
 * returns the zero value from H0.h_2.Companion whatever it is passed.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

public final class ZeroNestedScrollConnection implements NestedScrollConnection {
    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public Object onPostFling_RZ2iAVY(long j, long j2, Continuation<? super i1.H_2> continuation) {
        return NestedScrollConnection.super.onPostFling_RZ2iAVY(j, j2, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public long onPostScroll_DzOQY0M(long j, long j2, int i) {
        return H0.h_2.Companion.getZero_F1C5BW0();
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public Object onPreFling_QWom1Mo(long j, Continuation<? super i1.H_2> continuation) {
        return NestedScrollConnection.super.onPreFling_QWom1Mo(j, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public long onPreScroll_OzD1aCk(long j, int i) {
        return NestedScrollConnection.super.onPreScroll_OzD1aCk(j, i);
    }
}
