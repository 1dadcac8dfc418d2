/*
 * Used as a callback, it rebinds the meter size spinner to the options held in assetData and
 * preselects the stored meter size.
 */
package com.norvezo.reader.screens.garsarel

import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity

class MeterSizeSpinnerUpdater(private val assetData: AssetFormData, private val fragment: AssetManagementFormFragment, private val binding: FragmentAssetManagementFormBinding) : (List<MeterSpinnerOption?>?) -> Unit {
    override fun invoke(options: List<MeterSpinnerOption?>?) {
        val meterSizeSpinnerOptions: List<MeterSpinnerOption> = assetData.meterSize.optionData.options.filterNotNull()
        // Matches the stored selection by id, so a selection absent from the current options
        // yields null.
        val selectedOption: MeterSpinnerOption? = meterSizeSpinnerOptions.firstOrNull { it.id == (assetData.meterSize.internalData as MeterSpinnerOption?)?.id }
        // A null selectedOption makes this false, so a missing selection still rebuilds the
        // adapter; only a stored header option skips it.
        val shouldUnselectCurrentOption = selectedOption?.viewType == MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION;

        // isAdded guards requireContext, which throws once the fragment is detached.
        if (fragment.isAdded && shouldUnselectCurrentOption == false) {
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
                fragment.requireContext(),
                binding.meterSize,
                meterSizeSpinnerOptions,
                false,
                (assetData.meterSize.internalData as MeterSpinnerOption?)?.id
            )
        }
    }
}
