/*
 * Holds five unrelated one-argument callbacks chosen by kind. They draw a possibly mirrored handle
 * image after content, create a ModalBottomSheetState, scale a graphics layer from an animated
 * value, rewrite feature coordinates for a duplicate meter's spider legs, and fill a lazy list of
 * style layers. Every constructor fills the same four untyped fields, and invoke casts them back
 * according to kind. Kind 1 returns the new state; every other path returns Unit.
 */
package androidx.compose.foundation.text.selection

import androidx.camera.core.impl.N_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.M9_2
import androidx.compose.material3.Z7_2
import androidx.compose.material3.yg
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import com.norvezo.domain.MapStyleOption
import com.norvezo.reader.driveby.mvvm.DuplicateMovedMeter
import com.norvezo.reader.driveby.mvvm.DuplicateRootMeter
import com.norvezo.reader.driveby.mvvm.MapFeatureUtils
import com.norvezo.reader.driveby.ui.MapBoxFragment
import com.norvezo.reader.bravarix.screens.map.IndexedValueMapper
import com.norvezo.reader.bravarix.screens.map.LayerItemContent
import com.norvezo.reader.bravarix.screens.map.NullLambda
import org.maplibre.geojson.Feature

class i_2 : Function1<Any?, Any?> {
    private val kind: Int
    private val content: Any?
    private val state: Any?
    private val flag: Boolean
    private val callback: Any?

    constructor(content: MapStyleOption, state: Function2<*, *, *>, flag: Boolean, callback: Function1<*, *>) {
        // This constructor always yields kind 4, which is handled by the else branch.
        this.kind = 4
        this.content = content
        this.state = state
        this.flag = flag
        this.callback = callback
    }

    constructor(content: Any?, state: Any?, callback: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.content = content
        this.state = state
        this.callback = callback
        this.flag = flag
    }

    /**
     * The two generic constructors differ only in whether state or flag comes second, so identical
     * positional arguments land in different fields. h_2 builds its kind 0 instance with this
     * second form.
     */
    constructor(content: Any?, flag: Boolean, state: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.content = content
        this.flag = flag
        this.state = state
        this.callback = callback
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val drawScope = input as ContentDrawScope
                drawScope.drawContent()
                // The content is always drawn first; the image follows only while the stored
                // predicate returns true.
                if (!(content as () -> Boolean).invoke()) return Unit
                val imageBitmap = state as ImageBitmap
                val colorFilter = callback as ColorFilter
                // Mirroring scales x by -1 around the centre, so a point 10 px right of centre
                // lands 10 px left of it. The save comes first, and the finally block runs even if
                // drawing throws.
                if (flag) {
                    // Mirror the handle horizontally around the center
                    val offset = drawScope.center
                    val drawParams = drawScope.drawContext
                    val size = drawParams.size
                    drawParams.canvas.save()
                    try {
                        drawParams.transform.scale(-1.0f, 1.0f, offset)
                        drawScope.drawImage(imageBitmap, colorFilter = colorFilter)
                    } finally {
                        N_2.x(drawParams, size)
                    }
                } else {
                    drawScope.drawImage(imageBitmap, colorFilter = colorFilter)
                }
            }
            1 -> {
                val modalBottomSheetValue = input as ModalBottomSheetValue
                // Builds a new sheet state for the given value from the stored density, value
                // predicate, animation spec and flag.
                return ModalBottomSheetState(
                    modalBottomSheetValue,
                    content as Density,
                    state as (ModalBottomSheetValue) -> Boolean,
                    callback as AnimationSpec<Float>,
                    flag,
                )
            }
            2 -> {
                val graphicsLayerScope = input as GraphicsLayerScope
                val currentValue = content as Animatable<*, *>
                val offset = (currentValue.value as Number).toFloat()
                // A value at or below zero leaves the layer untouched.
                if (offset <= 0.0f) return Unit
                val endOffset = (state as Z7_2).currentOffset
                val width = graphicsLayerScope.size.width
                // Scales are set only when currentOffset is a number and the width is a non-zero
                // number. With flag set, the origin is the right-middle point (1, 0.5); otherwise
                // it is the left-middle point (0, 0.5).
                if (!endOffset.isNaN() && !width.isNaN() && width != 0.0f) {
                    val endOffset2 = (callback as M9_2).swipeEdgeMatchesRail
                    graphicsLayerScope.scaleX = yg.d(graphicsLayerScope, offset, endOffset2)
                    graphicsLayerScope.scaleY = yg.e(graphicsLayerScope, offset)
                    graphicsLayerScope.transformOrigin = TransformOrigin(if (flag) 1.0f else 0.0f, 0.5f)
                }
            }
            3 -> {
                val map = input as Map<Int, Feature?>
                val value = content as DuplicateRootMeter
                val iterator = value.spiderLegMeterIds.iterator()
                val mapBoxFragment = state as MapBoxFragment
                // Spiderified legs take their moved coordinates, otherwise the shared coordinates in callback
                while (true) {
                    if (!iterator.hasNext()) break
                    val meterId2 = iterator.next()
                    // Meter ids that are absent from the map, or mapped to null, are skipped.
                    val feature = map[meterId2] ?: continue
                    val duplicateMovedMeter = mapBoxFragment.mapBoxViewModel.duplicateLocationMeters[meterId2] as DuplicateMovedMeter
                    val json = feature.toJson()
                    val destination = MapFeatureUtils.regexLatLonFromFeature(feature)
                    val lat = destination.component1()
                    val lon = destination.component2()
                    // The coordinates are replaced as text. With lon 4.3 and lat 52.1, the
                    // fragment "coordinates":[4.3,52.1] is swapped for the chosen string, so only
                    // an exactly matching fragment changes. Features lacking either value are left
                    // as they were.
                    if (lat != null && lon != null) {
                        val findAndInsert = if (flag) duplicateMovedMeter.movedLonLatString else callback as String
                        val feature2 = Feature.fromJson(
                            json!!.replace(
                                "\"coordinates\":[" + lon + "," + lat + "]",
                                "\"coordinates\":[" + findAndInsert + "]",
                            )
                        )
                        mapBoxFragment.mapBoxViewModel.featureByMid[meterId2] = feature2!!
                    }
                }
                // The spider state and the feature collection are updated once, after all legs,
                // even if no feature changed.
                value.currentlySpiderified = flag
                mapBoxFragment.mapBoxViewModel.updateFeatureCollection()
            }
            else -> {
                val lazyListScope = input as LazyListScope
                val styleOption = content as MapStyleOption
                val layers = styleOption.layers
                // Adds one row per layer with no keys, IndexedValueMapper as the content type and
                // LayerItemContent as the row content, then one trailing item built from flag and
                // callback.
                lazyListScope.items(
                    layers.size,
                    null,
                    IndexedValueMapper(NullLambda, layers),
                    composableLambdaInstance(802480018, true, LayerItemContent(layers, state as Function2<*, *, *>, styleOption)),
                )
                lazyListScope.item(
                    content = composableLambdaInstance(1403335618, true, f_2(flag, callback as Function1<*, *>, 2)),
                )
            }
        }
        return Unit
    }
}
