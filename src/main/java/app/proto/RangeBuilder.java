/*
 * Builder whose setters each call a() and then write through RangeMessage's static setters into
 * the message held in field b. They return this so calls chain, as in
 * newBuilder().setStart(2).setEnd(5).
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeBuilder extends q0_2 implements U0_2 {
    public final RangeBuilder setStart(int start) {
        a();
        // The cast throws ClassCastException if b holds any other v0_2 type.
        RangeMessage.setStart(start, (RangeMessage) b);
        return this;
    }

    public final RangeBuilder setEnd(int end) {
        a();
        RangeMessage.setEnd(end, (RangeMessage) b);
        return this;
    }

    public RangeBuilder(v0_2 message) {
        super(message);
    }
}
