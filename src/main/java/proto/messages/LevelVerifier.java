/*
 * Singleton check that accepts a raw level number only when ProtoEnums.forNumber maps it to
 * nonzero.
 */
package proto.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class LevelVerifier implements z0_2 {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    @Override
    public final boolean zza(int i) {
        return ProtoEnums.forNumber(i) != 0;
    }
}
