/*
 * Holds a single value in option, together with optionCase, which the constructor sets to 0; no
 * method here changes either field. Its c1_2 array lists PlainOption, EmptyOption and
 * ThresholdOption after two other entries. j returns an N1_2 instead of a dedicated builder.
 * ScanOptionMap refers to this class for both of its lists.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ScanOptionGroup extends v0_2 implements U0_2 {
    private static final ScanOptionGroup DEFAULT_INSTANCE;
    private Object option;
    private int optionCase;

    public ScanOptionGroup() {
        this.optionCase = 0;
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 gives the byte 1, 3 the c1_2 listing the three option classes, 4 a new
        // group with optionCase 0, 5 an N1_2 over the default and 6 the default. Every other value
        // gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", PlainOption.class, EmptyOption.class, ThresholdOption.class};
                ScanOptionGroup defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new ScanOptionGroup();
            case 4:
                return new N1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScanOptionGroup defaultInstance = new ScanOptionGroup();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(ScanOptionGroup.class, defaultInstance);
    }
}
