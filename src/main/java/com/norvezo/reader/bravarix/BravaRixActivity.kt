/*
 * Hosts the reader's Compose UI: it picks a start route, builds a navigation graph of meter list,
 * map, tutorial, route filter and form screens, and turns view-model state into dialogs and
 * activity changes. One activity-scoped BravaRixViewModel and one activity-scoped SyviVikViewModel
 * are shared by every destination. The first drives effects, finishing and background events, and
 * the second holds the form state that is checked for pending changes. All back presses pass
 * through one handler that consults both models. Flows collected on lifecycleScope can replace
 * this activity with the login or main-menu activity, and onCreate must assign viewModel before
 * anything reads it.
 */
package com.norvezo.reader.bravarix

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color as AndroidColor
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.norvezo.domain.SafeguardZone
import com.norvezo.reader.bravarix.screens.map.BravaRixMap
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialScreen
import com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen
import com.norvezo.reader.bravarix.ui.RouteFilterScreen
import com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen
import com.norvezo.reader.bravarix.ui.SingleSyviVikScreen
import com.norvezo.reader.bravarix.viewmodel.BackPress
import com.norvezo.reader.bravarix.viewmodel.IBackgroundEventRequest.DismissNetworkMessage
import com.norvezo.reader.bravarix.viewmodel.IBackgroundEventRequest.PollAutoLogout
import com.norvezo.reader.bravarix.viewmodel.BackgroundEventState
import com.norvezo.reader.bravarix.viewmodel.IBravaRixEffect.None
import com.norvezo.reader.bravarix.viewmodel.ShowDiscardAction
import com.norvezo.reader.bravarix.viewmodel.ShowSafeguardZoneInfo
import com.norvezo.reader.bravarix.viewmodel.ShowUnsavedChangesWarning
import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget
import com.norvezo.reader.bravarix.viewmodel.MapSelection
import com.norvezo.reader.bravarix.viewmodel.IBackgroundEventState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModelTag
import com.norvezo.syvivik.composable.GarsaRelScreenEffects
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import dagger.hilt.android.AndroidEntryPoint
import syvivik.dialogs.UnsavedWorkWarningDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import resources.R
import theme.CoreUiSurface
import theme.CoreUiTheme

@AndroidEntryPoint
class BravaRixActivity : Hilt_BravaRixActivity() {

