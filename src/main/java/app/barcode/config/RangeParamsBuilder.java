/*
 * Chains edits to the RangeParams held in b. Each method calls a() before delegating to the
 * matching static method on RangeParams, then returns this. Each addWeight or addScale call passes
 * one value to RangeParams.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class RangeParamsBuilder extends q0_2 implements U0_2 {
    public final RangeParamsBuilder addWeight(float weight) {
        a();
        RangeParams.addWeight((RangeParams) this.b, weight);
        return this;
    }

    public final RangeParamsBuilder addScale(float scale) {
        a();
        RangeParams.addScale((RangeParams) this.b, scale);
        return this;
    }

    /**
     * Calling this twice keeps only the second value, and bit 1 stays set.
     */
    public final RangeParamsBuilder setMinValue(int minValue) {
        a();
        RangeParams.setMinValue((RangeParams) this.b, minValue);
        return this;
    }

    public final RangeParamsBuilder setMaxValue(int maxValue) {
        a();
        RangeParams.setMaxValue((RangeParams) this.b, maxValue);
        return this;
    }

    public RangeParamsBuilder(v0_2 v0_2) {
        super(v0_2);
    }
}
