/*
 * Picks one of thirteen fixed composable layouts by an integer and draws it with one click
 * callback, and every other integer gets a default icon button. Each branch either wraps a surface
 * or top scaffold around content, or builds a button whose inner content is a prebuilt composable
 * lambda held in another object. The scaffold branches build a second instance with the same
 * callback and the next kind, so kinds 1, 3 and 11 compose kinds 2, 4 and 12 inside them. Apart
 * from remembered values, nothing is kept between compositions.
 */
package syvivik.dialogs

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import theme.CoreUiSurface
import app.ui.theme.LocalCoreUiColors
import com.norvezo.reader.tortetix.status.TorteTixStatusComposables
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher
import com.norvezo.reader.screens.devoptions.DevOptionsComposables
import com.norvezo.reader.screens.progresstracking.ProgressTrackingComposableSingletons
import com.norvezo.reader.bravarix.ui.SemanticsActions
import com.norvezo.reader.bravarix.ui.BravaRixComposableSingletons
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.primitives.images.ImageComposables
import com.norvezo.ui.primitives.images.ImageStateComposables
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Callback and selector are read-only; when a different kind is needed, a new instance is built,
 * including from inside its own invoke.
 */
class ComposeContentLambda(
    val onClick: () -> Unit,
    val kind: Int,
) {
    // Renders the composable content selected by kind, wired to onClick.
    @Composable
    operator fun invoke() {
        // Values outside 0 to 12, negatives included, reach the else branch, so an unexpected kind
        // still draws a clickable icon rather than nothing.
        when (kind) {
            0 -> {
                val title = stringResource(StringIds.warning)
                // Read through the composition local, so the color follows the nearest core UI
                // colors provider above this call.
                val contentColor = LocalCoreUiColors.`current`.safeguardNoticeColor
                CoreUiSurface(Modifier) {
                    // ActionDialogContent is built and invoked at once inside the surface; its
                    // button action is the same callback, so what a press does is left to the
                    // caller.
                    ActionDialogContent(
                        onButtonClickedAction = onClick,
                        contentColor = contentColor,
                        title = title,
                    )()
                }
            }
            1 -> {
                val title = stringResource(com.norvezo.reader.rdc.R.string.scheduled_background_readings_title)
                TopScaffolds.DefaultTopScaffold(title = title) {
                    // Nesting goes one level only: kind 2 is a plain IconButton branch that builds
                    // no further instance, so this cannot loop.
                    ComposeContentLambda(onClick, 2)()
                }
            }
            2 -> {
                IconButton(
                    onClick = onClick,
                    content = TorteTixStatusComposables.lambda,
                )
            }
            3 -> {
                val title = stringResource(com.norvezo.reader.rdc.R.string.dev_options_title)
                TopScaffolds.DefaultTopScaffold(title = title) {
                    ComposeContentLambda(onClick, 4)()
                }
            }
            4 -> {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.debugSemantics(remember { FieldLambdaDispatcher(10) }),
                    content = DevOptionsComposables.iconLambda,
                )
            }
            5 -> {
                // Keyed on onClick: the wrapper stays the same object across recompositions until
                // a different callback arrives, and only then is it rebuilt.
                val value = remember(onClick) { { onClick() } }
                TextButton(
                    onClick = value,
                    content = ProgressTrackingComposableSingletons.titleLambda,
                )
            }
            6 -> {
                val shape = RectangleShape
                val colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(com.norvezo.reader.screens.R.color.tooltip_background),
                    contentColor = Color.White,
                )
                // The padding comes before the button's own shape and container color, so it acts
                // as an outer margin: the filled container is the parent's width minus 24 dp, with
                // 5 dp above and below.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
                    .testTag("close_tooltip")
                val value = remember(onClick) { { onClick() } }
                TextButton(
                    onClick = value,
                    modifier = modifier,
                    shape = shape,
                    colors = colors,
                    content = ProgressTrackingComposableSingletons.navigationIconLambda,
                )
            }
            7 -> {
                val value = remember(onClick) { { onClick() } }
                TextButton(
                    onClick = value,
                    content = ProgressTrackingComposableSingletons.bodyLambda,
                )
            }
            8 -> {
                val value = remember(onClick) { { onClick() } }
                TextButton(
                    onClick = value,
                    content = ProgressTrackingComposableSingletons.footerLambda,
                )
            }
            9 -> {
                val shape = CircleShape
                val containerColor = MaterialTheme.colorScheme.primary
                val contentColor = MaterialTheme.colorScheme.onPrimary
                val value = remember(onClick) { { onClick() } }
                // The button is fixed at 68 dp square whatever its content needs, and CircleShape
                // makes it round.
                val modifier = Modifier.size(68.dp)
                FloatingActionButton(
                    onClick = value,
                    modifier = modifier,
                    shape = shape,
                    containerColor = containerColor,
                    contentColor = contentColor,
                    content = BravaRixComposableSingletons.topBarLambda,
                )
            }
            10 -> {
                val colors = IconButtonDefaults.iconButtonColors(
                    contentColor = MaterialTheme.colorScheme.surface,
                )
                // Unlike kinds 5 to 9, the callback is passed without remember, so each
                // recomposition hands IconButton the callback as it stands.
                val it = onClick
                // Same once-per-slot remember as kind 4, with a different constructor argument.
                val modifier = Modifier.debugSemantics(remember { SemanticsActions(20) })
                IconButton(
                    onClick = it,
                    modifier = modifier,
                    colors = colors,
                    content = BravaRixComposableSingletons.arrowBackLambda,
                )
            }
            11 -> {
                val title = stringResource(StringIds.photo_details)
                TopScaffolds.DefaultTopScaffold(title = title) {
                    ComposeContentLambda(onClick, 12)()
                }
            }
            12 -> {
                IconButton(
                    onClick = onClick,
                    content = ImageComposables.imageLambda,
                )
            }
            else -> {
                IconButton(
                    onClick = onClick,
                    content = ImageStateComposables.firstStateLambda,
                )
            }
        }
    }
}
