/*
 * Defines a message type with no fields of its own, built around the shared default instance that
 * the static block creates and registers with v0_2.f. j supplies that default, new instances, a
 * c1_2 built with a null object array, and an N1_2 in place of a dedicated builder class.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class EmptyOption extends v0_2 implements U0_2 {
    private static final EmptyOption DEFAULT_INSTANCE;

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 returns the byte 1, 3 the c1_2, 4 a new EmptyOption, 5 an N1_2 over the
        // default and 6 the default itself. 2 and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                EmptyOption defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", null);
            case 3:
                return new EmptyOption();
            case 4:
                return new N1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EmptyOption defaultInstance = new EmptyOption();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(EmptyOption.class, defaultInstance);
    }
}
