/*
 * Lets the user type or barcode-scan an MIU serial for an ad hoc read, and hands the read itself
 * to SelnoTecManager. newInstance packs the serial and collection method into the arguments
 * bundle, and onCreate reads the collection method back. onCreateView inflates the layout and
 * registers the scan launcher, and onViewCreated wires the scan button to that launcher. A scan
 * result passes through onActivityResult into the serial field, which both getMiuString and
 * validate read.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentAradAdhocMiuBinding
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.StringUtils2

import org.slf4j.LoggerFactory

class AradAdhocFragment : AdhocReader() {
    /**
     * Assigned only in onCreateView, so getMiuString and validate throw if called before the view
     * exists.
     */
    private lateinit var binding: FragmentAradAdhocMiuBinding
    /**
     * Stays null when the arguments hold no collection method, and updateScanImage then keeps the
     * layout's own image.
     */
    private var collectionMethod: CollectionMethod? = null
    private var activityResultLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    override fun getMiuString(): String {
        return binding.serial.text.toString()
    }

    override fun getReadDeferred(meter: Meter?, miu: String?, collectionMethod: CollectionMethod?, amrMode: AMRMode?, progressReporter: ProgressReporter?): Observable<Read> {
        // The miu argument is not passed on; the manager gets only the meter, and a null meter
        // throws at the !!.
        return SelnoTecManager.getInstance().getReadDefered(meter!!, collectionMethod, amrMode, progressReporter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString(argMiu)
            // Casting to a nullable type yields null when the key is absent instead of throwing.
            collectionMethod = it.getSerializable(argCollectionMethod) as CollectionMethod?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_arad_adhoc_miu, container, false)

        // The contract's printedBarcodeValue, which may be null, is passed straight to
        // onActivityResult.
        activityResultLauncher = registerForActivityResult(BarcodeScanContract()) { result -> onActivityResult(result.printedBarcodeValue) }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activityResultLauncher?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aradScan.setOnClickListener { startScanning() }
        updateScanImage()
    }

    fun updateScanImage() {
        // The drawable is only swapped once a collection method is known.
        collectionMethod ?: return

        val context = context
        // A detached fragment has no context, and in that case the button's image is cleared to
        // null.
        binding.aradScan.setImageDrawable(if (context != null) ContextCompat.getDrawable(context, R.drawable.ic_scan_white) else null)
    }

    override fun validate(): Boolean {
        val serial = getMiuString()
        // isBlank treats whitespace-only input as empty, so "   " fails just like an empty field.
        return if (!serial.isBlank()) {
            // Clearing the flag removes any message that an earlier failed validate left on the
            // wrapper.
            binding.serialWrapper.isErrorEnabled = false
            true
        } else {
            binding.serialWrapper.error = StringUtils2.getString(resources, R.string.barcode_scan_failed)
            false
        }
    }

    private fun startScanning() {
        activityResultLauncher?.launch(BarcodeAnalysisParameters())
    }

    /**
     * A scanned serial replaces the typed one; a null result is only logged.
     */
    private fun onActivityResult(result: String?) {
        onActivityResultLog(result)

        // The scanned serial replaces the typed one and the host hears of the MIU change (this
        // fragment has no read button of its own; the host starts the read).
        if (result != null) {
            binding.serial.setText(result)
            miuChanged()
        }
    }

    private fun onActivityResultLog(result: String?) {
        // Log result.
        if (result == null) {
            logger.error("Barcode result is null or interface error occurred.")
        } else {
            logger.info("Barcode result, data=$result")
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(AradAdhocFragment::class.java)
        private const val argMiu = "args_miu"
        private const val argCollectionMethod = "args_collection_method"

        /**
         * State goes through the arguments bundle, which Android restores when it recreates the
         * fragment; miu may be null, but collectionMethod must be given.
         */
        fun newInstance(miu: String?, collectionMethod: CollectionMethod): AradAdhocFragment {
            return AradAdhocFragment().apply {
                arguments = Bundle().apply {
                    putString(argMiu, miu)
                    putSerializable(argCollectionMethod, collectionMethod)
                }
            }
        }
    }
}
