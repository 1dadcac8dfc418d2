/*
 * Dispatches on a fixed branch number to one of five Compose UI bodies. Each body casts the five
 * captured values back to concrete types. The bodies are a map skybox theme list with a URL dialog
 * button, a drive-by settings menu, a reading-form group that renders each child field by its
 * type, a meter GPS screen, and a meter location card with a map snapshot. The branch and captures
 * are private vals set at construction, so one instance always renders the same body. Invoke has
 * to run inside a composition because every body calls remember or composable functions.
 */
package app.ui.lambdas

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.DriveByActivity
import com.norvezo.reader.driveby.ui.DriveByActivityLambda
import com.norvezo.reader.driveby.ui.DriveByActionLambda
import com.norvezo.reader.driveby.ui.DriveByStateLambda
import com.norvezo.reader.driveby.ui.DriveByScopeLambda
import com.norvezo.reader.driveby.ui.DriveByComposables
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.activity.RenderGroupField
import com.norvezo.reader.rdc.activity.composable.fields.RenderBarcodeScannerField
import com.norvezo.reader.rdc.activity.composable.fields.RenderCheckboxField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDateField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField
import com.norvezo.reader.rdc.activity.composable.fields.RenderDecimalField
import com.norvezo.reader.rdc.activity.composable.fields.RenderGpsField
import com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField
import com.norvezo.reader.rdc.activity.composable.fields.RenderIntegerField
import com.norvezo.reader.rdc.activity.composable.fields.RenderMultiSelect
import com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoField
import com.norvezo.reader.rdc.activity.composable.fields.RenderParagraph
import com.norvezo.reader.rdc.activity.composable.fields.RenderSelect
import com.norvezo.reader.rdc.activity.composable.fields.RenderSignatureField
import com.norvezo.reader.rdc.activity.composable.fields.RenderSinglePhotoField
import com.norvezo.reader.rdc.activity.composable.fields.RenderTextArea
import com.norvezo.reader.rdc.activity.composable.fields.RenderTextField
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.syvivik.activity.MeterGpsActivity
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps
import com.norvezo.common.ui.adapter.DispatchingFunction
import com.norvezo.syvivik.composable.LocateMeterButton
import com.norvezo.syvivik.composable.MeterGpsContent
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.ui.maps.MapOptions
import app.serialization.polymorphic.ListItemLambda
import app.serialization.polymorphic.ListLambda
import kotlinx.coroutines.CoroutineScope
import viewmodel.ReadingFormViewModel

/**
 * Holds several composable bodies with their captured values; [branch] selects which body runs.
 */
