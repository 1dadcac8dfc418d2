/*
 * Builds a BarcodeResult2. Its only mutator, addPoint, calls the inherited a() and then writes
 * into the wrapped message b through BarcodeResult2.setPoint, returning this for chaining.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class BarcodeResultBuilder extends q0_2 implements U0_2 {
    /**
     * Replaces the point at index i rather than adding one; a null rangeMessage fails inside
     * setPoint.
     */
    public final BarcodeResultBuilder addPoint(int i, RangeMessage rangeMessage) {
        a();
        BarcodeResult2.setPoint((BarcodeResult2) this.b, i, rangeMessage);
        return this;
    }

    public BarcodeResultBuilder(v0_2 generatedMessage) {
        super(generatedMessage);
    }
}
