/*
 * Holds one reusable single-argument function whose branch is picked by kind, with owner and extra
 * fixed at construction and input supplied on each call. The branches do unrelated jobs: queueing
 * watched channels, recording composition writes, finishing recomposer shutdown, resolving and
 * caching fonts, formatting edit commands, replaying SQLite statements, handling menu, photo and
 * form callbacks, building a note's JSON and handling final reads. Each branch casts the three
 * values to the types its kind expects, so the creator must pair each kind with matching owner and
 * extra objects. Kinds 0 to 28 are matched explicitly, and every other value falls through to the
 * last branch.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.res.Resources
import android.os.Parcel
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.ComposeLambdaAdapter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.fragment.app.FragmentManager
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.camera.CapturedPhotoResult
import com.norvezo.common.masters.master5.Master5Selection
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.Route
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.reader.tortetix.status.TorteTixStatusScreenLambda
import com.norvezo.reader.tortetix.status.TorteTixStatusUiState
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.driveby.mvvm.turnbyturn.TaggedDispatcher
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.activity.RdcImageCaptureLaunchers
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.rdc.viewmodel.ValidOrInvalid
import com.norvezo.reader.syvivik.GarraLinModule
import com.norvezo.reader.syvivik.MeterHardwareChanges
import com.norvezo.reader.syvivik.PluginManager
import app.garralin.ConfigureNorriviaMeterRequest
import app.garralin.ConfigureRadianMeterRequest
import app.garralin.FinalizeRfctConfiguration
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import app.db.RouteItem
import org.joda.time.DateTime
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlSerializer

/**
 * Shared single-argument function whose behaviour is selected by [kind].
 */
