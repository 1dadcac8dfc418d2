/*
 * Wraps a list of RangeParams that starts as b1_2.zze() and grows through addRangeParams, which
 * RangeParamsListBuilder calls. j dispatches on an integer to return the default instance, a new
 * instance or a builder, and its c1_2 array includes RangeParams.class. DetectorOptions holds one
 * of these as its range list.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeParamsList extends v0_2 implements U0_2 {
    private static final RangeParamsList DEFAULT_INSTANCE;
    /**
     * Starts as b1_2.zze(); addRangeParams replaces it with a zzd result whenever zzc() is false.
     */
    private C0_2 rangeParamsList = b1_2.zze();

    public static RangeParamsListBuilder newBuilder() {
        return (RangeParamsListBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", RangeParams.class};
                RangeParamsList defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new RangeParamsList();
            case 4:
                return new RangeParamsListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        RangeParamsList defaultInstance = new RangeParamsList();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(RangeParamsList.class, defaultInstance);
    }

    /**
     * Rejects a null params through getClass() before touching the list, so a failed call neither
     * replaces nor grows it.
     */
    public static void addRangeParams(RangeParamsList rangeParamsList, RangeParams params) {
        params.getClass();
        S_2 list = (S_2) rangeParamsList.rangeParamsList;
        // If zzc() is false, the list is replaced by zzd(i), where i is 10 for an empty list and
        // double the size otherwise, e.g. 5 entries give 10.
        if (!list.zzc()) {
            int i = 10;
            int size = list.size();
            if (size != 0) {
                i = size + size;
            }
            rangeParamsList.rangeParamsList = list.zzd(i);
        }
        // Reads the field again instead of the local list, so the add goes to the replacement when
        // one was made.
        rangeParamsList.rangeParamsList.add(params);
    }
}
