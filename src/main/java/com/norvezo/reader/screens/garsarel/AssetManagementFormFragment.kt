package com.norvezo.reader.screens.garsarel

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.scanner.BarcodeScanContract
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.reader.R
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding
import com.norvezo.reader.screens.garsarel.garsarel.AssetManagementFormViewModel
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel
import com.norvezo.reader.ui.views.MeterGpsField
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AssetManagementFormFragment : Fragment() {
    @JvmField
    var viewModel: AssetManagementFormViewModel? = null
    private var meterGpsField: MeterGpsField? = null
    private var qrCodeScanLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null
    private var oneDCodeScanLauncher: ActivityResultLauncher<BarcodeAnalysisParameters>? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentAssetManagementFormBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_asset_management_form, container, false)
        val policy: FragmentActivity = requireActivity()

        // The provider is scoped to the activity, so the form state lives in GarsaRelViewModel
        // and survives this fragment being recreated.
        val viewModelProvider = ViewModelProvider(policy)
        val assetFormViewModel = viewModelProvider[
            GarsaRelViewModel::class.java
        ].assetManagementFormViewModel
        viewModel = assetFormViewModel

        if (savedInstanceState != null) {
            // The key is written only when the survey data changed, so the restored string may be
            // null.
            viewModel?.loadUnsavedChangesFromJson(savedInstanceState.getString(BUNDLE_KEY_ASSET_DATA))
        }

        val params: AssetFormData? = viewModel?.viewModelData

        binding.viewModel = viewModel
        binding.assetParameters = params
        binding.lifecycleOwner = this

        // This throws if the view model has no viewModelData.
        params!!.meterSize.optionData
            .observe(viewLifecycleOwner, MeterSizeSpinnerUpdater(params, this, binding)::invoke)

        this.setUpEvents(binding)
        // Both launchers are registered while the view is created, before the fragment starts, as
        // registerForActivityResult requires.
        this.oneDCodeScanLauncher = this.registerForActivityResult(
            BarcodeScanContract(),
            BarcodeResultCallback(this, 0)
        )
        this.qrCodeScanLauncher = this.registerForActivityResult(
            BarcodeScanContract(),
            BarcodeResultCallback(this, 1)
        )
        return binding.getRoot()
    }

    fun setUpEvents(binding: FragmentAssetManagementFormBinding) {
        val gpsLocation: MeterGpsField = binding.meterGpsLocation
        gpsLocation.mapLaunchListener = MeterGpsClickListener(0, this, gpsLocation)
        this.meterGpsField = gpsLocation
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results leave the chosen location
        // unchanged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            val resultLoc: Location? = data.getParcelableExtra("METER_LOC_RESULT")
            if (resultLoc != null) {
                meterGpsField?.setSelectedLocation(resultLoc)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops the launchers' callbacks together with the fragment.
        oneDCodeScanLauncher?.unregister()
        qrCodeScanLauncher?.unregister()
    }

    fun doLaunch1DCodeScan() {
        oneDCodeScanLauncher?.launch(BarcodeAnalysisParameters())
    }

    fun doLaunchQRCodeScan() {
        // The QR launcher limits analysis to Data Matrix codes; the 1D launcher uses default
        // parameters.
        qrCodeScanLauncher?.launch(BarcodeAnalysisParameters().withDataMatrixOnly())
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keep unsaved changes in the saved state
        viewModel!!.let { vm ->
            if (vm.surveyDataChanged()) {
                // Nothing is stored for an untouched form, so recreation then reloads nothing.
                val json: String = vm.produceSurveyData().toString()
                outState.putString(BUNDLE_KEY_ASSET_DATA, json)
            }
        }
    }

    companion object {
        private val log: Logger =
            LoggerFactory.getLogger(AssetManagementFormFragment::class.java)
        private const val BUNDLE_KEY_ASSET_DATA: String = "fragment.assetData"

        @JvmStatic
        fun createInstance(): AssetManagementFormFragment {
            return AssetManagementFormFragment()
        }
    }
}
