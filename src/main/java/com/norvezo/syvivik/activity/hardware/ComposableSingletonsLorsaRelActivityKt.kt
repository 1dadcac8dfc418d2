/*
 * Keeps one shared composable that draws the default top scaffold, titled with the tamper reset
 * activity title string.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.ui.containers.TopScaffolds
internal object `ComposableSingletons$LorsaRelActivityKt` {

    /**
     * The title string is looked up on each composition.
     */
    internal val `lambda$-1878702320`: @Composable () -> Unit = {
        TopScaffolds.DefaultTopScaffold(stringResource(R.string.title_activity_tamper_reset))
    }
}
