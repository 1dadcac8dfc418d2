/*
 * Fills the DetectorOptions held in b: each setter calls a() before delegating to the static
 * setter on DetectorOptions, and returns this for chaining.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class DetectorOptionsBuilder extends q0_2 implements U0_2 {
    /**
     * A null builderForValue throws NullPointerException when zzj() is called, after a() has
     * already run.
     */
    public final DetectorOptionsBuilder setRangeParamsList(RangeParamsListBuilder builderForValue) {
        a();
        DetectorOptions.setRangeParamsList((DetectorOptions) this.b, (RangeParamsList) builderForValue.zzj());
        return this;
    }

    /**
     * The value is passed on unchecked; DetectorOptions.setPayload rejects null.
     */
    public final DetectorOptionsBuilder setPayload(zzdf value) {
        a();
        DetectorOptions.setPayload((DetectorOptions) this.b, value);
        return this;
    }

    public DetectorOptionsBuilder(v0_2 v0_2) {
        super(v0_2);
    }
}
