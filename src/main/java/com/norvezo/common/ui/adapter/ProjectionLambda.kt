/*
 * Maps a selector to one of many single-argument bodies without captured state: value-to-text
 * projections, JSON configuration hooks, semantics tagging, an animation spec, toggle commands,
 * and setters on singleton settings. Any two instances with the same selector behave the same, and
 * a call depends only on its argument and on the singletons it reads or writes. Most branches cast
 * their argument first, so an argument of another type fails with ClassCastException.
 */
package com.norvezo.common.ui.adapter

import android.bluetooth.BluetoothDevice
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.MeterSize
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ToStringWrapper
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.workflows.WorkflowStepSerializationConfig
import com.norvezo.opticalscanner.PhotoCaptureStateMachine
import com.norvezo.opticalscanner.SessionState
import com.norvezo.reader.driveby.ui.turnbyturn.TbtCommand
import com.norvezo.reader.driveby.ui.turnbyturn.TurnByTurnSpeedDial
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.SkipCallbacks
import com.norvezo.reader.spy.MiuStats
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import K8.e
import org.joda.time.DateTime
import callbacks.ValueCallback

/**
 * Shared single-argument callback without captured state; [selector] picks the body.
 */
class ProjectionLambda(val selector: Int) : ValueCallback {
    /**
     * Branches 0 to 2 pass the argument on without a cast, so any value reaches the callee.
     */
    override fun invoke(o: Any?): Any? = when (selector) {
        0 -> AssetSpinnerField.valueToString(o)
        1 -> AssetSpinnerFieldWithHeaders.valueToHeaderString(o)
        2 -> ToStringWrapper.stringOf(o)
        3 -> MapPreferences.configureJson(o as e)
        4 -> WorkflowStepSerializationConfig.configureJson(o as e)
        5 -> {
            val throwable = o as Throwable
            PhotoCaptureStateMachine.log.error("Failed to rotate image with EXIF preservation", throwable)
        }
        // Any SessionState yields true; a value of another type throws instead of returning false.
        6 -> {
            o as SessionState
            true
        }
        7 -> {
            val rotation = o as Float
        }
        // The argument is ignored. Entry fades in over 320 ms while scaling up from 40% with
        // FastOutSlowIn easing, and exit fades out over a longer 520 ms.
        8 ->
            fadeIn(animationSpec = tween(durationMillis = 320))
                .plus(
                    scaleIn(
                        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
                        initialScale = 0.4f,
                    ),
                ) togetherWith
                fadeOut(animationSpec = tween(durationMillis = 520))
        9 -> {
            val scope = o as SemanticsScope
            scope.addSemanticsKey(SemanticsKeys.photoCaptureButton)
        }
        10 -> {
            val scope = o as SemanticsScope
            scope.addSemanticsKey(SemanticsKeys.photoConfirmButton)
        }
        // Toggles write straight into the ReaderConfig singleton, so the change is seen by every
        // reader of that instance; branches 13 and 14 do the same with the Route singleton.
        11 -> {
            val enabled = o as Boolean
            val config = ReaderConfig.getInstance()
            config.driveByAccuracyWarning = enabled
        }
        12 -> {
            val enabled = o as Boolean
            val config = ReaderConfig.getInstance()
            config.drivebyOfflineMapWarning = enabled
        }
        13 -> {
            val radius = o as Int
            val route = Route.getInstance()
            route.master5Limit = radius
        }
        14 -> {
            val radius = o as Int
            val route = Route.getInstance()
            route.hhCyble5RadioRange = radius
        }
        // Only the third element counts, truncated toward zero: 2.5 gives 2 and so true, while 0.7
        // gives 0 and so false.
        15 -> {
            o as Triple<*, *, *>
            (o.third as Number).toInt() > 0
        }
        // Index 0 gives OpenChanged(false) and MuteSpeechChanged(true); any positive index gives
        // OpenChanged(true) and MuteSpeechChanged(false).
        16 ->
            TbtCommand.OpenChanged((o as TurnByTurnSpeedDial.OffOnToggle).activeIndex > 0)
        17 ->
            TbtCommand.MuteSpeechChanged((o as TurnByTurnSpeedDial.OffOnToggle).activeIndex == 0)
        18 -> {
            o as FieldState.GroupFieldState
            o.fieldContext.label
        }
        19 -> {
            o as SurveyParameter
            o.type
        }
        // Only spaces are removed, e.g. A B becomes AB.
        20 -> {
            o as MeterSize
            o.name.replace(" ", "")
        }
        // This branch, like 22, 27 and the else branch, only checks the argument's type and yields
        // Unit.
        21 -> {
            o as SkipCallbacks
            Unit
        }
        22 -> {
            o as SkipCallbacks
            Unit
        }
        // A null device yields the four-letter text null, so the result is never null.
        23 -> {
            o as BluetoothDevice?
            o?.name ?: "null"
        }
        24 -> {
            val stats = o as MiuStats
            stats.miu.manufacturer
        }
        25 -> {
            val stats = o as MiuStats
            stats.miu.deviceType
        }
        26 -> {
            val stats = o as MiuStats
            stats.miu.miuseq
        }
        27 -> {
            o as Int
            Unit
        }
        else -> {
            o as DateTime
            Unit
        }
    }
}
