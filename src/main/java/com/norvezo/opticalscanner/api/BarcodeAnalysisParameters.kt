package com.norvezo.opticalscanner.api

import android.os.Parcel
import android.os.Parcelable

class BarcodeAnalysisParameters @JvmOverloads constructor(
    /**
     * If set, each barcode will be run through this presenter before it is presented to the user.
     */
    _preprocessor: IBarcodePresenter? = null,
    /**
     * If empty then a search will be performed for all supported barcodes.
     * A single format or list of formats can be specified to limit the range of barcodes to search for.
     */
    private val formats: ArrayList<Int> = ArrayList(),
    /**
     * If set then each recognised barcode will be passed to an [IBarcodeSplitter] then those results
     * will be presented to the user as choices - one being the correct result to return.
     */
    var barcodeSplitter: IBarcodeSplitter? = null,
    /**
     * Used to determine the number of frames that need to approve a barcode value before it is returned as a success value.
     */
    var requiredProgress: Int = 3
) : Parcelable {

    /**
     * The private setter means only withPreprocessing can change this after construction.
     */
    var preprocessor: IBarcodePresenter? = _preprocessor
        private set

    /**
     * Returns the backing list itself, so later with* calls change what callers already hold.
     */
    val barcodeFormats: List<Int>
        get() = formats

    fun withBarcodeSplitting(barcodeSplitter: IBarcodeSplitter) : BarcodeAnalysisParameters {
        this.barcodeSplitter = barcodeSplitter
        return this
    }

    fun withDataMatrixOnly(): BarcodeAnalysisParameters {
        // Replaces any formats given earlier rather than adding to them.
        formats.clear()
        // 16 is the Data Matrix barcode format
        formats.add(16)
        return this
    }

    fun withPreprocessing(preprocessor: IBarcodePresenter): BarcodeAnalysisParameters {
        this.preprocessor = preprocessor
        return this
    }

    override fun describeContents() = 0;

    /**
     * Write order must match the read order in createFromParcel: preprocessor, format count, each
     * format, splitter, then requiredProgress.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(preprocessor, flags)
        // The count goes first so the reader knows how many ints follow; an empty list writes just
        // 0.
        dest.writeInt(formats.size)
        for (format in formats) {
            dest.writeInt(format)
        }
        dest.writeParcelable(barcodeSplitter, flags)
        dest.writeInt(requiredProgress)
    }

    class ParcelCreator : Parcelable.Creator<BarcodeAnalysisParameters> {

        override fun createFromParcel(parcel: Parcel): BarcodeAnalysisParameters {
            val barcodePresenter = parcel.readParcelable<IBarcodePresenter?>(BarcodeAnalysisParameters::class.java.classLoader)
            val size = parcel.readInt()
            val formats = ArrayList<Int>(size)
            for (i in 0 until size) {
                formats.add(parcel.readInt())
            }
            val barcodeSplitter = parcel.readParcelable<IBarcodeSplitter?>(BarcodeAnalysisParameters::class.java.classLoader)
            val requiredProgress = parcel.readInt()
            return BarcodeAnalysisParameters(barcodePresenter, formats, barcodeSplitter, requiredProgress)
        }

        override fun newArray(size: Int): Array<BarcodeAnalysisParameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeAnalysisParameters> = ParcelCreator()
    }
}
