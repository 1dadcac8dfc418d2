/*
 * Holds one composable body for each integer index and runs the body that index selects. Each body
 * draws a dialog, toolbar or screen control whose button ends up calling onClick. Every branch
 * follows the same order: it asks the Composer whether the body may be skipped, opens a trace
 * section if tracing is active, builds or reuses remembered values, calls the Material or app
 * composable, then closes the trace section; a skipped body jumps to the end of its group instead.
 * Branches 2 and 9 build a nested ScreenContentLambda with index 1 and 10 and hand it to a top
 * scaffold, so one instance supplies another's content. Branches that wrap onClick cache the
 * wrapper in the Composer's slot table and rebuild it only when onClick changes.
 */
package app.ui.lambdas2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.actions.ActionLambda
import theme.LocalCoreUiColors
import app.ui.strings.StringKey
import theme.CoreUiSurface
import com.norvezo.reader.screens.devoptions.DevOptionsComposables
import com.norvezo.reader.screens.devoptions.SemanticsLambda
import com.norvezo.reader.screens.progresstracking.ProgressTrackingComposables
import com.norvezo.reader.bravarix.ui.SemanticsChipAction
import com.norvezo.reader.bravarix.ui.BravaRixComposableSingletons
import com.norvezo.ui.containers.ScaffoldContainers
import com.norvezo.ui.primitives.images.LocationPhotoDetailSingletons
import com.norvezo.ui.primitives.images.PhotoGridSingletons
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Composable lambda body shared by several screens; [index] selects the body to run and
 * [onClick] is the action wired to the button that body shows.
 */
