/*
 * Acts as a single no-argument function object that runs one of many deferred actions against the
 * one stored factory object, chosen by the integer id fixed at construction. invoke casts factory
 * to the type its branch expects. It then either returns a computed value, such as a serial
 * descriptor, an open helper or a DAO result, or runs a side effect and returns Unit. Whoever
 * constructs it must pair id with a matching factory type, because a mismatch fails with
 * ClassCastException only when invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.queries

import H8.g_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.w_2
import androidx.room.O_2
import androidx.room.coroutines.a_2
import androidx.room.coroutines.b_2
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.driver.AndroidSQLiteConnection
import app.db.dao.RouteItemEntity
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.MeterAttributes
import com.norvezo.common.model.Read
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.dao.FailedReadDao
import com.norvezo.common.model.dao.MapStyleDao
import com.norvezo.common.model.dao.ScheduledRoutePurposeDao
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.reading.norrivia.NorriviaMerlinAlarms
import com.norvezo.network.NorvezoRest
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.TaskContext
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity
import com.norvezo.reader.ui.views.ExpandableView
import java.io.File
import java.util.concurrent.Callable
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Runs one of several deferred actions on [factory], chosen by [id].
 */
class LazyDispatchAction(private val factory: Any?, private val id: Int) : () -> Any? {

    /**
     * Nothing is cached between calls, so branches that build objects (0, 7 and 8) build a new one
     * on every invoke.
     */
    override fun invoke(): Any? {
        when(id) {
            0 -> {
                // The cast only smart-casts; the descriptor shape matches
                // PolymorphicSerializerImpl's lazy descriptor, but here it is rebuilt on each call
                // instead of being reused.
                factory as PolymorphicSerializerImpl<*>
                return buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN
                ) {
                    // The descriptor gets two elements: a String "type" discriminator and a
                    // contextual "value" whose serial name embeds the base class's simple name.
                    element("type", String.serializer().descriptor)
                    element(
                        "value",
                        buildSerialDescriptor(
                            "kotlinx.serialization.Polymorphic<${factory.baseClass.simpleName}>",
                            SerialKind.CONTEXTUAL
                        )
                    )
                    // Copies the serializer's annotation list as it stands at this call, so a
                    // descriptor already returned does not see later changes to that list.
                    annotations = factory.annotations
                }.withContext(factory.baseClass)
            }
            // Returns the classifier of the first type in the list; an empty list throws
            // IndexOutOfBoundsException.
            1 -> return (factory as ArrayList<KType>)[0].classifier
            2 -> return NorriviaMerlinAlarms.computeLazyValue(factory as NorriviaMerlinAlarms)
            3 -> return (factory as g_2).hashCodeImpl(factory.k)
            4 -> {
                (factory as Runnable).run()
                // Side-effect branches return Unit so that every branch still yields a value for
                // the () -> Any? signature.
                return Unit
            }
            // Any exception thrown by call() propagates unchanged to the caller of invoke.
            5 -> return (factory as Callable<*>).call()
            6 -> {
                factory as O_2
                return factory.a.compileStatement(factory.createQuery())
            }
            7 -> {
                factory as a_2
                return b_2(factory.a.open(factory.b) as AndroidSQLiteConnection)
            }
            8 -> {
                val fOpenHelper = factory as FrameworkSQLiteOpenHelper
                // When b is null or d is false, b is passed through unchanged. Otherwise it is
                // joined onto the directory from getNoBackupFilesDir, and the absolute path is
                // passed instead. The !! below is reached only in that else branch, where b is
                // known to be non-null.
                val mOpenHelper = if ((fOpenHelper.b == null) || !fOpenHelper.d) {
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        fOpenHelper.a,
                        fOpenHelper.b, FrameworkSQLiteOpenHelper.b_2(null), fOpenHelper.c, fOpenHelper.e
                    )
                } else {
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        fOpenHelper.a,
                        File(
                            M1.b_2.getNoBackupFilesDir(fOpenHelper.a),
                            fOpenHelper.b!!
                        ).absolutePath, FrameworkSQLiteOpenHelper.b_2(null), fOpenHelper.c, fOpenHelper.e
                    )
                }
                // Write-ahead logging is set from g after construction, the same way in both
                // branches.
                mOpenHelper.setWriteAheadLoggingEnabled(fOpenHelper.g)
                return mOpenHelper
            }
            // Branches 9 through 19 each pass the cast factory to a function on a class and return
            // its result. The argument type need not be that class, as in 14 and 17.
            9 -> return ReaderApplication.runOnCreateSetup(factory as ReaderApplication)
            10 -> return RenviTia.computeLazyValue(factory as RenviTia)
            11 -> return MeterAttributes.computeLazyValue(factory as MeterAttributes)
            12 -> return Read.computeLazyValue(factory as Read)
            13 -> return UnfilteredRouteItems.buildMiuMap(factory as UnfilteredRouteItems)
            14 -> return FailedReadDao.setFailedReadFlag(factory as RouteItemEntity)
            15 -> return MapStyleDao.loadAllForRoute(factory as MapStyleDao)
            16 -> return ScheduledRoutePurposeDao.loadScheduledRoutePurposes(factory as ScheduledRoutePurposeDao)
            17 -> return RouteXMLDao.runSaveRouteXml(factory as ProcessSaveRouteXmlToDatabase)
            18 -> return WirelessReader.runCloseBluetooth(factory as WirelessReader)
            19 -> return NorvezoRest.createClient(factory as NorvezoRest)
            20 -> {
                factory as Bundle
                return TaskContext.fromBundle(factory)
            }
            21 -> {
                (factory as FieldState.PhotoState).resetUploadedState()
                return Unit
            }
            22 -> {
                (factory as FieldState.SignatureFieldState).updateSignature(null)
                return Unit
            }
            23 -> {
                // The meter is read through the factory's route and its meterDao at invoke time,
                // so it reflects their state when called, not when this object was built.
                return (factory as MeterDtoFactory).route.meterDao
                    .latestReplacingOrNewMeter
            }

            24 -> {
                factory as MeterListActivity
                MeterListActivity.log.debug("Filter changed => scrollToSelectedMid")
                factory.scrollToSelectedMid()
                return Unit
            }

            25 -> {
                factory as SnapshotStateList<*>
                // Empties the snapshot list in place, so anything observing that same list sees
                // the removal.
                factory.clear()
                return Unit
            }
            26 -> {
                factory as w_2
                factory.clear()
                return Unit
            }
            27 -> {
                factory as IzarSpyActivity
                factory.requestBluetoothPermissions()
                return Unit
            }
            28 -> {
                // The cast to Context runs first, so a non-Context factory throws. A Context that
                // is not an Activity is accepted, but nothing happens.
                factory as Context
                (factory as? Activity)?.onBackPressed()
                return Unit
            }
            else -> {
                // Any id not matched above, including negative ones, lands here and needs an
                // ExpandableView. It only ever sets expanded to true and never collapses the view.
                factory as ExpandableView
                factory.expanded = true
                return Unit
            }
        }
    }
}
