/*
 * Applies one transform gesture step to three Compose state holders. The scale state is multiplied
 * by the incoming factor, while the translation and offset states are increased by their deltas.
 * Each state is read and then written, so successive calls accumulate.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class TransformUpdateLambda implements Function3 {
    public final MutableFloatState scale;
    public final MutableFloatState translation;
    public final MutableState offset;

    public TransformUpdateLambda(MutableFloatState scale, MutableFloatState translation, MutableState offset) {
        this.scale = scale;
        this.translation = translation;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float scaleFactor = (Float) obj;
        m0.i_2 panOffset = (m0.i_2) obj2;
        float translationDelta = (Float) obj3;
        MutableFloatState mutableFloatState = this.scale;
        // Scale compounds: at 2 with a factor of 1.5 it becomes 3, and a factor of 0 leaves it at
        // 0 for all later calls.
        mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() * scaleFactor);
        MutableFloatState mutableFloatState2 = this.translation;
        // Additive: 10 plus a delta of 5 gives 15.
        mutableFloatState2.setFloatValue(mutableFloatState2.getFloatValue() + translationDelta);
        MutableState mutableState = this.offset;
        // The stored offset is unboxed, added to the pan value with the type's plus, and boxed
        // back. The state must already hold an m0.i_2, or the cast throws.
        mutableState.setValue(m0.i_2.box_impl(m0.i_2.plus_MK_Hz9U(((m0.i_2) mutableState.getValue()).unbox_impl(), panOffset.unbox_impl())));
        return Unit.INSTANCE;
    }
}
