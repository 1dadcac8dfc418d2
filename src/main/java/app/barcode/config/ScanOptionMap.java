/*
 * Holds two lists, sourceMap and targetMap, both starting as b1_2.zze(); no method here changes
 * them. Its c1_2 array pairs each list with ScanOptionGroup.class. j also supplies new instances,
 * an N1_2 in place of a builder, and the shared default registered in the static block.
 * BarcodeConfig keeps one of these as scanOptions, which its setters do not touch.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ScanOptionMap extends v0_2 implements U0_2 {
    private static final ScanOptionMap DEFAULT_INSTANCE;
    private C0_2 sourceMap = b1_2.zze();
    private C0_2 targetMap = b1_2.zze();

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // methodToInvoke 1 returns the byte 1, 3 the c1_2 over the four-entry array, 4 a new
        // ScanOptionMap with both lists at b1_2.zze(), 5 an N1_2 and 6 the default. 2 and other
        // values return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ScanOptionGroup.class, "", ScanOptionGroup.class};
                ScanOptionMap defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new ScanOptionMap();
            case 4:
                return new N1_2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ScanOptionMap defaultInstance = new ScanOptionMap();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(ScanOptionMap.class, defaultInstance);
    }
}
