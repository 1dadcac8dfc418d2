package syvivik.dialogs;

import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

/**
 * Maps GarraLinType ordinals to case numbers 1 to 4. Ordinals left at 0 match no case,
 * including a constant missing at runtime.
 */
public abstract class GarraLinTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[GarraLinType.values().length];
        try {
            iArr[GarraLinType.NewMeter.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GarraLinType.ReplaceMeter.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GarraLinType.ReplaceMiu.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[GarraLinType.Adhoc.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
