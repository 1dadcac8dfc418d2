package barcode.scanning;

import barcode.internal.BarcodeScannerFactory;

import common.Preconditions;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;

/**
 * Creates instances of {@link BarcodeScanner} based on the {@link BarcodeScannerOptions} passed
 * into the <code>getClient</code> call.
 *
 */
public abstract class BarcodeScanning {

    /**
     * Returns a {@link BarcodeScanner} without explicit options.
     */
    public static BarcodeScanner getClient() {
        // Both overloads build scanners through the factory held by the shared MlKitContext.
        return MlKitContext.getInstance().get(BarcodeScannerFactory.class).createDefaultScanner();
    }

    /**
     * Returns a {@link BarcodeScanner} configured with the given options.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // A null options argument fails here with this message instead of reaching the factory.
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        return MlKitContext.getInstance().get(BarcodeScannerFactory.class).createScanner(options);
    }
}
