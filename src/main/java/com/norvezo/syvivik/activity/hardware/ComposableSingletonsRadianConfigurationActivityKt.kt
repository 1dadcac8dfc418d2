/*
 * Keeps one shared composable that draws the default top scaffold, titled with the configure
 * action string.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.ui.containers.TopScaffolds
internal object `ComposableSingletons$RadianConfigurationActivityKt` {

    /**
     * Built once with the object and reused, while the title is looked up on each composition.
     */
    internal val `lambda$-64259984`: @Composable () -> Unit = {
        TopScaffolds.DefaultTopScaffold(
            stringResource(R.string.action_configure)
        )
    }
}
