/*
 * Builds the MapLibre sources, icon images and layers of the route overlay, one routine per kind,
 * reached through LayerSpec.initialise with the style, the spec, the id to insert below and the
 * map state. Kinds 0 and 1 create plain line layers for the background and tracking lines on
 * GeoJSON sources with line metrics. Kinds 2 to 5 draw a turn arrow as black casings under a white
 * body line and head icon, all starting hidden and transparent below zoom 14. Every source and
 * layer is added only when the style lacks one with that id, while the arrow-head images are
 * registered anew on each call. Any other kind forwards its four arguments to the photo preview
 * composable.
 */
package navigation.overlay

import android.graphics.Color

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.norvezo.domain.ILocalImage
import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import com.norvezo.ui.primitives.images.Images

import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory.iconAllowOverlap
import org.maplibre.android.style.layers.PropertyFactory.iconIgnorePlacement
import org.maplibre.android.style.layers.PropertyFactory.iconImage
import org.maplibre.android.style.layers.PropertyFactory.iconOffset
import org.maplibre.android.style.layers.PropertyFactory.iconOpacity
import org.maplibre.android.style.layers.PropertyFactory.iconRotate
import org.maplibre.android.style.layers.PropertyFactory.iconRotationAlignment
import org.maplibre.android.style.layers.PropertyFactory.iconSize
import org.maplibre.android.style.layers.PropertyFactory.lineCap
import org.maplibre.android.style.layers.PropertyFactory.lineColor
import org.maplibre.android.style.layers.PropertyFactory.lineJoin
import org.maplibre.android.style.layers.PropertyFactory.lineOpacity
import org.maplibre.android.style.layers.PropertyFactory.lineWidth
import org.maplibre.android.style.layers.PropertyFactory.visibility
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

// Shows a stored photo with a 6dp padding.
private val photoPreview: @Composable (ILocalImage, Int) -> Unit = { image, _ ->
    val model = image.toGlideModel()
    Images.PreLoadedImage(image.fileUri.toString(), model, false, PaddingValues(6.dp))
}

