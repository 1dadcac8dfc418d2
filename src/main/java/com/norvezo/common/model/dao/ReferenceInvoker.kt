/*
 * Dispatches one stored action on one stored object: invoke casts target to the type its selector
 * expects, runs that branch's call and returns its result, or Unit for branches that only cause
 * side effects. Callers must pair each selector with a target of the matching type, since nothing
 * checks the pair before the cast. The cases share no state, and each touches only its own target.
 */
package com.norvezo.common.model.dao

import androidx.compose.animation.core.G0_2
import androidx.compose.animation.core.O_2
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.U_2
import androidx.compose.animation.core.c0_2
import androidx.compose.animation.core.e0_2
import androidx.compose.animation.core.i_2
import androidx.compose.animation.core.x0_2
import androidx.compose.runtime.snapshots.D_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model.RenviTiaListItemData
import app.model.BravaRixRepository
import callbacks.ActionCallback
import clock.BackgroundReadingState2
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.network.NorvezoRest
import com.norvezo.reader.tortetix.status.TorteTixStatusActivity
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.TaskContext
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.reader.screens.devoptions.DevOptionsActivity
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestItem
import com.norvezo.reader.screens.offlinemode.KeyStatus
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity
import com.norvezo.reader.ui.views.ExpandableView
import com.norvezo.reader.bravarix.viewmodel.BravaRixState
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity
import com.norvezo.syvivik.activity.hardware.LorsaRelActivity
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction2
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.workflow.activity.WorkflowActivity
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.z_2
import kotlin.text.x
import kotlin.time.AbstractLongTimeSource

/**
 * Both fields are fixed at construction and exposed as plain fields through JvmField. A mismatched
 * or null target fails the cast inside the chosen branch when invoke runs, not here, because every
 * cast is to a non-null type.
 */
class ReferenceInvoker(@JvmField val target: Any?, @JvmField val switchingField: Int) : ActionCallback<Any?> {
    override fun invoke(): Any? {
        // The $switchingField selects which captured action runs on the $target.
        return when (switchingField) {
            0 -> MapStyleDao.loadAllStylesOnRoute(target as MapStyleDao)
            1 -> ScheduledRoutePurposeDao.loadScheduledRoutePurposes(target as ScheduledRoutePurposeDao)
            2 -> RouteXMLDao.runSaveToDb(target as ProcessSaveRouteXmlToDatabase)
            3 -> WirelessReader.closeConnectionForTransponder(target as WirelessReader)
            4 -> NorvezoRest.refreshSession(target as NorvezoRest)
            // Returns the flow's value at the moment of the call, so this caller does not see
            // later emissions.
            5 -> (target as IGisSettingsService).locationFlow.value
            6 -> TorteTixStatusActivity.finishActivity(target as TorteTixStatusActivity)
            7 -> RdcActivity.passThroughState(target as TaskContext)
            8 -> {
                (target as FieldState.SignatureFieldState).domainSignatureState.dispatch(ISignatureDispatch.Action.BeginEditing)
                // Unit is returned explicitly so that side-effect branches give callers a uniform
                // non-result.
                Unit
            }
            9 -> (target as MeterDtoFactory).database.meterDao.getLatestReplacingOrNewMeter()
            10 -> DevOptionsActivity.finishActivity(target as DevOptionsActivity)
            11 -> MeterListActivity.scrollToSelectedMidOnFilter(target as MeterListActivity)
            12 -> {
                val activity = target as KeyRequestActivity
                // Queue a pending key request for every MIU without a key that is not requested yet.
                val missingKeys = activity.miuKeys.filter { !it.hasKey }
                for (miuKey in missingKeys) {
                    // Leading zeros are stripped before the value is compared and stored, so
                    // "000451" and "451" count as the same MIU and the request holds "451".
                    val miu = miuKey.miu.trimStart('0')
                    // The list is read again on each pass, so a request added for an earlier MIU
                    // blocks a later one that differs from it only in leading zeros.
                    val requests = activity.keyRequests
                    if (requests.none { it.miu.x(miu) }) {
                        // The stripped value is the request key, and displayMiu is kept unchanged
                        // for display.
                        requests.add(KeyRequestItem(miu, KeyStatus.PENDING, miuKey.displayMiu))
                    }
                }
                Unit
            }
            13 -> {
                (target as D_2).clear()
                Unit
            }
            // Clearing is a snapshot state write, so readers of this list see an empty list
            // afterward.
            14 -> {
                (target as SnapshotStateList<*>).clear()
                Unit
            }
            15 -> {
                val activity = target as IzarSpyActivity
                // This only starts the request, and the outcome goes to the launcher's registered
                // callback rather than being returned here.
                activity.permissionsLauncher.launch(activity.permissions)
                Unit
            }
            16 -> {
                (target as ExpandableView).collapsed = true
                Unit
            }
            17 -> {
                val group = target as RenviTiaListItemData
                // True once reads reach the total, as with 12 of 12 or 13 of 12. A group whose
                // total is 0 counts as complete with no reads.
                group.readCount >= group.totalMeterCount
            }
            18 -> {
                (target as BravaRixState).groupRadioReadingState.close()
                Unit
            }
            19 -> (target as BravaRixRepository).totalMeterCount
            20 -> RadianConfigurationActivity.closeActivity(target as RadianConfigurationActivity)
            21 -> LorsaRelActivity.finishActivity(target as LorsaRelActivity)
            22 -> {
                (target as MeterReadingController).asynchronouslyDispatch(SyviVikAction2)
                Unit
            }
            23 -> {
                (target as MapboxMapReference).recenterMap()
                Unit
            }
            24 -> {
                (target as ISignatureDispatch).dispatch(ISignatureDispatch.Action.BeginEditing)
                Unit
            }
            25 -> WorkflowActivity.onCloseRequested(target as WorkflowActivity)
            // Offset-based specs contribute their offset only when its type is Delay, so an offset
            // of 300 of any other type yields 0L rather than 300L.
            26 -> {
                // Start delay of the animation spec in milliseconds, 0 when it has none.
                when (val spec = target as i_2<*>) {
                    is x0_2<*> -> spec.delay.toLong()
                    is e0_2<*> -> spec.delay.toLong()
                    is U_2<*> -> spec.config.delayMillis.toLong()
                    is c0_2<*> -> if (spec.initialStartOffset.offsetType == StartOffsetType.Delay) spec.initialStartOffset.offsetMillis.toLong() else 0L
                    is O_2<*> -> if (spec.initialStartOffset.offsetType == StartOffsetType.Delay) spec.initialStartOffset.offsetMillis.toLong() else 0L
                    is G0_2<*> -> spec.delayMillis.toLong()
                    else -> 0L
                }
            }
            27 -> (target as BackgroundReadingState2).maxDurationPerIterationMillis
            28 -> {
                // The result is null when property a is not an A_2, so this branch may return
                // null.
                val declaration = (target as z_2).a
                (declaration as? A_2)?.findJavaDeclaration()
            }
            else -> AbstractLongTimeSource.a(target as AbstractLongTimeSource)
        }
    }
}