class ScreenContentLambda(
    val onClick: () -> Unit,
    val index: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changed carries the Compose change flags for this call, and the low two bits decide whether
     * the body may be skipped. The whole when must run the same calls in the same order for a
     * given index on every composition, so the slot table lines up.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any index outside 0 to 10 falls to the else branch and draws the photo grid icon button,
        // and that includes negative values.
        when (this.index) {
            0 -> {
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so the Composer may skip. changed = 4
                // gives 0, which passes true, so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing is recorded only while a trace is active. The matching traceEventEnd
                    // is called under the same check after the content has been emitted.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -644334865,
                            changed,
                            -1,
                            "com.samplemeter.syvivik.composable.dialogs.ShowExpiredScheduleDialog.<anonymous> (ScheduleExpiredDialog.kt:43)",
                        )
                    }

                    // The resolved string is handed to the surface content along with the warning
                    // colour and onClick.
                    val okStringResource = stringResource(StringKey.warning, composer, 0)
                    // Reading LocalCoreUiColors through consume makes this group recompose when
                    // that composition local provides a different colour set.
                    val warning = composer.consume(LocalCoreUiColors).safeguardNoticeColor

                    // rememberComposableLambda keeps one lambda object under its fixed key across
                    // recompositions and swaps in the new SurfaceContent. The surface therefore
                    // sees the latest colour, string and onClick without receiving a new lambda
                    // instance each time.
                    CoreUiSurface(
                        modifier = Modifier,
                        content = rememberComposableLambda(
                            -2071965194,
                            true,
                            ScheduleExpiredDialog.SurfaceContent(warning, okStringResource, onClick),
                            composer,
                            54,
                        ),
                        composer,
                        54,
                        0,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the surface already emitted. The string and colours are not
                    // read again until the group runs once more.
                    composer.skipToGroupEnd()
                }
            }

            // Draws the back icon button that branch 2 places inside the dev options scaffold.
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1889931147,
                            changed,
                            -1,
                            "com.samplemeter.reader.screens.devoptions.DevOptionsScreen.<anonymous>.<anonymous> (DevOptionsActivity.kt:173)",
                        )
                    }

                    // The semantics lambda does not capture onClick, so it has no key. It is built
                    // only on the first composition, when rememberedValue returns Empty, and
                    // reused after that.
                    var backSemantics = composer.rememberedValue()
                    if (backSemantics === Composer.Companion.Empty) {
                        backSemantics = SemanticsLambda(3)
                        composer.updateRememberedValue(backSemantics)
                    }
                    // The unchecked cast relies on this slot holding the SemanticsLambda stored
                    // just above. Adding or reordering remembered calls before it would return a
                    // different slot's value.
                    @Suppress("UNCHECKED_CAST")
                    val backModifier = Modifier.debugSemantics(backSemantics as SemanticsScope.() -> Modifier)
                    val backIcon = DevOptionsComposables.`lambda$723469101`

                    // onClick is passed straight through with no remembered wrapper, unlike
                    // branches 3 to 6 and 8.
                    IconButton(
                        onClick = onClick,
                        modifier = backModifier,
                        enabled = false,
                        colors = null,
                        interactionSource = null,
                        shape = null,
                        content = backIcon,
                        composer,
                        1572864,
                        60,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Top scaffold for dev options whose content is branch 1 of this same class.
            2 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2075838556,
                            changed,
                            -1,
                            "com.samplemeter.reader.screens.devoptions.DevOptionsScreen.<anonymous> (DevOptionsActivity.kt:170)",
                        )
                    }

                    // The title comes from the R string resources, while other branches use
                    // StringKey.
                    val devOptionsStringResource = stringResource(R.string.dev_options, composer, 6)
                    // Key 1889931147 equals the trace key of branch 1. The nested instance gets
                    // this instance's onClick, so its back button calls the same action given
                    // here.
                    val devOptionsLambda =
                        rememberComposableLambda(
                            1889931147,
                            true,
                            ScreenContentLambda(onClick, 1),
                            composer,
                            54,
                        )

                    // The content lambda is the remembered branch 1 instance, so a recomposition
                    // of this scaffold reuses it rather than building a new content object.
                    ScaffoldContainers.DefaultTopScaffold(
                        title = devOptionsStringResource,
                        trailingNavigationIcon = null,
                        content = devOptionsLambda,
                        composer,
                        3456,
                        2,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Text button whose click reaches onClick through an ActionLambda built with code 9.
            3 -> if(composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1637377246, changed, -1, "com.samplemeter.reader.screens.progresstracking.DialogOutsideApptTime.<anonymous> (ProgressTracking.kt:392)")
                }

                // changed compares onClick with the value stored in its slot on the last
                // composition and then records the new value. It has to run on every pass so the
                // following rememberedValue reads the slot it read before.
                val invalid = composer.changed(onClick)
                var dismissAction = composer.rememberedValue()
                // The wrapper is rebuilt on first composition or when onClick differs. For
                // example, a recomposition with the same onClick reuses the stored ActionLambda,
                // while a new onClick instance replaces it, so the button stops holding the old
                // callback.
                if (invalid || dismissAction === Composer.Companion.Empty) {
                    dismissAction = ActionLambda(onClick, 9)
                    composer.updateRememberedValue(dismissAction)
                }
                // The cast relies on the slot value being the ActionLambda stored just above.
                @Suppress("UNCHECKED_CAST")
                TextButton(
                    onClick = dismissAction as () -> Unit,
                    modifier = null,
                    enabled = false,
                    shape = null,
                    colors = null,
                    elevation = null,
                    border = null,
                    contentPadding = null,
                    interactionSource = null,
                    content = ProgressTrackingComposables.`lambda$1752443589`,
                    composer,
                    805306368,
                    510,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

            // Full-width close button for the tooltip, with its own shape, colours and test tag.
            4 -> if(composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(543259600, changed, -1, "com.samplemeter.reader.screens.progresstracking.ToolTipDialog.<anonymous> (ProgressTracking.kt:352)")
                }
                val shape = RectangleShape
                // The container colour comes from the primaryDark_android resource and the content
                // colour is white. The two Unspecified arguments leave the disabled colours to the
                // ButtonDefaults values.
                val colors = ButtonDefaults.buttonColors(colorResource(R.color.primaryDark_android, composer, 6), Color.White, Color.Unspecified, Color.Unspecified, composer, 24624, 12)
                // fillMaxWidth is applied before padding, so the 12 dp side and 5 dp top and
                // bottom insets sit inside the full width. The close_tooltip tag lets UI tests
                // find the button.
                val closeModifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
                    .testTag("close_tooltip")
                // Uses the same onClick-keyed caching as branch 3, here with ActionLambda code 10.
                val invalid = composer.changed(onClick)
                var closeAction = composer.rememberedValue()
                if (invalid || closeAction === Composer.Companion.Empty) {
                    closeAction = ActionLambda(onClick, 10)
                    composer.updateRememberedValue(closeAction)
                }
                // The cast again relies on the slot holding the ActionLambda stored just above.
                @Suppress("UNCHECKED_CAST")
                TextButton(
                    onClick = closeAction as () -> Unit,
                    modifier = closeModifier,
                    enabled = false,
                    shape = shape,
                    colors = colors,
                    elevation = null,
                    border = null,
                    contentPadding = null,
                    interactionSource = null,
                    content = ProgressTrackingComposables.`lambda$94374733`,
                    composer,
                    805309440,
                    484,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

            // Second text button whose trace label names the same dialog as branch 3. It wraps
            // onClick with ActionLambda code 11 under the same caching rule.
            5 -> if(composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(2117160544, changed, -1, "com.samplemeter.reader.screens.progresstracking.DialogOutsideApptTime.<anonymous> (ProgressTracking.kt:399)")
                }

                // Calling changed before rememberedValue keeps the slot order that the rebuild
                // check depends on.
                val invalid = composer.changed(onClick)
                var confirmAction = composer.rememberedValue()
                if (invalid || confirmAction === Composer.Companion.Empty) {
                    confirmAction = ActionLambda(onClick, 11)
                    composer.updateRememberedValue(confirmAction)
                }
                @Suppress("UNCHECKED_CAST")
                TextButton(
                    onClick = confirmAction as () -> Unit,
                    modifier = null,
                    enabled = false,
                    shape = null,
                    colors = null,
                    elevation = null,
                    border = null,
                    contentPadding = null,
                    interactionSource = null,
                    content = ProgressTrackingComposables.`lambda$1212014083`,
                    composer,
                    805306368,
                    510,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

            // Text button for the error dialog, caching an ActionLambda with code 8. Its label
            // comes from a ProgressTrackingComposables singleton.
            6 -> if(composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-287951062, changed, -1, "com.samplemeter.reader.screens.progresstracking.ErrorDialog.<anonymous> (ProgressTracking.kt:422)")
                }

                // Same caching as the other text buttons: the wrapper is rebuilt only when onClick
                // changes or on first composition.
                val invalid = composer.changed(onClick)
                var errorAction = composer.rememberedValue()
                if (invalid || errorAction === Composer.Companion.Empty) {
                    errorAction = ActionLambda(onClick, 8)
                    composer.updateRememberedValue(errorAction)
                }
                @Suppress("UNCHECKED_CAST")
                TextButton(
                    onClick = errorAction as () -> Unit,
                    modifier = null,
                    enabled = false,
                    shape = null,
                    colors = null,
                    elevation = null,
                    border = null,
                    contentPadding = null,
                    interactionSource = null,
                    content = ProgressTrackingComposables.`lambda$-1719010649`,
                    composer,
                    805306368,
                    510,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

            // Icon button whose content colour is the theme surface colour, tagged with a
            // remembered semantics chip action.
            7 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1585106862,
                            changed,
                            -1,
                            "com.samplemeter.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:146)",
                        )
                    }

                    // Only the content colour is given. The three Unspecified arguments leave the
                    // container and disabled colours to IconButtonDefaults.
                    val colors = IconButtonDefaults.iconButtonColors(
                        Color.Unspecified,
                        MaterialTheme.getColorScheme(composer, 6).surface,
                        Color.Unspecified,
                        Color.Unspecified,
                        composer,
                        24576,
                        13,
                    )
                    // SemanticsChipAction(19) does not capture onClick, so it is remembered once
                    // with no key, just like the semantics lambda in branch 1.
                    var chipSemantics = composer.rememberedValue()
                    if (chipSemantics === Composer.Companion.Empty) {
                        chipSemantics = SemanticsChipAction(19)
                        composer.updateRememberedValue(chipSemantics)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val chipModifier = Modifier.debugSemantics(chipSemantics as SemanticsScope.() -> Modifier)
                    val chipIcon = BravaRixComposableSingletons.`lambda$1920297936`

                    // onClick goes straight to the button without a remembered wrapper.
                    IconButton(
                        onClick = onClick,
                        modifier = chipModifier,
                        enabled = false,
                        colors = colors,
                        interactionSource = null,
                        shape = null,
                        content = chipIcon,
                        composer,
                        1572864,
                        52,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Circular floating action button, 68 dp square, using the theme's primary and
            // onPrimary colours.
            8 -> if(composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2050590088, changed, -1, "com.samplemeter.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:399)")
                }
                val shape = CircleShape
                // Both colours are read from the MaterialTheme colour scheme current in this
                // composition, so a theme change recomposes the button with new colours.
                val containerColor = MaterialTheme.getColorScheme(composer, 6).primary
                val contentColor = MaterialTheme.getColorScheme(composer, 6).onPrimary
                val fabModifier = Modifier.size(68.dp)
                // Cached the same way as the text buttons, with ActionLambda code 16, so a changed
                // onClick yields a fresh wrapper.
                val invalid = composer.changed(onClick)
                var fabAction = composer.rememberedValue()
                if (invalid || fabAction === Composer.Companion.Empty) {
                    fabAction = ActionLambda(onClick, 16)
                    composer.updateRememberedValue(fabAction)
                }
                // The cast relies on the slot holding the ActionLambda stored just above.
                @Suppress("UNCHECKED_CAST")
                FloatingActionButton(
                    onClick = fabAction as () -> Unit,
                    modifier = fabModifier,
                    shape = shape,
                    containerColor = containerColor,
                    contentColor = contentColor,
                    elevation = null,
                    interactionSource = null,
                    content = BravaRixComposableSingletons.`lambda$-1930774474`,
                    composer,
                    12582960,
                    96,
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }

            // Photo details scaffold whose content is branch 10 of this class.
            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -173595379,
                            changed,
                            -1,
                            "com.samplemeter.ui.primitives.images.LocationPhotoDetailScreen.<anonymous> (LocationPhotoDetailScreen.kt:84)",
                        )
                    }

                    // The scaffold title is resolved from StringKey.photo_details.
                    val stringResource = stringResource(StringKey.photo_details, composer, 0)
                    // Key 1608520710 equals the trace key of branch 10. The nested instance gets
                    // the same onClick, so its icon button calls the action given here.
                    val composableLambda =
                        rememberComposableLambda(
                            1608520710,
                            true,
                            ScreenContentLambda(onClick, 10),
                            composer,
                            54,
                        )

                    ScaffoldContainers.DefaultTopScaffold(
                        title = stringResource,
                        trailingNavigationIcon = null,
                        content = composableLambda,
                        composer,
                        3456,
                        2,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Icon button inside the photo details scaffold. onClick is passed straight through,
            // with no modifier or colours.
            10 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1608520710,
                            changed,
                            -1,
                            "com.samplemeter.ui.primitives.images.LocationPhotoDetailScreen.<anonymous>.<anonymous> (LocationPhotoDetailScreen.kt:87)",
                        )
                    }

                    // The icon content is a shared LocationPhotoDetailSingletons lambda, so no
                    // content object is built on each call.
                    val contentDesiredSize =
                        LocationPhotoDetailSingletons.`lambda$603611300`
                    IconButton(
                        onClick = onClick,
                        modifier = null,
                        enabled = false,
                        colors = null,
                        interactionSource = null,
                        shape = null,
                        content = contentDesiredSize,
                        composer,
                        1572864,
                        62,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Photo grid icon button. It is reached for index 11 and above as well as for any
                // negative index.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1267938079,
                            changed,
                            -1,
                            "com.samplemeter.ui.primitives.images.PhotoGridScreen.<anonymous>.<anonymous> (PhotoGrid.kt:53)",
                        )
                    }

                    // The icon content is a shared PhotoGridSingletons lambda, with onClick passed
                    // directly and no modifier.
                    val contentDesiredSize =
                        PhotoGridSingletons.`lambda$-700921283`
                    IconButton(
                        onClick = onClick,
                        modifier = null,
                        enabled = false,
                        colors = null,
                        interactionSource = null,
                        shape = null,
                        content = contentDesiredSize,
                        composer,
                        1572864,
                        62,
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
