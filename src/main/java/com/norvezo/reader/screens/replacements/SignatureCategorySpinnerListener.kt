/*
 * Turns the chosen signature category name into its photo category id on the view model, falling
 * back to -1 with an error log when no category has that name.
 */
package com.norvezo.reader.screens.replacements

import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.route.Route
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding

class SignatureCategorySpinnerListener(
    val binding: ReplacementsSignatureBlockBinding,
    val route: Route,
    val activity: ReplacementActivity
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Reads the selected item rather than using position, so a null or non-String item makes
        // the cast throw.
        val selectedCategory = binding.spinnerCategory.selectedItem as String
        val category = route.photoCategories.getByName(selectedCategory)
        if (category != null) {
            activity.viewModel.pcid.value = category.pcid
        } else {
            ReplacementActivity.log.error("A category selected in signature category spinner was null, setting selected pcid to -1")
            activity.viewModel.pcid.value = -1
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
