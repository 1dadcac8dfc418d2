/*
 * Holds a min and a max integer, two growable float lists (weights and scales) and two bounds;
 * bitField0_ records whether min and max were set. RangeParamsBuilder reaches the static setters
 * and adders here. Each adder first checks zzc() on its list and replaces the list through zzg_2
 * when that returns false, then calls zzh with the new value. lowerBound and upperBound have no
 * setters in this class.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.A0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeParams extends v0_2 implements U0_2 {
    private static final RangeParams DEFAULT_INSTANCE;
    private int bitField0_;
    private int minValue;
    private int maxValue;
    /**
     * Both lists start as o0_2.zzf(); the adders below replace a list with a zzg_2 result whenever
     * zzc() is false.
     */
    private A0_2 weights = o0_2.zzf();
    private A0_2 scales = o0_2.zzf();
    private int lowerBound;
    private int upperBound;

    public static RangeParamsBuilder newBuilder() {
        return (RangeParamsBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                RangeParams defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new RangeParams();
            case 4:
                return new RangeParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        RangeParams defaultInstance = new RangeParams();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(RangeParams.class, defaultInstance);
    }

    /**
     * Bit 1 marks minValue as set. No range check is made, so 0 and negative values are stored as
     * given.
     */
    public static void setMinValue(RangeParams params, int minValue) {
        params.bitField0_ |= 1;
        params.minValue = minValue;
    }

    /**
     * Bit 2 marks maxValue as set. Nothing here compares it with minValue, so a max below the min
     * is accepted.
     */
    public static void setMaxValue(RangeParams params, int maxValue) {
        params.bitField0_ |= 2;
        params.maxValue = maxValue;
    }

    public static void addWeight(RangeParams params, float weight) {
        A0_2 weightsList = params.weights;
        // When zzc() is false, the list is swapped for zzg_2's result before the value is added.
        // The argument is 10 for an empty list and twice the size otherwise, e.g. 4 weights give
        // 8.
        if (!((S_2) weightsList).zzc()) {
            int i = 10;
            int size = weightsList.size();
            if (size != 0) {
                i = size + size;
            }
            params.weights = ((o0_2) weightsList).zzg_2(i);
        }
        ((o0_2) params.weights).zzh(weight);
    }

    /**
     * Same growth rule as addWeight, applied to scales, e.g. 0 scales give 10 and 6 scales give
     * 12; zzh is then called on the field, so it reaches the replacement list.
     */
    public static void addScale(RangeParams params, float scale) {
        A0_2 scalesList = params.scales;
        if (!((S_2) scalesList).zzc()) {
            int i = 10;
            int size = scalesList.size();
            if (size != 0) {
                i = size + size;
            }
            params.scales = ((o0_2) scalesList).zzg_2(i);
        }
        ((o0_2) params.scales).zzh(scale);
    }
}
