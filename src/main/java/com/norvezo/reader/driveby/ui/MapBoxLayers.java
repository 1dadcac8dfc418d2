/*
 * Builds the Mapbox style layers for the drive-by map, all reading the shared GeoJSON source and
 * inserted below a named anchor layer. Icons are first registered on the style as named images,
 * and symbol layers then pick those names per feature through expressions. Cluster circles split
 * visible_count into three colour bands with a label layer on top. A reading-in-progress circle
 * layer can be pulsed by a ValueAnimator that rewrites its radius on each frame. The methods that
 * add images or layers call mapboxMap.getStyle(), so the style must already be loaded.
 */
package com.norvezo.reader.driveby.ui;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.concat;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.gt;
import static com.mapbox.mapboxsdk.style.expressions.Expression.gte;
import static com.mapbox.mapboxsdk.style.expressions.Expression.has;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.lt;
import static com.mapbox.mapboxsdk.style.expressions.Expression.not;
import static com.mapbox.mapboxsdk.style.expressions.Expression.toNumber;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.norvezo.reader.R;
import com.norvezo.reader.driveby.utils.MeterMarker;
import com.norvezo.reader.map.MapUtils;

public class MapBoxLayers {

    // Add the module marker icons layer to the map
    static void addModulesPointsIconsLayer(Context context, MapboxMap mapboxMap, String belowLayer) {
        SymbolLayer modulePointIcons = setupUnclusteredPointsIcon(context, mapboxMap, MapConstants.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS());
        // The layer gets the id LAYER_ID_UNCLUSTERED_POINTS, which addDueDateLayers later uses as
        // its anchor, so this must run first.
        mapboxMap.getStyle().addLayerBelow(modulePointIcons, belowLayer);
    }

    private static SymbolLayer setupUnclusteredPointsIcon(Context context, MapboxMap mapboxMap, String layerId) {
        // Add pin bitmap for each meter type
        for (MeterMarker meterMarker : MeterMarker.values()) {
            // Combine the pin with the image to be shown under modules points
            Bitmap mapMarkerBitmapWithIcon = MapUtils.INSTANCE.getPinAndIconBitmap(context, R.drawable.ic_pin, meterMarker.getResourceId(), false);
            // Each image is keyed by the enum constant's name, so a feature's icon-name property
            // must hold a MeterMarker name for the layer below to find its image.
            mapboxMap.getStyle().addImage(meterMarker.name(), mapMarkerBitmapWithIcon);
        }

        // Only features whose display_marker is true are drawn; overlap is allowed so close meters
        // are not hidden by collision.
        return new SymbolLayer(layerId, MapConstants.INSTANCE.getLAYER_ID_GEO_JSON_SOURCE()).withProperties(iconImage(get(MapConstants.INSTANCE.getICON_MODULE_NAME())),
                iconAllowOverlap(true)).withFilter(eq(get("display_marker"), literal(true)));
    }

    public static void addDueDateLayers(Context context, MapboxMap mapboxMap) {
        // The three colours line up with indexes 0, 1 and 2, which become the suffixes of the
        // registered image names.
        final int layer_count = 3;
        final int[] layer_due_date_colors = new int[] {ContextCompat.getColor(context, R.color.red_button), ContextCompat.getColor(context, R.color.orange_label), ContextCompat.getColor(context, R.color.sun_yellow)};

        // Add a colored pin image for each due date layer
        for (int i = 0; i < layer_count; i++) {
            Bitmap icon = MapUtils.INSTANCE.getPinBitmap(context, R.drawable.ic_pin_with_stroke, false, layer_due_date_colors[i]);
            mapboxMap.getStyle().addImage("icon_due_date-" + i, icon);
        }

        // The image name is built per feature: days_until_due 1 gives icon_due_date-1, the
        // orange_label pin; values outside 0 to 2 name no registered image.
        SymbolLayer symbolLayer = new SymbolLayer("due-dates", MapConstants.INSTANCE.getLAYER_ID_GEO_JSON_SOURCE()).withProperties(
                iconImage(concat(literal("icon_due_date-"), get("days_until_due"))),
                iconAllowOverlap(true)).withFilter(eq(get("display_marker"), literal(true)));

        // Placed under the module icons, so due-date pins sit beneath the meter-type pins.
        mapboxMap.getStyle().addLayerBelow(symbolLayer, MapConstants.INSTANCE.getLAYER_ID_UNCLUSTERED_POINTS());
        // The layer starts hidden and only shows once its visibility property is set back to
        // visible.
        symbolLayer.setProperties(visibility(Property.NONE));
    }