    /**
     * Assigned in onCreate before setContent and before the background collectors start, because
     * every composable and effect below reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BravaRixViewModel

    val torteTixDebugState: MapSelection?
        get() = null

    val loadedSafeguardZones: List<SafeguardZone>?
        get() = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider scoped to the activity returns the same instance after a configuration
        // change, so state such as the floating-form flag and pending effects survives rotation.
        viewModel = ViewModelProvider(this)[BravaRixViewModel::class]
        // The && short-circuits, so consumeTorteTixTutorialAutoShow runs only on a fresh start. On
        // recreation the one-shot flag is left untouched and the saved back stack is restored over
        // the start route, which here is "meterlist".
        val startRoute = if (savedInstanceState == null && viewModel.consumeTorteTixTutorialAutoShow()) {
            "background-reading-tutorial/automatic"
        } else {
            "meterlist"
        }

        setContent {
            val navController = rememberNavController()
            // This SyviVikViewModel is scoped to the activity, not to a nav entry, so every
            // destination and the effect handlers below share one form state.
            val model: SyviVikViewModel = hiltViewModel(this@BravaRixActivity)

            // Reading .value here makes this composition observe the flag. The LaunchedEffect
            // keyed on it restarts whenever the value changes, so finish() runs when it turns
            // true.
            val finished = viewModel.collectFinishedAsState().value

            LaunchedEffect(finished) {
                if (finished) {
                    finish()
                }
            }

            // Close the floating form first, then walk back through the nav stack, and only leave at the root
            BackHandler {
                if (viewModel.bravaRixState.bravaRixMapState.isFloatingSyviVikOpen.value) {
                    viewModel.onFloatingSyviVikClosed()
                } else if (navController.previousBackStackEntry == null) {
                    // Passing -1 as the next mid means that if the warning is shown and the user
                    // discards, handleUnsavedChangesSave sees nextMid <= 0 and finishes the
                    // activity instead of loading another meter.
                    if (model.checkPendingChangesAndWarnOrLoad(-1, null) && !isFinishing) {
                        viewModel.finish()
                    } else {
                        viewModel.displayUnsavedChangesDialog(-1, UnsavedChangesDiscardTarget.None)
                    }
                } else navController.popBackStack()
            }

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Box draws later children on top, so the effect dialogs and notifications
                // declared after the nav host appear above whichever screen is current.
                BravaRixNavigationHost(navController, startRoute)
                // The initial value None renders nothing until the view model emits a real effect.
                val bravaRixEffects = viewModel.bravaRixEffects.collectAsState(None)
                BravaRixEffects(bravaRixEffects, navController, model)
                CoreUiTheme {
                    // collectAsState() without an initial value only works on a StateFlow, so the
                    // current message is available on the first frame.
                    val networkMessage = viewModel.backgroundEventState.networkPingMessage.collectAsState()
                    val bravaRixViewModel = viewModel
                    NetworkMessageEffects(
                        networkMessage,
                        bravaRixViewModel::consumeExistingNetworkMessage,
                        { viewModel.backgroundEventDispatch.dispatch(DismissNetworkMessage) },
                    )

                    val safeguardArrival = viewModel.safeguardZoneArrival.collectAsState()
                    SafeguardZoneArrivalNotification(
                        safeguardArrival,
                        { viewModel.dismissSafeguardZoneArrival() },
                    )
                }
                // Receives the same activity-scoped form model that the back handler and the
                // unsaved-changes dialog use.
                GarsaRelScreenEffects(model)
            }
        }
        // The collectors run on lifecycleScope, so they are cancelled when the activity is
        // destroyed and started again on every onCreate, including after rotation.
        backgroundEventEffects(viewModel.backgroundEventState)
    }

    public override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground. Any logout the poll triggers
        // comes back through the autoLogout flow collected in backgroundEventEffects.
        viewModel.backgroundEventDispatch.dispatch(PollAutoLogout)
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Maps the latest effect tag to UI. A dialog stays composed for as long as the view model
     * keeps that tag, so each onKeep and onDiscard path calls a dismiss method to clear it. The
     * two warning variants differ in what they do after discarding: ShowUnsavedChangesWarning goes
     * to handleUnsavedChangesSave, and ShowDiscardAction runs the callback it carries. BackPress
     * pops one navigation entry.
     */
    @Composable
    private fun BravaRixEffects(
        state: State<BravaRixViewModelTag>,
        navController: NavHostController,
        model: SyviVikViewModel,
    ) {
        val stateValue = state.value
        when (stateValue) {
            None -> {}
            is ShowUnsavedChangesWarning -> UnsavedWorkWarningDialog(
                onKeep = {
                    viewModel.dismissUnsavedChangesWarning()
                },
                onDiscard = {
                    handleUnsavedChangesSave(stateValue, model, navController)
                }
            )
            is ShowDiscardAction -> UnsavedWorkWarningDialog(
                onKeep = { viewModel.dismissUnsavedChangesWarning() },
                onDiscard = {
                    viewModel.dismissUnsavedChangesWarning()
                    stateValue.onDiscard.invoke()
                }
            )
            is ShowSafeguardZoneInfo -> SafeguardZoneDialog(
                zone = stateValue.zone,
                onDismiss = { viewModel.dismissSafeguardZoneInfo() },
            )
            is BackPress -> navController.popBackStack()
        }
    }

