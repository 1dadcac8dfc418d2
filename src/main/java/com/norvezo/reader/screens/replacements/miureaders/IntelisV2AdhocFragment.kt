/*
 * Lets the user enter or scan an Intelis V2 module serial and, for a manual replacement, a meter
 * index, then turns them into a read. onCreate reads the arguments that newInstance stores, and
 * onCreateView inflates the binding and registers the barcode launcher. validate(v) checks the
 * input and uses the pressed button's label to record whether the replacement is manual or
 * wireless. That recorded mode decides what getReadDeferred returns and what
 * requiresWirelessReader reports, so validate(v) has to run before either. Results from the
 * configuration screen opened by hasActionForMIUReplacement are passed on to the host activity.
 */
package com.norvezo.reader.screens.replacements.miureaders

import rx.Observable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil

import app.scanner.BarcodeScanContract
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.api.BarcodeContract
import com.norvezo.reader.FragmentClickListener
import androidx.core.content.ContextCompat
import com.norvezo.common.AdhocReader
import com.norvezo.common.ReaderApplication
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.miu.IntelisV2Miu
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.ReplacementType
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentIntelisv2MiuBinding
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MBusMiu
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity

import java.math.BigDecimal
import java.util.regex.Pattern

import org.slf4j.LoggerFactory

class IntelisV2AdhocFragment : AdhocReader() {
    /**
     * Set in onCreateView; every method that touches a view relies on that call having run,
     * because reading a lateinit property earlier throws.
     */
    private lateinit var binding: FragmentIntelisv2MiuBinding
    private val logger = LoggerFactory.getLogger(
        IntelisV2AdhocFragment::class.java
    )
    private var scanLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    /**
     * Only checked for null: when it is set, updateScanImage swaps in the camera icon.
     */
    private var collectionMethod: CollectionMethod? = null
    /**
     * When true, the index field is hidden and requiresWirelessReader returns true whatever mode
     * is recorded.
     */
    private var adhocRead = false
    /**
     * Stays null until validate(v) sees a recognised button label; while null, getReadDeferred
     * takes the SelnoTecManager path and requiresWirelessReader depends only on adhocRead.
     */
    private var replaceMode: ManualOrWirelessReplace? = null

