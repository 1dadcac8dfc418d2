package app.callbacks2

import android.graphics.Color
import androidx.core.graphics.drawable.DrawableCompat
import org.maplibre.android.maps.Style
import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.Source
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection

/**
 * Set-up functions for each layer of the [NavigationLayerSet]. Each one adds the layer (and, where
 * needed, its source and icon image) to a map style, below the given layer id.
 *
 * - [NavigationLayerSet]
 * - [LayerSpec.initialise]
 */
internal object LayerSetup {

    /**
     * Initialise the navigation arrow head icon within the map style. The icon must be added
     * to a style before using a symbol layer that references it in the style sheet.
     */
    internal val ARROW_HEAD_ICON: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, state ->
        // empty source for the arrow head points
        val source: Source = GeoJsonSource(
            specification.sourceId,
            FeatureCollection.fromFeatures(arrayOf<Feature>()),
            GeoJsonOptions().withMaxZoom(14)
        )
        if (style.getSource(source.id) == null) {
            // The source is added only when absent, so a repeated refresh keeps the existing
            // source instead of adding a second one with the same id. The arrow head casing layer
            // adds no source of its own. It reads from this one, since both specs use the same
            // source id.
            style.addSource(source)
        }

        // get original drawable (svg) from resources
        j.a_2.getDrawable(state.view.context, R.drawable.norvezo_ic_map_dir_arrow)?.let { drawable ->
            // derive an image from said drawable
            DrawableCompat.wrap(drawable).also { wrapped ->
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor("white"))
            }
        }?.also { wrapped ->
            // add the image to the map style keyed by a constant within the navigation layer set
            style.addImage(NavigationLayerSet.ARROW_HEAD_IMAGE, NavigationLayerSet.toBitmap(wrapped))
        }

        // construct the symbol layer
        val arrowHeadIcon = SymbolLayer(specification.layerId, specification.sourceId)
        val imageProperty = PropertyFactory.iconImage(NavigationLayerSet.ARROW_HEAD_IMAGE)
        val allowOverlap = PropertyFactory.iconAllowOverlap(true)
        val ignorePlace = PropertyFactory.iconIgnorePlacement(true)

        // icon-size specified as an interpolation (based on camera zoom)
        // Scale is 0.1 at z8 and 0.6 at z14.
        val iconSize = PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(), Expression.zoom(),
                Expression.stop(8, 0.1f),
                Expression.stop(14, 0.6f)
            )
        )
        // icon-offset
        val iconOffset = PropertyFactory.iconOffset(NavigationLayerSet.iconOffset)

        val iconRotationAlignment = PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP)

        // Rotate the arrow by the bearing property of each point so that it follows the
        // direction of the path.
        val iconRotate = PropertyFactory.iconRotate(
            Expression.get(NavigationLayerSet.POINT_PROPERTY_BEARING)
        )

        val visibility = PropertyFactory.visibility(Property.NONE)
        // icon-opacity
        val iconOpacity = PropertyFactory.iconOpacity(
            Expression.step(Expression.zoom(), 0f, Expression.stop(14, 1f))
        )

        arrowHeadIcon.withProperties(imageProperty, allowOverlap, ignorePlace, iconSize, iconOffset,
            iconRotationAlignment, iconRotate, visibility, iconOpacity).let {
            // Added hidden (visibility none) and fully transparent below zoom 14, where opacity
            // steps from 0 to 1. Size is linear between stops, so at zoom 11 the scale is 0.1 +
            // 0.5 * 3/6 = 0.35.
            NavigationLayerSet.addLayerIfAbsent(style, it, before)
        }
    }

    /**
     * Initialise the navigation arrow head icon's "casing" within the map style. The icon
     * must be added to a style before using a symbol layer that references it in the style
     * sheet.
     */
    internal val ARROW_HEAD_CASING_ICON: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, state ->
        // get original drawable (svg) from resources
        j.a_2.getDrawable(state.view.context, R.drawable.norvezo_ic_map_dir_arrow_casing)?.let { drawable ->
            // derive an image from said drawable
            DrawableCompat.wrap(drawable).also { wrapped ->
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor("black"))
            }
        }?.also { wrapped ->
            // add the image to the map style keyed by a constant within the navigation layer set
            style.addImage(NavigationLayerSet.ARROW_HEAD_CASING_IMAGE, NavigationLayerSet.toBitmap(wrapped))
        }

        // construct the symbol layer
        val arrowCasingIcon = SymbolLayer(specification.layerId, specification.sourceId)
        val imageProperty = PropertyFactory.iconImage(NavigationLayerSet.ARROW_HEAD_CASING_IMAGE)
        val allowOverlap = PropertyFactory.iconAllowOverlap(true)
        val ignorePlace = PropertyFactory.iconIgnorePlacement(true)

        // icon-size specified as an interpolation (based on camera zoom)
        // Scale is 0.1 at z8 and 0.6 at z14.
        val iconSize = PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(), Expression.zoom(),
                Expression.stop(8, 0.1f),
                Expression.stop(14, 0.6f)
            )
        )
        // icon-offset
        val iconOffset = PropertyFactory.iconOffset(NavigationLayerSet.iconOffset)

        val iconRotationAlignment = PropertyFactory.iconRotationAlignment(Property.ICON_ROTATION_ALIGNMENT_MAP)

        // Rotate the arrow by the bearing property of each point so that it follows the
        // direction of the path.
        val iconRotate = PropertyFactory.iconRotate(
            Expression.get(NavigationLayerSet.POINT_PROPERTY_BEARING)
        )

        val visibility = PropertyFactory.visibility(Property.NONE)
        // icon-opacity
        val iconOpacity = PropertyFactory.iconOpacity(
            Expression.step(Expression.zoom(), 0f, Expression.stop(14, 1f))
        )

        arrowCasingIcon.withProperties(imageProperty, allowOverlap, ignorePlace, iconSize, iconOffset,
            iconRotationAlignment, iconRotate, visibility, iconOpacity).let {
                // Size, offset, rotation and zoom rules match the arrow head exactly, so the black
                // casing sits under the white head. Only the image and the tint differ. The casing
                // ends up beneath the head because it comes earlier in the layer set's fields.
                NavigationLayerSet.addLayerIfAbsent(style, it, before)
        }
    }

    /**
     * Initialise the navigation arrow body casing line within the map style. It shares the
     * source of the arrow body.
     */
    internal val ARROW_BODY_CASING: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, _ ->
        LineLayer(specification.layerId, specification.sourceId).withProperties(
                            PropertyFactory.lineColor(Expression.color(Color.parseColor("black"))),
                            PropertyFactory.lineWidth(
                                Expression.interpolate(
                                    Expression.linear(), Expression.zoom(),
                                    Expression.stop(8, 1.9f),
                                    Expression.stop(14, 7.0f)
                                )
                            ),
                            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
                            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
                            PropertyFactory.visibility(Property.NONE),
                            PropertyFactory.lineOpacity(
                                Expression.step(Expression.zoom(), 0f, Expression.stop(14, 1f))
                            )
                        ).let {
                               // This layer shares the arrow body's source id and adds no source
                               // itself. It is always wider than the body, so a black edge shows
                               // around it. At zoom 14 the widths are 7.0 against 6.2. At zoom 11
                               // they are 4.45 against 4.0.
                               NavigationLayerSet.addLayerIfAbsent(style, it, before)
        }
    }

    /**
     * Initialise the navigation arrow body line and its source within the map style.
     */
    internal val ARROW_BODY: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, _ ->
        val source: Source = GeoJsonSource(specification.sourceId)
        if (style.getSource(source.id) == null) {
            // Unlike the arrow head source, this one is created with no initial data and no max
            // zoom option.
            style.addSource(source)
        }
        val arrowBody = LineLayer(specification.layerId, specification.sourceId)

        arrowBody.withProperties(
            PropertyFactory.lineColor(Expression.color(Color.parseColor("white"))),
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(), Expression.zoom(),
                    Expression.stop(8, 1.8f),
                    Expression.stop(14, 6.20f)
                )
            ),
            PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
            PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND),
            PropertyFactory.visibility(Property.NONE),
            PropertyFactory.lineOpacity(
                Expression.step(Expression.zoom(), 0f, Expression.stop(14, 1f))
            )
        ).let {
            NavigationLayerSet.addLayerIfAbsent(style, it, before)
        }
    }

    /**
     * Initialise the navigation tracking line and its source within the map style.
     */
    internal val TRACKING_LINE: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, _ ->
        val trackLineSource: Source = GeoJsonSource("tem-trackline-source", GeoJsonOptions().withLineMetrics(true))
        // Add segmented step line
        if (style.getSource(trackLineSource.id) == null) {
            // The source id is a fixed string rather than specification.sourceId. It equals the
            // tracking spec's source id, so the layer below reads from it. Line metrics are
            // enabled because line-gradient expressions need them. The layer is added with default
            // paint properties only.
            style.addSource(trackLineSource)
        }
        val trackLine = LineLayer(specification.layerId, specification.sourceId)

        NavigationLayerSet.addLayerIfAbsent(style, trackLine, before)
    }

    /**
     * Initialise the navigation background line and its source within the map style.
     */
    internal val BACKGROUND_LINE: (Style, LayerSpec, String, RenderIntention) -> Unit = { style, specification, before, _ ->
        // Create and add the casing line's geojson source and layer to the map
        val dirLineCasingSource: Source = GeoJsonSource("tem-bgline-source", GeoJsonOptions().withLineMetrics(true))
        if (style.getSource(dirLineCasingSource.id) == null) {
            // The fixed id matches the background spec's source id. Line metrics are enabled as
            // for the tracking line. The layer is added with default paint properties only.
            style.addSource(dirLineCasingSource)
        }
        val directionsRouteLineCasing = LineLayer(specification.layerId, specification.sourceId)
        NavigationLayerSet.addLayerIfAbsent(style, directionsRouteLineCasing, before)
    }
}
