/*
 * Subclass of q0_2 that only passes the given message to its constructor; the j methods of the
 * message types create one around their default instance.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class MessageWrapper extends q0_2 implements U0_2 {
    public MessageWrapper(v0_2 message) {
        super(message);
    }
}
