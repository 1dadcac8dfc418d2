/*
 * Holds the settings a barcode scanner is created with: a bitmask of barcode formats, whether all
 * potential barcodes are enabled, and an executor. Instances come from
 * BarcodeScannerOptionsBuilder and compare by value.
 */
package barcode.scanning;

import common.ObjectHelper;

import java.util.concurrent.Executor;

/**
 * The options for barcode scanner.
 */
public final class BarcodeScannerOptions {
    /**
     * Bitwise OR of the requested format flags, or 0 when the builder was never given any.
     */
    public final int barcodeFormats;

    /**
     * Stays null when the builder's setExecutor was never called.
     */
    public final Executor executor;
    public final boolean allPotentialBarcodesEnabled;

    public BarcodeScannerOptions(int barcodeFormats, boolean allPotentialBarcodesEnabled, Executor executor) {
        this.barcodeFormats = barcodeFormats;

        this.allPotentialBarcodesEnabled = allPotentialBarcodesEnabled;
        this.executor = executor;
    }

    public final int getBarcodeFormats() {
        return barcodeFormats;
    }

    public final ZoomSuggestionOptions getZoomSuggestionOptions() {

        return null;
    }

    public final boolean isAllPotentialBarcodesEnabled() {

        return allPotentialBarcodesEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions that = (BarcodeScannerOptions) other;
        // Two options are equal when the format mask, the potential-barcodes flag and the executor
        // all match.
        return barcodeFormats == that.barcodeFormats
                && allPotentialBarcodesEnabled == that.allPotentialBarcodesEnabled
                && ObjectHelper.equal(executor, that.executor)
                && ObjectHelper.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares.
        return ObjectHelper.hashCode(barcodeFormats, allPotentialBarcodesEnabled, executor, null);
    }

    public final Executor getExecutor() {
        return executor;
    }
}
