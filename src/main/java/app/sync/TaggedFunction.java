/*
 * Implements a one-argument function whose branch is chosen by the tag given at construction. Many
 * tags come in pairs that pack a value into an AnimationVector1D, 2D or 4D and unpack it again,
 * several only return Unit, and tag 0 looks up TableDependencyConfig dependencies. Each branch
 * casts the argument to the type it expects, so a wrong type throws ClassCastException.
 */
package app.sync;

import K0.o_2;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.q_2;
import androidx.compose.foundation.layout.h0_2;
import androidx.compose.foundation.layout.j0_2;

import com.norvezo.reader.db.sync.TableDependencyConfig;

import l1.j_2;
import l1.t_2;
import l1.y_2;

import t9.l_2;

public final class TaggedFunction implements l_2 {
    
    public TaggedFunction(int i) {
        tag = i;
    }
    
    public Object invoke(Object obj) {
        switch (tag) {
            case 0:
                return TableDependencyConfig.dependenciesOf((TableDependencyConfig)obj);
            case 1:
                // Returns the argument itself once the cast confirms it is a q_2.
                return (q_2)obj;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            // Tells the transition state its total duration changed, then returns Unit like the
            // surrounding cases.
            case 5:
                ((SeekableTransitionState)obj).onTotalDurationChanged$animation_core();
                return kotlin.Unit.INSTANCE;
            case 6:
                return new AnimationVector1D(((Float)obj).floatValue());
            case 7:
                return new AnimationVector1D(((Integer)obj).intValue());
            case 8:
                // The cast drops the fraction toward zero, e.g. 2.7 gives 2 and -2.7 gives -2.
                return Integer.valueOf((int)((AnimationVector1D)obj).getValue());
            case 9:
                return new AnimationVector1D(((j_2)obj).unbox_impl());
            case 10:
                return j_2.box_impl(j_2.constructor_impl(((AnimationVector1D)obj).getValue()));
            case 11:
                long offset = ((l1.m_2)obj).unbox_impl();
                return new AnimationVector2D(l1.m_2.getX_D9Ej5fM(offset), l1.m_2.getY_D9Ej5fM(offset));
            case 12:
                AnimationVector2D offsetVector = (AnimationVector2D)obj;
                long offsetX = Float.floatToRawIntBits(j_2.constructor_impl(offsetVector.getV1()));
                // Packs the same way as case 14, after passing each component through
                // j_2.constructor_impl.
                return l1.m_2.box_impl(l1.m_2.constructor_impl(Float.floatToRawIntBits(j_2.constructor_impl(offsetVector.getV2())) & 4294967295L | offsetX << 32));
            case 13:
                long sizeBits = ((o_2)obj).unbox_impl();
                // Reverses the case 14 layout: the high 32 bits become v1 and the low 32 bits
                // become v2, each read back as float bits.
                return new AnimationVector2D(Float.intBitsToFloat((int)(sizeBits >> 32)), Float.intBitsToFloat((int)(sizeBits & 4294967295L)));
            case 14:
                AnimationVector2D sizeVector = (AnimationVector2D)obj;
                long sizeWidth = Float.floatToRawIntBits(sizeVector.getV1());
                // Puts v1's raw float bits in the high 32 bits and v2's in the low 32; the
                // 0xFFFFFFFF mask keeps v2's sign from filling the high half. Example: v1 1.0
                // (0x3F800000) and v2 0.0 give 0x3F80000000000000.
                return o_2.box_impl(o_2.constructor_impl(Float.floatToRawIntBits(sizeVector.getV2()) & 4294967295L | sizeWidth << 32));
            case 15:
                long pointBits = ((K0.h_2)obj).unbox_impl();
                // Same unpacking as case 13, applied to the K0.h_2 value.
                return new AnimationVector2D(Float.intBitsToFloat((int)(pointBits >> 32)), Float.intBitsToFloat((int)(pointBits & 4294967295L)));
            case 16:
                AnimationVector2D pointVector = (AnimationVector2D)obj;
                long pointX = Float.floatToRawIntBits(pointVector.getV1());
                return K0.h_2.box_impl(K0.h_2.constructor_impl(Float.floatToRawIntBits(pointVector.getV2()) & 4294967295L | pointX << 32));
            case 17:
                long intOffset = ((t_2)obj).unbox_impl();
                return new AnimationVector2D(t_2.getX_impl(intOffset), t_2.getY_impl(intOffset));
            case 18:
                AnimationVector2D intOffsetVector = (AnimationVector2D)obj;
                int xInt = Math.round(intOffsetVector.getV1());
                // Math.round rounds halves up, e.g. 2.5 gives 3 and -2.5 gives -2, then packs the
                // ints with x high and y low.
                return t_2.box_impl(t_2.constructor_impl(Math.round(intOffsetVector.getV2()) & 4294967295L | (long)xInt << 32));
            case 19:
                long intSize = ((y_2)obj).unbox_impl();
                // The high half becomes v1 and the low half v2; the int casts keep each half
                // signed.
                return new AnimationVector2D((int)(intSize >> 32), (int)(intSize & 4294967295L));
            case 20:
                AnimationVector2D intSizeVector = (AnimationVector2D)obj;
                int xInt2 = Math.round(intSizeVector.getV1());
                // Negative components clamp to 0, so (-3.2, 4.6) packs as 0 and 5.
                if (xInt2 < 0) {
                    xInt2 = 0;
                }
                int yInt = Math.round(intSizeVector.getV2());
                return y_2.box_impl(y_2.constructor_impl((long)xInt2 << 32 | 4294967295L & (yInt >= 0 ? yInt : 0)));
            case 21:
                K0.j_2 rect = (K0.j_2)obj;
                // Keeps the order left, top, right, bottom in v1 to v4; case 22 reads them back in
                // the same order.
                return new AnimationVector4D(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
            case 22:
                AnimationVector4D rectVector = (AnimationVector4D)obj;
                return new K0.j_2(rectVector.getV1(), rectVector.getV2(), rectVector.getV3(), rectVector.getV4());
            case 23:
                return Float.valueOf(((AnimationVector1D)obj).getValue());
            case 24:
                return kotlin.Unit.INSTANCE;
            case 25:
                return kotlin.Unit.INSTANCE;
            case 26:
                int layoutValue = h0_2.g;
                return kotlin.Unit.INSTANCE;
            case 27:
                int layoutValue2 = j0_2.g;
                return kotlin.Unit.INSTANCE;
            case 28:
                return kotlin.Unit.INSTANCE;
            // Tags 2 to 4, 24 to 28 and any unlisted tag return Unit.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
    
    /**
     * Set once in the constructor and read on every invoke call.
     */
    public final int tag;
}
