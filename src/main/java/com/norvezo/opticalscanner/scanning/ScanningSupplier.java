/*
 * Returns one of three values, picked by the selector given at construction. 0 calls a helper of
 * the barcode analysis flow, 1 builds a list serializer over the default element serializer, and
 * any other value builds a list serializer over the barcode data serializer.
 */
package com.norvezo.opticalscanner.scanning;

import serialization.DefaultElementSerializer;

public final class ScanningSupplier implements functions.ActionCallback {
    public ScanningSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BarcodeScanningSession$barcodeAnalysisFlow$1.barcodeAnalysisFlow$lambda$3$lambda$2();
            case 1:
                BarcodeData.Companion companion = BarcodeData.Companion;
                return new serialization.ElementListSerializer(DefaultElementSerializer.INSTANCE);
            // Every selector other than 0 and 1, including negative values, lands here.
            default:
                ParcelableBarcodeFrame.Companion companion2 = ParcelableBarcodeFrame.Companion;
                return new serialization.ElementListSerializer(BarcodeDataSerializer.INSTANCE);
        }
    }

    public final int selector;
}