// Kinds 0 to 5 set up the route layers; the other kinds are unrelated callbacks sharing this class.
class StyleLayerInitializer(val kind: Int) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Kinds 0 to 5 expect (Style, LayerSpec, id of the layer to insert below, BaseMapState)
     * and return Unit; other argument types fail at the casts.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // kind is fixed at construction, and RouteLayers.INSTANCE gives each spec the kind of its
        // own branch, so a spec always runs the setup written for its layer.
        when (kind) {
            // Background route line: only a source and an unstyled line layer are added, so the
            // layer starts with MapLibre's default line paint.
            0 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                // The source id is written out rather than read from the spec, so it must stay
                // equal to backgroundLine's sourceId, or the layer would point at a source this
                // branch never adds. Line metrics allow line-progress expressions, such as line
                // gradients, on this source.
                val source = GeoJsonSource(
                    "tem-bgline-source",
                    GeoJsonOptions().withLineMetrics(true)
                )
                // A new source object is built on every call but added only when the style has
                // none with this id, so an existing source and its data are kept.
                if (style.getSource(source.id) == null) {
                    style.addSource(source)
                }
                RouteLayers.addLayerIfMissing(style, LineLayer(current.layerId, current.sourceId), before)
                return Unit
            }
            // Tracking line: same setup as kind 0 with its own written-out source id, which must
            // match trackingLine's sourceId.
            1 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                val source = GeoJsonSource(
                    "tem-trackline-source",
                    GeoJsonOptions().withLineMetrics(true)
                )
                if (style.getSource(source.id) == null) {
                    style.addSource(source)
                }
                RouteLayers.addLayerIfMissing(style, LineLayer(current.layerId, current.sourceId), before)
                return Unit
            }
            // Arrow body casing: no source is added here; the layer reads the source that kind 4
            // adds under the same id.
            2 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                val casingColor = Color.parseColor("black")
                // Width grows linearly with zoom, from 1.9 at zoom 8 to 7 at zoom 14 (4.45 at zoom
                // 11). That is 0.1 to 0.8 wider than the white body, leaving a black edge around
                // it. The step keeps the casing fully transparent below zoom 14 and opaque from 14
                // up, and visibility starts as none.
                RouteLayers.addLayerIfMissing(style, LineLayer(current.layerId, current.sourceId).withProperties(
                    lineColor(Expression.color(casingColor)),
                    lineWidth(
                        Expression.interpolate(
                            Expression.linear(),
                            Expression.zoom(),
                            Expression.stop(8, 1.9f),
                            Expression.stop(14, 7f),
                        )
                    ),
                    lineCap("round"),
                    lineJoin("round"),
                    visibility("none"),
                    lineOpacity(
                        Expression.step(
                            Expression.zoom(), 0f,
                            Expression.stop(14, 1f)
                        )
                    ),
                ), before)
                return Unit
            }
            // Arrow head casing: like kind 2, it adds no source and draws from the one that kind 5
            // creates.
            3 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                // arrow head casing drawable
                AppCompatResources.getDrawable(state.view.context, 2131231000)?.let {
                    // Wrapping and mutating gives a drawable whose tint does not carry over to
                    // other users of the same resource.
                    val wrapped = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrapped.mutate(), Color.parseColor("black"))
                    // Registered on every call, unlike the source and layer; if getDrawable
                    // returns null, no image is added, yet the layer below still refers to this
                    // name.
                    style.addImage("navigation-arrow-head-icon-casing", RouteLayers.toBitmap(wrapped))
                }
                // Icons are drawn even where they collide with other symbols and rotate with the
                // map by each feature's navigation-arrow-bearing property. They scale from 0.1 at
                // zoom 8 to 0.6 at zoom 14 (0.35 at zoom 11), and like the casing line they start
                // hidden and are transparent below zoom 14.
                RouteLayers.addLayerIfMissing(style, SymbolLayer(current.layerId, current.sourceId).withProperties(
                    iconImage("navigation-arrow-head-icon-casing"),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconSize(
                        Expression.interpolate(
                            Expression.linear(),
                            Expression.zoom(),
                            Expression.stop(8, 0.1f),
                            Expression.stop(14, 0.6f),
                        )
                    ),
                    iconOffset(RouteLayers.arrowOffset),
                    iconRotationAlignment("map"),
                    iconRotate(Expression.get("navigation-arrow-bearing")),
                    visibility("none"),
                    iconOpacity(
                        Expression.step(
                            Expression.zoom(), 0f,
                            Expression.stop(14, 1f)
                        )
                    ),
                ), before)
                return Unit
            }
            // Arrow body: adds the plain GeoJSON source that kinds 2 and 4 share, then a white
            // line layer.
            4 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                val source = GeoJsonSource(current.sourceId)
                if (style.getSource(source.id) == null) {
                    style.addSource(source)
                }
                val bodyColor = Color.parseColor("white")
                // Width runs from 1.8 at zoom 8 to 6.2 at zoom 14 (4.0 at zoom 11), narrower than
                // kind 2's casing so the black edge shows; opacity and visibility follow the
                // casing's rules.
                RouteLayers.addLayerIfMissing(style, LineLayer(current.layerId, current.sourceId).withProperties(
                    lineColor(Expression.color(bodyColor)),
                    lineWidth(
                        Expression.interpolate(
                            Expression.linear(),
                            Expression.zoom(),
                            Expression.stop(8, 1.8f),
                            Expression.stop(14, 6.2f),
                        )
                    ),
                    lineCap("round"),
                    lineJoin("round"),
                    visibility("none"),
                    lineOpacity(
                        Expression.step(
                            Expression.zoom(), 0f,
                            Expression.stop(14, 1f)
                        )
                    ),
                ), before)
                return Unit
            }
            // Arrow head: adds the source shared with kind 3 and registers the white head image.
            5 -> {
                val style = p1 as Style
                val current = p2 as LayerSpec
                val before = p3 as String
                val state = p4 as BaseMapState
                // Starts with an empty feature collection and builds tiles no deeper than zoom 14,
                // the zoom from which the arrow layers become opaque.
                val source = GeoJsonSource(
                    current.sourceId,
                    FeatureCollection.fromFeatures(arrayOfNulls<Feature>(0)),
                    GeoJsonOptions().withMaxZoom(14),
                )
                if (style.getSource(source.id) == null) {
                    style.addSource(source)
                }
                // arrow head drawable
                AppCompatResources.getDrawable(state.view.context, 2131230999)?.let {
                    val wrapped = DrawableCompat.wrap(it)
                    // Tinted white to sit on the black casing icon of kind 3, which uses the same
                    // size, offset and rotation so the two line up.
                    DrawableCompat.setTint(wrapped.mutate(), Color.parseColor("white"))
                    style.addImage("navigation-arrow-head-icon", RouteLayers.toBitmap(wrapped))
                }
                // Same symbol settings as the casing layer of kind 3 apart from the image name.
                RouteLayers.addLayerIfMissing(style, SymbolLayer(current.layerId, current.sourceId).withProperties(
                    iconImage("navigation-arrow-head-icon"),
                    iconAllowOverlap(true),
                    iconIgnorePlacement(true),
                    iconSize(
                        Expression.interpolate(
                            Expression.linear(),
                            Expression.zoom(),
                            Expression.stop(8, 0.1f),
                            Expression.stop(14, 0.6f),
                        )
                    ),
                    iconOffset(RouteLayers.arrowOffset),
                    iconRotationAlignment("map"),
                    iconRotate(Expression.get("navigation-arrow-bearing")),
                    visibility("none"),
                    iconOpacity(
                        Expression.step(
                            Expression.zoom(), 0f,
                            Expression.stop(14, 1f)
                        )
                    ),
                ), before)
                return Unit
            }
            else -> {
                // The compiled composable lambda takes the composer and its change flags as the last two arguments.
                @Suppress("UNCHECKED_CAST")
                val content = photoPreview as (Any?, Any?, Any?, Any?) -> Any
                // Every kind other than 0 to 5, negatives included, reaches this branch.
                return content.invoke(p1, p2, p3, p4)
            }
        }
    }
}
