/*
 * Holds the barcode icon lambda as one ComposableLambda, created at class load under key
 * 2087914220, the same key BarcodeIconLambda traces with. The getter hands out that single shared
 * instance.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: RenderBarcodeScannerField.kt */
public final class BarcodeScannerFieldSingletons {
    public static final BarcodeScannerFieldSingletons INSTANCE = new BarcodeScannerFieldSingletons();

    public static final ComposableLambda barcodeIcon = ComposableLambdaKt.composableLambdaInstance(2087914220, false, BarcodeIconLambda.INSTANCE);

    public final Function2 getLambda$2087914220$RDC_optRelease() {
        return barcodeIcon;
    }
}
