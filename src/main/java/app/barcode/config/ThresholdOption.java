/*
 * Describes a threshold option with defaults of version 1, ratio 0.75 and enabled true, plus a
 * zzdf data field starting at zzdf.zzb and a z1_2 settings field left null. Nothing in this class
 * changes its fields after construction. j hands out the default instance, new instances, an N1_2
 * for building, and a c1_2 over a six-entry array. ScanOptionGroup lists this class among its
 * option classes.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class ThresholdOption extends v0_2 implements U0_2 {
    private static final ThresholdOption DEFAULT_INSTANCE;
    private int bitField0_;
    private zzdf data = zzdf.zzb;
    private int version = 1;
    private float ratio = 0.75f;
    private boolean enabled = true;
    /**
     * Starts null, unlike data, which starts at zzdf.zzb.
     */
    private z1_2 settings;

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 returns the byte 1, 3 the c1_2, 4 a new ThresholdOption with the
        // defaults above, 5 an N1_2 over the default and 6 the default itself; 2 and other values
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                ThresholdOption defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new ThresholdOption();
            case 4:
                return new N1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ThresholdOption defaultInstance = new ThresholdOption();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(ThresholdOption.class, defaultInstance);
    }
}
