/*
 * Lets the user type or scan a module serial and always takes reads from SelnoTecManager.
 * onCreateView looks up the views and registers the barcode launcher, so validate, getMiuString
 * and updateScanImage need that call to have run first, and onDestroy unregisters the launcher.
 * Only the two-argument newInstance supplies a collection method; without one, the scan icon is
 * left as the layout defines it.
 */
package com.norvezo.reader.screens.replacements.miureaders

import rx.Observable
import com.norvezo.common.model.Read

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.activity.result.ActivityResultLauncher

import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.FragmentClickListener
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.R
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.domain.activity.BarcodeResult

import org.slf4j.LoggerFactory

class WMBusFragment : AdhocReader() {
    /**
     * These lateinit views are bound in onCreateView, and touching them earlier throws.
     */
    lateinit var serialWrapper: TextInputLayout
    lateinit var serial: EditText
    lateinit var scanner: ImageButton

    private var scanLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    /**
     * Only tested for null, by updateScanImage.
     */
    private var collectionMethod: CollectionMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getString("args_miu")
            collectionMethod = args.getSerializable("args_collection_method") as CollectionMethod?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_wmbus, container, false)
        serial = rootView.findViewById(R.id.serial)
        serialWrapper = rootView.findViewById(R.id.serialWrapper)
        scanner = rootView.findViewById(R.id.scan)

        // Scan clicks go to the listener tagged 19.
        scanLauncher = registerForActivityResult(BarcodeScanContract()) { result: BarcodeResult ->
            if (!result.printedBarcodeValue.isBlank()) {
                // A non-blank scanned value replaces the serial text and the cursor moves to its
                // end; blank scans are ignored.
                serial.setText(result.printedBarcodeValue)
                serial.setSelection(serial.length())
            }
        }
        scanner.setOnClickListener(
            FragmentClickListener(
                this,
                19
            )
        )
        updateScanImage()
        return rootView
    }

    /**
     * Skips when no collection method was passed, as with newInstance(), which leaves the layout's
     * icon in place.
     */
    fun updateScanImage() {
        if (collectionMethod == null) {
            return
        }
        scanner.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_white)
        )
    }

    override fun getMiuString(): String {
        return serial.text.toString();
    }

    /**
     * The miu argument is ignored; the read always comes from SelnoTecManager.
     */
    override fun getReadDeferred(
        meter: Meter,
        miu: String,
        collectionMethod: CollectionMethod?,
        amrMode: AMRMode?,
        reporter: ProgressReporter?
    ): Observable<Read> {
        return SelnoTecManager.getInstance().getReadDefered(meter, collectionMethod, amrMode, reporter)
    }

    /**
     * Accepts any serial of five or more characters with no format check: "1234" fails and sets
     * the field error, while "12345" passes.
     */
    override fun validate(): Boolean {
        if (getMiuString().isNotEmpty() && getMiuString().length >= 5) {
            return true
        }
        serialWrapper.error = StringUtils2.getString(resources, R.string.replacement_miu_serial_number_invalid_format)
        return false
    }

    /**
     * Unregisters the launcher created in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (scanLauncher != null) {
            scanLauncher!!.unregister()
        }
    }

    companion object {
        private val logger = LoggerFactory
            .getLogger(WMBusFragment::class.java)

        /**
         * Sets no arguments, so collectionMethod stays null and the scan icon is not replaced.
         */
        fun newInstance(): WMBusFragment {
            return WMBusFragment()
        }

        /**
         * Uses the same keys that onCreate reads; collectionMethod may be null, in which case the
         * icon is left unchanged.
         */
        fun newInstance(
            miuString: String?,
            collectionMethod: CollectionMethod?
        ): WMBusFragment {
            val fragment = WMBusFragment()
            val args = Bundle()
            args.putString("args_miu", miuString)
            args.putSerializable("args_collection_method", collectionMethod)
            fragment.arguments = args
            return fragment
        }
    }
}
