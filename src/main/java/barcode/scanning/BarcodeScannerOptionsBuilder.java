/*
 * Collects barcode scanner settings through chained setters and turns them into a
 * BarcodeScannerOptions when build is called.
 */
package barcode.scanning;

import java.util.concurrent.Executor;

/**
 * Builder for {@link BarcodeScannerOptions}.
 *
 */
public class BarcodeScannerOptionsBuilder {
  public int barcodeFormats = 0;
  public Executor executor;
  public boolean allPotentialBarcodesEnabled;

  public BarcodeScannerOptionsBuilder() {
  }

  /**
   * Replaces any earlier mask, then ORs in each extra format. For example, format 1 with extras 2
   * and 16 gives 19. An explicit null array adds nothing.
   */
  public BarcodeScannerOptionsBuilder setBarcodeFormats(int format, int... moreFormats) {
    barcodeFormats = format;
    if (moreFormats != null) {
      for (int moreFormat : moreFormats) {
        barcodeFormats |= moreFormat;
      }
    }
    return this;
  }

  public BarcodeScannerOptionsBuilder setZoomSuggestionOptions(ZoomSuggestionOptions options) {
    return this;
  }

  public BarcodeScannerOptionsBuilder enableAllPotentialBarcodes() {

    allPotentialBarcodesEnabled = true;

    return this;
  }

  public BarcodeScannerOptionsBuilder setExecutor(Executor executor) {
    this.executor = executor;
    return this;
  }

  /**
   * Passes the current values into final fields, so later setter calls on this builder do not
   * change options already built.
   */
  public BarcodeScannerOptions build() {
    return new BarcodeScannerOptions(barcodeFormats, allPotentialBarcodesEnabled, executor);
  }
}
