/*
 * Gathers small Compose pieces behind one three-argument function type: chip rows, button labels,
 * snackbar hosts, a text-field decoration, a keyboard-aware scroll modifier, a chart label style,
 * and several measure policies. A ComposableLambda fixes its kind when it is built. Each invoke
 * call then sends the three untyped arguments either to a private lambda below, after the
 * unchecked cast in asFunction3, or to inline measuring code. The lambdas keep no mutable state.
 * Arguments must match the runtime types the chosen kind expects, because a mismatch is not caught
 * here.
 */
package app.ui.lambdas

import androidx.camera.core.D0_2
import androidx.camera.core.H_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.rememberWindowInsetsConnection
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.internal.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.offset
import androidx.compose.ui.unit.sp
import camera.CameraInputs
import charts.ChartEntry
import charts.ChartTextStyle
import com.norvezo.reader.R
import com.norvezo.reader.ui.compose.ChipType
import com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope
import strings.MiuStringKeys
import com.norvezo.opticalscanner.R as OpticalScannerR

/** Runs one of several lambdas, chosen by [kind]. */
class ComposableLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The kind is matched again on every call, and several kinds share one lambda: 4 and 21, 5 and
     * 22, 7 to 11, and 12 and 13. Any kind outside 0 to 28, negatives included, falls to
     * stayLabel.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 passes dimmed explicitly on every chip, while kind 1 passes only selected,
            // and only on its first chip.
            0 -> return asFunction3(chips)(p1, p2, p3)
            1 -> return asFunction3(radioChips)(p1, p2, p3)
            2 -> {
                // Kind 2 builds a value instead of drawing anything, and each argument is cast to
                // the exact type the CameraInputs constructor takes.
                return CameraInputs(p1 as H_2, p2 as D0_2, p3 as D0_2)
            }
            3 -> return asFunction3(columnLabelStyle)(p1, p2, p3)
            4 -> return asFunction3(openSettingsLabel)(p1, p2, p3)
            5 -> return asFunction3(cancelLabel)(p1, p2, p3)
            6 -> return asFunction3(imeNestedScroll)(p1, p2, p3)
            7 -> return asFunction3(passThroughDecoration)(p1, p2, p3)
            8 -> return asFunction3(passThroughDecoration)(p1, p2, p3)
            9 -> return asFunction3(passThroughDecoration)(p1, p2, p3)
            10 -> return asFunction3(passThroughDecoration)(p1, p2, p3)
            11 -> return asFunction3(passThroughDecoration)(p1, p2, p3)
            12 -> return asFunction3(snackbarHost)(p1, p2, p3)
            13 -> return asFunction3(snackbarHost)(p1, p2, p3)
            14 -> return asFunction3(snackbar)(p1, p2, p3)
            // Kind 15 reports exactly the child's measured size and places the child at the
            // origin, so it adds no layout of its own.
            15 -> with(p1 as MeasureScope) {
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                return layout(placeable.width, placeable.height, rulers = {}) {
                    placeable.place(0, 0)
                }
            }
            16 -> with(p1 as MeasureScope) {
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // Integer division rounds odd heights down: a 49 px child puts the alignment line
                // at 24, and a 48 px child also puts it at 24.
                val half = placeable.height / 2
                return layout(
                    placeable.width,
                    placeable.height,
                    mapOf(CornerSizeAlignmentLine to half)
                ) {
                    placeable.place(0, 0)
                }
            }
            17 -> with(p1 as MeasureScope) {
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val padding = d_2.a.roundToPx()
                val doubled = padding * 2
                // Measure wider by the padding on both sides, then report the narrower size
                val placeable = measurable.measure(constraints.offset(doubled, 0))
                // With padding 8 px, doubled is 16, so a 316 px child is reported as 300 px.
                // Placing it at -8 lets 8 px hang past each side.
                return layout(placeable.width - doubled, placeable.height) {
                    placeable.place(-padding, 0)
                }
            }
            18 -> with(p1 as MeasureScope) {
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val padding = d_2.b.roundToPx()
                val doubled = 2 * padding
                // Measure taller by the padding on both sides, then report the shorter size
                val placeable = measurable.measure(constraints.offset(0, doubled))
                // This mirrors kind 17 on the vertical axis: with padding 6 px, a 112 px child is
                // reported as 100 px and shifted up by 6 px.
                return layout(placeable.width, placeable.height - doubled) {
                    placeable.place(0, -padding)
                }
            }
            19 -> return asFunction3(nextLabel)(p1, p2, p3)
            // Kind 20 returns its second argument unchanged and ignores the other two.
            20 -> return p2
            21 -> return asFunction3(openSettingsLabel)(p1, p2, p3)
            22 -> return asFunction3(cancelLabel)(p1, p2, p3)
            23 -> return asFunction3(confirmSelectionLabel)(p1, p2, p3)
            24 -> return asFunction3(alertBadgeLabel)(p1, p2, p3)
            25 -> return asFunction3(decreaseLabel)(p1, p2, p3)
            26 -> return asFunction3(increaseLabel)(p1, p2, p3)
            27 -> return asFunction3(emptyScaffoldSlot)(p1, p2, p3)
            28 -> return asFunction3(goBackLabel)(p1, p2, p3)
            else -> return asFunction3(stayLabel)(p1, p2, p3)
        }
    }
}