    /**
     * Shows a zone's name under a warning icon, then an underline, the description and an OK
     * button. The icon and underline take the zone's colour. The OK button and a dismiss request
     * (outside tap or back) both call the same onDismiss.
     */
    @Composable
    private fun SafeguardZoneDialog(
        zone: SafeguardZone,
        onDismiss: () -> Unit,
    ) {
        Dialog(onDismissRequest = onDismiss) {
            CoreUiTheme {
                // Fall back to the theme's error colour when the zone colour can't be parsed
                val zoneColour = runCatching { Color(AndroidColor.parseColor(zone.colour)) }
                    .getOrElse { LocalCoreUiColors.current.errorRed }
                val title = zone.name
                CoreUiSurface(Modifier) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(top = 18.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Row(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(40.dp)
                                    .padding(horizontal = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(Icons.Default.Warning, contentDescription = null, tint = zoneColour)
                                Text(
                                    title,
                                    style = LocalCoreUiTypography.current.defaultDialogTitle,
                                )
                            }
                            // The end padding of 50dp makes the coloured rule stop short of the
                            // right edge, while the start padding of 12dp lines it up with the
                            // title row.
                            Space.UnderlinedDelineationSpace(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp, end = 50.dp),
                                1.dp,
                                zoneColour,
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                zone.description,
                                Modifier.fillMaxWidth(),
                                style = LocalCoreUiTypography.current.meterInfoText,
                            )
                        }
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 26.dp),
                                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Right-aligned by the Row's spacedBy(…, Alignment.End). A second
                                // action button placed here would sit 32dp from this one.
                                Buttons.DialogActionButton(stringResource(R.string.ok), onDismiss)
                            }
                            Space.ColumnSpace(12.dp)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun BravaRixNavigationHost(
        navController: NavHostController,
        startRoute: String,
    ) {
        // startRoute must equal one of the route strings declared below, and the same literals are
        // repeated in navigate, popUpTo and the currentRoute check, so renaming a route means
        // changing every copy.
        NavHost(navController, startDestination = startRoute) {
            composable("meterlist") {
                // Reading LocalConfiguration makes this recompose on rotation, and any orientation
                // other than landscape, including undefined, gets the single-pane list. The two
                // screens take their arguments in different orders.
                if(LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    SinglePaneMeterListScreen(
                        viewModel,
                        navController,
                        this@BravaRixActivity,
                        { onBackPressed() },
                    )
                } else {
                    DoublePaneMeterListScreen(
                        navController,
                        this@BravaRixActivity,
                        viewModel,
                        { onBackPressed() },
                    )
                }
            }
            composable("metermap") {
                BravaRixMap(
                    viewModel,
                    this@BravaRixActivity,
                    navController,
                    { onBackPressed() },
                )
            }
            // Reached as the start route on an automatic first show. The true flag separates it
            // from the manual entry below, and both leave through leaveTorteTixTutorial.
            composable("background-reading-tutorial/automatic") {
                TorteTixTutorialScreen(
                    true,
                    { leaveTorteTixTutorial(navController) },
                )
            }
            composable("background-reading-tutorial/manual") {
                TorteTixTutorialScreen(
                    false,
                    { leaveTorteTixTutorial(navController) },
                )
            }
            // Closing goes through popRouteFilterIfCurrent, so a late or repeated close callback
            // cannot pop a screen beneath the filter.
            composable("routefiltering") {
                RouteFilterScreen(
                    viewModel,
                    { popRouteFilterIfCurrent(navController) }
                )
            }
            // The {mid} segment is filled by handleUnsavedChangesSave (for example "syvivik/42")
            // and handed to the screen through backStackEntry.
            composable("syvivik/{mid}") { backStackEntry ->
                SingleSyviVikScreen(backStackEntry, this@BravaRixActivity, { onBackPressed() })
            }
        }
    }

    /**
     * Each flow is compared with == true, so null and false emissions are ignored. Each target
     * activity is named by a string, so a renamed class only shows up at run time as
     * ActivityNotFoundException. The isFinishing check stops a second flow from starting another
     * activity once one has already begun finishing this one.
     */
    private fun backgroundEventEffects(state: IBackgroundEventState) {
        state.autoLogout.onEach {
            if (it == true) {
                val intent = Intent().apply {
                    setClassName(packageName, "com.norvezo.reader.screens.login.LoginActivity")
                    // NEW_TASK together with CLEAR_TASK empties the whole task before login
                    // starts, so back from the login screen cannot return to the reader.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("LOGGED_OUT_AT_NIGHT", true)
                    putExtra("UNLOAD_ROUTE", true)
                }
                if (!isFinishing) {
                    startActivity(intent)
                    finish()
                }
            }
        }.launchIn(lifecycleScope)

        state.switchRoute.onEach {
            if (it == true) {
                val intent = Intent().apply {
                    setClassName(packageName, "com.norvezo.reader.screens.mainmenu.MainMenu")
                    // CLEAR_TOP removes the activities above an existing MainMenu in the task
                    // instead of stacking a new copy on top of this activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("SWITCH_ROUTE_UPFRONT", true)
                    putExtra("FORWARD_TO_SYNC", true)
                }
                if (!isFinishing) {
                    startActivity(intent)
                    finish()
                }
            }
        }.launchIn(lifecycleScope)

        state.reloadRoute.onEach {
            if (it == true) {
                val intent = Intent().apply {
                    setClassName(packageName, "com.norvezo.reader.screens.mainmenu.MainMenu")
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Matches the route-switch intent except for this upfront extra, which
                    // separates a reload from a switch for the receiver.
                    putExtra("START_RELOAD_UPFRONT", true)
                    putExtra("FORWARD_TO_SYNC", true)
                }
                if (!isFinishing) {
                    startActivity(intent)
                    finish()
                }
            }
        }.launchIn(lifecycleScope)

    }

    /**
     * popBackStack returns false when the tutorial is the only entry, which happens when it was
     * the automatic start route. The list is then opened in its place, with the tutorial removed
     * inclusively so back cannot return to it, and launchSingleTop keeps a second list from
     * stacking. When the tutorial was opened from another screen, the pop simply returns there.
     */
    private fun leaveTorteTixTutorial(navController: NavHostController) {
        if (!navController.popBackStack()) {
            navController.navigate("meterlist") {
                popUpTo("background-reading-tutorial/automatic") {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }

    /**
     * Runs when the user discards in the unsaved-changes dialog. A positive nextMid loads that
     * meter into the shared form model and only then closes the dialog. Any nextMid of 0 or less,
     * such as the -1 from the back handler at the root, closes the dialog and finishes the
     * activity.
     */
    private fun handleUnsavedChangesSave(
        showUnsavedChanges: ShowUnsavedChangesWarning,
        model: SyviVikViewModel,
        navController: NavController,
    ) {
        if (showUnsavedChanges.nextMid > 0) {
            model.loadAndSetActive(showUnsavedChanges.nextMid)
            viewModel.dismissUnsavedChangesWarning()
            // The when has a branch for each target; with None the loaded meter is not navigated
            // to, so whatever screen is current keeps showing the shared form model.
            when (showUnsavedChanges.discardTarget) {
                UnsavedChangesDiscardTarget.SinglePaneSyviVik -> {
                    // The mid is appended as the `{mid}` path argument, e.g. nextMid 42 gives
                    // "syvivik/42".
                    navController.navigate("syvivik/" + showUnsavedChanges.nextMid)
                }
                UnsavedChangesDiscardTarget.None -> Unit
            }
        } else {
            viewModel.dismissUnsavedChangesWarning()
            viewModel.finish()
        }
    }

    /**
     * Pops only while the filter screen is on top; if the current route is "meterlist", the call
     * does nothing. A null destination or route never matches "routefiltering".
     */
    private fun popRouteFilterIfCurrent(navController: NavController) {
        val currentRoute = navController.currentDestination?.route.orEmpty()
        if (currentRoute == "routefiltering") {
            navController.popBackStack()
        }
    }

}
