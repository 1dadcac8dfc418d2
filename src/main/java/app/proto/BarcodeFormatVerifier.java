/*
 * Accepts an int exactly when FormatEnum.forNumber maps it to nonzero, and BarcodeResult2 hands
 * INSTANCE to its j table.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeFormatVerifier implements z0_2 {
    public static final BarcodeFormatVerifier INSTANCE = new BarcodeFormatVerifier();

    @Override
    public final boolean zza(int i) {
        return FormatEnum.forNumber(i) != 0;
    }
}
