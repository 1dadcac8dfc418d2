/*
 * Chains setters that fill the BarcodeConfig held in b. Each setter calls a(), then passes the
 * object that zzj() returns from the nested builder to the matching static setter on
 * BarcodeConfig.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class BarcodeConfigBuilder extends q0_2 implements U0_2 {
    /**
     * Returns this so calls can be chained, e.g.
     * newBuilder().setDetectorOptions(d).setScanParams(s).
     */
    public final BarcodeConfigBuilder setDetectorOptions(DetectorOptionsBuilder builderForValue) {
        a();
        BarcodeConfig.setDetectorOptions((BarcodeConfig) this.b, (DetectorOptions) builderForValue.zzj());
        return this;
    }

    public final BarcodeConfigBuilder setScanParams(ScanParamsBuilder builderForValue) {
        a();
        BarcodeConfig.setScanParams((BarcodeConfig) this.b, (ScanParams) builderForValue.zzj());
        return this;
    }

    public BarcodeConfigBuilder(v0_2 v0_2) {
        super(v0_2);
    }
}
