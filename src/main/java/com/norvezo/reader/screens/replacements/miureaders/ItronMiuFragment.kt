package com.norvezo.reader.screens.replacements.miureaders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import app.scanner.BarcodeScanContract
import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentItronMiuBinding
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import rx.Observable

/**
 * MIU entry for the Itron (Radian) collection methods: a 2-digit year, a 7-digit serial and the
 * label's check value, validated as MiuSpec.ItronYearSerialMiu. The MIU is the year followed by
 * the serial; a scanned label gives the year (first two characters) and the serial (the rest).
 */
class ItronMiuFragment : AdhocReader() {
    lateinit var binding: FragmentItronMiuBinding
    private var scanLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    private fun miuSpec() = MiuSpec.ItronYearSerialMiu(
        binding.year.text.toString(),
        binding.serial.text.toString(),
        binding.crc.text.toString()
    )

    override fun getMiuString(): String = miuSpec().printMiu()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_itron_miu, container, false)
        scanLauncher = registerForActivityResult(BarcodeScanContract()) { result ->
            val printedBarcodeValue = result.printedBarcodeValue
            if (printedBarcodeValue.length >= 3) {
                binding.year.setText(printedBarcodeValue.substring(0, 2))
                binding.serial.setText(printedBarcodeValue.substring(2))
            }
        }
        binding.scan.setOnClickListener { scanLauncher?.launch(BarcodeAnalysisParameters()) }
        // A known MIU is shown split the same way as a scanned label.
        val miu = arguments?.getString(ARGS_MIU)
        if (miu != null && miu.length >= 3) {
            binding.year.setText(miu.substring(0, 2))
            binding.serial.setText(miu.substring(2))
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        scanLauncher?.unregister()
    }

    override fun validate(): Boolean {
        val result = miuSpec().validate() as MiuValidationResult.ItronYearSerialMiuValidationResult
        showError(binding.yearWrapper, result.yearError)
        showError(binding.serialWrapper, result.serialError)
        showError(binding.crcWrapper, result.crcError)
        return !result.isError
    }

    private fun showError(wrapper: com.google.android.material.textfield.TextInputLayout, error: String) {
        if (error.isBlank()) {
            wrapper.isErrorEnabled = false
        } else {
            wrapper.error = error
        }
    }

    override fun isItronReader(): Boolean = true

    override fun getReadDeferred(
        meter: Meter,
        miu: String?,
        method: CollectionMethod?,
        mode: AMRMode?,
        progressReporter: ProgressReporter?
    ): Observable<Read> = SelnoTecManager.getInstance().getReadDefered(meter, method, mode, progressReporter)

    companion object {
        @JvmStatic
        fun newInstance(miu: String?): ItronMiuFragment = ItronMiuFragment().apply {
            arguments = Bundle().apply { putString(ARGS_MIU, miu) }
        }
    }
}
