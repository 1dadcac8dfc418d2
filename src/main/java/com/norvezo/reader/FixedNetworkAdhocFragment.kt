/*
 * Manual ad hoc read screen: the user enters or scans a serial and types an index, and validate
 * checks both fields. getReadDeferred returns an Observable that builds the Read lazily through
 * MeterReadCallable, which calls makeRead on subscription. makeRead stores the decimal index as a
 * long in thousandths, together with the raw text, the meter's mode and the current location. The
 * scan button is wired through FragmentClickListener and scan results come back through
 * AdhocSerialCallback. The collection method comes from the arguments built by newInstance and
 * decides whether the scan icon is replaced.
 */
package com.norvezo.reader

import rx.Observable
import app.scanner.BarcodeScanContract
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import androidx.appcompat.content.res.AppCompatResources
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.databinding.FragmentFixednetworkAdhocMiuBinding
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.StringUtils
import java.math.BigDecimal
import org.slf4j.LoggerFactory

class FixedNetworkAdhocFragment : AdhocReader() {
    private var collectionMethod: CollectionMethod? = null
    /**
     * Set in onCreateView; getMiuString, makeRead and validate read it, so they may only run after
     * the view is created.
     */
    lateinit var binding: FragmentFixednetworkAdhocMiuBinding
    @JvmField
    var resultLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    companion object {
        private val logger = LoggerFactory.getLogger(FixedNetworkAdhocFragment::class.java)

        private const val miuArgKey = "args_miu"
        private const val collectionMethodArgKey = "args_collection_method"

        /**
         * miu may be null; the collection method is stored as a Serializable and read back in
         * onCreate.
         */
        fun newInstance(miu: String?, collectionMethod: CollectionMethod): FixedNetworkAdhocFragment {
            val fragment = FixedNetworkAdhocFragment()
            val args = Bundle()
            args.putString(miuArgKey, miu)
            args.putSerializable(collectionMethodArgKey, collectionMethod)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getMiuString(): String {
        return binding.serial.text.toString()
    }

    override fun getReadDeferred(
        meter: Meter?,
        miu: String?,
        method: CollectionMethod?,
        mode: AMRMode?,
        reporter: ProgressReporter?
    ): Observable<Read> {
        // defer postpones makeRead until subscription, so the index is read from the field at that
        // moment, not when this method is called.
        return Observable.defer(MeterReadCallable(this, meter))
    }

    fun makeRead(meter: Meter): Read {
        val entity = ReadEntity()
        val valueString = binding.index.text
        // parseIndexFromDecimalInput may return null, hence the !! below; validate rejects a null
        // or negative value, so this relies on validate having passed.
        val value = IndexUtils.parseIndexFromDecimalInput(binding.index.text.toString())
        // Stored in thousandths: input parsing to 12.345 becomes 12345, and toLong drops digits
        // past the third decimal, so 1.2349 gives 1234.
        entity.indexL = value!!.multiply(BigDecimal(1000)).toLong()
        entity.enteredValue = valueString?.toString()
        entity.readType = ReadType.Manual
        entity.putAMRMode(meter.amrMode)
        // Takes whatever location ReaderLocationManager holds at the moment the read is built.
        entity.putLocation(ReaderLocationManager.location)
        entity.mid = meter.mid
        return Read(meter, entity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            requireArguments().getString(miuArgKey)
            // Null when the key is absent, which makes updateScanImage do nothing.
            collectionMethod = requireArguments().getSerializable(collectionMethodArgKey) as CollectionMethod?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fixednetwork_adhoc_miu, container, false)

        // Register for the scan result.
        resultLauncher = registerForActivityResult(BarcodeScanContract(), AdhocSerialCallback(this, 1))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher made in onCreateView so its callback is dropped along with the
        // fragment.
        resultLauncher?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fixednetworkscan.setOnClickListener(FragmentClickListener(this, 0))
        updateScanImage()
    }

    fun updateScanImage() {
        // Without a collection method the button keeps the image from the layout.
        if (collectionMethod == null) {
            return
        }
        binding.fixednetworkscan.setImageDrawable(
            context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_baseline_crop_free_24) }
        )
    }

    /**
     * Checks both fields every time rather than stopping at the first error, so each invalid field
     * shows its message at once; returns true only when both pass.
     */
    public override fun validate(): Boolean {
        var ok = true
        if (getMiuString().isBlank()) {
            binding.serialWrapper.error = StringUtils.getString(resources, R.string.errNoSerial)
            ok = false
        } else {
            binding.serialWrapper.isErrorEnabled = false
        }

        val value = IndexUtils.parseIndexFromDecimalInput(binding.index.text.toString())
        // Zero is accepted; only an unparsable or negative index counts as an error.
        if (value == null || value.signum() < 0) {
            binding.indexWrapper.error = StringUtils.getString(resources, R.string.err_reading_index)
            ok = false
        } else {
            binding.indexWrapper.isErrorEnabled = false
        }
        return ok
    }
}
