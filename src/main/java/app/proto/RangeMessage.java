/*
 * Message with start and end integers, each recorded in bitField0 as well as in its own field when
 * set. Writes go through the static setters that RangeBuilder calls. For i = 5, j hands out a
 * RangeBuilder where the other message types hand out a MessageWrapper.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeMessage extends v0_2 implements U0_2 {
    private static final RangeMessage DEFAULT_INSTANCE = new RangeMessage();
    private int bitField0;
    private int end;
    private int start;
    private byte memoizedIsInitialized = 2;

    static {
        f(RangeMessage.class, DEFAULT_INSTANCE);
    }

    public static void setStart(int start, RangeMessage rangeMessage) {
        // Bit 1 marks start and bit 2 marks end, so setting both leaves bitField0 at 3 in either
        // order. Setting the same field twice keeps its bit and only the last value.
        rangeMessage.bitField0 |= 1;
        rangeMessage.start = start;
    }

    public static void setEnd(int end, RangeMessage rangeMessage) {
        rangeMessage.bitField0 |= 2;
        rangeMessage.end = end;
    }

    public static RangeBuilder newBuilder() {
        // The cast succeeds only if b() yields a RangeBuilder, the type that j builds for i = 5.
        return (RangeBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RangeMessage();
            case 4:
                return new RangeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }
}
