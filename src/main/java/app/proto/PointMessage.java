/*
 * Message carrying x and y doubles, both 0.0 until set because the constructor assigns nothing,
 * with a shared default instance registered through f when the class loads.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class PointMessage extends v0_2 implements U0_2 {
    private static final PointMessage DEFAULT_INSTANCE = new PointMessage();
    private int bitField0;
    private double x;
    private double y;
    /**
     * 2 means j has not yet recorded a value; an unmatched i stores 1 for a non-null argument and
     * 0 for null.
     */
    private byte memoizedIsInitialized = 2;

    static {
        f(PointMessage.class, DEFAULT_INSTANCE);
    }

    public PointMessage() {
    }

    public static PointMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // For i = 5 the returned wrapper always wraps DEFAULT_INSTANCE, never this object.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PointMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final double getX() {
        return x;
    }

    public final double getY() {
        return y;
    }
}
