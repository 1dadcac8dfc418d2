/*
 * Rebuilds the meter size spinner after an options change while keeping the earlier selection by
 * id. The options are reread from the form data rather than taken from the argument. The earlier
 * selection is looked up among them, and the adapter is reset only while the fragment is attached.
 */
package com.norvezo.reader.screens.garsarel

import com.norvezo.common.model.MeterSizeSpinnerViewType
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.reader.databinding.FragmentAssetManagementFormBinding
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity

class MeterSizeOptionsUpdater(
    private val assetFormData: AssetFormData,
    private val fragment: AssetManagementFormFragment,
    private val binding: FragmentAssetManagementFormBinding
) : (List<*>?) -> Unit {

    override fun invoke(changedOptions: List<*>?) {
        val options = assetFormData.meterSize.optionData.options.filterNotNull()

        // The cast gives null when nothing is selected yet; a stored value of another type would
        // throw ClassCastException.
        val prevSelection = assetFormData.meterSize.internalData as MeterSpinnerOption?

        val oldSelectedOption = options.firstOrNull { option -> option.id == prevSelection?.id }

        // The spinner is not rebuilt while a header option is selected
        if (oldSelectedOption?.viewType == MeterSizeSpinnerViewType.UNCLICKABLE_HEADER_OPTION) {
            return
        }

        // requireContext throws when the fragment is detached, so the rebuild is skipped then.
        if (fragment.isAdded) {
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
                fragment.requireContext(),
                binding.meterSize,
                options,
                false,
                // In case previous selection changes, revert back to that after rebuilding the list.
                prevSelection?.id
            )
        }
    }
}
