/*
 * Provides an ad hoc MIU read screen where the serial is typed or filled in from a barcode scan,
 * with the read handed to SelnoTecManager. newInstance stores the serial and collection method in
 * the arguments bundle. onCreateView inflates the layout, and onViewCreated registers the scan
 * launcher and points the scan button at it. A non-null scan result is written into the serial
 * field, which getMiuString and validate read; a scan only fills the field and calls nothing else.
 */
package com.norvezo.reader.screens.replacements.miureaders

import rx.Observable
import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentImrAdhocBinding
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.StringUtils2

import org.slf4j.LoggerFactory

class IMRAdhocFragment : AdhocReader() {
    /**
     * Set in onCreateView; getMiuString and validate throw if they are called before the view is
     * created.
     */
    private lateinit var binding: FragmentImrAdhocBinding
    /**
     * Stays null until onViewCreated, so startScanning's safe call does nothing before then.
     */
    private var activityResultLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    /**
     * Returns the raw field text without trimming, so surrounding spaces reach the caller as
     * typed.
     */
    override fun getMiuString() = binding.serial.text.toString()

    override fun getReadDeferred(meter: Meter?, miu: String?, collectionMethod: CollectionMethod?, amrMode: AMRMode?, progressReporter: ProgressReporter?): Observable<Read> {
        // Only the meter, collection method, mode and reporter reach the manager, and a null meter
        // throws at the !!.
        return SelnoTecManager.getInstance().getReadDefered(meter!!, collectionMethod, amrMode, progressReporter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val miu = it.getString(argMiu)
            val collectionMethod = it.getSerializable(argCollectionMethod) as CollectionMethod?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_imr_adhoc, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a fragment that is destroyed before its view was ever created, when
        // no launcher exists.
        activityResultLauncher?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result's printedBarcodeValue, which may be null, is forwarded to onActivityResult.
        activityResultLauncher = registerForActivityResult(BarcodeScanContract()) { result -> onActivityResult(result.printedBarcodeValue) }

        binding.imrScan.setOnClickListener { startScanning() }
    }

    override fun validate(): Boolean {
        val serial = getMiuString()
        // A serial made only of whitespace counts as missing, so validation fails for it.
        return if (!serial.isBlank()) {
            binding.serialWrapper.isErrorEnabled = false
            true
        } else {
            // The scan-failed message is shown even when the serial was meant to be typed by hand.
            binding.serialWrapper.error = StringUtils2.getString(resources, R.string.barcode_scan_failed)
            false
        }
    }

    private fun startScanning() {
        activityResultLauncher?.launch(BarcodeAnalysisParameters())
    }

    private fun onActivityResult(result: String?) {
        onActivityResultLog(result)

        // A null scan leaves whatever serial was already in the field unchanged.
        if (result != null) {
            binding.serial.setText(result)
        }
    }

    private fun onActivityResultLog(result: String?) {
        if (result == null) {
            logger.error("Barcode result is null or interface error occurred.")
        } else {
            logger.info("Barcode result, data=$result")
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(IMRAdhocFragment::class.java)
        private const val argMiu = "args_miu"
        private const val argCollectionMethod = "args_collection_method"

        /**
         * Both values go under the same keys that onCreate reads; miu may be null.
         */
        fun newInstance(miu: String?, collectionMethod: CollectionMethod): IMRAdhocFragment {
            return IMRAdhocFragment().apply {
                arguments = Bundle().apply {
                    putString(argMiu, miu)
                    putSerializable(argCollectionMethod, collectionMethod)
                }
            }
        }
    }
}