    protected static void addClusterLayers(Context context, MapboxMap mapboxMap, String belowLayer) {

        // CLUSTERS
        final int[][] layers = new int[][]{
                new int[]{150, ContextCompat.getColor(context, R.color.red_label)},
                new int[]{20, ContextCompat.getColor(context, R.color.green_fab)},
                new int[]{0, ContextCompat.getColor(context, R.color.mapbox_blue)}
        };

        // circle and symbol layer for clusters
        for (int i = 0; i < layers.length; i++) {
            //Add clusters layers
            CircleLayer circles = new CircleLayer(MapConstants.INSTANCE.getLAYER_ID_CLUSTER() + i, MapConstants.INSTANCE.getLAYER_ID_GEO_JSON_SOURCE());
            circles.setProperties(
                    circleColor(layers[i][1]),
                    circleRadius(18f),
                    PropertyFactory.textFont(new String[] {"Roboto Regular"})
            );

            // toNumber lets visible_count compare numerically whether the source stores it as a
            // number or a string.
            Expression visibleCountToNumber = toNumber(get("visible_count"));
            Expression filter;
            // This gives visible_count >= 150 for layer 0, 20 <= n < 150 for layer 1, and 0 < n <
            // 20 for layer 2.
            if (i == 0) {
                filter = all(
                        has("visible_count"),
                        gte(visibleCountToNumber, literal(layers[i][0]))
                );
            } else {
                // Layer 2 uses a strict gt, so a count of 0 is drawn by no circle; a count of 20
                // fails layer 2's lt 20 and passes layer 1, so each positive count matches exactly
                // one band.
                filter = all(
                        has("visible_count"),
                        i < layers.length - 1 ? gte(visibleCountToNumber, literal(layers[i][0])) : gt(visibleCountToNumber, literal(layers[i][0])),
                        lt(visibleCountToNumber, literal(layers[i - 1][0]))
                );
            }

            circles.setFilter(filter);
            // Each insert goes directly under belowLayer, so later layers stack above earlier
            // ones.
            mapboxMap.getStyle().addLayerBelow(circles, belowLayer);
        }

        //Add the count labels
        SymbolLayer count = new SymbolLayer(MapConstants.INSTANCE.getLAYER_ID_COUNT(), MapConstants.INSTANCE.getLAYER_ID_GEO_JSON_SOURCE());
        count.setProperties(
                textField("{visible_count}"),
                textSize(12f),
                PropertyFactory.textColor(Color.WHITE),
                PropertyFactory.textFont(new String[] {"Roboto Regular"})
        );
        // Added last, just under belowLayer, so the count text sits above every cluster circle.
        mapboxMap.getStyle().addLayerBelow(count, belowLayer);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
     */
    public static CircleLayer addReadingInProgressLayer(MapboxMap mapboxMap, String id, String color, float opacity, String belowLayer) {
        CircleLayer circleLayer = new CircleLayer(id, MapConstants.INSTANCE.getLAYER_ID_GEO_JSON_SOURCE());
        circleLayer.setSourceLayer("point1");
        circleLayer.setProperties(
                circleRadius(50f),
                circleColor(Color.parseColor(color)),
                circleOpacity(opacity)
        );
        // Only displayed features that carry reading_progress and have no sspnd_read property get
        // the circle.
        circleLayer.setFilter(all(
                has("reading_progress"),
                eq(get("display_marker"), literal(true)),
                not(has("sspnd_read"))
        ));
        mapboxMap.getStyle().addLayerBelow(circleLayer, belowLayer);
        return circleLayer;
    }

    /**
     * Only values[0] and values[1] are used, as the start and end radius, so at least two values
     * are needed.
     */
    public static ValueAnimator setupCircleRadiusAnimation(CircleLayer circleLayerRed, float... values) {
        // Initialize a ValueAnimator object
        ValueAnimator circleRadiusAnimation = ValueAnimator.ofFloat(values[0], values[1]);
        circleRadiusAnimation.setDuration(MapConstants.INSTANCE.getANIMATION_DURATION());
        // Repeats indefinitely, restarting from values[0] each cycle, until the caller cancels it;
        // the animator is returned unstarted.
        circleRadiusAnimation.setRepeatCount(ValueAnimator.INFINITE);
        circleRadiusAnimation.setRepeatMode(ValueAnimator.RESTART);

        circleRadiusAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because ofFloat produces Float values, and each update pushes the
                // new radius into the layer's properties.
                circleLayerRed.setProperties(
                        circleRadius((float) animation.getAnimatedValue())
                );
            }
        });

        return circleRadiusAnimation;
    }

    public static MapboxReadingAnimators addReadingAnimatorsLayers(MapboxMap mapboxMap, String belowLayer) {
        return new MapboxReadingAnimators(mapboxMap, belowLayer);
    }
}
