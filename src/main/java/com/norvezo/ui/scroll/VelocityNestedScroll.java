/*
 * A single shared connection that takes all leftover horizontal movement, and none of the
 * vertical, after children have scrolled or flung; pre-scroll and pre-fling keep the interface
 * defaults.
 */
package com.norvezo.ui.scroll;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.unit.Velocity;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.coroutines.Continuation;

// Consumes any horizontal scroll and fling left over by the children.
public final class VelocityNestedScroll implements NestedScrollConnection {
    public static final VelocityNestedScroll INSTANCE = new VelocityNestedScroll();

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation<? super Velocity> continuation) {
        // Only the x part of the leftover velocity is kept, so returning (x, 0) claims it all and
        // parents get no horizontal fling.
        float f = Velocity.getX_impl(available);
        return Velocity.box_impl(f == 0.0f ? Velocity.Companion.getZero_9UxMQ8M() : VelocityKt.Velocity(f, 0.0f));
    }

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // An Offset packs x as float bits in the high 32 bits, so shifting right by 32 gives x;
        // the rebuilt value keeps x and puts 0.0f in the low half as y.
        float f = Float.intBitsToFloat((int) (available >> 32));
        return f == 0.0f ? Offset.Companion.getZero_F1C5BW0() : Offset.constructor_impl(((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xffffffffL));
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
