/*
 * Works out the collection method for the chosen spinner position, stores it on the activity's
 * view model, and makes sure the fragment under the "adhoc" tag matches it. A new fragment is
 * created and swapped in only when none is shown or the shown one is not relevant. Buttons are
 * then set up on whichever fragment is displayed.
 */
package com.norvezo.reader.screens.replacements

import android.view.View
import android.widget.AdapterView
import com.norvezo.common.AdhocReader
import com.norvezo.reader.HomeriderCybleIotSnFragment
import com.norvezo.reader.R
import com.norvezo.reader.utils.AdhocReaderUtils

/**
 * Handles replacing the collection method fragment when one of a different type is selected.
 */
class ReplaceMiuSpinnerListener(val activity: ReplacementActivity): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Get existing collection method fragment
        val fragmentManager = activity.supportFragmentManager
        var collectionMethodFragment = fragmentManager.findFragmentByTag("adhoc")
        // The nullable cast turns a missing fragment into null, but a fragment of another type
        // under this tag throws ClassCastException.
        activity.displayedFragment = collectionMethodFragment as AdhocReader?
        val numCollectionMethods = activity.replaceMiuSp.adapter.count
        activity.viewModel.selectedCollectionMethod = AdhocReaderUtils.getCollectionMethodForSpinnerSelection(activity, activity.viewModel.isMiuTypeReplacement(),  position, activity.viewModel.recentlyAddedMeter, numCollectionMethods)
        // A null fragment counts as not correct, so a fresh one is always created in that case.
        val isCorrectFragmentDisplayed = activity.displayedFragment?.let { AdhocReaderUtils.isRelevantFragmentFor(activity.viewModel.selectedCollectionMethod, it) } ?: false
        if (!isCorrectFragmentDisplayed) {
            // Insert the replacement fragment for the collection method if it is not already displayed
            activity.displayedFragment = AdhocReaderUtils.newReplacementFragmentFor(activity.viewModel.selectedCollectionMethod, activity.viewModel.meter?.miuString, activity.viewModel.isMiuTypeReplacement())
            // The "adhoc" tag lets the next selection find this fragment again, and
            // displayedFragment already points to it even though commit runs asynchronously.
            fragmentManager.beginTransaction().replace(R.id.collection_methods_container, activity.displayedFragment!!, "adhoc").commit()
        }
        // Runs on every selection, replaced or not.
        activity.displayedFragment!!.setupButtons(activity.replace_button, activity.replace_second_button, activity.viewModel.replacementType)
        val replacementFragment = activity.displayedFragment
        if (replacementFragment is HomeriderCybleIotSnFragment) {
            replacementFragment.setCollectionMethod(activity.viewModel.selectedCollectionMethod)
            replacementFragment.updateScanImage()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
