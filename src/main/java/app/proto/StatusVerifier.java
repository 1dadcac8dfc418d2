/*
 * Singleton z0_2 that accepts a number exactly when MeterListItemProvider.forNumber maps it to
 * something other than 0.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class StatusVerifier implements z0_2 {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    public StatusVerifier() {
    }

    @Override
    public final boolean zza(int i) {
        return MeterListItemProvider.forNumber(i) != 0;
    }
}
