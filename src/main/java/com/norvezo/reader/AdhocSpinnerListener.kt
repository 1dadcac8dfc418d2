/*
 * Reacts to a spinner selection by turning the chosen position into a collection method and
 * storing it on the activity's view model. It then makes sure the fragment tagged "adhoc" in
 * R.id.adhocReader suits that method.
 */
package com.norvezo.reader

import android.view.View
import android.widget.AdapterView
import com.norvezo.common.AdhocReader
import com.norvezo.reader.utils.AdhocReaderUtils

class AdhocSpinnerListener(val activity: AdhocActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, selectedItemView: View?, pos: Int, id: Long) {
        // Re-reads the fragment registered under the tag, so the check below compares against what
        // the fragment manager actually holds.
        activity.displayedFragment = activity.supportFragmentManager.findFragmentByTag("adhoc") as AdhocReader?

        val cmSpinnerCount = activity.binding.collectionmethod.adapter.count
        val oldFragment: AdhocReader? = activity.displayedFragment

        activity.viewModel.selectedCollectionMethod = AdhocReaderUtils.getCollectionMethodForSpinnerSelection(
            activity,
            false,
            pos,
            activity.viewModel.recentlyAddedMeter,
            cmSpinnerCount)

        // A new fragment is built and swapped in only when none exists or the current one does not
        // fit the method; otherwise the existing one is kept as is.
        if (oldFragment == null || !AdhocReaderUtils.isRelevantFragmentFor(activity.viewModel.selectedCollectionMethod, oldFragment)) {
            activity.displayedFragment = AdhocReaderUtils
                .newAdhocFragmentFor(activity.viewModel.selectedCollectionMethod, activity.viewModel.meter?.miuString)
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.adhocReader, activity.displayedFragment!!, "adhoc")
                .commit()
        }

        val displayedReader = activity.displayedFragment
        // Runs whether the fragment was just created or kept.
        if (displayedReader is HomeriderCybleIotSnFragment) {
            displayedReader.collectionMethod = activity.viewModel.selectedCollectionMethod
            displayedReader.updateScanImage()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
