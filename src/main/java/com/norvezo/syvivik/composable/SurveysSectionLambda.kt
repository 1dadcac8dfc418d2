/*
 * Renders one of two Compose UI bodies through a single three-argument function object, with the
 * body fixed by which constructor built it. The surveys body emits a full-width column node and
 * fills it in order with a required subsection, a divider and an optional subsection, each shown
 * only when its condition on the two lists holds. The chart body draws a labelled column chart
 * followed by a centered row. Callers pass the Composer as the second argument and the change bits
 * as the third. The casts in invoke succeed because each constructor stores exactly the types its
 * branch expects.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import charts.LabelledCharts
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.ui.containers.Rows
import app.ids.StringIds
import java.text.NumberFormat

/**
 * Implements Function3 directly, so one class carries both bodies and dispatches on variant at
 * call time.
 */
class SurveysSectionLambda : Function3<Any?, Any?, Any?, Any?> {
    // 0: surveys section content, 1: stamped value chart content
    @JvmField
    val variant: Int
    /**
     * In the surveys body this is the required list, and its emptiness decides both the required
     * subsection and the divider; in the chart body it is the chart data, passed on without a
     * cast.
     */
    @JvmField
    val requiredSurveys: List<*>
    /**
     * Holds the optional list for the surveys body, or the NumberFormat for the chart body, cast
     * back to that type in invoke.
     */
    @JvmField
    val optionalSurveys: Any?
    @JvmField
    val label: Any?
    @JvmField
    val isEditable: Boolean
    /**
     * Holds the dispatcher that the surveys body hands to both subsections, or the String that the
     * chart body hands to the centered row's content.
     */
    @JvmField
    val viewModel: Any?

    constructor(
        requiredSurveys: List<*>,
        optionalSurveys: NumberFormat,
        label: String,
        isEditable: Boolean,
        viewModel: String
    ) {
        // Variant 1 routes invoke to the else branch, which casts optionalSurveys to NumberFormat
        // and label and viewModel to String, matching the parameter types accepted here.
        variant = 1
        this.requiredSurveys = requiredSurveys
        this.optionalSurveys = optionalSurveys
        this.label = label
        this.isEditable = isEditable
        this.viewModel = viewModel
    }

    constructor(
        requiredSurveys: w9.e,
        isEditable: Boolean,
        label: androidx.compose.runtime.A2_2,
        viewModel: SyviVikDispatcher,
        optionalSurveys: w9.e
    ) {
        // Variant 0 selects the surveys branch, whose casts of requiredSurveys, optionalSurveys,
        // label and viewModel match this constructor's parameter types; parameters arrive in a
        // different order from the fields, so each is assigned by name.
        variant = 0
        this.requiredSurveys = requiredSurveys
        this.isEditable = isEditable
        this.label = label
        this.viewModel = viewModel
        this.optionalSurveys = optionalSurveys
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs only when the change bits or the composer call for it; otherwise
                // skipToGroupEnd below keeps the previously emitted content.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Trace start and end are both guarded by the same check, so they stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            561260817,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.ExpandableSurveysSection.RenderSurveysSection.<anonymous>.<anonymous>.<anonymous> (ExpandableSurveysSection.kt:103)"
                        )
                    }
                    val modifier = Modifier.fillMaxWidth()
                    // The column stacks children top-down and aligned to start, so the emission
                    // order below puts required first, then the divider, then optional.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A composer without an applier cannot build nodes, so invalidApplier is
                    // reached before any node work starts.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // When inserting, a fresh layout node is created; otherwise the node from the
                    // previous composition is reused, and either way it stays open until endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node's measure policy, composition locals, modifier and composite hash
                    // are handed to the node through this Updater wrapper over the same composer,
                    // before any child is emitted.
                    val updaterComposer = Updater.`constructor-impl`(composer)
                    androidx.camera.core.impl.N_2.y(
                        nodeCompanion,
                        updaterComposer,
                        measurePolicy,
                        updaterComposer,
                        currentCompositionLocalMap
                    )
                    Updater.`set-impl`(
                        updaterComposer,
                        materializedModifier,
                        androidx.compose.ui.layout.Z0_2.x(nodeCompanion, updaterComposer, hashCode, updaterComposer)
                    )
                    val required = this.requiredSurveys as w9.e
                    val requiredEmpty = required.isEmpty()
                    val editable = this.isEditable
                    val dispatcher = this.viewModel as SyviVikDispatcher
                    if (!requiredEmpty) {
                        // Each branch opens its own replace group, even when empty, so toggling
                        // between shown and hidden on recomposition replaces that slot without
                        // shifting the groups that follow.
                        composer.startReplaceGroup(544941991)
                        ExpandableSurveysSection.RequiredSurveyItemsSubsection(
                            R0.f_2.stringResource(StringIds.required_surveys, composer, 0),
                            editable,
                            this.label as androidx.compose.runtime.A2_2,
                            required,
                            dispatcher,
                            composer,
                            196992
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(545367559)
                        composer.endReplaceGroup()
                    }
                    val requiredEmptyAgain = required.isEmpty()
                    val optional = this.optionalSurveys as w9.e
                    // For example, 3 required and 0 optional shows the required subsection with no
                    // divider; 0 required and 2 optional shows only the optional subsection.
                    if (!requiredEmptyAgain && !optional.isEmpty()) {
                        composer.startReplaceGroup(545458668)
                        // The divider takes its color from the theme's outlineVariant.
                        HorizontalDivider(
                            null,
                            0.0f,
                            MaterialTheme.getColorScheme(composer, 6).outlineVariant,
                            composer,
                            0,
                            3
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(545576871)
                        composer.endReplaceGroup()
                    }
                    // The optional subsection depends only on its own list, never on the required
                    // list.
                    if (!optional.isEmpty()) {
                        composer.startReplaceGroup(545646280)
                        ExpandableSurveysSection.OptionalSurveyItemsSubsection(
                            R0.f_2.stringResource(StringIds.optional_surveys, composer, 0),
                            optional,
                            editable,
                            dispatcher,
                            composer,
                            24576
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(546014343)
                        composer.endReplaceGroup()
                    }
                    // Closes the node opened by startReusableNode, so the subsections and divider
                    // become children of the column.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -466335622,
                            changed,
                            -1,
                            "com.norvezo.syvivik.composable.ExtendedReadCharts.StampedValueChartContent.<anonymous> (ExtendedReadCharts.kt:105)"
                        )
                    }
                    // The loading text is resolved on each execution and passed as the chart's
                    // second argument.
                    val loading = R0.f_2.stringResource(StringIds.loading, composer, 0)
                    val text = this.label as String
                    val flag = this.isEditable
                    // The chart receives the raw data list, the NumberFormat, the label text and
                    // the flag taken from isEditable.
                    LabelledCharts.LabelledColumnChart(
                        this.requiredSurveys,
                        loading,
                        0.0f,
                        false,
                        null,
                        this.optionalSurveys as NumberFormat,
                        text,
                        flag,
                        composer,
                        100663296,
                        28
                    )
                    // rememberComposableLambda keeps one lambda instance across recompositions
                    // under this key; it wraps a CenteredRowLambda built from the viewModel string
                    // and 0.
                    Rows.CenteredRow(
                        rememberComposableLambda(
                            -1640539603,
                            true,
                            CenteredRowLambda(this.viewModel as String, 0),
                            composer,
                            54
                        ),
                        composer,
                        54
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Both branches return Unit, so the result of invoke carries no value.
                return Unit
            }
        }
    }
}
