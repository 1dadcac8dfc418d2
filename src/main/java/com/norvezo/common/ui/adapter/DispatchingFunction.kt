/*
 * Implements one single-argument function whose behaviour is fixed at construction by functionId,
 * which picks one of thirty branches. Each branch casts the argument to the type it expects. It
 * then either maps the argument to a value, writes it into shared configuration or route settings,
 * tags a semantics scope, builds a Compose content transition, or does nothing and returns Unit.
 * An instance holds only functionId; any state a branch changes lives in ReaderConfig or
 * Route.getInstance(). Callers must therefore pass the argument type that matches the id they
 * constructed with.
 */
package com.norvezo.common.ui.adapter

import F9.e

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.PopUpToBuilder

import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.MeterSize
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ToStringWrapper
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.system.BackgroundTransponderConnectionState
import com.norvezo.domain.system.BackgroundTransponderConnectionStatus
import com.norvezo.domain.system.BackgroundTransponderType
import com.norvezo.domain.workflows.WorkflowStepSerializationConfig
import com.norvezo.opticalscanner.ImageProcessingServiceImpl
import com.norvezo.opticalscanner.ScanResult
import com.norvezo.reader.tortetix.service.TorteTixServiceClient
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnModel
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnIntention
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// One class standing for many small single-argument functions; functionId selects which one runs.
class DispatchingFunction(private val functionId: Int) : Function1<Any?, kotlin.Any?> {

    /**
     * Every branch starts with an unchecked cast of p1, so an argument of the wrong type makes the
     * cast throw instead of falling through to another branch. Branches that only cast and return
     * Unit act as no-op callbacks that still check the argument type.
     */
    override fun invoke(p1: Any?): kotlin.Any? {
        return when (this.functionId) {
            0 -> AssetSpinnerFieldWithHeaders.mapSpinnerItem(p1)
            1 -> ToStringWrapper.defaultToString(p1)
            2 -> MapPreferences.configureJson(p1 as e)
            3 -> ISettingsFactory.mapSection(p1 as ISettingSection)
            4 -> WorkflowStepSerializationConfig.configureJson(p1 as e)
            5 -> ImageProcessingServiceImpl.logger.error("Failed to rotate image with EXIF preservation", p1 as Throwable)
            6 -> {
                p1 as ScanResult
                // Returns true for any ScanResult, so as a predicate it accepts every result.
                true
            }
            7 -> {
                p1 as Float
                Unit
            }
            8 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The enter side fades in over 320 ms while scaling up from 40% size with
                // FastOutSlowInEasing. The exit side fades to alpha 0 over 520 ms, so the outgoing
                // content stays partly visible for 200 ms after the incoming content has fully
                // arrived.
                fadeIn(
                    tween(durationMillis = 320)) + scaleIn(tween(durationMillis = 320, delayMillis = 0, easing = FastOutSlowInEasing),
                    0.4f
                ) togetherWith fadeOut(
                    animationSpec = tween(
                        durationMillis = 520
                    ),
                    targetAlpha = 0.0f
                )
            }
            9 -> {
                p1 as SemanticsScope
                p1.addSemanticsKey(SemanticsKeys.photoCaptureButton)
            }
            10 -> {
                p1 as SemanticsScope
                p1.addSemanticsKey(SemanticsKeys.photoConfirmButton)
            }
            11 -> {
                p1 as BackgroundTransponderConnectionState
                // && binds tighter than ||, so a blank or null MAC address alone gives true;
                // otherwise the result is true only for a non-Bridetra transponder that is
                // disconnected.
                p1.transponderMacAddress.isNullOrBlank() || p1.transponderType !=
                        BackgroundTransponderType.Bridetra && p1.connectionStatus ==
                        BackgroundTransponderConnectionStatus.Disconnected
            }
            12 -> {
                // Only the transponder type goes into the key; the MAC address and connection
                // status do not.
                p1 as BackgroundTransponderConnectionState
                TorteTixServiceClient.TransponderAlertKey(p1.transponderType)
            }
            13 -> {
                p1 as Boolean
                Unit
            }
            14 -> {
                p1 as SemanticsScope
                p1.addSemanticsKey(SemanticsKeys.torteTixTerminalFailureEmpty)
            }
            15 -> {
                p1 as PopUpToBuilder
                // With saveState set, the Navigation library keeps the saved state of destinations
                // popped by popUpTo so it can be restored later.
                p1.saveState = true
                Unit
            }
            16 -> {
                p1 as Boolean
                // Writes into shared ReaderConfig, so the new value is seen by every later reader
                // of drivebyAccuracyWarning.
                ReaderConfig.drivebyAccuracyWarning = p1
                Unit
            }
            17 -> {
                p1 as Boolean
                ReaderConfig.drivebyOfflineMapWarning = p1
                Unit
            }
            18 -> {
                p1 as Int
                Unit
            }
            19 -> {
                p1 as Int
                // The value is passed to the route singleton unchanged, with no range check here.
                Route.getInstance().setMaster5Limit(p1)
                Unit
            }
            20 -> {
                p1 as Int
                Route.getInstance().setHhCyble5RadioRange(p1)
                Unit
            }
            21 -> {
                // The third component must be a Number or the cast throws. toInt() truncates, so a
                // third of 3 gives true, while 0 or 0.7 gives false.
                p1 as kotlin.Triple<*, *, *>
                (p1.third as Number).toInt() > 0
            }
            22 -> {
                p1 as Throwable
                Unit
            }
            23 -> {
                p1 as TurnByTurnModel.UiState
                // For example, activeIndex 0 gives HasPrevious(false), and activeIndex 2 gives
                // HasPrevious(true).
                TurnByTurnIntention.HasPrevious(p1.activeIndex > 0)
            }
            24 -> {
                p1 as TurnByTurnModel.UiState
                // This mirrors branch 23: activeIndex 0 gives IsFirst(true), and any other index
                // gives IsFirst(false).
                TurnByTurnIntention.IsFirst(p1.activeIndex == 0)
            }
            25 -> RdcActivity.addScreenSemantics(p1 as SemanticsScope)
            26 -> {
                p1 as ILocalImage
                Unit
            }
            27 -> {
                p1 as FieldState.GroupFieldState
                p1.group.label
            }
            28 -> RdcViewModel.mapSurveyParameter(p1 as SurveyParameter)
            else -> {
                // Every id outside 0..28 lands here and expects a MeterSize. Only space characters
                // are removed, so a name of "3 / 4" becomes "3/4", while tabs and other whitespace
                // stay.
                p1 as MeterSize
                p1.name.replace(" ", "")
            }
        }
    }
}
