/*
 * Immutable value that holds the chosen format bitmask, the all-candidates flag and an executor,
 * and defines equality and hashing over those settings.
 */
package app.barcode;

import common.EqualityUtils;

import java.util.concurrent.Executor;

public final class BarcodeScannerOptions {
    public final int barcodeFormats;
    public final boolean allPotentialBarcodes;

    public final Executor executor;

    /**
     * The flag argument comes between the bitmask and the executor, matching the order
     * BarcodeOptionsBuilder.build passes them in.
     */
    public BarcodeScannerOptions(int barcodeFormat, boolean allPotentialBarcodes, Executor executor) {
        this.barcodeFormats = barcodeFormat;
        this.allPotentialBarcodes = allPotentialBarcodes;
        this.executor = executor;
    }

    public int getBarcodeFormats() {
        return this.barcodeFormats;
    }

    public ZoomSuggestionOptions getZoomSuggestionOptions() {
        return null;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Any other BarcodeScannerOptions with the same bitmask and flag, and an executor that
     * compares equal, counts as equal, even if it is a different instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions options = (BarcodeScannerOptions) o;
        return this.barcodeFormats == options.barcodeFormats && this.allPotentialBarcodes == options.allPotentialBarcodes && EqualityUtils.equal(this.executor, options.executor) && EqualityUtils.equal(null, null);
    }

    /**
     * Hashes the same fields that equals compares, so equal options give equal hash codes and work
     * as map keys.
     */
    @Override
    public int hashCode() {
        return EqualityUtils.hashCode(Integer.valueOf(this.barcodeFormats), Boolean.valueOf(this.allPotentialBarcodes), this.executor, null);
    }

    public boolean isAllPotentialBarcodes() {
        return this.allPotentialBarcodes;
    }
}
