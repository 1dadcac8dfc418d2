/*
 * Packs six untyped slots and an Int selector into a Runnable, so the meaning of each slot depends
 * on the branch taken. The text branch resolves style defaults, builds intrinsics in an isolated
 * snapshot, then applies that snapshot, tracing the whole step; the other branch only casts and
 * forwards.
 */
package app.text

import android.os.Trace
import androidx.camera.core.impl.P_2
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import delegates.SurfaceEdgeSpec

/**
 * Runs one of two background tasks: [seventh] == 0 sends dual surface processor outputs,
 * any other value pre-measures text intrinsics inside a mutable snapshot.
 */
internal class BackgroundTextMeasurer(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Int,
) : Runnable {
    override fun run() {
        // Only exactly zero takes the surface branch, which passes the other five slots to the
        // node's a method unchanged.
        if (seventh != 0) {
            // The casts run before tracing starts, so a wrongly typed slot throws
            // ClassCastException without opening a section.
            val style = first as TextStyle
            val layoutDirection = second as LayoutDirection
            val text = fourth as AnnotatedString
            val density = fifth as Density
            val fontFamilyResolver = sixth as FontFamily.Resolver

            Trace.beginSection("BackgroundTextMeasurement")
            try {
                val snapshot = Snapshot.takeMutableSnapshot()
                try {
                    snapshot.enter {
                        val resolved = resolveDefaults(style, layoutDirection)
                        // A null third slot means no placeholders.
                        @Suppress("UNCHECKED_CAST")
                        val placeholders =
                            (third as List<AnnotatedString.Range<Placeholder>>?) ?: emptyList()
                        MultiParagraphIntrinsics(
                            annotatedString = text,
                            style = resolved,
                            placeholders = placeholders,
                            density = density,
                            fontFamilyResolver = fontFamilyResolver,
                        ).apply {
                            // Both values are discarded; reading them is what makes the
                            // measurement run.
                            maxIntrinsicWidth
                            minIntrinsicWidth
                        }
                    }
                } catch (e: Throwable) {
                    snapshot.dispose()
                    throw e
                }

                try {
                    // check throws if applying failed, for example on a conflict, and the snapshot
                    // is disposed either way.
                    snapshot.apply().check()
                } finally {
                    snapshot.dispose()
                }
            } finally {
                Trace.endSection()
            }
        } else {
            (first as DualSurfaceProcessorNode).a(
                second as P_2,
                third as P_2,
                fourth as SurfaceEdgeSpec,
                fifth as SurfaceEdgeSpec,
                sixth as Map.Entry<*, *>,
            )
        }
    }
}