/** A composable lambda with one parameter runs as a function of (parameter, composer, change flags). */
@Suppress("UNCHECKED_CAST")
private fun asFunction3(body: Any): (Any?, Any?, Any?) -> Any? = body as (Any?, Any?, Any?) -> Any?

private val chips: @Composable ChipScope.() -> Unit = {
    Chip(1, "Unread", type = ChipType.Pill, icon = R.drawable.icon_cloud_upload, selected = true, dimmed = false)
    Chip(2, "Read", type = ChipType.Pill, icon = R.drawable.icon_done, selected = false, dimmed = false)
    Chip(3, "Skip", type = ChipType.Pill, icon = R.drawable.icon_notifications, selected = false, dimmed = false)
    Chip(4, "Skip retain", type = ChipType.Pill, icon = R.drawable.icon_hide, selected = false, dimmed = true)
}

/**
 * Chips 2 to 4 take whatever defaults Chip declares for selected and dimmed.
 */
private val radioChips: @Composable ChipScope.() -> Unit = {
    Chip(1, "Unread", type = ChipType.Pill, icon = R.drawable.icon_cloud_upload, selected = true)
    Chip(2, "Read", type = ChipType.Pill, icon = R.drawable.icon_done)
    Chip(3, "Skip", type = ChipType.Pill, icon = R.drawable.icon_notifications)
    Chip(4, "Skip retain", type = ChipType.Pill, icon = R.drawable.icon_hide)
}

/**
 * The entry is ignored, so every column label gets the theme's secondary color as an ARGB int,
 * along with the fixed value 24f.
 */
private val columnLabelStyle: @Composable (ChartEntry) -> ChartTextStyle = {
    val secondary = MaterialTheme.colorScheme.secondary
    ChartTextStyle(secondary.toArgb(), 24f)
}

/**
 * The IME connection is chained onto the receiver modifier, so nested scrolling there is tied to
 * the keyboard inset at the bottom edge.
 */
private val imeNestedScroll: @Composable Modifier.() -> Modifier = {
    nestedScroll(
        rememberWindowInsetsConnection(WindowInsetsHolder.current().ime, WindowInsetsSides.Bottom)
    )
}

/**
 * The inner field is invoked exactly once and nothing is drawn around it. Leaving out the call
 * would leave the field unrendered.
 */
private val passThroughDecoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    innerTextField()
}

/**
 * Kinds 12 and 13 both land here and show whatever snackbar the given state currently holds.
 */
private val snackbarHost: @Composable (SnackbarHostState) -> Unit = { state ->
    SnackbarHost(state)
}

/**
 * This uses the Material (not Material 3) Snackbar, which draws the message and action from the
 * given data.
 */
private val snackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(data)
}

private val openSettingsLabel: @Composable RowScope.() -> Unit = {
    Text("Open settings")
}

private val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

private val nextLabel: @Composable RowScope.() -> Unit = {
    Text("Next")
}

/**
 * Kotlin's uppercase() is locale-invariant, so the resolved string is capitalized the same way
 * under every device language.
 */
private val confirmSelectionLabel: @Composable RowScope.() -> Unit = {
    val k = stringResource(OpticalScannerR.string.confirm_selection).uppercase()
    Text(k)
}

/**
 * Setting the line height equal to the 11 sp font size keeps the text box no taller than the
 * glyph, which suits a small badge.
 */
private val alertBadgeLabel: @Composable RowScope.() -> Unit = {
    Text("!", fontSize = 11.sp, fontWeight = FontWeight.Bold, lineHeight = 11.sp)
}

private val decreaseLabel: @Composable RowScope.() -> Unit = {
    Text("-")
}

private val increaseLabel: @Composable RowScope.() -> Unit = {
    Text("+")
}

/**
 * This slot deliberately renders nothing inside the scaffold scope.
 */
private val emptyScaffoldSlot: @Composable DriveByScaffoldScope.() -> Unit = {}

private val goBackLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(MiuStringKeys.go_back))
}

/**
 * Building TextUnit(14f, TextUnitType.Sp) gives the same size as 14.sp. The label is resolved and
 * then uppercased the same way as confirmSelectionLabel.
 */
private val stayLabel: @Composable RowScope.() -> Unit = {
    val k = stringResource(MiuStringKeys.stay).uppercase()
    Text(k, style = TextStyle(fontSize = TextUnit(14f, TextUnitType.Sp)))
}