class ComposeBlock(private val captureB: Any?, private val captureC: Any?, private val captureD: Any?, private val captureE: Any?, private val captureF: Any?, private val branch: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts check only the raw class. A capture of the wrong class throws ClassCastException at
     * its cast. Generic and function types such as List<Any?> or (Any?) -> Unit are checked only
     * as List or Function1, so a wrong element or parameter type fails later, where the value is
     * used. The result is whatever the chosen branch's last expression yields.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Values 0 to 3 each pick their own body, and every other value, negative ones included,
        // falls through to else.
        return when (branch) {
            0 -> {
                val skyboxesList = captureB as List<Any?>
                val skyboxVisiblesMap = captureC as SnapshotStateList<Any?>
                val parsedLong = captureD as (Any?) -> Unit
                val currentRemoteUrl = captureE as (Any?) -> Unit
                val ctxOpt = captureF as Context
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Kept with no key, so the first instance built from skyboxVisiblesMap lives
                    // for as long as this call site stays in the composition.
                    val onItemSelected = remember { ListItemLambda(skyboxVisiblesMap, 1) }
                    // Keyed on parsedLong, so a different callback passed in replaces the wrapper
                    // on the next recomposition, while an equal one reuses it.
                    val onThemeChanged = remember(parsedLong) { ForwardingLambda(parsedLong, 4) }
                    MapThemeList(skyboxesList, skyboxVisiblesMap, onItemSelected, onThemeChanged)
                    // Same keying rule applied to currentRemoteUrl; skyboxVisiblesMap is captured
                    // but is not part of the key.
                    val onConfirm = remember(currentRemoteUrl) { ListLambda(1, skyboxVisiblesMap, currentRemoteUrl) }
                    // The hint text is looked up through ctxOpt each time this body composes.
                    DialogButton(
                        ctxOpt.getString(R.string.options_dialog_skybox_url_hint),
                        onConfirm
                    )
                }
            }
            1 -> {
                val self = captureB as DriveByActivity
                val route = captureC as Route
                val state = captureD as FilteredMetersState
                val scope = captureE as CoroutineScope
                val menuState = captureF as E0_2
                // Each toggle reads its ReaderConfig flag during composition instead of
                // remembering it, so the shown value follows the stored setting whenever this menu
                // recomposes.
                ReaderConfig.isShowing3DBuildings().let {
                    SelectableMenuItem(
                        R.string.use_3d_building,
                        it,
                        remember(self) { DriveByActivityLambda(self, 2) }
                    )
                }
                // These handlers are keyed on self, so they are rebuilt only when a different
                // activity instance is captured.
                SelectableMenuItem(2131821871, ReaderConfig.isPlayDrivebySounds(), remember(self) { DriveByActivityLambda(self, 3) })
                SelectableMenuItem(2131822145, ReaderConfig.isDrivebyAutoCenterView(), remember(self) { DriveByActivityLambda(self, 4) })
                // Has no key, so this handler is created once and kept for the life of this call
                // site.
                SelectableMenuItem(2131821111, ReaderConfig.isDrivebyAccuracyWarning(), remember { DispatchingFunction(16) })
                // Unlike the flags above, the forced-online flag is copied into local state once,
                // on first composition, and its handler is given that state. A write to
                // model.value recomposes every reader below, which is how the offline-warning item
                // gets enabled or disabled.
                val model = remember { mutableStateOf(ReaderConfig.isDrivebyForceOnlineMaps()) }
                val stateGroup0 = model.value
                SelectableMenuItem(2131821247, stateGroup0, remember { DriveByStateLambda(model, 0) })
                // Read again so the next item tracks the same state; with model.value true,
                // enabled becomes false.
                val stateGroup1 = model.value
                // The offline map warning only applies while online maps are not forced
                SelectableMenuItem(
                    2131821112,
                    ReaderConfig.isDrivebyOfflineMapWarning(),
                    remember { DispatchingFunction(17) },
                    enabled = !stateGroup1
                )
                // The item appears only when both route checks return true; if either is false it
                // is left out of the menu entirely.
                if (route.guidedNavigationEnabled() && route.showTbtDevSettings())
                    DropdownMenuItem(
                        text = DriveByComposables.panelLambda1(),
                        onClick = remember(state, self) {
                            DriveByActionLambda(
                                2,
                                state,
                                self
                            )
                        }
                    )
                // These two items use the same three remember keys and differ only in the trailing
                // int given to DriveByScopeLambda.
                DropdownMenuItem(
                    text = DriveByComposables.panelLambda2(),
                    onClick = remember(state, scope, menuState) {
                        DriveByScopeLambda(
                            state,
                            scope,
                            menuState,
                            0
                        )
                    }
                )
                DropdownMenuItem(
                    text = DriveByComposables.panelLambda3(),
                    onClick = remember(state, scope, menuState) {
                        DriveByScopeLambda(
                            state,
                            scope,
                            menuState,
                            1
                        )
                    }
                )
            }
            2 -> {
                val self = captureB as FieldState.GroupState
                val model = captureC as ReadingFormViewModel
                val onPhotoCapture = captureD as (Any?) -> Unit
                val onUpdateGpsValues = captureE as (Any?) -> Unit
                val profileId = captureF as String?
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The group's own header is drawn first, above all of its children.
                    RenderGroupField(self)
                    // Fields render in the order of self.fields, and an empty list leaves only the
                    // group header.
                    for (field in self.fields) {
                        // Each type is cast to its matching FieldState subtype. A field whose
                        // state class does not match its fieldType throws ClassCastException here.
                        when (field.fieldType) {
                            FieldType.CHECKBOX -> RenderCheckboxField(field as FieldState.CheckboxState, model)
                            FieldType.NUMBER -> RenderDecimalField(field as FieldState.DecimalState, model)
                            // Nested groups recurse through RdcActivity.RenderGroup with the same
                            // view model, callbacks and profileId. Depth is therefore limited only
                            // by how deeply groups nest.
                            FieldType.GROUP -> RdcActivity.RenderGroup(field as FieldState.GroupState, model, onPhotoCapture, onUpdateGpsValues, profileId)
                            FieldType.INTEGER -> RenderIntegerField(field as FieldState.IntegerState, model)
                            FieldType.INDEX -> RenderIndexField(field as FieldState.IndexState, model)
                            FieldType.PARAGRAPH -> RenderParagraph(field as FieldState.ParagraphState)
                            FieldType.SELECT -> RenderSelect(field as FieldState.SingleSelectState, model)
                            FieldType.MULTI_SELECT -> RenderMultiSelect(field as FieldState.MultiSelectState, model)
                            FieldType.TEXT_AREA -> RenderTextArea(field as FieldState.TextAreaState, model)
                            FieldType.TEXTFIELD -> RenderTextField(field as FieldState.TextState, model)
                            FieldType.DATE -> RenderDateField(field as FieldState.DateState, model)
                            FieldType.DATE_TIME -> RenderDateTimeField(field as FieldState.DateTimeState, model)
                            FieldType.GPS -> {
                                val gpsState = field as FieldState.GpsState
                                // Keyed on both the callback and this field's state, so each GPS
                                // field keeps its own handler and gets a new one when either value
                                // changes.
                                val onClick = remember(onUpdateGpsValues, gpsState) { ListLambda(27, onUpdateGpsValues, gpsState) }
                                // The last argument is true only when profileId equals this
                                // field's id, for example "g7" against "g7". A null profileId
                                // compares false against any non-null id.
                                RenderGpsField(gpsState, onClick, profileId == gpsState.id)
                            }
                            // Photo fields receive the capture callback instead of the view model.
                            FieldType.SINGLE_PHOTO -> RenderSinglePhotoField(field as FieldState.PhotoState, onPhotoCapture)
                            FieldType.MULTIPLE_PHOTO -> RenderMultiplePhotoField(field as FieldState.MultiPhotoState, onPhotoCapture)
                            FieldType.BARCODE -> RenderBarcodeScannerField(field as FieldState.BarcodeState, model)
                            FieldType.SIGNATURE -> RenderSignatureField(field as FieldState.SignatureState, model)
                            // Object fields have no renderer of their own
                            FieldType.OBJECT -> Unit
                        }
                    }
                }
            }
            3 -> {
                // This is the only branch that reads invoke's arguments. p0 is taken as the
                // padding, p1 as the Composer and p2 as an Int, and all three are passed straight
                // into screenContent.
                val stateGroup0 = p1 as Composer
                val inc = p2 as Int
                // The argument order follows screenContent's parameters: captures B and C, then
                // p0, then captures D, E and F, then the Composer and the Int.
                MeterGpsActivity.screenContent(
                    captureB as State<LatLon?>,
                    captureC as MapboxMapReference,
                    p0 as PaddingValues,
                    captureD as State<String?>,
                    captureE as MeterGpsViewModel,
                    captureF as MeterGpsActivity, stateGroup0, inc
                )
            }
            else -> {
                val state = captureB as SyviVikState
                val latLon = captureC as LatLon
                // Renders for every branch value other than 0 to 3.
                Column(
                    modifier = Modifier.padding(8.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The meter details sit above a fixed-height area that holds the map snapshot
                    // and the locate button.
                    MeterGpsContent(state, latLon)
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(360.dp),
                    ) {
                        // Built once with no keys, so the style URI from captureF and latLon are
                        // read only on first composition, and later changes to either do not
                        // rebuild these options.
                        val mapOptions = remember {
                            MapOptions.Builder()
                                .setInitialStyleUrl((captureF as State<MapSettings>).value.styleUri)
                                .setInitialLocation(latLon)
                                .setZoomLevelToBuildingsApprox(2.0)
                                .build()
                        }
                        // latLon is also passed here directly, so this call gets the current value
                        // even though mapOptions stays fixed.
                        Maps.RenderMapSnapshot(mapOptions, 320.dp, 290.dp, latLon, captureD as MeterMapIcon)
                        // The button receives state.syviVikConstants.mid and the launcher cast
                        // from captureE.
                        LocateMeterButton(state.syviVikConstants.mid, captureE as ManagedActivityResultLauncher<*, *>)
                    }
                }
            }
        }
    }
}
