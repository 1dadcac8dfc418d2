/*
 * Singleton z0_2 that accepts only 0, 1 and 2; a value such as 3 or -1 makes zza return false.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ModeVerifier implements z0_2 {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    public ModeVerifier() {
    }

    @Override
    public final boolean zza(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
