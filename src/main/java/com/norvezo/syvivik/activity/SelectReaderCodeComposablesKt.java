/*
 * Defines three composables for the reader-code screen that share one restart-group pattern. Each
 * opens a restart group with a fixed key and merges the caller's $changed bits with the composer's
 * own comparisons into $dirty. It then either skips to the group end or runs the body, wrapped in
 * paired trace calls while tracing is active. After endRestartGroup, each registers an
 * update-scope object that holds its arguments and the original $changed, so the composable can be
 * called again on recomposition.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;

import coreui.CoreUiComposables;

import com.norvezo.reader.screens.leakmonitor.LeakMonitorPreviewLambda;

import syvivik.dialogs.EditSpecialInstructionLambda;

import functions.ActionCallback;
import functions.SemanticsBlock;

public abstract class SelectReaderCodeComposablesKt {
    public static final void PreviewReaderCodeRow(androidx.compose.runtime.Composer $composer, final int $changed) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-904619471);
        // With no parameters the only input is $changed itself: any nonzero value counts as a
        // change, while 0 passes false and leaves the skip decision to shouldExecute.
        if (!$composer2.shouldExecute($changed != 0, $changed & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-904619471, $changed, -1, "com.norvezo.syvivik.activity.PreviewReaderCodeRow (SelectReaderCodeActivity.kt:289)");
            }
            CoreUiComposables.CoreUiSurface(null, SaveDialogComposables.INSTANCE.getLambda$678535203$s_component_syvivik_optRelease(), $composer2, 48, 1);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // When endRestartGroup yields null there is no scope to update, so nothing is registered.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda($changed, 25));
        }
    }

    public static final void ParentCodeTopBar(final String title, final ActionCallback onBackPressed, androidx.compose.runtime.Composer $composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-981131609);
        // Bits 1 and 2 of $changed describe title; when the caller left them 0, title is compared
        // here and contributes 4 if it changed or 2 if it is equal.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 4 and 5 do the same for onBackPressed, compared by instance: 32 if it differs, 16
        // if it is the same object.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onBackPressed) ? 32 : 16;
        }
        // Example: an equal title (2), the same callback (16) and a clear bit 0 give $dirty 18,
        // and 18 & 19 == 18, so false is passed and the composer may skip; any change sets 4 or 32
        // and the body runs.
        if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-981131609, $dirty, -1, "com.norvezo.syvivik.activity.ParentCodeTopBar (SelectReaderCodeActivity.kt:260)");
            }
            CoreUiComposables.CoreUiTheme(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1171237948, true, new ActivityContentLambda(title, onBackPressed), $composer2, 54), $composer2, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 3 sends ComposableUpdateLambda to its default branch, which calls
            // ParentCodeTopBar again with the same title and callback and with $changed after bit
            // 0 is set.
            endRestartGroup.updateScope(new ComposableUpdateLambda(title, onBackPressed, $changed, 3));
        }
    }

    public static final void SearchTopBar(final String query, final SemanticsBlock onQueryChanged, final ActionCallback onExitSearch, final ActionCallback onClearSearch, androidx.compose.runtime.Composer $composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-1113331041);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(query) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onQueryChanged) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onExitSearch) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onClearSearch) ? 2048 : 1024;
        }
        // 1171 is bits 0, 1, 4, 7 and 10, and 1170 is the same minus bit 0, so the body may be
        // skipped only when all four parameters reported equal and bit 0 is clear.
        if (!$composer2.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1113331041, $dirty, -1, "com.norvezo.syvivik.activity.SearchTopBar (SelectReaderCodeActivity.kt:184)");
            }
            // The focus manager and the theme's onPrimary color are read inside the composition
            // and captured by SearchTopBarContent along with the query and the three callbacks.
            androidx.compose.ui.focus.FocusManager focusManager = (androidx.compose.ui.focus.FocusManager) $composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            long onPrimary = MaterialTheme.INSTANCE.getColorScheme($composer2, 6).getOnPrimary_0d7_KjU();
            CoreUiComposables.CoreUiTheme(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-334320076, true, new SearchTopBarContent(query, onExitSearch, onPrimary, focusManager, onQueryChanged, onClearSearch), $composer2, 54), $composer2, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Holds all four arguments and the original $changed, with index 1, so the restart
            // receives identical inputs.
            endRestartGroup.updateScope(new EditSpecialInstructionLambda(query, onQueryChanged, onExitSearch, onClearSearch, $changed, 1));
        }
    }
}
