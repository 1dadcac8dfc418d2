/*
 * Declares a field-less message type whose only state is its shared default instance, created and
 * registered with v0_2.f in the static block. Its j mirrors EmptyOption's: a c1_2 with a null
 * array, new instances, and an N1_2 rather than its own builder.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class PlainOption extends v0_2 implements U0_2 {
    private static final PlainOption DEFAULT_INSTANCE;

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // The value is shifted down by 1 before the switch, so methodToInvoke 2 falls to default
        // and yields null, as does anything above 6.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                PlainOption defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", null);
            case 3:
                return new PlainOption();
            case 4:
                return new N1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        PlainOption defaultInstance = new PlainOption();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(PlainOption.class, defaultInstance);
    }
}
