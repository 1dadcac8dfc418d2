/*
 * Defines one callback object that can stand in for many different callbacks, so a single class
 * covers map styling, SQLite statements, route XML, survey form fields, Compose lists, fragment
 * setup, logging and package install. Each instance fixes a branch number and two captured objects
 * when it is built, and every call to invoke casts those objects and the incoming value to the
 * types that branch expects. A mismatch between the branch number and what was captured shows up
 * only at call time, as a ClassCastException. Most branches end with Unit, while branches 5, 6, 22
 * and 25 return whatever the delegated function returns.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.dao.RouteItemEntity
import app.dispatch.ActivityRunnable
import app.forms.ValueFormatter
import app.mapstyle.LayerPropertyFactory
import app.meter.hardwarechange.ConfigureNorriviaMeterRequest
import app.meter.hardwarechange.ConfigureRadianMeterRequest
import app.photos.PhotoList
import com.norvezo.common.masters.master5.Master5Selection
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.ProjectionLambda
import com.norvezo.fieldwork.v2.Option
import com.norvezo.reader.databinding.ReplacementsSignatureBlockBinding
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.rdc.activity.FieldMutationSender
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.activity.SurveyContent2
import com.norvezo.reader.rdc.activity.ThemedContent
import com.norvezo.reader.rdc.activity.ViewModelActionHandler
import com.norvezo.reader.rdc.activity.composable.fields.PhotoItemContentLambda
import com.norvezo.reader.rdc.activity.composable.fields.PhotoItemKeyLambda
import com.norvezo.reader.rdc.activity.composable.fields.PhotoItemsLambda
import com.norvezo.reader.rdc.viewmodel.CloseState
import com.norvezo.reader.rdc.viewmodel.DismissState
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.ValidOrInvalid
import com.norvezo.reader.syvivik.GarraLinModule
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.meterlist.MeterListFragment
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.spy.MiuContentLambda
import com.norvezo.reader.spy.MiuItemKeyLambda
import com.norvezo.reader.spy.MiuItemsLambda
import com.norvezo.reader.spy.SpyLineKeyLambda
import com.norvezo.reader.spy.SpyLinesContentLambda
import com.norvezo.reader.spy.SpyLinesItemsLambda
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarStaticLooper
import com.norvezo.reader.ui.views.CustomTextInputLayout
import com.norvezo.reader.ui.views.multireg.LabelErrorHighlightAction
import com.norvezo.reader.utils.GlobalLayoutDisposable
import com.norvezo.reader.utils.KeyboardVisibilityListener
import com.norvezo.reader.utils.installation.InstallPackageFromWeb
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import org.joda.time.DateTime
import org.maplibre.android.maps.Style
import org.slf4j.Logger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer
import kotlin.jvm.internal.Ref

/**
 * Single callback that runs one of several behaviours, selected by [branch],
 * on the value it receives, using the two captured objects [first] and [second].
 */
