/*
 * Forwards setInputBytes and setOutputBytes to the ScanParams held in b after calling a(), and
 * returns this, so both can be chained in either order.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class ScanParamsBuilder extends q0_2 implements U0_2 {
    /**
     * A null value reaches ScanParams.setOutputBytes and throws there, after a() has already run.
     */
    public final ScanParamsBuilder setOutputBytes(zzdf value) {
        a();
        ScanParams.setOutputBytes((ScanParams) b, value);
        return this;
    }

    public final ScanParamsBuilder setInputBytes(zzdf value) {
        a();
        ScanParams.setInputBytes((ScanParams) b, value);
        return this;
    }

    public ScanParamsBuilder(v0_2 v0_2) {
        super(v0_2);
    }
}
