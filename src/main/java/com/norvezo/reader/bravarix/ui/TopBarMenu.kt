/*
 * Fills a top bar row with an icon button and a dropdown menu that share one
 * MutableState<Boolean>. Handlers built from that state are given to the button and to the menu's
 * dismiss callback. The state's value is read during composition, so a change to it recomposes
 * this block and updates the menu's expanded flag. Menu content comes from SyviVikMenuContent,
 * which is given the same state and the ViewModelStoreOwner.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.mlkit_vision_barcode.V1_2
import syvivik.dialogs.MutableStateSetterLambda

class TopBarMenu(
    val menuExpanded: MutableState<Boolean>,
    val viewModelStoreOwner: ViewModelStoreOwner
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        topAppBarScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Returns before tracing starts when the input is marked unchanged and skipping is
        // allowed.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                391700645, changed, -1,
                "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:117)"
            )
        }
        composer.startReplaceGroup(1849434622)
        var semanticsBlock = composer.rememberedValue()
        // Created once and reused on every later pass, since it takes no input.
        if (semanticsBlock === Composer.Empty) {
            semanticsBlock = SemanticsLambdaDispatcher(4)
            composer.updateRememberedValue(semanticsBlock)
        }
        val iconModifier = V1_2.f(composer, Modifier, semanticsBlock as SemanticsLambdaDispatcher, 5004770)
        // Click handler that opens the menu
        var openMenu = composer.rememberedValue()
        // Built on first composition and reused afterwards, so IconButton gets the same handler
        // instance on each pass.
        if (openMenu === Composer.Empty) {
            openMenu = MutableStateSetterLambda(menuExpanded, 18)
            composer.updateRememberedValue(openMenu)
        }
        composer.endReplaceGroup()
        IconButton(
            openMenu as MutableStateSetterLambda,
            iconModifier,
            false, null, null,
            BravaRixComposableLambdas.`lambda$-838004478`,
            composer, 196614, 28
        )
        // Reading value here ties this block to the state, so when the value flips, the block
        // recomposes and DropdownMenu gets the new expanded flag.
        val expanded = menuExpanded.value
        // Background takes the theme's primary colour, and widthIn keeps the menu at least 200 dp
        // wide with no upper limit.
        val menuModifier = Modifier
            .background(MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).primary)
            .widthIn(min = 200.dp)
        composer.startReplaceGroup(5004770)
        // Handler that dismisses the menu
        var dismissMenu = composer.rememberedValue()
        if (dismissMenu === Composer.Empty) {
            dismissMenu = MutableStateSetterLambda(menuExpanded, 19)
            composer.updateRememberedValue(dismissMenu)
        }
        composer.endReplaceGroup()
        // The content is wrapped by rememberComposableLambda under a fixed key, so the menu keeps
        // one composable lambda across recompositions.
        DropdownMenu(
            expanded,
            dismissMenu as MutableStateSetterLambda,
            menuModifier,
            0L, null, null, null, 0L, 0.0f, 0.0f, null,
            rememberComposableLambda(-1384321334, true, SyviVikMenuContent(menuExpanded, viewModelStoreOwner), composer, 54),
            composer, 48, 48, 2040
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
