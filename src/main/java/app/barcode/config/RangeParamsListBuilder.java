/*
 * Chains additions to the RangeParamsList held in b: addRangeParams calls a(), then hands the
 * object that zzj() returns from a RangeParamsBuilder to RangeParamsList.addRangeParams.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeParamsListBuilder extends q0_2 implements U0_2 {
    /**
     * Each call adds one entry, so passing the same builder twice adds two entries.
     */
    public final RangeParamsListBuilder addRangeParams(RangeParamsBuilder builderForValue) {
        a();
        RangeParamsList.addRangeParams((RangeParamsList) this.b, (RangeParams) builderForValue.zzj());
        return this;
    }

    public RangeParamsListBuilder(v0_2 v0_2) {
        super(v0_2);
    }
}
