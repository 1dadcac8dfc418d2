/*
 * Collects barcode scanner settings through chained setters that each return the same builder,
 * then build copies the current format bitmask, all-candidates flag and executor into a new
 * BarcodeScannerOptions.
 */
package app.barcode;

import java.util.concurrent.Executor;

public class BarcodeOptionsBuilder {
    /**
     * Zero means no format bits are set until setBarcodeFormats is called.
     */
    public int barcodeFormats = 0;
    public Executor executor;
    public boolean allPotentialBarcodes;

    /**
     * Reads the fields at call time, so the builder can keep changing and build again without
     * touching earlier results.
     */
    public BarcodeScannerOptions build() {
        return new BarcodeScannerOptions(this.barcodeFormats, this.allPotentialBarcodes, this.executor);
    }

    public BarcodeOptionsBuilder enableAllPotentialBarcodes() {
        this.allPotentialBarcodes = true;
        return this;
    }

    /**
     * The first value replaces any earlier setting and the rest are ORed in, so formats 1 and 4
     * give 5.
     */
    public BarcodeOptionsBuilder setBarcodeFormats(int barcodeFormat, int... moreBarcodeFormats) {
        this.barcodeFormats = barcodeFormat;
        if (moreBarcodeFormats != null) {
            for (int i = 0; i < moreBarcodeFormats.length; i++) {
                this.barcodeFormats |= moreBarcodeFormats[i];
            }
        }
        return this;
    }

    public BarcodeOptionsBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public BarcodeOptionsBuilder setZoomSuggestionOptions(ZoomSuggestionOptions options) {
        return this;
    }
}
