/*
 * Holds a top-level configuration that links one DetectorOptions and one ScanParams object, and
 * records in bitField0_ which of them have been set. It also has a ScanOptionMap field that the
 * setters here never write. Callers get a BarcodeConfigBuilder from newBuilder(), whose methods
 * delegate to the static setters below. j dispatches on an integer to return the shared default
 * instance, a new instance or a builder.
 */
package app.barcode.config;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class BarcodeConfig extends v0_2 implements U0_2 {
    /**
     * Assigned in the static block before it is passed to v0_2.f; newBuilder and j both read it.
     */
    private static final BarcodeConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private DetectorOptions detectorOptions;
    private ScanParams scanParams;
    private ScanOptionMap scanOptions;

    public static BarcodeConfigBuilder newBuilder() {
        return (BarcodeConfigBuilder) DEFAULT_INSTANCE.b();
    }

    @Override
    public final Object j(int methodToInvoke, v0_2 arg) {
        // Subtracting 1 gives this mapping: methodToInvoke 1 returns the byte 1, 3 a c1_2 over the
        // default instance, 4 a new empty BarcodeConfig, 5 a builder and 6 the default itself. 2
        // and any other value return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                BarcodeConfig defaultInstance = DEFAULT_INSTANCE;
                return new c1_2(defaultInstance, "", objects);
            case 3:
                return new BarcodeConfig();
            case 4:
                return new BarcodeConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        BarcodeConfig defaultInstance = new BarcodeConfig();
        DEFAULT_INSTANCE = defaultInstance;
        v0_2.f(BarcodeConfig.class, defaultInstance);
    }

    /**
     * getClass() throws NullPointerException on a null options before anything is written, so a
     * failed call leaves the config unchanged; bit 1 of bitField0_ marks detectorOptions as set.
     */
    public static void setDetectorOptions(BarcodeConfig barcodeConfig, DetectorOptions options) {
        options.getClass();
        barcodeConfig.detectorOptions = options;
        barcodeConfig.bitField0_ |= 1;
    }

    /**
     * Same pattern as setDetectorOptions, using bit 2 for scanParams.
     */
    public static void setScanParams(BarcodeConfig barcodeConfig, ScanParams params) {
        params.getClass();
        barcodeConfig.scanParams = params;
        barcodeConfig.bitField0_ |= 2;
    }
}
