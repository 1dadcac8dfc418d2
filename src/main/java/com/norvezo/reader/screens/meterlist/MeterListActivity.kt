/*
 * Shows a meter list and, in landscape, a side pane beside it that holds either a meter detail
 * fragment or a progress tracking fragment for the selected meter. The Compose tree built in
 * onCreate places both panes as FragmentContainerViews. createMeterListView commits the list
 * fragment once, and reinstateGarsaRelFragment finds or creates the detail fragment under the tag
 * "details". A selection from the list goes through selectReadAndOpen, which fills the side pane
 * or, in portrait, starts a separate activity whose result comes back through onActivityResult.
 * The selected mid is kept in ReaderConfig across instances: onCreate reads it, and selection and
 * onDestroy write it.
 */
package com.norvezo.reader.screens.meterlist

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.common.base.Stopwatch
import com.google.gson.GsonBuilder
import com.norvezo.common.Log
import com.norvezo.common.Result
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.events.BlueToothEvent
import com.norvezo.common.events.GarsaRelReadyEvent
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.model.Meter
import com.norvezo.common.model.RDCSurveys
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.NopProgressReporter
import com.norvezo.common.ui.ProgressReport
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.reader.AdhocActivity
import com.norvezo.reader.ErrorDialogFragment
import com.norvezo.reader.R
import com.norvezo.reader.RdcSurveyLauncher
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.screens.garsarel.GarsaRelFragment
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel
import com.norvezo.reader.screens.newmeter.NewMeterActivity
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity
import com.norvezo.reader.screens.progresstracking.ProgressTrackingFragment
import com.norvezo.reader.screens.progresstracking.ProgressTrackingListener
import com.norvezo.reader.screens.resequence.ResequenceMetersActivity
import com.norvezo.reader.viewmodel.NorvezoActivity
import com.norvezo.reader.screens.meterlist.adapters.MeterListAdapter
import com.norvezo.reader.ui.compose.meterlist.MeterEllipsisMenuOptions
import com.norvezo.reader.ui.compose.meterlist.MeterListContent
import com.norvezo.reader.utils.UiUtils
import app.db.RouteItem
import app.snackbar.SnackBarPopups
import com.norvezo.reader.ui.notifications.SnackbarManager.SnackbarContainer
import com.norvezo.reader.ui.notifications.SnackbarManager
import org.apache.commons.lang3.NotImplementedException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 *  Containing View for MeterListFragment.
 */
