/*
 * Accepts an int exactly when ValueEnum.forNumber maps it to nonzero; BarcodeResult2's j table
 * holds INSTANCE.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ValueTypeVerifier implements z0_2 {
    public static final ValueTypeVerifier INSTANCE = new ValueTypeVerifier();

    @Override
    public final boolean zza(int i) {
        return ValueEnum.forNumber(i) != 0;
    }
}