    /**
     * Runs before onCreateView, so adhocRead is already known when the index field is hidden
     * there. The keys must match those written by newInstance; with no arguments, every field
     * keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            args.getString("args_miu")
            collectionMethod = args.getSerializable("args_collection_method") as CollectionMethod?
            adhocRead = args.getBoolean("args_adhoc_read")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_intelisv2_miu,
            container, false
        )
        // A non-blank printed barcode value replaces the serial text and the cursor moves to its
        // end; a blank scan leaves the field untouched.
        scanLauncher = registerForActivityResult(
            BarcodeScanContract(),
        ) { result: BarcodeResult ->
            if (!result.printedBarcodeValue.isBlank()) {
                binding.serial.setText(result.printedBarcodeValue)
                binding.serial.setSelection(binding.serial.length())
            }
        }
        binding.scan.setOnClickListener(
            FragmentClickListener(
                this,
                17
            )
        )

        if (adhocRead) {
            binding.index.visibility = View.GONE;
        }

        updateScanImage()
        return binding.root
    }

    /**
     * Unregisters the launcher that onCreateView registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (scanLauncher != null) {
            scanLauncher!!.unregister()
        }
    }

    /**
     * Does nothing when no collection method was passed, which leaves the layout's own icon in
     * place.
     */
    fun updateScanImage() {
        if (collectionMethod == null) {
            return
        }
        if (binding.scan != null) {
            binding.scan.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_white)
            )
        }
    }

    /**
     * Returns the raw serial text; both validate overloads decide whether it parses as an Intelis
     * V2 module serial.
     */
    override fun getMiuString(): String {
        return binding!!.serial.text.toString()
    }

    override fun getReadDeferred(
        meter: Meter,
        miuString: String?,
        collectionMethod: CollectionMethod?,
        amrMode: AMRMode?,
        reporter: ProgressReporter?,
    ): Observable<Read> {
        // Manual reads are built by the supplier tagged 1. Wireless mode and a null mode both go
        // through SelnoTecManager.
        return if (replaceMode == ManualOrWirelessReplace.Manual) {
            // defer delays makeRead until subscription, so the index field is read at that moment
            // and not when the Observable is built.
            Observable.defer { Observable.just(makeRead(meter)) }
        } else SelnoTecManager.getInstance()
            .getReadDefered(meter, collectionMethod, amrMode, reporter)
    }

    /**
     * Opens the Cyble5 configuration screen in MIU mode for the given meter with request code 0
     * and always reports that an action was taken; its result comes back through onActivityResult.
     */
    override fun hasActionForMIUReplacement(meterId: Int): Boolean {
        val intent = Intent(activity, Cyble5ConfigureActivity::class.java)
        intent.putExtra("meter_id", meterId)
        intent.putExtra("miu", true)
        startActivityForResult(intent, 0)
        return true
    }

    /**
     * Always returns null, so this reader supplies no intent for a meter replacement.
     */
    override fun hasActionForMeterReplacement(
        meterId: Int,
        replacementDetails: ReplacementDetails?
    ): Intent? {
        return null
    }

    fun makeRead(meter: Meter): Read {
        val entered = binding!!.index.text
        // The index text is parsed again here; for example "12.345" becomes 12345, and toLong
        // drops any extra digits, so "1.2345" gives 1234. A null parse throws on the assertion, so
        // validate(v) must have accepted the index first.
        val read = ReadEntity()
        // the entered index is stored in thousandths
        read.indexL = IndexUtils.parseIndexFromDecimalInput(binding!!.index.text.toString())!!
            .multiply(BigDecimal(1000))
            .toLong()
        read.enteredValue = entered?.toString()
        read.readType = ReadType.Manual
        read.putAMRMode(meter.amrMode)
        read.putLocation(ReaderLocationManager.location)
        read.mid = meter.mid
        return Read(meter, read)
    }

    /**
     * Group 1 goes to meter_serial, and the non-null groups 2 to 7 are joined with dashes into
     * this fragment's serial field. For example, groups "A" and "B" followed by four nulls build
     * "A-B-", and dropLast removes the trailing dash to leave "A-B". Without a match, or without
     * exactly seven groups, the whole barcode goes to meter_serial and the serial field is
     * unchanged.
     */
    override fun meterSerialBarcodeResult(barcodeResult: String?, meter_serial: TextView) {
        val matcher = intelisV2Format.matcher(barcodeResult)

        if (matcher.find() && matcher.groupCount() == 7) {
            val firstRegex = matcher.group(1)
            var secondRegex = ""
            for (i in 2..7) {
                if (matcher.group(i) != null) {
                    secondRegex = "$secondRegex${matcher.group(i)}-"
                }
            }
            secondRegex = secondRegex.dropLast(1)
            meter_serial.text = firstRegex
            binding!!.serial.setText(secondRegex)
        } else {
            meter_serial.text = barcodeResult
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Barcode results are ignored entirely.
        if (resultCode != BarcodeContract.BARCODE_RESULT_OK) {
            // Only RESULT_OK and RESULT_CANCELED are forwarded, and any other code is dropped. A
            // ReplaceMeterActivity host handles the result itself; any other host takes it as its
            // own result and closes.
            val activity: Activity? = getActivity()
            if (activity != null && resultCode == Activity.RESULT_OK) {
                if (activity is ReplaceMeterActivity) {
                    activity.onActivityResult(requestCode, resultCode, data)
                } else {
                    activity.setResult(resultCode, data)
                    activity.finish()
                }
            } else if (activity != null && resultCode == Activity.RESULT_CANCELED) {
                if (activity is ReplaceMeterActivity) {
                    activity.onActivityResult(requestCode, resultCode, data)
                } else {
                    activity.setResult(resultCode, data)
                    activity.finish()
                }
            }
        }
    }

    /**
     * The manual button gets exactly the label that validate(v) matches to choose Manual mode, so
     * changing this string changes how a press is classified.
     */
    override fun setupButtons(
        manualReplaceButton: Button?,
        wirelessReplaceButton: Button?,
        replacementType: ReplacementType
    ) {
        manualReplaceButton!!.text = ReaderApplication.getAppContext().getString(R.string.generic_submit_manual_read)
        wirelessReplaceButton!!.visibility = View.VISIBLE
    }

    /**
     * False before any validate(v) call unless adhocRead is set.
     */
    override fun requiresWirelessReader(): Boolean {
        return adhocRead || replaceMode == ManualOrWirelessReplace.Wireless
    }

    /**
     * v must be a Button because its label is read, and the cast throws for any other view. An
     * invalid serial returns false before the label is read, so replaceMode keeps its earlier
     * value; a label that matches none of the three strings also leaves it unchanged.
     */
    override fun validate(v: View?): Boolean {
        var isValid = true
        if (getMiuString() == null || IntelisV2Miu.parseMBUSMiuWithIntelisV2Format(getMiuString()) == null) {
            isValid = false
            binding!!.serialWrapper.error = StringUtils2.getString(resources, R.string.err_miuserial)
        } else {
            binding!!.serialWrapper.isErrorEnabled = false
        }

        if (!isValid) {
            return false
        }

        // the pressed button tells whether the replacement is manual or wireless
        val btn = v as Button
        val text = btn.text
        if (text == ReaderApplication.getAppContext().getString(R.string.generic_submit_manual_read) ||
            text == ReaderApplication.getAppContext().getString(R.string.generic_submit_reading)
        ) {
            replaceMode = ManualOrWirelessReplace.Manual
            // The index is checked only for manual submits. A null parse or a negative whole part
            // is rejected, which keeps the non-null assertion in makeRead from failing.
            val index = IndexUtils.parseIndexFromDecimalInput(binding!!.index.text.toString())
            if (index == null || index.toLong() < 0) {
                isValid = false
                binding!!.indexWrapper.error =
                    StringUtils2.getString(resources, R.string.err_incorrect_index_format)
            }
        } else if (text == ReaderApplication.getAppContext().getString(R.string.generic_submit_wireless_read)) {
            replaceMode = ManualOrWirelessReplace.Wireless
        }

        if (isValid) {
            // clear errors
            binding!!.indexWrapper.isErrorEnabled = false
        }
        return isValid
    }

    /**
     * Checks only the serial; unlike validate(v), it neither checks the index nor records a
     * replace mode.
     */
    override fun validate(): Boolean {
        if (getMiuString() == null || IntelisV2Miu.parseMBUSMiuWithIntelisV2Format(getMiuString()) == null) {
            binding!!.serialWrapper.error = StringUtils2.getString(resources, R.string.err_miuserial)
            return false
        }
        binding!!.serialWrapper.isErrorEnabled = false
        return true
    }

    companion object {
        /**
         * Matches a lazily captured meter serial, a semicolon, then the MBus module format;
         * meterSerialBarcodeResult expects seven capture groups in total.
         */
        val intelisV2Format: Pattern =
            Pattern.compile("(?<METERSERIAL>.+?);" + MBusMiu.fullMBusFormat)

        /**
         * Stores the arguments under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            miuString: String?, collectionMethod: CollectionMethod, adhocRead: Boolean
        ): IntelisV2AdhocFragment {
            val fragment = IntelisV2AdhocFragment()
            val args = Bundle()
            args.putString("args_miu", miuString)
            args.putSerializable("args_collection_method", collectionMethod)
            args.putBoolean("args_adhoc_read", adhocRead)
            fragment.arguments = args
            return fragment
        }
    }
}
