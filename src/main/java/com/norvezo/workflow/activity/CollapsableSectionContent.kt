/*
 * Picks a large or a compact top app bar from the height a BoxWithConstraints offers, and fills
 * the chosen bar with title content built on the shared step state. The box calls invoke with its
 * constraint scope. invoke compares maxHeight with threshold and emits one of two keyed replace
 * groups, so moving between bars drops the other bar's slots instead of reusing them. Both bars
 * take their colours from the current MaterialTheme colour scheme.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import com.norvezo.workflow.viewmodel.ActiveStepState

/**
 * threshold is compared with the box's maxHeight on every call. titleState feeds the large bar and
 * titleState1 the compact one, and activity goes to the title content of both.
 */
public class CollapsableSectionContent(
    val threshold: Dp,
    val titleState: State<ActiveStepState?>,
    val activity: WorkflowActivity,
    activity1: WorkflowActivity,
    val titleState1: State<ActiveStepState?>
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // dirty starts from the caller's flags and gets its own check of the scope only when the
        // caller left that unknown. With changed = 0, an unchanged scope adds 2 and a changed one
        // adds 4.
        var dirty: Int = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // When the flags show no change and the composer allows skipping, the previously composed
        // bar is kept and no trace event is opened.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1534914404,
                dirty,
                -1,
                "com.norvezo.ui.containers.VerticallyCollapsableSection.<anonymous> (VerticallyCollapsableSection.kt:19)"
            )
        }

        // The result is positive only when maxHeight is strictly greater. With threshold 600.dp, a
        // maxHeight of 600.dp gets the compact bar and 601.dp gets the large one.
        val heightComparison = scope.maxHeight.compareTo(threshold)
        // enough vertical space: large app bar, otherwise the compact one
        if (heightComparison > 0) {
            // Each branch opens two groups with keys of its own and closes both before the branch
            // ends. This lets the composer tell the bars apart and replace one with the other when
            // the height crosses the threshold.
            composer.startReplaceGroup(-1881734030)
            composer.startReplaceGroup(-2095021906)
            val appBarDefaults = TopAppBarDefaults
            val materialTheme = MaterialTheme
            val stable = MaterialTheme.`$stable`
            // Container and scrolled container both use primary, so the bar keeps one background
            // colour. Title and action content use onPrimary.
            val primary = materialTheme.getColorScheme(composer, stable).primary_0d7_KjU
            val primary2 = materialTheme.getColorScheme(composer, stable).primary_0d7_KjU
            val onPrimary = materialTheme.getColorScheme(composer, stable).onPrimary_0d7_KjU
            val appBarColors2 =
                appBarDefaults.largeTopAppBarColors_zjMxDiM(
                    primary,
                    primary2,
                    0L,
                    materialTheme.getColorScheme(composer, stable).onPrimary_0d7_KjU,
                    onPrimary,
                    composer,
                    TopAppBarDefaults.`$stable` shl 15,
                    4
                )
            val state = titleState
            // WorkflowTitle fills the title slot and LargeTopAppBarTitleContent fills the
            // row-scoped slot. Both read the same titleState. rememberComposableLambda keeps each
            // lambda instance across recompositions.
            AppBarKt.LargeTopAppBar_oKE7A98(
                ComposableLambdaKt.rememberComposableLambda(
                    1650094044,
                    true,
                    WorkflowTitle(state),
                    composer,
                    54
                ),
                null,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    -1517241967,
                    true,
                    LargeTopAppBarTitleContent(state, activity),
                    composer,
                    54
                ),
                0.0f,
                0.0f,
                null,
                appBarColors2,
                null,
                composer,
                3078,
                374
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1881684461)
            composer.startReplaceGroup(1896073409)
            val appBarDefaults = TopAppBarDefaults
            val materialTheme2 = MaterialTheme
            val stable = MaterialTheme.`$stable`
            // The same colour helper as the large branch, except that the action content colour is
            // left at its default.
            val appBarColors5 =
                appBarDefaults.largeTopAppBarColors_zjMxDiM(
                    materialTheme2.getColorScheme(composer, stable).primary_0d7_KjU,
                    materialTheme2.getColorScheme(composer, stable).primary_0d7_KjU,
                    0L,
                    materialTheme2.getColorScheme(composer, stable).onPrimary_0d7_KjU,
                    0L,
                    composer,
                    TopAppBarDefaults.`$stable` shl 15,
                    20
                )

            // Only the title slot is filled, so TopAppBarContent has to place every piece of text
            // the compact bar shows.
            AppBarKt.TopAppBar_GHTll3U(
                ComposableLambdaKt.rememberComposableLambda(
                    -1985386088,
                    true,
                    TopAppBarContent(titleState1, activity),
                    composer,
                    54
                ),
                null,
                null,
                null,
                0.0f,
                null,
                appBarColors5,
                null,
                composer,
                6,
                190
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
