/*
 * Bundles many unrelated two-argument bodies behind one Function2, and the id fixed at
 * construction picks which body every invoke runs. Some branches read state from p2 and return it
 * as a single value or a list. Others forward to intrinsic measurement, to text savers or to
 * static helpers. The branches whose p1 is a Composer emit small pieces of UI or nothing at all.
 * Both arguments arrive as Any? and each branch casts them itself, so a caller must pass exactly
 * the types the chosen branch expects.
 */
package androidx.compose.material3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.dp

import com.norvezo.common.utils.ContentEqualsUtils
import com.norvezo.common.utils.Equatable
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.workflows.WorkflowTaskFlags
import com.norvezo.reader.tortetix.status.TerminalFailureDisplayRow

import theme.LocalCoreUiColors

/** Dispatches `invoke` to one of several lambda bodies selected by [id]. */
class DispatchingLambda(val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 28 pick their own branch, and any other id, negative ones included, falls to the
     * final else branch, which casts p2 to TerminalFailureDisplayRow and returns its mid. Every
     * cast uses a plain as, so a null or wrongly typed argument throws at the cast and the branch
     * never runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Ids 0 and 1 run the same body and ignore p1.
        0 -> (p2 as Id).currentValue
        1 -> (p2 as Id).currentValue
        // Ids 2 to 5 pass p2 through to the intrinsic query as its Int argument, which is the size
        // on the other axis, such as the height available when asking for a width. The measured
        // result is returned unchanged.
        2 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
        3 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
        4 -> (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
        5 -> (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
        // Casts p2 once for each field and returns the three values in a fixed order: hour,
        // minute, then is24hour.
        6 -> listOf((p2 as Nf).hour, (p2 as Nf).minute, (p2 as Nf).is24hour)
        7 -> listOf((p2 as tg).a, (p2 as tg).heightOffset, (p2 as tg).contentOffset)
        8 -> (p2 as Pg).targetValue
        // The page offset fraction is clamped to the range -0.5 to 0.5, so 0.7 is returned as 0.5
        // and -0.9 as -0.5. The page index and O.value pass through unchanged.
        9 -> listOf(
            (p2 as androidx.compose.material3.carousel.b_2).currentPage,
            (p2 as androidx.compose.material3.carousel.b_2).currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
            (p2 as androidx.compose.material3.carousel.b_2).O.value
        )
        // Unlike id 9, this branch returns the offset fraction without clamping. All three values
        // are read from the a property of the CarouselState.
        10 -> listOf(
            (p2 as CarouselState).a.currentPage,
            (p2 as CarouselState).a.currentPageOffsetFraction,
            (p2 as CarouselState).a.pageCount
        )
        // The state class is generic, so the cast uses a star projection and the value returned is
        // untyped.
        11 -> (p2 as AnchoredDraggableState<*>).currentValue
        // Ignores both arguments and returns Unit, as id 23 does.
        12 -> Unit
        // In each Composer branch, changed and 0x3 equal to 2 makes the first argument to
        // shouldExecute false, and changed and 0x1 is passed as the second. With changed = 2 the
        // call gets (false, 0), while changed = 3 gives (true, 1).
        13 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    // A trace section is opened only while tracing is in progress, and the
                    // matching traceEventEnd is guarded by the same check, so the start and end
                    // calls stay paired.
                    traceEventStart(954879418, changed, -1,
                        "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda$954879418.<anonymous> (Composition.kt:680)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        // Same shape as id 13 with a different trace key and label, and its body is likewise
        // empty.
        14 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1918065384, changed, -1,
                        "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda$1918065384.<anonymous> (Composition.kt:917)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        15 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1091980426, changed, -1,
                        "androidx.compose.runtime.ComposableSingletons\$RecomposerKt.lambda$-1091980426.<anonymous> (Recomposer.kt:469)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        // The resulting list holds the saved annotated text at index 0 and the saved selection at
        // index 1, and both are saved with the SaverScope passed as p1.
        16 -> arrayListOf(
            save((p2 as TextFieldValue).annotatedString, AnnotatedStringSaver, p1 as SaverScope),
            save((p2 as TextFieldValue).selection, TextRange.Saver, p1 as SaverScope)
        )
        17 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1163195098, changed, -1,
                        "androidx.compose.ui.tooling.ComposableSingletons\$ComposeViewAdapter_androidKt.lambda$-1163195098.<anonymous> (ComposeViewAdapter.android.kt:82)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        18 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(2086912010, changed, -1,
                        "androidx.compose.ui.tooling.ComposableSingletons\$ComposeViewAdapter_androidKt.lambda$2086912010.<anonymous> (ComposeViewAdapter.android.kt:163)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        // Ids 19 to 22 forward both arguments, cast to the listed types, to static helpers and
        // return whatever those helpers return.
        19 -> ContentEqualsUtils.contentEquals(p1 as Equatable, p2 as Equatable)
        20 -> ISettingsFactory.withBoolean(p1 as ISetting, p2 as Boolean)
        // Ids 21 and 22 pass the same (String, Int) pair to the decrement and increment helpers
        // respectively.
        21 -> WorkflowTaskFlags.decrementCount(p1 as String, p2 as Int)
        22 -> WorkflowTaskFlags.incrementCount(p1 as String, p2 as Int)
        23 -> Unit
        24 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-464448092, changed, -1,
                        "com.norvezo.opticalscanner.activity.ComposableSingletons\$BarcodeScanningActivityKt.lambda$-464448092.<anonymous> (BarcodeScanningActivity.kt:146)")
                }
            // Ids 24 and 25 differ only in their trace key and the fixed text they show.
            Text(
                "Camera permission required"
            )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        25 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(699133093, changed, -1,
                        "com.norvezo.opticalscanner.activity.ComposableSingletons\$BarcodeScanningActivityKt.lambda$699133093.<anonymous> (BarcodeScanningActivity.kt:148)")
                }
            Text(
                "The barcode scanner needs the camera permission. Enable it in app settings?"
            )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        26 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(417746889, changed, -1,
                        "com.norvezo.opticalscanner.activity.ComposableSingletons\$PhotoCaptureControlsKt.lambda$417746889.<anonymous> (PhotoCaptureControls.kt:72)")
                }
            // The tint is read through the Composer from the LocalCoreUiColors composition local,
            // using its whiteText color.
            Icon(
                Icons.Default.Close,
                "Discard",
                tint = c.consume(LocalCoreUiColors).whiteText
            )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        27 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1800899083, changed, -1,
                        "com.norvezo.opticalscanner.activity.ComposableSingletons\$PhotoCaptureControlsKt.lambda$-1800899083.<anonymous> (PhotoCaptureControls.kt:113)")
                }
            // The box fills its parent minus a 4.dp inset on every side and draws a circle in
            // whiteText, with no content inside.
            Box(
                Modifier.fillMaxSize()
                    .padding(4.dp)
                    .background(c.consume(LocalCoreUiColors).whiteText, CircleShape)
            )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        28 -> { val c = p1 as Composer
                val changed = p2 as Int
            if (c.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1643792244, changed, -1,
                        "com.norvezo.opticalscanner.activity.ComposableSingletons\$PhotoCaptureControlsKt.lambda$-1643792244.<anonymous> (PhotoCaptureControls.kt:136)")
                }
            // Uses the same 4.dp inset circle as id 27 but colored with photoConfirmButtonColor,
            // and centers its content.
            Box(
                Modifier.fillMaxSize()
                    .padding(4.dp)
                    .background(c.consume(LocalCoreUiColors).photoConfirmButtonColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The check icon is fixed at 26.dp and always drawn in black, whatever the theme
                // colors are.
                Icon(
                    Icons.Default.Check,
                    "Confirm",
                    Modifier.size(26.dp),
                    Color.Black
                )
            }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                } else { c.skipToGroupEnd() } ; Unit }
        else -> (p2 as TerminalFailureDisplayRow).mid
    }
}
