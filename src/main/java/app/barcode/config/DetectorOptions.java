/*
 * Carries detector settings, a RangeParamsList, a zzdf payload and a label. Construction sets
 * these defaults: 10 max results, threshold 0.5, min ratio 0.05, mode 1, width 320, 4 max frames
 * and frame skip 2. Only the range list and the payload have setters here, reached through
 * DetectorOptionsBuilder, and each set records a bit in bitField0_. j dispatches on an integer to
 * return the shared default, a new instance or a builder.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class DetectorOptions extends v0_2 implements U0_2 {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0_;
    private RangeParamsList rangeParamsList;
    private z1_2 rules;
    private zzdf payload = zzdf.zzb;
    private String label = "";
    private int maxResults = 10;
    private float threshold = 0.5f;
    private float minRatio = 0.05f;
    private int mode = 1;
    private int preferredWidth = 320;
    private int maxFrames = 4;
    private int frameSkip = 2;

    public static DetectorOptionsBuilder newBuilder() {
        return (DetectorOptionsBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 gives the byte 1, 3 a c1_2 over a twelve-entry array, 4 a new
        // DetectorOptions, 5 a DetectorOptionsBuilder and 6 the default. All other values,
        // including 2, give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                DetectorOptions defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DetectorOptions defaultInstance = new DetectorOptions();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(DetectorOptions.class, defaultInstance);
    }

    /**
     * getClass() rejects a null value with NullPointerException before the field changes; bit 32
     * of bitField0_ marks rangeParamsList as set.
     */
    public static void setRangeParamsList(DetectorOptions detectorOptions, RangeParamsList value) {
        value.getClass();
        detectorOptions.rangeParamsList = value;
        detectorOptions.bitField0_ |= 32;
    }

    /**
     * Bit 2 is set before the field is written, the reverse of setRangeParamsList, but both come
     * after the null check, so a null value changes neither.
     */
    public static void setPayload(DetectorOptions detectorOptions, zzdf value) {
        value.getClass();
        detectorOptions.bitField0_ |= 2;
        detectorOptions.payload = value;
    }
}
