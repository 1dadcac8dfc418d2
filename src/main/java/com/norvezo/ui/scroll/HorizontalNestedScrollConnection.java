/*
 * Singleton nested-scroll connection that, after a child has scrolled or flung, reports all
 * remaining horizontal offset or velocity as consumed by this connection. It always reports zero
 * vertical consumption, so the vertical remainder is left for other handlers. It keeps no state,
 * so one shared instance serves every caller.
 */
package com.norvezo.ui.scroll;

import unit.VelocityValue;
import unit.VelocityFunctions;

import kotlin.coroutines.Continuation;

import geometry.OffsetValue;
import geometry.OffsetFunctions;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class HorizontalNestedScrollConnection implements NestedScrollConnection {
    public static final HorizontalNestedScrollConnection INSTANCE = new HorizontalNestedScrollConnection();

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Capture any leftover horizontal pixels
        float deltaX = OffsetValue.getX_impl(available);
        // A zero horizontal remainder returns the shared zero offset; otherwise, for example,
        // leftover (12, 30) reports (12, 0) consumed.
        if (deltaX == 0f) return OffsetValue.Companion.getZero_F1C5BW0();
        return OffsetFunctions.Offset(deltaX, 0f);
    }

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation<? super VelocityValue> continuation) {
        // Return leftover horizontal velocity
        float velocityX = VelocityValue.getX_impl(available);
        // The result is boxed because the fling callback is a suspending function whose Object
        // return carries the velocity; leftover (800, 200) reports (800, 0).
        if (velocityX == 0f) return VelocityValue.box_impl(VelocityValue.Companion.getZero_9UxMQ8M());
        return VelocityValue.box_impl(VelocityFunctions.Velocity(velocityX, 0f));
    }
}
