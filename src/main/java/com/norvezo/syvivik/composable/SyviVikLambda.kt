/*
 * Holds shared top-level lambdas for the reading screen. Most are semantics setters that each tag
 * a node with one SemanticsKeys entry. The rest are empty callbacks for reader codes, units,
 * strings and photo-edit results, plus a draw lambda for a dashed bottom line. As top-level vals,
 * each is one instance, so callers pass the same reference on every composition instead of
 * building a new lambda.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Receiver form: it runs with SemanticsScope as this, unlike the two parameter-form activity
 * lambdas below.
 */
internal val readHistoryHeadingSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikReadHistoryHeading)
}

/**
 * Empty handlers for reader-code change, select and remove, for call sites that must pass a
 * handler but act on nothing.
 */
internal val noOpReaderCodeChange: (ReaderCodeData) -> Unit = {}

internal val noOpReaderCodeSelect: (ReaderCodeData) -> Unit = {}

internal val noOpReaderCodeRemove: (ReaderCodeData) -> Unit = {}

// The reading screen's top bar: the back icon and the meter-list menu.
internal val activityPrimarySemantics: (SemanticsScope) -> Unit = {
    it.addSemanticsKey(SemanticsKeys.SyviVikBack)
}

/**
 * Parameter form, taking the scope as it, matching activityPrimarySemantics.
 */
internal val activitySecondarySemantics: (SemanticsScope) -> Unit = {
    it.addSemanticsKey(SemanticsKeys.MeterListMenu)
}

/**
 * Each button lambda from here on adds exactly one key and nothing else, so a node tagged with it
 * can be found by that key alone.
 */
internal val unlockButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikUnlockButton)
}

internal val saveReadButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSaveReadButton)
}

internal val saveRevisitButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSaveRevisitButton)
}

internal val saveSurveySkipButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSaveSurveySkipButton)
}

internal val cancelButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikCancelButton)
}

internal val skipButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikButtonSkip)
}

/**
 * The configuration and schedule-purpose lambdas follow the same one-key pattern for their
 * sections, titles, bodies and actions.
 */
internal val configurationPurposeSectionSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.ConfigurationPurposeSection)
}

internal val schedulePurposeTitleSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SchedulePurposeTitle)
}

internal val schedulePurposeBodySemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SchedulePurposeBody)
}

internal val schedulePurposeAddMiuSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SchedulePurposeAddMiu)
}

internal val schedulePurposeReplaceMeterSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SchedulePurposeReplaceMeter)
}

internal val schedulePurposeConfigureSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SchedulePurposeConfigure)
}

/**
 * Keys for the secure-info dialog's title, text, password field and OK button, each tagged
 * separately.
 */
internal val secureInfoTitleSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSecureInfoTitle)
}

internal val secureInfoDialogTextSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogText)
}

internal val passwordTextfieldSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogPasswordTextfield)
}

internal val passwordOkButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogPasswordOkButton)
}

internal val launchSelnoTecButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.LaunchSelnoTecButton)
}

/**
 * Accepts and ignores a Unit value.
 */
internal val noOpUnitCallback: (Unit) -> Unit = {}

/**
 * Accepts a nullable photo-edit result, so it also fits callers that report no result, and does
 * nothing with either.
 */
internal val noOpEditPhotoResultCallback: (EditPhotoResult?) -> Unit = {}

internal val locateMeterSectionTriggerSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikLocateMeterSectionTrigger)
}

// Dashed grey line along the bottom edge of the canvas.
internal val dashedLineDrawing: DrawScope.() -> Unit = {
    drawLine(
        color = Color.Gray,
        start = Offset(0f, size.height),
        end = Offset(size.width, size.height),
        strokeWidth = 2f,
        cap = StrokeCap.Square,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 21f), 0f),
    )
}

/**
 * Tags the add-photo control with its key.
 */
internal val addPhotoSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.AddPhoto)
}

internal val deleteReadButtonSemantics: SemanticsScope.() -> Unit = {
    addSemanticsKey(SemanticsKeys.SyviVikDeleteReadButton)
}

/**
 * Ignores the string it is given, for inputs whose text changes need no handling.
 */
internal val noOpStringCallback: (String) -> Unit = {}
