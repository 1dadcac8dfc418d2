/*
 * Accepts an int exactly when ContentEnum.forNumber maps it to nonzero; UrlInfo's j table holds
 * INSTANCE.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ContentTypeVerifier implements z0_2 {
    public static final ContentTypeVerifier INSTANCE = new ContentTypeVerifier();

    @Override
    public final boolean zza(int i) {
        return ContentEnum.forNumber(i) != 0;
    }
}
