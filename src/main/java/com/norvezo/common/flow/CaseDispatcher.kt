/*
 * Sends one untyped argument to one of many unrelated handlers, chosen by a fixed integer set when
 * the instance is built. The caller must pass the type that the chosen case casts to, or the cast
 * throws ClassCastException. Cases return mapped values, booleans, transition specs, TbtState
 * values or Unit. Several cases write shared state in ReaderConfig or the Route singleton.
 */
package com.norvezo.common.flow

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.Meter
import com.norvezo.common.model.UnfilteredRouteItems
import com.norvezo.common.model.dao.MeterDao
import com.norvezo.common.model.dao.PhotoDao
import com.norvezo.common.model.route.EmptyRouteScenario
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.bridetra.BridetraReadParser
import com.norvezo.common.ui.adapter.AssetSpinnerField
import com.norvezo.common.ui.adapter.AssetSpinnerFieldWithHeaders
import com.norvezo.common.utils.ToStringWrapper
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.workflows.WorkflowStepSerializationConfig
import com.norvezo.opticalscanner.ImageProcessingServiceImpl
import com.norvezo.reader.driveby.ui.turnbyturn.TbtSpeedDialController
import com.norvezo.reader.driveby.ui.turnbyturn.TbtState
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import app.db.RouteItem
import descriptors.SerialDescriptorBuilder
import functions.SemanticsBlock
import serialization.SerializerConfigBuilder

/**
 * Single-argument callback whose behaviour is selected by [caseIndex].
 */
class CaseDispatcher(@JvmField val caseIndex: Int) : SemanticsBlock {
    /**
     * Any caseIndex that no branch below matches, negative values included, falls to the last
     * branch, which expects a SemanticsScope.
     */
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> IndexFlowResult.HistoricFlowsMetaData.DoubleArrayFormatSerializer.describeElements(o as SerialDescriptorBuilder)
        1 -> UnfilteredRouteItems.mapRouteItem(o as RouteItem)
        2 -> MeterDao.mapMeter(o as Meter)
        3 -> PhotoDao.mapString(o as String)
        4 -> EmptyRouteScenario.thirdFlagMapper(o as Boolean)
        5 -> EmptyRouteScenario.firstFlagMapper(o as Boolean)
        6 -> EmptyRouteScenario.secondFlagMapper(o as Boolean)
        7 -> BridetraReadParser.formatByte(o as Byte)
        8 -> AssetSpinnerField.itemLabel(o)
        9 -> AssetSpinnerFieldWithHeaders.itemLabel(o)
        10 -> ToStringWrapper.stringOf(o)
        11 -> MapPreferences.configureSerializer(o as SerializerConfigBuilder)
        12 -> ISettingsFactory.describeSection(o as ISettingSection)
        13 -> WorkflowStepSerializationConfig.configureSerializer(o as SerializerConfigBuilder)
        // Logs the given Throwable and returns Unit, as the other side-effect cases do.
        14 -> {
            ImageProcessingServiceImpl.logger.error("Failed to rotate image with EXIF preservation", o as Throwable)
            Unit
        }
        15 -> true
        16 -> Unit
        // The enter transition fades in and scales up from 40% over 320 ms. The exit fades out
        // over 520 ms, so it runs longer than the entry.
        17 -> (fadeIn(tween(320)) + scaleIn(tween(320, easing = FastOutSlowInEasing), initialScale = 0.4f)) togetherWith
                fadeOut(tween(520))
        18 -> (o as SemanticsScope).addSemanticsKey(SemanticsKeys.photoCaptureButton)
        19 -> (o as SemanticsScope).addSemanticsKey(SemanticsKeys.photoConfirmButton)
        20 -> {
            // Writes the Boolean into the shared ReaderConfig setting. Case 21 does the same for
            // the offline map warning.
            ReaderConfig.drivebyAccuracyWarning = o as Boolean
            Unit
        }
        21 -> {
            ReaderConfig.drivebyOfflineMapWarning = o as Boolean
            Unit
        }
        22 -> Unit
        23 -> {
            // Pushes the Int into the Route singleton. Case 24 sets the radio range the same way.
            Route.getInstance().setMaster5Limit(o as Int)
            Unit
        }
        24 -> {
            Route.getInstance().setHhCyble5RadioRange(o as Int)
            Unit
        }
        // True only when the Triple's third value, truncated to Int, is positive. For example, 0.9
        // becomes 0 and gives false.
        25 -> ((o as Triple<*, *, *>).third as Number).toInt() > 0
        26 -> Unit
        // Cases 27 and 28 read the same selection. With activeIndex 0, case 27 gives
        // HasPrevious(false) and case 28 gives AtFirst(true).
        27 -> TbtState.HasPrevious((o as TbtSpeedDialController.Selection).activeIndex > 0)
        28 -> TbtState.AtFirst((o as TbtSpeedDialController.Selection).activeIndex == 0)
        else -> RdcActivity.applySemantics(o as SemanticsScope)
    }
}
