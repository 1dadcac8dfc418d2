/*
 * Contract for splitting a full barcode string into parts; Parcelable, so it can travel in Android
 * bundles.
 */
package com.norvezo.opticalscanner.api

import android.os.Parcelable

interface IBarcodeSplitter : Parcelable {
    fun parse(fullBarcode: String): List<String>
}