class DispatchLambda(
    val branch: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Fixes the branch at 2 and swaps the argument order, storing the renderer as first and the
     * intention as second, which is the order branch 2 reads them back in.
     */
    constructor(intention: RenderIntention, renderer: NavigationLayerRenderer) : this(2, renderer, intention)

    /**
     * Picks the behaviour with a when on branch, so the same value parameter means a Style, a
     * database, a state, a Context or an Int depending on how the instance was built.
     */
    override fun invoke(value: Any?): Any? {
        return when (branch) {

            // The map is configured in two phases: every configured layer field is initialised
            // first, and only then are the registry and layer store rendered against the same
            // style.
            0 -> {
                with(value as Style) {
                    val nav = first as NavigationLayerRenderer
                    val intention = second as RenderIntention.RefreshAllIntention
                    val fields = intention.mapConfig.mapLayerConfiguration.fields
                    // Each field is anchored to the field before it, and the first one to
                    // "road_label". With fields A, B and C, A gets "road_label", B gets A.layerId
                    // and C gets B.layerId, so the fields keep their list order on the map. The
                    // list built by mapIndexed is discarded; only the calls to initialise matter.
                    fields.mapIndexed { idx: Int, field: LayerConfigField ->
                        val nearestLayer = if (idx == 0) "road_label" else
                            fields[idx - 1].layerId
                        field.initialise(this, nearestLayer, intention)
                    }
                    nav.registry.render(this, intention)
                    nav.layerStore.render(this, intention)
                }
            }

            // The captured intention carries a float in its message, and that value is applied as
            // icon opacity to every id in the renderer's layerIds.
            1 -> {
                with(value as Style) {
                    val layerIds = (first as NavigationLayerRenderer).layerIds
                    val opacity = (second as RenderIntention.ConfigureLineIntention).message.floatValue
                    // getLayer returns null for an id that the style does not contain, and the
                    // safe call skips that id instead of failing.
                    layerIds.forEach { id ->
                        getLayer(id)?.setProperties(LayerPropertyFactory.iconOpacity(opacity))
                    }
                }
            }

            // The registry renders first, then the layer store, then the source store, all with
            // the captured intention against the incoming style.
            2 -> {
                with(value as Style) {
                    (first as NavigationLayerRenderer).run {
                        val intention = second as RenderIntention
                        registry.render(this@with, intention)
                        layerStore.render(this@with, intention)
                        sourceStore.render(this@with, intention)
                    }
                }
            }

            // Runs a raw statement, with the captured string as the SQL and the captured array as
            // its bind arguments.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (value as SupportSQLiteDatabase).execSQL(
                    first as String,
                    second as Array<Any?>
                )
            }

            // Rebuilds a saved query on the given database by compiling its SQL and binding each
            // argument by type code, then hands the compiled statement to the captured callback
            // and returns that callback's result.
            4 -> {
                with(value as SupportSQLiteDatabase) {
                    (first as AutoClosingRoomOpenHelper.a_2).let { savedQuery ->
                        val query = compileStatement(savedQuery.a).apply {
                            // SQLite parameter indices start at 1, so the loop runs from 1 up to
                            // c.size minus 1 and reads the same index i from the value arrays.
                            // Slot 0 is never bound, and a type code outside 1 to 5 leaves that
                            // parameter unbound.
                            val c = savedQuery.c
                            (1 until c.size).forEach { i ->
                                when (c[i]) {
                                    1 -> bindLong(i, savedQuery.d[i])
                                    2 -> bindDouble(i, savedQuery.e[i])
                                    // The not-null assertions mean a string or blob code whose
                                    // array slot holds null throws a NullPointerException instead
                                    // of binding null.
                                    3 -> bindString(i, savedQuery.f[i]!!)
                                    4 -> bindBlob(i, savedQuery.g[i]!!)
                                    5 -> bindNull(i)
                                }
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        (second as (Any?) -> Any?).invoke(query)
                    }
                }
            }

            // Returns the result of Master5Selection.isPickable for the incoming route item,
            // together with the captured pick list and selection.
            5 -> Master5Selection.isPickable(
                first as ArrayList<Route.PickListItem>,
                second as Master5Selection,
                value as RouteItemEntity
            )

            // Passes the captured parser and string together with the incoming serializer to
            // serializeElement and returns its result.
            6 -> {
                ProcessSaveRouteXmlToDatabase.serializeElement(
                    first as XmlPullParser,
                    second as String,
                    value as XmlSerializer
                )
            }

            // Reacts to each RdcState emitted for the activity: terminal states set a result and
            // finish the activity, while ready and error states replace the screen's Compose
            // content.
            7 -> {
                val state = value as RdcState
                val activity = first as RdcActivity
                when (state) {
                    is CloseState -> {
                        // Every finishing path checks isFinishing first, so a second terminal
                        // state that arrives while the activity is already closing does not set a
                        // new result or finish it again.
                        if (!activity.isFinishing) {
                            activity.setResult(Activity.RESULT_CANCELED)
                            activity.finish()
                        }
                    }

                    is RdcState.ResultsState -> {
                        // The "meter" extra is added only when the task context has a mid, and it
                        // is converted to Int. "mid" from the view model is added only when it is
                        // above zero, so a mid of 0 or null is left out of the result.
                        val ri = Intent()
                        state.taskContext.midIfPresent?.let {
                            ri.putExtra("meter", it.toInt())
                        }
                        ri.putExtra("results", state.results)
                        (second as RdcViewModel).mid?.let {
                            if (it > 0) ri.putExtra("mid", it)
                        }
                        if (!activity.isFinishing) {
                            activity.setResult(Activity.RESULT_OK, ri)
                            activity.finish()
                        }
                    }

                    is DismissState -> {
                        if (!activity.isFinishing) {
                            activity.setResult(4094)
                            activity.finish()
                        }
                    }

                    is RdcState.ReadyState -> {
                        // A new FieldMutationSender wraps the view model each time a ready state
                        // arrives, and it is passed to the content together with the state's data.
                        val model = second as RdcViewModel
                        val sender = FieldMutationSender(model)
                        activity.setContent {
                            SurveyContent2(
                                state.data,
                                activity,
                                model,
                                sender
                            )
                        }
                    }

                    is RdcState.ErrorState -> {
                        val model = second as RdcViewModel
                        // The back callback is tied to the activity as its lifecycle owner, so it
                        // only stays active while the activity is started and is removed when the
                        // activity is destroyed.
                        activity.onBackPressedDispatcher.addCallback(
                            activity,
                            onBackPressed = ViewModelActionHandler(model, 1)
                        )
                        activity.setContent { ThemedContent(state.data, model) }
                    }
                }
                // Makes the state branch evaluate to Unit whatever the inner when chose.
                Unit
            }

            // Turns the picked DateTime into an update through the date field's factory and sends
            // it through the captured sender.
            8 -> (first as FieldMutationSender).send(
                (second as FieldState.DateState).updateFactory(
                    value as DateTime
                )
            )

            // Branches 9, 10, 15 and 16 follow the same pattern: the raw text from the input goes
            // to the field state's factory unparsed, and the update that comes back is sent.
            9 -> {
                with(first as FieldMutationSender) {
                    send(
                        (second as FieldState.DecimalState).updateFactory(value as String)
                    )
                }
            }

            10 -> {
                with(first as FieldMutationSender) {
                    send(
                        (second as FieldState.IntegerState).updateFactory(value as String)
                    )
                }
            }

            // The incoming pair is read as a success flag and a Uri. A photo update is sent only
            // when the flag is true and the Uri is non-null, so a cancelled or empty capture
            // changes nothing.
            11 -> {
                val result = value as Pair<*, *>
                val uri = result.second as Uri?
                if (result.first as Boolean && uri != null) {
                    (first as FieldMutationSender).send(
                        (second as FieldState.MultiPhotoState).updateFactory(uri)
                    )
                }
                Unit
            }

            12 -> {
                val result = value as Pair<*, *>
                val uri = result.second as Uri?
                if (result.first as Boolean && uri != null) {
                    (first as FieldMutationSender).send(
                        (second as FieldState.PhotoState).updateFactory(uri)
                    )
                }
                Unit
            }

            // orEmpty is applied to the state's value before photoUris is read, so a null
            // PhotoList behaves as an empty list. The item count, the key lambda and the content
            // lambda all read the same photoUris snapshot.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val photoUris = PhotoList.orEmpty((first as State<PhotoList?>).value).photoUris
                (value as LazyListScope).items(
                    photoUris.size,
                    null,
                    PhotoItemsLambda(PhotoItemKeyLambda, photoUris),
                    composableLambdaInstance(-632812321, true,
                        PhotoItemContentLambda(
                            photoUris,
                            second as FieldState.MultiPhotoState
                        )
                    )
                )
            }

            // A cleared selection (null Option) sends a null value. Otherwise the option id is
            // formatted with ValueFormatter.print before it reaches the factory.
            14 -> {
                with(first as FieldMutationSender) {
                    send(
                        (second as FieldState.SelectState).updateFactory(
                            (value as Option?)?.id?.let { ValueFormatter.print(it) }
                        )
                    )
                }
            }

            15 -> {
                with(first as FieldMutationSender) {
                    send(
                        (second as FieldState.TextAreaState).updateFactory(value as String)
                    )
                }
            }

            16 -> {
                with(first as FieldMutationSender) {
                    send(
                        (second as FieldState.TextState).updateFactory(value as String)
                    )
                }
            }

            // Validates one field, writing the message into the field's error state or clearing it
            // to an empty string. The shared Ref is only ever set to Invalid here, never back, so
            // running this over every field leaves Invalid if any one of them fails.
            17 -> {
                val fieldState = value as FieldState
                val message = fieldState.validate(first as Resources)
                if (message.isNullOrBlank()) {
                    fieldState.error.value = ""
                } else {
                    fieldState.error.value = message
                    @Suppress("UNCHECKED_CAST")
                    (second as Ref.ObjectRef<ValidOrInvalid>).element = ValidOrInvalid.Invalid
                }
                Unit
            }

            18 -> {
                // Writes one meter note as a JSON object, with the mid taken from the captured
                // meter and the remaining keys from the captured note entity.
                with(value as JsonObjectBuilder) {
                    put("Mid", (first as Meter).mid)
                    put("Content", (second as MeterNoteEntity).content)
                    put("Time", second.time)
                    put("NoteId", second.noteId)
                    put("Type", second.type.name)
                    put("ReaderNoteId", second.readerNoteId)
                }
                Unit
            }

            // The incoming Int is used as the key for readDao.getRead. When no read is found,
            // nothing happens; otherwise the final-read handler gets the read together with the
            // request's hardware type and submitted form.
            19 -> {
                with(value as Int) {
                    Route.getInstance().readDao.getRead(
                        this
                    )?.let {
                        with(first as GarraLinModule) {
                            second as ConfigureNorriviaMeterRequest

                            hardwareAssetOperations.onFinalReadSuccess(
                                it,
                                second.hardwareChange.garraLinType,
                                second.submittedNewMeterForm
                            )

                        }
                    }
                }
                Unit
            }

            // Matches branch 19 step for step, except that the captured request is a
            // ConfigureRadianMeterRequest.
            20 -> {
                with(value as Int) {
                    Route.getInstance().readDao.getRead(
                        this
                    )?.let {
                        with(first as GarraLinModule) {
                            second as ConfigureRadianMeterRequest

                            hardwareAssetOperations.onFinalReadSuccess(
                                it,
                                second.hardwareChange.garraLinType,
                                second.submittedNewMeterForm
                            )
                        }
                    }
                }
                Unit
            }

            // Builds the container view for the meter list and gives it the activity's container
            // id, which the replace transaction uses to find it.
            21 -> {
                with(value as Context) {
                    FragmentContainerView(this).apply {
                        val activity = first as MeterListActivity
                        id = activity.meterListContainerId
                        // The fragment is created and added only while mListFragment is null, so
                        // later calls return a new container but do not replace the fragment the
                        // activity already holds.
                        if ((activity.mListFragment == null)) {
                            activity.mListFragment = MeterListFragment()
                            val transaction = (second as FragmentManager).beginTransaction().replace(
                                activity.meterListContainerId,
                                activity.mListFragment!!
                            )
                            // commit only schedules the transaction, so the ActivityRunnable is
                            // queued with runOnCommit to run after the fragment has actually been
                            // attached.
                            transaction.runOnCommit(
                                ActivityRunnable(
                                    activity,
                                    28
                                )
                            )
                            transaction.commit()
                        }
                    }
                }
            }

            // Passes the activity, the binding and the nullable Int to setupSignatureFieldBinding
            // and returns its result.
            22 -> ReplacementActivity.setupSignatureFieldBinding(
                first as ReplacementActivity,
                second as ReplacementsSignatureBlockBinding,
                value as Int?
            )

            // Feeds the spy line list into a lazy list, giving the items lambda, the key lambda
            // and the content lambda the same list and passing the captured MutableState to the
            // content.
            23 -> {
                val spyLines = first as SnapshotStateList<*>
                (value as LazyListScope).items(
                    spyLines.size,
                    null,
                    SpyLinesItemsLambda(SpyLineKeyLambda, spyLines),
                    composableLambdaInstance(-632812321, true,
                        SpyLinesContentLambda(
                            spyLines,
                            second as MutableState<*>
                        )
                    )
                )
            }

            24 -> {
                // The map's values are sorted on every call by three projections compared in
                // order, with later ones only breaking ties in earlier ones. The sorted copy is
                // what the count, the keys and the content all read.
                val miuList = (first as SnapshotStateMap<*, *>).run {
                    values.sortedWith(
                        compareBy(
                            ProjectionLambda(
                                24
                            ),
                            ProjectionLambda(
                                25
                            ),
                            ProjectionLambda(
                                26
                            )
                        )
                    ).toList()
                }
                (value as LazyListScope).items(
                    miuList.size,
                    null,
                    MiuItemsLambda(MiuItemKeyLambda, miuList),
                    composableLambdaInstance(-632812321, true,
                        MiuContentLambda(
                            miuList,
                            second as MutableState<*>
                        )
                    )
                )
            }

            // Passes the logger, the looper and the Throwable from the completed job to
            // onReceiverJobCompleted and returns its result.
            25 -> IzarStaticLooper.onReceiverJobCompleted(
                first as Logger,
                second as IzarStaticLooper,
                value as Throwable
            )

            26 -> {
                (value as String?).let { msg ->
                    with(first as CustomTextInputLayout) {
                        // orEmpty makes a null message act like an empty one, and both turn error
                        // display off and clear the text. The highlight action then runs in every
                        // case, so the label follows the current error state.
                        if (msg.orEmpty().isEmpty()) {
                            isErrorEnabled = false
                            error = ""
                        } else {
                            isErrorEnabled = true
                            error = msg
                        }
                    }
                    (second as LabelErrorHighlightAction).invoke()
                }
                Unit
            }

            // Writes the value into the state only when it differs by equals, and it writes the
            // state before calling the callback, so the callback already sees the new value. With
            // the state holding "a", passing "a" again does nothing.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                (first as MutableState<Any?>).also {
                    if (value != it.value) {
                        it.value = value
                        (second as (Any?) -> Any?).invoke(value)
                    }
                }
                Unit
            }

            28 -> {
                // Registers a KeyboardVisibilityListener that writes into the captured Boolean
                // state on global layout changes. It returns a GlobalLayoutDisposable built from
                // the view and that same listener.
                val view = first as View
                @Suppress("UNCHECKED_CAST")
                KeyboardVisibilityListener(view, second as MutableState<Boolean>).let {
                    view.viewTreeObserver.addOnGlobalLayoutListener(it)
                    GlobalLayoutDisposable(view, it)
                }
            }

            else -> {
                // Any branch number not matched above, negative ones included, ends up here,
                // launching the package installer for the downloaded file.
                val ipwf = first as InstallPackageFromWeb

                Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                    setDataAndType(second as Uri?, "application/vnd.android.package-archive")
                    // The read grant lets the installer open the content Uri that was captured as
                    // second.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    InstallPackageFromWeb.LOG.info("Received download completed broadcast, starting install of file: ${ipwf.fileName}")
                    // The installing flag and the progress are reset before the installer starts,
                    // and the safe calls skip either one when it is null.
                    ipwf.installing?.set(false)
                    ipwf.progress?.set(0)
                    ipwf.context.startActivity(this)
                }
                Unit
            }
        }
    }
}
