/*
 * Nested scroll connection that claims none of the scroll left over after a child scrolls, by
 * returning a zero offset from the post-scroll phase. Pre-scroll and both fling phases defer to
 * the interface's default implementations.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

public final class NoOpNestedScrollConnection implements NestedScrollConnection {
    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation<? super Velocity> continuation) {
        return NestedScrollConnection.super.onPostFling_RZ2iAVY(consumed, available, continuation);
    }

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // A zero offset means the remaining available delta is passed on unconsumed.
        return Offset.Companion.getZero_F1C5BW0();
    }

    @Override
    public Object onPreFling_QWom1Mo(long available, Continuation<? super Velocity> continuation) {
        return NestedScrollConnection.super.onPreFling_QWom1Mo(available, continuation);
    }

    @Override
    public long onPreScroll_OzD1aCk(long available, int source) {
        return NestedScrollConnection.super.onPreScroll_OzD1aCk(available, source);
    }
}
