package com.norvezo.opticalscanner.api

import android.os.Parcelable
import com.norvezo.domain.activity.ResultFormat

/**
 * Extends Parcelable so an implementation can travel inside an Intent or Bundle between Android
 * components.
 */
interface IBarcodePresenter : Parcelable {
    /**
     * Determines if this presenter will break a barcode result apart in an attempt to read a subsection of the
     * barcode instead.
     */
    val allowBarcodeSplitting: Boolean

    /**
     * A barcode result has been received. You must return a text string to be injected into the input field.
     * If you can't parse out a subsection, just return the result given.
     */
    fun print(printedResult: String, resultFormat : ResultFormat): String
}