class SwitchLambda(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Builds a kind 1 instance, where extra is the set of changed values and owner is the watcher
     * whose channels get queued.
     */
    constructor(extra : Set<*>, owner : ChannelWatcher) : this(1, owner, extra)

    /**
     * Returns the branch's result. That is Unit for branches that act only through side effects,
     * and the delegate's own return value for the others.
     */
    override fun invoke(input: Any?): Any? {
        return when(kind) {
            // Passes the captured channel and the per-call value to the watcher and returns
            // whatever watch returns.
            0 -> (owner as ChannelWatcher).watch(extra as SendChannel<Any?>, input)
            1 -> {
                // Values missing from the captured set are ignored, so only changes that the set
                // names queue anything.
                if ((extra as Set<Any?>).contains(input)) {
                    val owner = owner as ChannelWatcher
                    // queue every channel that watches the changed value
                    val value = owner.channelsByValue[input]
                    // A map entry is absent, a MutableScatterSet holding several channels, or a
                    // single channel stored directly. Each case adds every channel it holds to
                    // pendingChannels.
                    when {
                        value == null -> Unit
                        value is MutableScatterSet<*> -> {
                            value.forEach {
                                owner.pendingChannels.add(it as SendChannel<*>)
                            }
                        }

                        else -> owner.pendingChannels.add(value as SendChannel<*>)
                    }
                }
                Unit
            }
            // Records the write on the composition, then adds the value to the optional set. A
            // null set skips only the second step.
            2 -> {
                (owner as ControlledComposition).recordWriteOf(input as Any)
                (extra as MutableScatterSet<Any>?)?.add(input)
                Unit
            }
            3 -> {
                val owner = owner as Recomposer
                // extra is the cause the recomposer was closed with and input is the runner job's
                // completion cause. Either may be null.
                val closeCause = extra as Throwable?
                val runnerJobCause = input as Throwable?
                synchronized(owner.stateLock) {
                    // The job's failure is kept only as a suppressed exception of an existing
                    // close cause. For example, closeCause = IllegalStateException with
                    // runnerJobCause = IOException gives the IllegalStateException with the
                    // IOException suppressed. A null closeCause gives a null failure even when the
                    // job failed.
                    val failure = if (closeCause != null) {
                        if (runnerJobCause != null) {
                            // A CancellationException from the runner job is treated as normal
                            // completion and is not attached.
                            val exception = if (runnerJobCause is CancellationException) {
                                null
                            } else {
                                runnerJobCause
                            }
                            if (exception != null) {
                                closeCause.addSuppressed(exception)
                            }
                        }
                        closeCause
                    } else {
                        null
                    }
                    owner.closeCause = failure
                    // The state becomes ShutDown whether or not a failure was recorded.
                    owner._state.value = Recomposer.State.ShutDown
                }
                Unit
            }
            // Reads the next value from the captured Parcel using the captured class loader and
            // returns it. input is ignored.
            4 -> {
                (owner as Parcel).readValue(extra as ClassLoader?)
            }
            5 -> {
                val owner = owner as FontFamilyResolverImpl
                val forceLoad = input as (TypefaceResult.Immutable) -> Unit
                val loader = extra as TypefaceRequest
                val provider = owner.fontListFontFamilyTypefaceAdapter
                val async = owner.platformFontLoader
                val context = owner.createDefaultTypeface
                // Tries the font-list adapter first and uses the platform adapter only when the
                // first returns null. If both return null, the call throws IllegalStateException.
                provider
                    .resolve(loader, async, forceLoad, context)
                    ?: owner.platformFamilyTypefaceAdapter.resolve(
                        loader,
                        async,
                        forceLoad,
                        context
                    )
                        ?: throw IllegalStateException("Could not load font")
            }
            6 -> {
                val owner = owner as TypefaceRequestCache
                val input = input as TypefaceResult
                val key = extra as TypefaceRequest
                synchronized((owner.lock)) {
                    // Only cacheable results stay in the cache. A non-cacheable result also
                    // removes any earlier entry for the same request, so that older result is no
                    // longer served.
                    if (input.cacheable){
                        owner.resultCache.put(key, input)
                    } else {
                        owner.resultCache.remove(key)
                    }
                }
                Unit
            }
            7 -> {
                val owner = owner as EditCommand?
                val input = input as EditCommand
                // Puts " > " before the command identical to the captured one and three spaces
                // before all others, so the lines stay aligned.
                val state = if (owner === input) " > " else "   "
                // The two text-carrying commands print only their text length, so the text itself
                // never appears in the output. The other known commands use their own toString,
                // and unknown ones print their class name.
                state + when (val it = input) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"

                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"

                    is SetComposingRegionCommand ->
                        it.toString()

                    is DeleteSurroundingTextCommand ->
                        it.toString()

                    is DeleteSurroundingTextInCodePointsCommand ->
                        it.toString()

                    is SetSelectionCommand ->
                        it.toString()

                    is FinishComposingTextCommand ->
                        it.toString()

                    is BackspaceCommand ->
                        it.toString()

                    is MoveCursorCommand ->
                        it.toString()

                    is DeleteAllCommand ->
                        it.toString()

                    else ->
                        "Unknown EditCommand: ${it::class.simpleName ?: "{anonymous EditCommand}"}"

                }
            }
            8 -> {
                val connection = input as SupportSQLiteDatabase
                // Runs the captured SQL with the captured bind arguments on the database passed
                // in.
                connection.execSQL(owner as String, extra as Array<Any?>)
            }
            9 -> {
                val connection = input as SupportSQLiteDatabase
                val owner = owner as AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement
                // Compiles the captured SQL again on the given database and replays the recorded
                // bindings onto the new statement. It then passes the statement to the captured
                // block and returns that block's result.
                val statement = connection.compileStatement(owner.sql)
                // Binding positions start at 1, so slot 0 of each binding array is skipped and the
                // loop covers positions 1 through size - 1.
                var index = 1
                val size = owner.bindingTypes.size
                while (index < size) {
                    // The type code decides which array holds the value for this position. Any
                    // code other than 1 to 5 binds nothing there.
                    when (owner.bindingTypes[index]) {
                        1 -> statement.bindLong(index, owner.longBindings[index])
                        2 -> statement.bindDouble(index, owner.doubleBindings[index])
                        // The !! throws if a slot marked as string or blob holds null.
                        3 -> statement.bindString(index, owner.stringBindings[index]!!)
                        4 -> statement.bindBlob(index, owner.blobBindings[index]!!)
                        5 -> statement.bindNull(index)
                    }
                    index++
                }
                (extra as (SupportSQLiteStatement) -> Any?)(statement)
            }
            10 -> {
                // Runs the captured callback first, then marks the menu state Open at the offset
                // supplied by the caller.
                val input = input as Offset
                (owner as () -> Unit)()
                (extra as ContextMenuState).status = ContextMenuState.Status.Open(input)
                Unit
            }
            11 -> {
                val input = input as RouteItem
                // Returns isPickableRouteItem's verdict for this route item, given the captured
                // list and selection.
                Master5Selection.isPickableRouteItem(owner as ArrayList<*>, extra as Master5Selection, input)
            }
            12 -> {
                val input = input as XmlSerializer
                // Writes the current tag's content from the captured parser into the serializer
                // passed in, using the captured string, and returns the delegate's result.
                ProcessSaveRouteXmlToDatabase.serializeTagContent(
                    owner as XmlPullParser,
                    extra as String,
                    input
                )
            }
            13 -> {
                val input = input as LazyListScope
                val owner = owner as TorteTixStatusUiState
                val onDeleteReading = extra as (Any?) -> Unit
                // Adds two items to the lazy list in this order. Both read the captured UI state,
                // and the second also receives the delete callback.
                input.item(
                    content = composableLambdaInstance(-1586348515, true, ComposeLambdaAdapter(owner, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                input.item(
                    content = composableLambdaInstance(654950278, true, TorteTixStatusScreenLambda(owner, onDeleteReading, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                Unit
            }
            14 -> {
                val field = input as FieldState<*>
                // Hands the field to launchFieldCapture together with the captured view model and
                // launchers, and returns its result.
                RdcActivity.launchFieldCapture(owner as RdcViewModel, extra as RdcImageCaptureLaunchers, field)
            }
            15 -> {
                val owner = owner as MutableState<String?>
                val result = input as ReviewNewPhotoResult?
                val pendingId = owner.value
                // The pending id is cleared on every call, including null or deleted results, so a
                // later result cannot reuse it.
                owner.value = null
                // The callback runs only when a result arrives, is not marked deleted and an id
                // was pending. For example, a pending id with a deleted result just clears the id.
                if (result != null) {
                    if (!result.deleted) {
                        pendingId?.let {
                            (extra as (String, ReviewNewPhotoResult) -> Unit)(it,result)
                        }
                    }
                }
                Unit
            }
            16 -> {
                // A null photo result clears the captured state. Otherwise the captured launcher
                // starts with a temporary image built from the photo's uri.
                val result = input as CapturedPhotoResult?
                if (result == null) {
                    (extra as MutableState<Any?>).value = null
                } else {
                    (owner as ManagedActivityResultLauncher<Any?, *>).launch(ILocalImage.buildTempImage(result.uri, false))
                }
                Unit
            }
            17 -> {
                // Kinds 17 to 23 follow one pattern: the matching field state's updateFactory
                // turns the new input into an update value, which is then sent through the
                // captured dispatcher.
                val value = (extra as FieldState.DateState).updateFactory(input as DateTime)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            18 -> {
                val value = (extra as FieldState.DecimalState).updateFactory(input as String)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            19 -> {
                val value = (extra as FieldState.IndexState).updateFactory(input as String)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            20 -> {
                val value = (extra as FieldState.IntegerState).updateFactory(input as String)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            21 -> {
                // A null option passes a null selection id to the factory instead of skipping the
                // update.
                val option = input as ISelectOption?
                val value = (extra as FieldState.ChoiceState).updateFactory(option?.selectionId)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            22 -> {
                val value = (extra as FieldState.MemoState).updateFactory(input as String)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            23 -> {
                val value = (extra as FieldState.TextInputState).updateFactory(input as String)
                (owner as TaggedDispatcher).send(value)
                Unit
            }
            24 -> {
                val state = input as FieldState<*>
                // A null or blank validation result resets the error to an empty string. Any other
                // text becomes the field's error.
                val errors = state.validate(owner as Resources)
                if ((errors ?: "").isBlank()) {
                    state.error.value = ""
                } else {
                    // The shared reference is only ever set to Invalid here and never reset. When
                    // this runs over several fields, a single failure keeps the outcome invalid.
                    state.error.value = errors
                    (extra as Ref.ObjectRef<ValidOrInvalid>).element = ValidOrInvalid.Invalid
                }
                Unit
            }
            25 ->{
                // Fills the JSON object with the meter's mid and the note's content, time, both
                // ids and its type, which is written by its enum name.
                val builder = input as JsonObjectBuilder
                builder.put("Mid", (owner as Meter).mid)
                val modelNote = extra as MeterNoteEntity
                builder.put("Content", modelNote.content)
                builder.put("Time",modelNote.time)
                builder.put("NoteId",modelNote.noteId)
                builder.put("Type",modelNote.type.name)
                builder.put("ReaderNoteId",modelNote.readerNoteId)
                Unit
            }
            26 -> {
                val readId = (input as Int)
                // An unknown read id does nothing. Otherwise the read, the request's hardware
                // change type and its submitted form go to onFinalReadSuccess along with the
                // module's plugin manager.
                Route.getInstance().readDao.getRead(readId)?.let { read ->
                    (owner as GarraLinModule).hardwareAssetOperations.onFinalReadSuccess(
                        read,
                        (extra as ConfigureNorriviaMeterRequest).hardwareChange.garraLinType,
                        (extra).submittedNewMeterForm,
                        owner.pluginManager
                    )
                }
                Unit
            }

            27 -> {
                // Same as kind 26, except that the request is a ConfigureRadianMeterRequest.
                val readId = (input as Int)
                Route.getInstance().readDao.getRead(readId)?.let { read ->
                    (owner as GarraLinModule).hardwareAssetOperations.onFinalReadSuccess(
                        read,
                        (extra as ConfigureRadianMeterRequest).hardwareChange.garraLinType,
                        (extra).submittedNewMeterForm,
                        owner.pluginManager
                    )
                }
                Unit
            }

            28 -> {
                val id = input as Int
                // Compared with kinds 26 and 27, the roles are swapped: owner is the configuration
                // and extra is the module. The read also comes from Route.getRead rather than
                // readDao.
                val read = Route.getInstance().getRead(id)
                val garraLinType = (owner as FinalizeRfctConfiguration).garraLinType
                read?.also {
                    val submittedNewMeterForm = owner.submittedNewMeterForm
                    val pluginManager : PluginManager = (extra as GarraLinModule).pluginManager
                    MeterHardwareChanges.onFinalReadSuccess(it,garraLinType,submittedNewMeterForm,pluginManager)
                }
                Unit
            }
            else -> {
                // Any kind not matched above, including negative values, ends up here and builds
                // the meter list container from the captured activity and fragment manager and the
                // given context.
                MeterListActivity.createMeterListContainer(owner as MeterListActivity, extra as FragmentManager?,input as Context?)
            }

        }
    }

}
