/*
 * Keeps the replacement screen's content in step with the spinner. Each selection maps the
 * position to a collection method stored in the view model. A new fragment replaces the current
 * one under a fixed tag only when the shown fragment does not fit that method. The activity's
 * replace buttons are then wired to whichever fragment is displayed.
 */
package com.norvezo.reader.screens.replacements

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.FragmentTransaction
import com.norvezo.common.AdhocReader
import com.norvezo.common.model.Meter
import com.norvezo.reader.HomeriderCybleIotSnFragment
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.utils.ReplacementFragments

class ReplacementSpinnerListener(val activity: ReplacementActivity) : AdapterView.OnItemSelectedListener {

	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		// Re-reading by tag makes the field reflect what the fragment manager currently holds
		// under that tag, or null if it holds nothing.
		activity.displayedFragment = activity.supportFragmentManager.findFragmentByTag(ADHOC_TAG) as AdhocReader?
		val limit: Int = activity.replaceMiuSp.adapter.count
		// The adapter's item count is passed along with the position and the recently added meter.
		activity.viewModel.selectedCollectionMethod = ReplacementFragments.getCollectionMethodForSpinnerSelection(
			activity, activity.viewModel.isMiuTypeReplacement, position, activity.viewModel.recentlyAddedMeter, limit
		)
		if (!ReplacementFragments.isRelevantFragmentFor(activity.viewModel.selectedCollectionMethod, activity.displayedFragment)) {
			val selectedCollectionMethod: CollectionMethod? = activity.viewModel.selectedCollectionMethod
			val meter: Meter? = activity.viewModel.meter
			activity.displayedFragment = ReplacementFragments.newReplacementFragmentFor(
				selectedCollectionMethod, meter?.miuString, activity.viewModel.isMiuTypeReplacement
			)
			val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
			// replace leaves a single tagged fragment in the container. commit is asynchronous, so
			// the new fragment is not yet attached when its buttons are set up below.
			transaction.replace(
				R.id.flReplacementsActivityContent, activity.displayedFragment!!, ADHOC_TAG
			).commit()
		}
		activity.displayedFragment!!.setupButtons(
			activity.replace_button, activity.replace_second_button, activity.viewModel.replacementType
		)
		val homerider: HomeriderCybleIotSnFragment? = activity.displayedFragment as? HomeriderCybleIotSnFragment
		if (homerider != null) {
			// Only this fragment type receives the method directly, and its scan image is
			// refreshed after the method is set.
			homerider.collectionMethod = activity.viewModel.selectedCollectionMethod
			homerider.updateScanImage()
		}
	}

	/**
	 * Clearing the selection leaves the shown fragment and the stored method unchanged.
	 */
	override fun onNothingSelected(parent: AdapterView<*>?) {}

	companion object {
		private const val ADHOC_TAG: String = "adhoc"
	}
}