class MeterListActivity : NorvezoActivity<MeterListViewModel>(), MeterListListener, BackgroundTask.TaskCallback,
	SnackbarContainer, ProgressTrackingListener {
	/**
	 * Set from the resource orientation in onCreate, then on every composition by
	 * observeConfigChange; true means landscape. Most pane logic checks it before touching the
	 * side pane.
	 */
	var isTwoPane = false
		private set
	/**
	 * Null until createMeterListView runs. Once set it is never replaced, so later calls to
	 * createMeterListView reuse it without another transaction.
	 */
	@JvmField
	var mListFragment: MeterListFragment? = null

	/**
	 * Null until the first reinstateGarsaRelFragment call. After that, each call installs a fresh
	 * state holder, while removeGarsaRel only nulls the holder's value, so readers check both
	 * levels.
	 */
	private var garsaRelFragment: MutableState<GarsaRelFragment?>? = null
	/**
	 * Returns the meter adapter from the Fragment. Returns null if the Fragment is not yet initialised.
	 */
	val meterAdapter: MeterListAdapter?
		get() = mListFragment?.listAdapter

	/**
	 * Returns the integer 'mid' of the meter that was most recently selected.
	 */
	private var selectedMeterMid: Int? = null
	/**
	 * Assigned in onCreate before setContent; any access before that throws because it is
	 * lateinit.
	 */
	internal lateinit var meterListViewModel: MeterListViewModel
	/**
	 * Built only in onCreate, and only when isTwoPane is true at that moment; otherwise it stays
	 * null and its calls are skipped.
	 */
	@JvmField
	var twoPaneAdapter: TwoPaneViewModelAdapter? = null
	
	/**
	 * Each activity instance generates its own ids at construction. Both panes and every fragment
	 * transaction here use these ids rather than layout resources.
	 */
	val meterListContainerId = View.generateViewId()
	val garsaRelContainerId = View.generateViewId()
	
	/**
	 * ViewModelProvider returns the same activity-scoped instance on each call. In single pane
	 * mode this yields null, so no detail view model is created.
	 */
	private val garsaRelViewModel: GarsaRelViewModel?
		get() = if (isTwoPane) {
			ViewModelProvider(this)[GarsaRelViewModel::class.java]
		} else {
			null
		}

	/**
	 * Builds the ellipsis menu state from the current detail fragment. With no fragment, every
	 * option keeps its MeterEllipsisMenuOptions default, and a null fragment meter leaves the
	 * meter option untouched.
	 */
	internal fun getMeterEllipsisOptions(): MeterEllipsisMenuOptions {
		val options = MeterEllipsisMenuOptions()
		val fragment = garsaRelFragment?.value
		
		if (fragment != null) {
			options.replaceMeters = fragment.authReplaceMeters()
			options.editSafeguardNotice = fragment.canEditSafeguardNotice()
			options.editSpecialInstructions = fragment.canEditSpecialInstructions()
			options.resequenceFlagChecked = fragment.readTaggedNeedingResequence()
			options.isBookmarked = fragment.isBookmarked
			if (fragment.meter != null) {
				options.meter = fragment.meter
			}
			options.read = fragment.originalReading
		}
		return options
	}
	
	/**
	 * Posted in onResume and removed in onPause, so a pending refresh never runs while the
	 * activity is paused.
	 */
	private val refreshList = Runnable { meterAdapter?.notifyDataSetChanged() }

	override val snackbarManager: SnackbarManager
		get() = super.snackbarManager

	override fun onProgressUpdate(requestId: Int, progressReport: ProgressReport) {}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		try {
			// The superclass receives null instead of savedInstanceState, so the saved bundle is
			// not handed to it. The real bundle is used only for the diagnostic log if this call
			// throws.
			super.onCreate(null)
			
		} catch (ex: RuntimeException) {
			// If the superclass throws, the fragment state is logged and an error dialog is shown,
			// and onCreate still continues.
			printDiagnosticLogForFragmentStateException(ex, savedInstanceState)
			val errorMessage = getString(R.string.bluetooth_connect_error_detail, ex.localizedMessage)
			ErrorDialogFragment.newInstance(errorMessage).show(supportFragmentManager, "error")
		}
		
		// Initial pane mode from the resource configuration; observeConfigChange overwrites it
		// once composition starts.
		isTwoPane = isTwoPane(this)
		log.debug("Two pane is: $isTwoPane in onCreate")

		this.meterListViewModel = ViewModelProvider(this)[MeterListViewModel::class.java]
		
		// The adapter links the two view models only in two pane mode. The safe call on the next
		// line skips the subscription otherwise.
		garsaRelViewModel?.let {
			twoPaneAdapter = TwoPaneViewModelAdapter(this, it, meterListViewModel)
		}
		twoPaneAdapter?.liveDialogSubscription() 
		
		initSnackBarManager(null)

		val fragmentManager = supportFragmentManager
		// Restores the selection saved by a previous instance in onDestroy or selectReadAndOpen,
		// so scrollToSelectedMid can return to it.
		this.selectedMeterMid = ReaderConfig.mostRecentSelectedMid
		// No detail fragment has been reinstated yet at this point, so this writes false.
		// onGarsaRelReadyEvent evaluates it again later.
		checkIfShowMeterEllipsisOptions()
		
		setContent {
			val configuration = LocalConfiguration.current
			// Runs on every composition. Each call replaces garsaRelFragment with a new state
			// holder around the found or new fragment.
			reinstateGarsaRelFragment(null)

			// remember keeps each value from the first composition, so recompositions of this tree
			// do not pick up later changes to the route settings.
			val state = remember { meterListViewModel.filteredMetersState }
			observeConfigChange()
			val routeSettings = Route.getInstance()
			val allowResequence = remember { routeSettings.isAllowResequence }
			val showCreateAdhocMeters = remember { routeSettings.showAdhocs() }
			val showAddMeter = remember { routeSettings.showCreateMeters() }
			val showResequenceFlag = remember { routeSettings.isFlagResequenceNeededVisible }
			val suppressAdhocConfiguration = remember { routeSettings.suppressAdhocConfiguration() }
			
			
			// showMeterEllipsisOptions.value is read during composition, so changes written by
			// checkIfShowMeterEllipsisOptions recompose this call.
			MeterListContent(
				filteredMetersState = state,
				allowResequence = allowResequence,
				showAdhocMeters = showCreateAdhocMeters,
				showCreateMeters = showAddMeter,
				suppressAdhocConfiguration = suppressAdhocConfiguration,
				showResequenceFlag = showResequenceFlag,
				onFabClicked = { },
				hostedFragment = {
					MeterListActivityContent(this, fragmentManager, configuration)()
				},
				configuration = configuration.orientation,
				onMeterOptionMenuClicked = {
					handleEvent(it)
				},
				showMeterEllipsisOptions = showMeterEllipsisOptions.value,
				onGetMeterEllipsisOptions = {
					getMeterEllipsisOptions()
				}
			)
		}
	}

	@Composable
	internal fun observeConfigChange() {
		// This runs on every recomposition, so isTwoPane follows rotation without the activity
		// being recreated. Landscape means two panes.
		isTwoPane = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
	}

	/**
	 * Builds one log line describing every fragment the manager holds. When the bundle has a saved
	 * fragment entry, that entry is added as pretty-printed JSON. It only reads state and changes
	 * no fragment.
	 */
	private fun printDiagnosticLogForFragmentStateException(ex: RuntimeException, bundle: Bundle?) {
		val fragments = supportFragmentManager.fragments
		val builder = StringBuilder()
		if (bundle != null) {
			val parcelable = bundle.getParcelable<Parcelable>("android:support:fragments")
			if (parcelable != null) {
				val json = GsonBuilder().setPrettyPrinting().create().toJson(parcelable)
				builder.append("fragments from bundle: ")
				builder.append(json)
			}
		}
		for (fragment in fragments) {
			builder.append("\r\n [ Fragment Id: ")
			builder.append(fragment.id)
			builder.append(", Tag: ")
			builder.append(fragment.tag)
			builder.append(", isStateSaved: ")
			builder.append(fragment.isStateSaved)
			builder.append(", isAdded: ")
			builder.append(fragment.isAdded)
			builder.append(", isResumed: ")
			builder.append(fragment.isResumed)
			builder.append(", isRemoving: ")
			builder.append(fragment.isRemoving)
			builder.append(", isInLayout: ")
			builder.append(fragment.isInLayout)
			builder.append(", isHidden: ")
			builder.append(fragment.isHidden)
			builder.append(", isDetached: ")
			builder.append(fragment.isDetached)
			builder.append(", Bundle: ")
			builder.append(fragment.arguments)
			builder.append("] ")
		}
		log.error("RuntimeException when creating meter list activity. Current state: mTwoPane = $isTwoPane, $builder", ex)
	}

	override fun onResume() {
		super.onResume()
		// Refreshes only once a route is loaded. Posting defers notifyDataSetChanged to a later
		// main-thread message.
		if (Route.isLoaded()) {
			handler.post(refreshList)
		}
	}

	@SuppressLint("MissingSuperCall")
	override fun onSaveInstanceState(outState: Bundle) {
		// Logs bundle sizes around the superclass save, showing how much the saved state adds.
		log.debug("MeterListActivity bundle size before super.onSaveInstanceState: ${UiUtils.getBundleSizeInBytes(outState)}")
		super.onSaveInstanceState(outState)
		log.debug("MeterListActivity bundle size after super.onSaveInstanceState: ${UiUtils.getBundleSizeInBytes(outState)}")
		log.debug("MeterListActivity bundle size after own save: ${UiUtils.getBundleSizeInBytes(outState)}")
	}

	override fun onPause() {
		super.onPause()
		handler.removeCallbacks(refreshList)
	}

	/**
	 * Runs after the list fragment commit. It first drops a detail fragment whose meter has left
	 * the filtered list, then scrolls to the remembered mid.
	 */
	fun onAfterMeterListFragmentCreated() {
		checkIfWeShouldRemoveGarsaRel()
		scrollToSelectedMid()
	}
	
	/**
	 * Closes the options menu before dispatching. Add adhoc, add meter and resequence open
	 * activities here; every other event goes to the detail fragment and is dropped if none
	 * exists.
	 */
	internal fun handleEvent(menuEvent: MeterListMenuEvent) {
		meterListViewModel.filteredMetersState.optionsMenuExpanded = false
		when (menuEvent) {
			MeterListMenuEvent.OnAddAdhocReading -> {
				onAddAdhocClicked()
			}
			MeterListMenuEvent.OnAddNewMeterMenu -> {
				onAddNewMeterClicked()
			}
			MeterListMenuEvent.OnResequence -> {
				onResequenceClicked()
			}
			MeterListMenuEvent.OnAfterMeterListMenuFragmentLaunched -> {
				onAfterMeterListFragmentCreated()
			}
			else -> {
				postEventToGarsaRelFragment(menuEvent)
			}
		}
	}

	private fun postEventToGarsaRelFragment(menuEvent: MeterListMenuEvent) {
		val fragment = garsaRelFragment?.value
		fragment?.handleEvent(menuEvent)
	}

	private fun onAddAdhocClicked() {
		val intent = Intent(this, AdhocActivity::class.java)
		this.startActivity(intent)
	}

	private fun onAddNewMeterClicked() {
		val intent = Intent(this, NewMeterActivity::class.java)
		this.startActivity(intent)
	}

	private fun onResequenceClicked() {
		// fire an intent to show the Resequencing dialogue
		val bundle = Bundle()
		// The bundle is empty; the result returns through onActivityResult under
		// RESEQUENCE_REQUEST.
		val resequences = Intent(this, ResequenceMetersActivity::class.java).putExtras(bundle)
		this.startActivityForResult(resequences, RESEQUENCE_REQUEST)
	}
	
	override fun onBackPressed() {
		// The list state gets the back press first; only when it reports unhandled does the
		// activity consider the detail pane or go back. With unsaved detail changes in two pane
		// mode, the dialog's first listener continues back and the second leaves everything as is.
		val handled =  meterListViewModel.filteredMetersState.onBackPressed()
		
		if (!handled) {
			if (isTwoPane) {
				val fragment = garsaRelFragment?.value
				if (fragment != null && fragment.hasChanges()) {
					fragment.showChangesDialog(
						DialogInterface.OnClickListener { _, _ -> super_onBackPressed() },
						DialogInterface.OnClickListener { _, _ -> }
					)
					return
				}
			}
			super_onBackPressed()
		}
	}
	
	/**
	 * Gives the dialog listeners a way to reach the inherited back behaviour once the user
	 * confirms.
	 */
	fun super_onBackPressed(){
		super.onBackPressed()
	}

	/**
	 * Two pane only. While any plugin is bound, the replacement trigger is cleared. Otherwise a
	 * set trigger fires the replace meter event, which handleEvent forwards to the detail
	 * fragment. Example: boundPluginCount 0 with the trigger true sends OnClickedReplaceMeterMenu.
	 */
	override fun onReadSaved() {
		if (isTwoPane) {
			val fragment = garsaRelFragment?.value

			when {
				(fragment?.boundPluginCount ?: 0) > 0 -> {
					fragment?.postIsTriggerMeterReplacement(false)
				}
				fragment?.isTriggerMeterReplacement == true -> {
					handleEvent(MeterListMenuEvent.OnClickedReplaceMeterMenu)
				}
			}
		}
	}

	/**
	 * Background results are cast to a read result and passed to the detail fragment; with no
	 * fragment the result is dropped.
	 */
	override fun onPostExecute(requestId: Int, result: Result<*, *>) {
		val fragment = garsaRelFragment?.value
		@Suppress("UNCHECKED_CAST")
		fragment?.onPostExecute(requestId, result as Result<Read, ReaderException>)
	}

	/**
	 * meter must be non-null here. showMeterDetailsPane returns at once in single pane mode, and
	 * the survey launch is likewise limited to two pane mode.
	 */
	override fun onProgressTrackingComplete(meter: Meter?) {
		showMeterDetailsPane(meter!!.routeItemEntity)
		if (isTwoPane) {
			launchSurveyIfNeeded(meter)
		}
	}

	/**
	 * Deferred to a later main-thread message; a survey is launched only when the meter has any.
	 */
	private fun launchSurveyIfNeeded(meter: Meter) {
		handler.post {
			if (!meter.rdcSurveys.isEmpty()) {
				RdcSurveyLauncher.launchPurposeSurveyWithRequired(this, meter, emptyList())
			}
		}
	}

	/**
	 * Does nothing once the activity is finishing or its fragment manager is destroyed. Otherwise
	 * it removes the fragment, empties the holder's value and resets both selections to 0. It
	 * expects the holder itself to be non-null.
	 */
	private fun removeGarsaRel(activity: MeterListActivity, fragment: GarsaRelFragment) {
		if (activity.isFinishing || activity.supportFragmentManager.isDestroyed) {
			return
		}
		fragment.clearSurveyListContent()
		activity.supportFragmentManager.beginTransaction().remove(fragment).commit()
		activity.garsaRelFragment!!.value = null
		activity.meterAdapter?.selectedMid = 0
		activity.selectedMeterMid = 0
		
	}
	/**
	 * Returns whether a new fragment was made, plus the fragment, and always replaces the state
	 * holder. With no routeItemEntity it falls back to the route item of the remembered mid; if
	 * that is missing too, meter_id is stored as null. Example: a "details" fragment that is added
	 * and attached while the container has 0 children is discarded, so a new one is built and
	 * justCreated is true. A reused fragment keeps its old arguments.
	 */
	internal fun reinstateGarsaRelFragment(routeItemEntity: RouteItem?): Pair<Boolean, GarsaRelFragment> {
		var item = routeItemEntity
		if (item == null) {
			val selectedMid = ReaderConfig.mostRecentSelectedMid
			item = Route.getUnfilteredRouteItems().getByMid(selectedMid)
		}

		val args = Bundle()
		args.putSerializable("meter_id", item?.id)
		
		val fragmentManager = supportFragmentManager
		var garsaRelFragment = fragmentManager.findFragmentByTag("details") as? GarsaRelFragment
		var justCreated = false
		val container = findViewById<View?>(garsaRelContainerId)
		val containerViewGroup = container as? ViewGroup?
		val containerChildCount = containerViewGroup?.childCount ?: 0
		if (garsaRelFragment != null && garsaRelFragment.isAdded && !garsaRelFragment.isDetached && containerChildCount == 0) {
			garsaRelFragment = null	// discard it and use as new
		}
		if (garsaRelFragment == null) {
			garsaRelFragment = GarsaRelFragment()
			garsaRelFragment.arguments = args
			justCreated = true
		}
		this.garsaRelFragment = mutableStateOf<GarsaRelFragment?>(garsaRelFragment )
		return Pair( justCreated, garsaRelFragment)
	}

	/**
	 * The list pane. The container is rebuilt on every call, the list fragment is created and
	 * committed only once.
	 */
	fun createMeterListView(context: Context, fragmentManager: FragmentManager): View {
		// runOnCommit fires after the transaction is applied, so onAfterMeterListFragmentCreated
		// sees the list fragment in place.
		return FragmentContainerView(context).apply {
			id = meterListContainerId
			if (mListFragment == null) {
				mListFragment = MeterListFragment()
				fragmentManager.beginTransaction()
					.replace(meterListContainerId, mListFragment!!)
					.runOnCommit { onAfterMeterListFragmentCreated() }
					.commit()
			}
		}
	}

	/**
	 * The detail pane beside the list (two pane); a newly made detail fragment is added to it.
	 */
	fun createDetailsView(context: Context): View {
		return FragmentContainerView(context).apply {
			id = garsaRelContainerId
			// Only a newly created fragment is added. A reused one is left where the fragment
			// manager already holds it.
			val (justCreated, fragment) = reinstateGarsaRelFragment(null)
			if (justCreated) addSidePanelFragment(fragment, "details")
		}
	}

	/**
	 * Does nothing while no mid is remembered or the list fragment does not exist yet.
	 */
	fun scrollToSelectedMid() {
		log.debug("Filter changed => scrollToSelectedMid")
		selectedMeterMid?.let {
			mListFragment?.scrollToMid(it)
		}
	}

	/**
	 * A new fragment replaces the side pane content. A reused one is refreshed in place and needs
	 * a non-null routeItemEntity, because the meter is reloaded from the database. It is added if
	 * not yet added, or replaced into the pane if detached. On both paths the replacement trigger
	 * is turned off at the end.
	 */
	private fun showMeterDetailsPane(routeItemEntity: RouteItem?) {
		if (!isTwoPane) return

		val stopwatch = Stopwatch.createStarted()
		val pair = reinstateGarsaRelFragment(routeItemEntity)
		val fragment =  pair.second
		if (pair.first) {
			replaceSidePanelFragment(fragment, "details")
		} else {
			// fragment was reused, redraw it with the meter's current content
			val meter = Meter.getMeterFromDb(routeItemEntity!!)
			fragment.showMeterCurrentRead(meter)
			fragment.requestScrollToTop()
			fragment.replaceSurveyListContent()
			if (!fragment.isAdded) {
				addSidePanelFragment(fragment, "details")
			} else if (fragment.isDetached) {
				replaceSidePanelFragment(fragment, "details")
			}
			val plugin = RDCSurveys()
			fragment.actionStartPlugin(-1, plugin)
		}
		
		log.debug("Showing meter details took $stopwatch")
		// this will turn off the replacement mode in the code bits that rely on it
		fragment.postIsTriggerMeterReplacement(false)
	}
	
	/**
	 * Mirrors showMeterDetailsPane for the tracking fragment tagged "tracking". A new fragment
	 * replaces the pane, an unadded one is added and a detached one is replaced. An attached
	 * fragment is reinitialised with the meter for the item's mid, or a persistent warning is
	 * shown with no change if that meter is missing. Arguments are reset on every path, even for
	 * an existing fragment.
	 */
	private fun showProgressTrackingPane(routeItemEntity: RouteItem) {
		val args = Bundle()

		args.putSerializable("meter_id", routeItemEntity.id)

		val fragmentManager = supportFragmentManager
		val trackingFragment = fragmentManager.findFragmentByTag("tracking") as ProgressTrackingFragment?
		val container = findViewById<View?>(garsaRelContainerId)
		val containerViewGroup = container as? ViewGroup?
		val containerChildCount = containerViewGroup?.childCount ?: 0
		var fragment: ProgressTrackingFragment? = trackingFragment
		var justCreated = false
		// Same lost-container check as in reinstateGarsaRelFragment, applied to the tracking
		// pane.
		if (fragment != null && fragment.isAdded && !fragment.isDetached && containerChildCount == 0) {
			fragment = null;
		}
		if (fragment == null) {
			fragment = ProgressTrackingFragment()
			justCreated = true
		}

		fragment.arguments = args
		if (justCreated) {
			replaceSidePanelFragment(fragment, "tracking")
		} else if (!fragment.isAdded) {
			addSidePanelFragment(fragment, "tracking")
		} else if (fragment.isDetached){
			replaceSidePanelFragment(fragment, "tracking")
		} else{
			val meter = Route.getMeterByMid(routeItemEntity.mid)
			if(meter == null){
				SnackBarPopups.displayPersistentWarning(snackbarManager, "The meter with mid: ${routeItemEntity.mid} to show progress tracking pane should not be null")
				return
			}
			
			fragment.initMeter(Route.getMeterByMid(routeItemEntity.mid))
		}
	}

	/**
	 * Commit failures are logged and swallowed, so the pane keeps its previous content instead of
	 * the activity crashing.
	 */
	private fun replaceSidePanelFragment(fragment: Fragment, tag: String?) {
		try {
			this.supportFragmentManager.beginTransaction()
				.replace(garsaRelContainerId, fragment, tag).commit()
		} catch (e: Exception) {
			log.error("Attempting to prevent crash while replacing meter detail fragment.", e)
		}
	}

	/**
	 * Same logging and swallowing of commit failures as replaceSidePanelFragment, for an add.
	 */
	private fun addSidePanelFragment(fragment: Fragment, tag: String?) {
		try {
			this.supportFragmentManager.beginTransaction()
				.add(garsaRelContainerId, fragment, tag).commit()
		} catch (e: Exception) {
			log.error("Attempting to prevent crash while adding meter detail fragment.", e)
		}
	}
	
	/**
	 * Dispatches by request code. 1 refreshes the list. 21 comes from ProgressTrackingActivity,
	 * started in selectReadAndOpen. 100 reaches the detail fragment only on RESULT_OK in two pane
	 * mode. Any other code reaches the detail fragment in two pane mode. The currentmid scroll at
	 * the end runs for every request code.
	 */
	override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// RESEQUENCE_REQUEST is 1, and GarsaRelActivity is also started with 1. Results from
		// the detail screen therefore also take this branch and refresh the list.
		if (requestCode == RESEQUENCE_REQUEST) {
			// After resequencing
			if (data != null && resultCode == RESULT_OK) {
				val readsEntered = data.getSerializableExtra("readsentered")
				if (readsEntered is List<*>) {
					for (o in readsEntered) throw NotImplementedException("Meter.db")
				}
			}
			meterAdapter?.notifyDataSetChanged()
		} else if (requestCode == 21) {
			// Only resultCode 2 continues. The meter for the returned mid opens in
			// GarsaRelActivity with forward_survey set, and its result comes back under request
			// code 1.
			if (data != null && resultCode == 2) {
				val mid = data.getIntExtra("meter_id", 0)
				
				val meter = Route.getMeterByMid(mid)
				
				if(meter == null){
					log.debug("Progress tracking meter with mid $mid is null")
					SnackBarPopups.displayPersistentWarning(snackbarManager, "The meter with mid: $mid for progress tracking should not be null")
				} else {
					val go = Intent(this, GarsaRelActivity::class.java)
					go.putExtra("meter_id", meter.mid)
					go.putExtra("forward_survey", true)
					this.startActivityForResult(go, 1)
				}
			}
		} else if (requestCode == 100) {
			// From Survey
			if (resultCode == RESULT_OK && isTwoPane) {
				val fragment = garsaRelFragment?.value
				fragment?.onActivityResult(requestCode, resultCode, data)
			}
		} else if (isTwoPane) {
			// garsaRelFragment is null only before the first reinstate. Creating it here lets
			// any other result reach the detail pane.
			if (garsaRelFragment == null) {
				reinstateGarsaRelFragment(null)
			}
			val fragment = garsaRelFragment?.value
			fragment?.onActivityResult(requestCode, resultCode, data)
		}

		if (data != null) {
			// -1 is the default when the extra is absent, so only results carrying a mid of 0 or
			// more scroll the list.
			val currentMid = data.getIntExtra("currentmid", -1)
			if (currentMid >= 0 && mListFragment != null) {
				log.debug("OnResult scroll to Mid")
				mListFragment!!.scrollToMid(currentMid)				
			}
		}
	}
	
	/**
	 * Handle the Bluetooth call back method for any application module
	 *
	 * @param event is a sticky event registered on classes that require it
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	fun onBluetoothEvent(event: BlueToothEvent) {
		// remove the sticky event
		EventBus.getDefault().removeStickyEvent(event)
		// With the sticky copy already removed, the message is shown once and not redelivered when
		// a subscriber registers again.
		val message = event.message
		SnackBarPopups.displayTempInfo(snackbarManager, message, event.notificationType)
	}
	
	/**
	 * Evaluates the ellipsis menu visibility again when the detail fragment reports it is ready.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onGarsaRelReadyEvent(event: GarsaRelReadyEvent) {
		checkIfShowMeterEllipsisOptions()
	}
	
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
	}

	/**
	 * Saves the adapter's selected mid for the next instance, then may remove a detail fragment
	 * whose meter is outside the filter. removeGarsaRel returns early if the activity is finishing
	 * or the manager is destroyed. The read-in-progress sticky event is cleared only when the
	 * activity is finishing.
	 */
	override fun onDestroy() {
		super.onDestroy()
		meterAdapter?.let{
			ReaderConfig.mostRecentSelectedMid = (it.selectedMid)
		}
		checkIfWeShouldRemoveGarsaRel()
		
		garsaRelFragment?.value?.clearSurveyListContent()
		twoPaneAdapter?.onDestroy()
		
		if (isFinishing) {
			// remove the sticky read-in-progress event
			ReadInProgress.removeStickyEvent()
		}
	}
	
	/**
	 * Acts only when the detail fragment shows a meter, a route is loaded and that meter's route
	 * item is absent from the filtered items. With unsaved changes, the changes dialog decides,
	 * and its second option keeps the fragment; otherwise the fragment is removed straight away.
	 */
	private fun checkIfWeShouldRemoveGarsaRel() {
		// Does the fragment still exist?
		val fragment = garsaRelFragment?.value ?: return
		
		val mi = fragment.meter
		if (mi != null) {
			if (Route.isLoaded() && !Route.getFilteredRouteItems().contains(mi.routeItemEntity)) {
				// The meter is no longer in the filtered list
				if(fragment.hasChanges()){
					fragment.showChangesDialog(
						DialogInterface.OnClickListener { _, _ -> removeGarsaRel(this, fragment) },
						DialogInterface.OnClickListener { _, _ -> }
					)
				} else {
					removeGarsaRel(this, fragment)
				}
			}
		}
	}
	
	/**
	 * In two pane mode, a pending meter replacement with no bound plugin fires the replace menu
	 * event before the pane is refreshed. In single pane mode, GarsaRelActivity opens with the
	 * read id under request code 1, flagged as a new read.
	 */
	override fun onSelnoTec(routeItemEntity: RouteItem, read: Read) {
		// Show the meter details of some meter after wireless reading.
		if (isTwoPane) {
			val fragment = garsaRelFragment?.value
			if (fragment != null && (fragment.isTriggerMeterReplacement && (fragment.boundPluginCount <= 0))) {
				this.handleEvent(MeterListMenuEvent.OnClickedReplaceMeterMenu)
			}

			showMeterDetailsPane(routeItemEntity)
		} else {
			val go = Intent(this, GarsaRelActivity::class.java)
			val bundle = Bundle()
			bundle.putBoolean("new_read", true)		// Indicate that it is a new una-viewed read
			bundle.putSerializable("read_id", Read.getReadId(read))
			bundle.putSerializable("meter_id", routeItemEntity.id)
			go.putExtras(bundle)
			this.startActivityForResult(go, 1)
			
			overridePendingTransition(R.anim.slide_up_out1, R.anim.slide_up_in2)
		}
	}

	/**
	 * The three listener entry points differ only in the selnoTec and open flags passed to
	 * selectReadAndOpen.
	 */
	override fun openDetails(item: RouteItem): Boolean {
		return selectReadAndOpen(item, selnoTec = false, open = true)
	}

	override fun selectMeter(item: RouteItem): Boolean {
		return selectReadAndOpen(item, selnoTec = false, open = false)
	}

	override fun selnoTecAndOpenDetails(item: RouteItem): Boolean {
		return selectReadAndOpen(item, selnoTec = true, open = true)
	}

	/**
	 * Requires mListFragment to exist. Returns false when no meter is found, when two pane has
	 * unsaved changes (the dialog decides later), and in single pane when selnoTec is false or
	 * tracking is needed. Returns true when the pane is shown, for single pane selnoTec without
	 * tracking, and when the adapter is null. Example: single pane, selnoTec false, tracking
	 * needed and no current reading starts ProgressTrackingActivity with request 21, then returns
	 * false.
	 */
	fun selectReadAndOpen(routeItem: RouteItem, selnoTec: Boolean, open: Boolean): Boolean {
		Log.user("{} routeItem {}", if (selnoTec) "Started reading" else "Selected ", routeItem.toString())

		// Select the clicked meter in the list
		mListFragment!!.selectRouteItem(routeItem)
		
		val meter = Route.getMeterByMid(routeItem.id)
		if(meter == null){
			SnackBarPopups.displayPersistentWarning(snackbarManager, "The meter with mid: ${routeItem.id} to open should not be null")
			return false
		}
		
		val requiresProgressTracking: Boolean = meter.needsProgressLogging()

		// Persist selection for highlighting in list.
		val adapter = meterAdapter
		if (adapter != null) {
			// The selection is stored both in the adapter for highlighting and in ReaderConfig, so
			// a new instance can restore it.
			adapter.selectedMid = routeItem.mid
			ReaderConfig.mostRecentSelectedMid = adapter.selectedMid

			if (isTwoPane) {
				val fragment = garsaRelFragment?.value
				val hasChanges = fragment?.hasChanges() ?: false
				if (!hasChanges) {
					if (requiresProgressTracking) {
						showProgressTrackingPane(routeItem)
					} else {
						showMeterDetailsPane(routeItem)
					}
					return true
				} else {
					// Confirming shows the details and starts a read on the item. Cancelling moves
					// the highlight back to the meter the detail fragment still shows, or to 0 if
					// it shows none.
					fragment?.showChangesDialog(
						DialogInterface.OnClickListener { _, _ ->
							showMeterDetailsPane(routeItem)
							mListFragment!!.selnoTec(routeItem, NopProgressReporter())
						},
						DialogInterface.OnClickListener { _, _ ->
							adapter.selectedMid = garsaRelFragment?.value?.meter?.mid ?: 0
						}
					)
				}
			} else {
				// In single pane mode we sometime open the Meter Detail activity.
				if (!selnoTec || requiresProgressTracking) {
					// Tracking comes first only while the meter has no current reading. A tracked
					// meter that already has a reading opens details only when open is true.
					if (requiresProgressTracking && meter.currentReading == null ) {
						val intent = Intent(this, ProgressTrackingActivity::class.java)
						intent.putExtra("meter_id", meter.id)
						startActivityForResult(intent, 21)
					} else if (open) {
						val go = Intent(this, GarsaRelActivity::class.java)
						go.putExtra("meter_id", meter.id)
						startActivityForResult(go, 1)

						overridePendingTransition(R.anim.slide_left_inback1, R.anim.exit_right)
					}
				} else {
					return true
				}
			}

			return false
		}

		return true
	}

	/**
	 * 2 is Configuration.ORIENTATION_LANDSCAPE, the same test observeConfigChange makes.
	 */
	private fun isTwoPane(context: Context): Boolean {
		return context.resources.configuration.orientation == 2
	}

	companion object {
		private const val RESEQUENCE_REQUEST = 1
		@JvmField
		val log: Logger = LoggerFactory.getLogger(MeterListActivity::class.java)
		const val DETAIL_VIEW = 1
		const val RESET_TAMPER_ACTION = 3
	}

	/**
	 * Compose state read by MeterListContent; only checkIfShowMeterEllipsisOptions writes it.
	 */
	@JvmField
	internal var showMeterEllipsisOptions: MutableState<Boolean> = mutableStateOf(false)
		
	/**
	 * True only in two pane mode with a detail fragment that has a meter; every other case writes
	 * false.
	 */
	private fun checkIfShowMeterEllipsisOptions(){
		if(isTwoPane){
			val fragment = garsaRelFragment?.value
			if (fragment != null && fragment.meter != null) {
				showMeterEllipsisOptions.value = true 
			} else {
				showMeterEllipsisOptions.value = false
			}
		}else{
			showMeterEllipsisOptions.value = false
		}
	}
}
