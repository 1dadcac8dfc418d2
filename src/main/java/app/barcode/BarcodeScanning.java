/*
 * Hands out ML Kit barcode scanners by looking up the BarcodeScannerClient registered in the
 * shared MlKitContext instance and asking it to create one.
 */
package app.barcode;

import internal.BarcodeScannerClient;

import common.Preconditions;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScanner;

public abstract class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return MlKitContext.getInstance().get(BarcodeScannerClient.class).createScanner();
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // Fails at once on null options, so the client never gets called with them.
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        return MlKitContext.getInstance().get(BarcodeScannerClient.class).createScanner(options);
    }
}
