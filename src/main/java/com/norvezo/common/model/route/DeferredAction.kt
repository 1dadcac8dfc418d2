/*
 * Runs one of many parameterless callbacks chosen by an integer code, casting the stored target to
 * the type that code expects before calling into it. Callers pair each code with a matching target
 * at construction, and invoke does all the work in one when expression, so that pairing is the
 * only contract. A mismatched target throws ClassCastException when invoke runs, not when the
 * action is built. Some branches return a value and others return Unit.
 */
package com.norvezo.common.model.route

import androidx.compose.animation.core.H0_2
import androidx.compose.animation.core.O_2
import androidx.compose.animation.core.U_2
import androidx.compose.animation.core.c0_2
import androidx.compose.animation.core.e0_2
import androidx.compose.animation.core.i_2
import androidx.compose.animation.core.k0_2
import androidx.compose.animation.core.m0_2
import androidx.compose.animation.core.y0_2
import androidx.compose.runtime.snapshots.E_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.airbnb.lottie.compose.g_2
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.network.NorvezoRest
import com.norvezo.reader.driveby.ui.turnbyturn.TbtEtaMode
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnEtaState
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnMenuReducer
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcScreenState
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.reader.screens.devoptions.DevOptionsActivity
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity
import com.norvezo.reader.screens.offlinemode.KeyStatus
import com.norvezo.reader.screens.offlinemode.OfflineMeterKey
import com.norvezo.reader.spy.SpyActivity
import com.norvezo.reader.spy.bridetra.rdcmotion.IzarSpyActivity
import com.norvezo.reader.ui.views.ExpandableView
import com.norvezo.reader.bravarix.viewmodel.BravaRixState
import com.norvezo.syvivik.state.RadioReadingState2
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.syvivik.SaveMaxAttemptsRead
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.workflow.activity.WorkflowActivity
import functions.Action
import geometry.MeterIdSource
import graphics.AlphaSource
import graphics.DerivedStateCalculation
import groups.AmrGroupListItemData
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.z_2
import shaders.ShaderSource
import timing.IterationTimer

/**
 * Runs the callback selected by [kind] against [target].
 */
class DeferredAction(val target: Any?, val kind: Int) : Action {
    /**
     * Codes 0 to 28 each have their own branch. Any other code, including a negative one, falls
     * through to the last branch, which yields null when its inner safe cast fails.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> RouteXMLDao.saveRouteXml(target as ProcessSaveRouteXmlToDatabase)
        1 -> WirelessReader.readerAction(target as WirelessReader)
        2 -> NorvezoRest.createClient(target as NorvezoRest)
        // Reads only the flow's current value, and the cast to a nullable Location lets a null
        // value through.
        3 -> (target as IGisSettingsService).getLocationFlow().getValue() as android.location.Location?
        4 -> { val s = target as TurnByTurnEtaState; if (s.cycleEnabled) { s.updateEtaMode(s.etaMode.getValue()?.nextMode() ?: TbtEtaMode.ShowEtaAndCounts) }; Unit }
        5 -> with(TurnByTurnMenuReducer) { (target as TurnByTurnMenuReducer).startOrStopNavigation() }
        6 -> RdcActivity.screenStateAction(target as RdcScreenState)
        // Sends the same BeginEditing action as code 22, but through the holder's signature state
        // rather than a direct dispatcher.
        7 -> (target as FieldState.FieldStateHolder).getDomainSignatureState()
            .dispatch(ISignatureDispatch.Action.BeginEditing)
        8 -> (target as MeterDtoFactory).db.meterDao.getLatestReplacingOrNewMeter()
        9 -> DevOptionsActivity.finishActivity(target as DevOptionsActivity)
        10 -> MeterListActivity.meterListAction(target as MeterListActivity)
        // Each candidate without a key has the leading zeros stripped from its identifier, so
        // "0012345" becomes "12345". A PENDING request is added only when the request list exists
        // and no existing entry passes the x check against that stripped value.
        11 -> run { val a = target as KeyRequestActivity; for (p in a.meterCandidates.filter { !it.getHasKey() }) { val s = p.getMiu().trimStart('0'); val l = a.keyRequests; if (l != null && l.none{it.getMiu().x(s)}) { l.add(OfflineMeterKey(s, KeyStatus.PENDING, p.getDisplayMiu())) } } }
        // Codes 12 and 13 both empty the target collection and differ only in the type it is cast
        // to.
        12 -> with(SpyActivity.Companion) { (target as E_2).clear() }
        13 -> with(SpyActivity.Companion) { (target as SnapshotStateList<*>).clear() }
        14 -> run { val k = target as IzarSpyActivity; k.resultLauncher.launch(k.launchRequest) }
        15 -> { (target as ExpandableView).expanded = true }
        // True once reads meet or exceed the total, so a group with 0 of 0 meters counts as
        // complete.
        16 -> (target as AmrGroupListItemData).let { it.getReadCount() >= it.getTotalMeterCount() }
        17 -> (target as BravaRixState).groupRadioReadingState.close()
        18 -> (target as SyviVikController).asynchronouslyDispatch(SaveMaxAttemptsRead)
        19 -> (target as RadioReadingState2).consumePartialReadNotice()
        20 -> (target as MapboxMapReference).recenterMap()
        // The target's value must be a Number, so 3 becomes 3.0f and any other type throws.
        21 -> ((target as g_2).getValue() as Number).toFloat()
        22 -> (target as ISignatureDispatch).dispatch(ISignatureDispatch.Action.BeginEditing)
        23 -> WorkflowActivity.workflowAction(target as WorkflowActivity)
        // A shader is built only when the size is neither the fixed constant compared here nor
        // empty. Otherwise the result is null.
        24 -> (target as ShaderSource).let { if (it.getSize_NH_jbRc() != 9205357640488583168L && !MeterIdSource.isEmpty_impl(it.getSize_NH_jbRc())) it.shaderFactory.createShader_uvyYCjk(it.getSize_NH_jbRc()) else null }
        25 -> with(DerivedStateCalculation.Companion) { (target as AlphaSource).getAlpha() }
        26 -> with(DerivedStateCalculation.Companion) { target as DerivedStateCalculation }
        // Each recognised subtype reports its delay in its own way. The two start-offset cases
        // count the offset only when its type equals the delay type and give 0 otherwise.
        // Unrecognised types also give 0, and every result is widened to Long.
        27 -> when (val j = target as i_2) { is y0_2 -> j.getDelay(); is e0_2 -> j.getDelay(); is U_2 -> j.getConfig().getDelayMillis(); is c0_2 -> if (m0_2.equals_impl0(k0_2.getOffsetType_Eo1U57Q(j.getInitialStartOffset_Rmkjzm4()),m0_2.Companion.getDelay_Eo1U57Q())) k0_2.getOffsetMillis_impl(j.getInitialStartOffset_Rmkjzm4()) else 0L; is O_2 -> if (m0_2.equals_impl0(k0_2.getOffsetType_Eo1U57Q(j.getInitialStartOffset_Rmkjzm4()),m0_2.Companion.getDelay_Eo1U57Q())) k0_2.getOffsetMillis_impl(j.getInitialStartOffset_Rmkjzm4()) else 0L; is H0_2 -> j.getDelayMillis(); else -> 0L }.toLong()
        28 -> (target as IterationTimer).getMaxDurationPerIterationMillis()
        else -> ((target as z_2).a as? A_2)?.findJavaDeclaration()
    }
}
