/*
 * Holds scan settings: zzdf input and output fields, a model name, an encoding, and defaults of
 * 0.25 for both scales, 0.5 overlap, 1 level and 0.85 confidence. Only inputBytes and outputBytes
 * have setters here. ScanParamsBuilder calls them, and they record bits 2 and 8 of bitField0_. j
 * dispatches on an integer to return the default instance, a new instance or a builder.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class ScanParams extends v0_2 implements U0_2 {
    private static final ScanParams DEFAULT_INSTANCE;
    private int bitField0_;
    private zzdf inputBytes = zzdf.zzb;
    private String modelName = "";
    private zzdf outputBytes = zzdf.zzb;
    /**
     * minScale and maxScale share the default 0.25, so an unchanged instance has a range of width
     * zero.
     */
    private float minScale = 0.25f;
    private float maxScale = 0.25f;
    private float overlap = 0.5f;
    private int levels = 1;
    private String encoding = "";
    private float confidence = 0.85f;

    public static ScanParamsBuilder newBuilder() {
        return (ScanParamsBuilder) DEFAULT_INSTANCE.b();
    }

    public ScanParams() {
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 gives the byte 1, 3 a c1_2 over a ten-entry array, 4 a new ScanParams,
        // 5 a ScanParamsBuilder and 6 the default; others give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                ScanParams defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new ScanParams();
            case 4:
                return new ScanParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScanParams defaultInstance = new ScanParams();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(ScanParams.class, defaultInstance);
    }

    /**
     * getClass() throws NullPointerException on a null value before the bit or the field changes;
     * bit 2 marks inputBytes as set.
     */
    public static void setInputBytes(ScanParams scanParams, zzdf value) {
        value.getClass();
        scanParams.bitField0_ |= 2;
        scanParams.inputBytes = value;
    }

    /**
     * Bit 8 marks outputBytes as set; no code in this class sets bits 1 or 4.
     */
    public static void setOutputBytes(ScanParams scanParams, zzdf value) {
        value.getClass();
        scanParams.bitField0_ |= 8;
        scanParams.outputBytes = value;
    }
}
