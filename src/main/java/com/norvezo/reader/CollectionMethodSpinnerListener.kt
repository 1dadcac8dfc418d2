/*
 * Reacts to a pick in the collection method spinner by storing the chosen method in the activity's
 * view model and making sure the fragment under the "adhoc" tag suits it. The current fragment is
 * looked up by tag and replaced only when it does not fit. If it is then a Homerider fragment, it
 * is given the method so its scan image matches.
 */
package com.norvezo.reader

import android.view.View
import android.widget.AdapterView
import com.norvezo.common.AdhocReader
import com.norvezo.reader.utils.AdhocReaderFactory

class CollectionMethodSpinnerListener(private val activity: AdhocActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        activity.displayedFragment = activity.supportFragmentManager.findFragmentByTag("adhoc") as AdhocReader?
        val numCollectionMethods = activity.binding.collectionmethod.adapter.count
        activity.viewModel.selectedCollectionMethod =
            AdhocReaderFactory.getCollectionMethodForSpinnerSelection(activity, false, pos, activity.viewModel.recentlyAddedMeter, numCollectionMethods)
        if (!AdhocReaderFactory.isRelevantFragmentFor(activity.viewModel.selectedCollectionMethod, activity.displayedFragment)) {
            activity.displayedFragment = AdhocReaderFactory.newAdhocFragmentFor(activity.viewModel.selectedCollectionMethod, activity.viewModel.meter?.miuString)
            // Reusing the "adhoc" tag lets the next selection find this fragment again by tag.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.adhoc_content, activity.displayedFragment!!, "adhoc")
                .commit()
        }
        val fragment = activity.displayedFragment as? HomeriderCybleIotSnFragment
        if (fragment != null) {
            fragment.collectionMethod = activity.viewModel.selectedCollectionMethod
            fragment.updateScanImage()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
