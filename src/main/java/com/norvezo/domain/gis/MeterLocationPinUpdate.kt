/*
 * Draws meters on a MapLibre style as status pins, cluster bubbles, an active-meter highlight,
 * optional per-type icons and background-reading animation layers, and separately draws a single
 * free-standing pin. updateMetersOnMap is the entry point: it feeds one feature collection into
 * two GeoJSON sources, registers each bitmap under a fixed image id only when that id is missing,
 * then creates any missing layers in a set stacking order and finally sets which animation layers
 * are visible. Layers pick features and images through expressions over feature properties such as
 * display-meter-marker, read-status, the is-background-reading flags, unread-icon, meter-type and
 * is-active-meter. All state lives in the Style and is keyed by string ids, so the ensure helpers
 * create only what is absent and repeat calls just refresh data and visibility.
 */
package com.norvezo.domain.gis

import android.content.Context
import android.graphics.Color

import com.norvezo.domain.TorteTixAnimationStyle

import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.Property
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonOptions
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

import org.maplibre.android.style.expressions.Expression

import org.maplibre.android.style.layers.PropertyFactory

/**
 * Holds no state of its own. Any image, source or layer that other code adds to the same style
 * under one of these ids is taken as already created and is left unchanged.
 */
object MeterLocationPinUpdate {

    /**
     * Android drawable resource ids supplied by the caller. The fields from eyeballId to
     * excludedFromDrivebyMarkerId map one-to-one to MeterMapIcon constants through
     * getCmReferenceDrawableId. Every field ending in IconResourceId, plus
     * activeHighlightPinResourceId, feeds a status or highlight pin image in updateMetersOnMap.
     */
    data class UpdateMeterPinOptions(
        val pinResourceId: Int,
        val activeHighlightPinResourceId: Int,
        val meterIconResourceId: Int,
        val torteTixCandidateIconResourceId: Int,
        val torteTixActiveIconResourceId: Int,
        val torteTixFrameReceivedIconResourceId: Int,
        val torteTixFailedIconResourceId: Int,
        val torteTixTerminalFailedIconResourceId: Int,
        val torteTixEncryptionFailureIconResourceId: Int,
        val readMeterIconResourceId: Int,
        val alarmedReadIconResourceId: Int,
        val skipMeterIconResourceId: Int,
        val encryptedReadIconResourceId: Int,
        val partialReadIconResourceId: Int,
        val eyeballId: Int,
        val cyblePulseRFId: Int,
        val anyQuestCyblePulseEnhancedId: Int,
        val rfOptionBoardId: Int,
        val intelisId: Int,
        val cyble5Id: Int,
        val lpwanMobileId: Int,
        val birdzG3Id: Int,
        val wirelessMbusId: Int,
        val fixedId: Int,
        val derivedId: Int,
        val gsmLoggerId: Int,
        val waveflowId: Int,
        val norriviaMBT1BlueId: Int,
        val norvoviaRFId: Int,
        val scoutId: Int,
        val bridetraId: Int,
        val unknownId: Int,
        val surveyMarkerId: Int,
        val appointmentMarkerId: Int,
        val excludedFromDrivebyMarkerId: Int
    )

    /**
     * The when has no else branch. Adding a MeterMapIcon constant therefore stops compilation
     * until it is given a field here, so the per-type image loop in updateMetersOnMap can never
     * meet an unmapped constant.
     */
    fun getCmReferenceDrawableId(cmRef: MeterMapIcon, options: UpdateMeterPinOptions): Int =
        when (cmRef) {
            MeterMapIcon.Eyeball -> options.eyeballId
            MeterMapIcon.CyblePulseRF -> options.cyblePulseRFId
            MeterMapIcon.AnyQuestCyblePulseEnhanced -> options.anyQuestCyblePulseEnhancedId
            MeterMapIcon.RFOptionBoard -> options.rfOptionBoardId
            MeterMapIcon.Intelis -> options.intelisId
            MeterMapIcon.Cyble5 -> options.cyble5Id
            MeterMapIcon.LPWANMobile -> options.lpwanMobileId
            MeterMapIcon.BirdzG3 -> options.birdzG3Id
            MeterMapIcon.WirelessMbus -> options.wirelessMbusId
            MeterMapIcon.Fixed -> options.fixedId
            MeterMapIcon.Derived -> options.derivedId
            MeterMapIcon.GSMLogger -> options.gsmLoggerId
            MeterMapIcon.Waveflow -> options.waveflowId
            MeterMapIcon.NorriviaMBT1Blue -> options.norriviaMBT1BlueId
            MeterMapIcon.NorvoviaRF -> options.norvoviaRFId
            MeterMapIcon.Scout -> options.scoutId
            MeterMapIcon.Bridetra -> options.bridetraId
            MeterMapIcon.Unknown -> options.unknownId
            MeterMapIcon.SurveyMarker -> options.surveyMarkerId
            MeterMapIcon.AppointmentMarker -> options.appointmentMarkerId
            MeterMapIcon.ExcludedFromDrivebyMarker -> options.excludedFromDrivebyMarkerId
        }

    /**
     * Draws one pin at the given coordinates with its own source and layer, apart from the
     * meters-source layers. The bitmap is built only while imageId is unregistered, so a later
     * call with a different meterMapIcon but the same imageId keeps the first bitmap. The point,
     * by contrast, is replaced on every call.
     */
    fun Style.renderSingleMeterPin(
        context: Context,
        longitude: Double,
        latitude: Double,
        sourceId: String,
        layerId: String,
        meterMapIcon: MeterMapIcon,
        meterPinOptions: UpdateMeterPinOptions,
        imageId: String = "tem-single-meter-pin-image"
    ) {
        val pinImageId = imageId
        val cmRefId = getCmReferenceDrawableId(meterMapIcon, meterPinOptions)
        if (getImage(pinImageId) == null) {
            val pinBitmap = MapPinIconFactory.getPinAndIconBitmap(
                context = context,
                pinDrawableId = cmRefId,
                sizeDp = 36
            )
            addImage(pinImageId, pinBitmap)
        }

        // Update or create the source with a single point
        val existingSource = getSourceAs<GeoJsonSource>(sourceId)
        if (existingSource == null) {
            val source = GeoJsonSource(
                sourceId,
                Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
            )
            addSource(source)
        } else {
            // Reusing the existing source keeps the layer bound to it, and only the single feature
            // changes.
            existingSource.setGeoJson(
                Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
            )
        }

        // The layer is added on top of the style once, and its properties stay as first created.
        if (getLayer(layerId) == null) {
            // A bottom anchor puts the pin's tip on the coordinate, and allowing overlap stops
            // collision placement from hiding it.
            val layer = SymbolLayer(layerId, sourceId)
                .withProperties(
                    PropertyFactory.iconImage(pinImageId),
                    PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                    PropertyFactory.iconAllowOverlap(true)
                )
            addLayer(layer)
        }
    }

    /**
     * Call this with the full feature collection each time it changes. The steps must run in this
     * order: sources first, since layers name them; images next, so icon expressions find their
     * bitmaps; then layers. ensureMetersLayerExists must run before
     * ensureCollectionMethodMetersLayer, because the latter is placed above
     * active-meter-pin-layer, which the former creates. Animation visibility is set last.
     */
    fun Style.updateMetersOnMap(
        context: Context,
        meterPinOptions: UpdateMeterPinOptions,
        featureCollection: FeatureCollection,
        enableReadingMethodFilter: Boolean = false,
        torteTixAnimationStyle: TorteTixAnimationStyle =
            TorteTixAnimationStyle.Pulse
    ) {
        // Both sources receive the same collection, but the active source keeps at most one of its
        // features.
        ensureMeterSourceExistsAndUpdate(this, featureCollection)
        ensureActiveMeterSourceExistsAndUpdate(this, featureCollection)

        // These ids are the names the layer expressions look up. Renaming one here without
        // changing the matching literal in meterIconImage or ensureActiveMeterLayerExists leaves
        // those pins without an image.
        val readPinImageId = "meter-icon-read"
        val alarmedReadPinImageId = "meter-icon-alarmed"
        val unreadPinImageId = "meter-icon-unread"
        val skipPinImageId = "meter-icon-skipped"
        val encryptedPinImageId = "meter-icon-encrypted"
        val partialReadPinImageId = "meter-icon-partial-read"
        val torteTixCandidatePinImageId = "meter-icon-background-reading-candidate"
        val torteTixActivePinImageId = "meter-icon-background-reading-active"
        val torteTixFrameReceivedPinImageId =
            "meter-icon-background-reading-frame-received"
        val torteTixFailedPinImageId = "meter-icon-background-reading-failed"
        val torteTixTerminalFailedPinImageId =
            "meter-icon-background-reading-terminal-failed"
        val torteTixEncryptionFailurePinImageId =
            "meter-icon-background-reading-encryption-failure"
        val activeHighlightPinImageId = "meter-icon-active-highlight"
        // Keep these ids in sync with the values queried by ensureTorteTixDiscLayers().
        val torteTixDiscInProgressRingImagePrefix =
            "meter-icon-background-reading-disc-in-progress-ring-"
        val torteTixDiscReceivingRingImagePrefix =
            "meter-icon-background-reading-disc-receiving-ring-"
        val torteTixDiscRetryRingImagePrefix =
            "meter-icon-background-reading-disc-retry-ring-"
        val readMeterId = meterPinOptions.readMeterIconResourceId
        val alarmedReadMeterId = meterPinOptions.alarmedReadIconResourceId
        val meterIconId = meterPinOptions.meterIconResourceId
        val skipMeterId = meterPinOptions.skipMeterIconResourceId
        val encryptedReadMeterId = meterPinOptions.encryptedReadIconResourceId
        val partialReadMeterId = meterPinOptions.partialReadIconResourceId
        val torteTixCandidateIconId =
            meterPinOptions.torteTixCandidateIconResourceId
        val torteTixActiveIconId = meterPinOptions.torteTixActiveIconResourceId
        val torteTixFrameReceivedIconId =
            meterPinOptions.torteTixFrameReceivedIconResourceId
        val torteTixFailedIconId = meterPinOptions.torteTixFailedIconResourceId
        val torteTixTerminalFailedIconId =
            meterPinOptions.torteTixTerminalFailedIconResourceId
        val torteTixEncryptionFailureIconId =
            meterPinOptions.torteTixEncryptionFailureIconResourceId

        // Each image is built and added only when its id is absent, so repeat calls cost only the
        // lookups. It also means a changed drawable id in meterPinOptions does not replace an
        // image already registered under the same id.
        if (getImage(readPinImageId) == null) {
            val readMeterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(context, readMeterId, sizeDp = 36)
            addImage(readPinImageId, readMeterBitmap)
        }

        if (getImage(alarmedReadPinImageId) == null) {
            val alarmedReadMeterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    alarmedReadMeterId,
                    sizeDp = 36
                )
            addImage(alarmedReadPinImageId, alarmedReadMeterBitmap)
        }

        if (getImage(skipPinImageId) == null) {
            val skipMeterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(context, skipMeterId, sizeDp = 36)
            addImage(skipPinImageId, skipMeterBitmap)
        }

        if (getImage(encryptedPinImageId) == null) {
            val encryptedMeterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    encryptedReadMeterId,
                    sizeDp = 36
                )
            addImage(encryptedPinImageId, encryptedMeterBitmap)
        }

        if (getImage(partialReadPinImageId) == null) {
            val partialReadMeterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    partialReadMeterId,
                    sizeDp = 36
                )
            addImage(partialReadPinImageId, partialReadMeterBitmap)
        }

        // No fixed branch in meterIconImage names this image. A feature shows it only if its
        // unread-icon property holds this id.
        if (getImage(torteTixCandidatePinImageId) == null) {
            val torteTixCandidateBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixCandidateIconId,
                    sizeDp = 36
                )
            addImage(torteTixCandidatePinImageId, torteTixCandidateBitmap)
        }

        if (getImage(torteTixActivePinImageId) == null) {
            val torteTixActiveBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixActiveIconId,
                    sizeDp = 36
                )
            addImage(torteTixActivePinImageId, torteTixActiveBitmap)
        }

        if (getImage(torteTixFrameReceivedPinImageId) == null) {
            val torteTixFrameReceivedBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixFrameReceivedIconId,
                    sizeDp = 36
                )
            addImage(
                torteTixFrameReceivedPinImageId,
                torteTixFrameReceivedBitmap
            )
        }

        if (getImage(torteTixFailedPinImageId) == null) {
            val torteTixFailedBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixFailedIconId,
                    sizeDp = 36
                )
            addImage(torteTixFailedPinImageId, torteTixFailedBitmap)
        }

        if (getImage(torteTixTerminalFailedPinImageId) == null) {
            val torteTixTerminalFailedBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixTerminalFailedIconId,
                    sizeDp = 36
                )
            addImage(
                torteTixTerminalFailedPinImageId,
                torteTixTerminalFailedBitmap
            )
        }

        // meterIconImage matches this id through the unread-icon property, not through a boolean
        // flag, and checks it before the terminal-failed flag.
        if (getImage(torteTixEncryptionFailurePinImageId) == null) {
            val torteTixEncryptionFailureBitmap =
                MapPinIconFactory.getPinAndIconBitmap(
                    context,
                    torteTixEncryptionFailureIconId,
                    sizeDp = 36
                )
            addImage(
                torteTixEncryptionFailurePinImageId,
                torteTixEncryptionFailureBitmap
            )
        }

        // meterIconImage falls back to this image when a feature matches no state branch and has
        // no unread-icon value.
        if (getImage(unreadPinImageId) == null) {
            val meterBitmap =
                MapPinIconFactory.getPinAndIconBitmap(context, meterIconId, sizeDp = 36)
            addImage(unreadPinImageId, meterBitmap)
        }

        // Built from the highlight pin drawable alone, with iconRes null and paddingDp 0 passed
        // explicitly. The status images above use the factory's other defaults instead.
        if (getImage(activeHighlightPinImageId) == null) {
            addImage(
                activeHighlightPinImageId,
                MapPinIconFactory.getPinAndIconBitmap(
                    context = context,
                    pinDrawableId = meterPinOptions.activeHighlightPinResourceId,
                    iconRes = null,
                    sizeDp = 36,
                    paddingDp = 0
                )
            )
        }

        // These prefixes must also match iconImagePrefix in ensureTorteTixPulseLayers.
        // Each call registers four rings in one colour.
        ensureTorteTixDiscImages(
            map = this,
            context = context,
            imageIdPrefix = torteTixDiscInProgressRingImagePrefix,
            colorHex = BACKGROUND_READING_PULSE_BLUE
        )
        // The same four-ring set is made in green for frames being received, then in orange for
        // retries. These colours match the radial layers built in ensureTorteTixPulseLayers.
        ensureTorteTixDiscImages(
            map = this,
            context = context,
            imageIdPrefix = torteTixDiscReceivingRingImagePrefix,
            colorHex = BACKGROUND_READING_PULSE_GREEN
        )
        ensureTorteTixDiscImages(
            map = this,
            context = context,
            imageIdPrefix = torteTixDiscRetryRingImagePrefix,
            colorHex = BACKGROUND_READING_PULSE_ORANGE
        )

        // Registers one image per MeterMapIcon constant under the constant's name, which is what
        // collection-method-meters-layer reads from each feature's meter-type. A meter-type that
        // is not such a name gets no icon in that layer.
        MeterMapIcon.values().forEach { cmRef ->
            val imageId = cmRef.name
            if (getImage(imageId) == null) {
                val cmRefId = getCmReferenceDrawableId(cmRef, meterPinOptions)

                val customBitmap =
                    MapPinIconFactory.getPinAndIconBitmap(
                        context,
                        cmRefId,
                        sizeDp = 36
                    )
                addImage(imageId, customBitmap)
            }
        }
        // Creates meters-layer, the active-meter layers, the background-reading layers and the
        // cluster layers, in that order.
        ensureMetersLayerExists(map = this)
        // Visibility is reapplied on every call, even when the layer already exists, so toggling
        // enableReadingMethodFilter takes effect on the next update.
        ensureCollectionMethodMetersLayer(
            map = this,
            visible = enableReadingMethodFilter
        )
        // Runs after the layers exist, because it changes only the layers it finds and silently
        // skips missing ones.
        applyTorteTixAnimationStyle(this, torteTixAnimationStyle)
    }

    /**
     * Cluster options apply only when the source is created; later calls just swap the data.
     * Points merge within radius 50 up to zoom 14 and are drawn singly above it.
     * visible-point-count counts only members whose display-meter-marker is true: the map
     * expression gives each point 1 or 0, and the reduce expression adds that to the accumulated
     * sum. Example: a cluster of 30 points, 25 of them flagged, gets 25.
     */
    private fun ensureMeterSourceExistsAndUpdate(map: Style, fc: FeatureCollection) {
        val existingSource = map.getSource("meters-source") as? GeoJsonSource
        if (existingSource == null) {
            val sourceOptions = GeoJsonOptions()
                .withCluster(true)
                .withClusterRadius(50)
                .withClusterMaxZoom(14)
                .withClusterProperty(
                    "visible-point-count",
                    Expression.sum(
                        Expression.accumulated(),
                        Expression.get("visible-point-count")
                    ),
                    Expression.switchCase(
                        Expression.eq(
                            Expression.get("display-meter-marker"),
                            true
                        ),
                        Expression.literal(1),
                        Expression.literal(0)
                    )
                )
            val newSource = GeoJsonSource("meters-source", fc, sourceOptions)
            map.addSource(newSource)
        } else {
            existingSource.setGeoJson(fc)
        }
    }

    /**
     * Adds three coloured circle layers banded by visible-point-count, plus a text layer showing
     * the count. Only cluster features carry visible-point-count, so the has() test keeps single
     * points out, and the greater-than-zero test hides clusters whose members are all hidden. The
     * guard checks only cluster-circle-0, so the other three layers are assumed present whenever
     * it is.
     */
    private fun addClusterLayers(map: Style, beforeLayerId: String, sourceId: String) {
        if (map.getLayer("cluster-circle-0") != null)
            return

        // Each row is a lower bound and a colour, ordered from the highest bound down. Row i
        // covers counts from its own bound up to, but not including, row i-1's bound. Example: 150
        // and above uses row 0, 20 to 149 uses row 1, and 1 to 19 uses row 2.
        val dataDriven = arrayOf(
            intArrayOf(150, Color.parseColor("#CA2636")),
            intArrayOf(20, Color.parseColor("#1D78CA")),
            intArrayOf(0, Color.parseColor("#50C826"))
        )
        // toNumber makes the threshold comparisons numeric.
        val count = Expression
            .toNumber(Expression.get("visible-point-count"))

        dataDriven.indices.forEach { i ->
            val layerName = "cluster-circle-$i"
            val circleLayer = CircleLayer(layerName, sourceId)
            circleLayer.setProperties(
                PropertyFactory.circleColor(dataDriven[i][1]),
                PropertyFactory.circleRadius(18f),
                PropertyFactory.textFont(arrayOf("Roboto Regular"))
            )

            // Row 0 has no row above it, so it has no upper bound.
            if (i == 0) {
                circleLayer.setFilter(
                    Expression.all(
                        Expression.has("visible-point-count"),
                        Expression.gt(count, Expression.literal(0)),
                        Expression.gte(count, Expression.literal(dataDriven[i][0]))
                    )
                )
            } else {
                circleLayer.setFilter(
                    Expression.all(
                        Expression.has("visible-point-count"),
                        Expression.gt(count, Expression.literal(0)),
                        Expression.gte(count, Expression.literal(dataDriven[i][0])),
                        Expression.lt(
                            count,
                            Expression.literal(dataDriven[i - 1][0])
                        )
                    )
                )
            }
            // The first circle goes directly above beforeLayerId and each later one directly above
            // the previous circle, which keeps the bands stacked in row order.
            if (i == 0)
                map.addLayerAbove(circleLayer, beforeLayerId)
            else
                map.addLayerAbove(circleLayer, "cluster-circle-${i - 1}")
        }

        // The {visible-point-count} token is replaced by each cluster's count. The filter matches
        // the circles' visibility test, and the layer sits above the last circle so the number is
        // drawn over the bubble.
        val countLayer = SymbolLayer("count", sourceId)
        countLayer.setProperties(
            PropertyFactory.textField("{visible-point-count}"),
            PropertyFactory.textSize(12f),
            PropertyFactory.textColor(Color.WHITE),
            PropertyFactory.textFont(arrayOf("Roboto Regular"))
        )
        countLayer.setFilter(
            Expression.all(
                Expression.has("visible-point-count"),
                Expression.gt(
                    Expression.toNumber(
                        Expression.get("visible-point-count")
                    ),
                    Expression.literal(0)
                )
            )
        )
        map.addLayerAbove(countLayer, "cluster-circle-${dataDriven.size - 1}")
    }

    /**
     * Creates the main pin layer once. It draws only features with display-meter-marker true,
     * which leaves out clusters because cluster features carry only aggregated properties. Icons
     * come from meterIconImage, whose branches are checked in order. Example: read-status 2 with
     * is-background-reading-active true shows meter-icon-read, while read-status 1 with the same
     * flag shows meter-icon-background-reading-active.
     */
    private fun ensureMetersLayerExists(map: Style) {
        if (map.getLayer("meters-layer") == null) {
            val metersLayer =
                SymbolLayer("meters-layer", "meters-source")
                    .withProperties(
                        PropertyFactory.iconImage(meterIconImage()),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true),
                        PropertyFactory.iconSize(meterIconSize())
                    )
            metersLayer.setProperties(PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM))
            metersLayer.setProperties(PropertyFactory.iconOffset(WALK_BY_METER_ICON_OFFSET))

            val singleMeterFilter = Expression.eq(
                Expression.get("display-meter-marker"),
                true
            )
            map.addLayer(metersLayer.withFilter(singleMeterFilter))
        }

        // These helpers run on every call but create only missing layers. They need meters-layer
        // to exist, because the active layers go above it and the pulse layers below it.
        ensureActiveMeterLayerExists(map)
        ensureTorteTixPulseLayers(map)
        addClusterLayers(map, "meters-layer", "meters-source")
    }

    /**
     * An optional layer that overlays a per-type icon, named by each feature's meter-type, on
     * displayed meters with read-status 1 that are not terminally failed. It is placed above
     * active-meter-pin-layer, so that layer has to be created first. An existing layer only has
     * its visibility updated, so a changed filter or icon here reaches only styles that lack the
     * layer.
     */
    private fun ensureCollectionMethodMetersLayer(
        map: Style,
        visible: Boolean
    ) {
        val visibility = if (visible) "visible" else "none"
        val existingLayer = map.getLayer("collection-method-meters-layer")
        if (existingLayer != null) {
            existingLayer.setProperties(PropertyFactory.visibility(visibility))
            return
        }

        val layer = SymbolLayer(
            "collection-method-meters-layer",
            "meters-source"
        ).withProperties(
            PropertyFactory.iconImage(Expression.get("meter-type")),
            PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.iconSize(meterIconSize()),
            PropertyFactory.iconOffset(WALK_BY_METER_ICON_OFFSET),
            PropertyFactory.visibility(visibility)
        )
        layer.setFilter(
            Expression.all(
                Expression.eq(
                    Expression.get("display-meter-marker"),
                    true
                ),
                Expression.eq(
                    Expression.get("read-status"),
                    Expression.literal(1)
                ),
                Expression.neq(
                    Expression.get("is-background-reading-terminal-failed"),
                    true
                )
            )
        )
        map.addLayerAbove(layer, "active-meter-pin-layer")
    }

    /**
     * Each of the three state filters is built once and shared by its radial layer and its four
     * disc layers, so both animations of a state always cover the same meters. The filters never
     * overlap: in-progress excludes frame-received, and retry excludes active, frame-received and
     * terminal failure. Any feature therefore matches at most one state.
     */
    private fun ensureTorteTixPulseLayers(map: Style) {
        val inProgressFilter = Expression.all(
            Expression.eq(
                Expression.get("display-meter-marker"),
                true
            ),
            Expression.eq(
                Expression.get("is-background-reading-active"),
                true
            ),
            Expression.neq(
                Expression.get("is-background-reading-frame-received"),
                true
            )
        )

        // A received frame outranks the active flag. A feature with both flags true matches only
        // this filter.
        val receivingFilter = Expression.all(
            Expression.eq(
                Expression.get("display-meter-marker"),
                true
            ),
            Expression.eq(
                Expression.get("is-background-reading-frame-received"),
                true
            )
        )

        // "Retry" here means failed, but not terminally failed.
        val retryFilter = Expression.all(
            Expression.eq(
                Expression.get("display-meter-marker"),
                true
            ),
            Expression.eq(
                Expression.get("is-background-reading-failed"),
                true
            ),
            Expression.neq(
                Expression.get("is-background-reading-terminal-failed"),
                true
            ),
            Expression.neq(
                Expression.get("is-background-reading-active"),
                true
            ),
            Expression.neq(
                Expression.get("is-background-reading-frame-received"),
                true
            )
        )

        // Each call inserts its layer directly below meters-layer, so later layers end up above
        // earlier ones: retry over receiving over in-progress.
        ensureRadialLayer(
            map = map,
            layerId = "background-reading-radial-in-progress-layer",
            colorHex = BACKGROUND_READING_PULSE_BLUE,
            filter = inProgressFilter
        )
        ensureRadialLayer(
            map = map,
            layerId = "background-reading-radial-receiving-layer",
            colorHex = BACKGROUND_READING_PULSE_GREEN,
            filter = receivingFilter
        )
        ensureRadialLayer(
            map = map,
            layerId = "background-reading-radial-retry-layer",
            colorHex = BACKGROUND_READING_PULSE_ORANGE,
            filter = retryFilter
        )

        // Disc layers are added after the radial ones and also directly below meters-layer, so
        // they sit above all radial layers.
        ensureTorteTixDiscLayers(
            map = map,
            layerIdPrefix = "background-reading-disc-in-progress-ring-",
            iconImagePrefix = "meter-icon-background-reading-disc-in-progress-ring-",
            filter = inProgressFilter
        )
        ensureTorteTixDiscLayers(
            map = map,
            layerIdPrefix = "background-reading-disc-receiving-ring-",
            iconImagePrefix = "meter-icon-background-reading-disc-receiving-ring-",
            filter = receivingFilter
        )
        ensureTorteTixDiscLayers(
            map = map,
            layerIdPrefix = "background-reading-disc-retry-ring-",
            iconImagePrefix = "meter-icon-background-reading-disc-retry-ring-",
            filter = retryFilter
        )
    }

    /**
     * Shows one animation family and hides the other. Radial shows the three radial layers, Pulse
     * shows the twelve disc layers, and any other value hides both. Layer ids not found in the
     * style are skipped by the safe call.
     */
    private fun applyTorteTixAnimationStyle(
        map: Style,
        style: TorteTixAnimationStyle
    ) {
        val radialVisibility =
            if (style == TorteTixAnimationStyle.Radial) "visible" else "none"
        val discVisibility =
            if (style == TorteTixAnimationStyle.Pulse) "visible" else "none"
        listOf(
            "background-reading-radial-in-progress-layer",
            "background-reading-radial-receiving-layer",
            "background-reading-radial-retry-layer"
        ).forEach { layerId ->
            map.getLayer(layerId)?.setProperties(PropertyFactory.visibility(radialVisibility))
        }
        val discLayerIds = buildList {
            // The ring count 4 must match repeat(4) in ensureTorteTixDiscLayers and
            // ensureTorteTixDiscImages, or some disc layers are missed here.
            repeat(4) { index ->
                add("background-reading-disc-in-progress-ring-$index")
                add("background-reading-disc-receiving-ring-$index")
                add("background-reading-disc-retry-ring-$index")
            }
        }
        discLayerIds.forEach { layerId ->
            map.getLayer(layerId)?.setProperties(PropertyFactory.visibility(discVisibility))
        }
    }

    /**
     * Created once and never updated here. With radius and opacity both zero, the circle draws
     * nothing as created. Map pitch alignment and scale make it lie flat on the tilted map rather
     * than face the viewer.
     */
    private fun ensureRadialLayer(
        map: Style,
        layerId: String,
        colorHex: String,
        filter: Expression
    ) {
        if (map.getLayer(layerId) != null) return
        val layer = CircleLayer(layerId, "meters-source").withProperties(
            PropertyFactory.circleColor(Color.parseColor(colorHex)),
            PropertyFactory.circleRadius(0f),
            PropertyFactory.circleOpacity(0f),
            PropertyFactory.circleBlur(0.25f),
            PropertyFactory.circlePitchAlignment(Property.CIRCLE_PITCH_ALIGNMENT_MAP),
            PropertyFactory.circlePitchScale(Property.CIRCLE_PITCH_SCALE_MAP)
        )
        layer.setFilter(filter)
        map.addLayerBelow(layer, "meters-layer")
    }

    /**
     * Layer i uses image iconImagePrefix plus i, which ensureTorteTixDiscImages registers. Three
     * states of four rings each give twelve layers.
     */
    private fun ensureTorteTixDiscLayers(
        map: Style,
        layerIdPrefix: String,
        iconImagePrefix: String,
        filter: Expression
    ) {
        repeat(4) { ringIndex ->
            val layerId = "$layerIdPrefix$ringIndex"
            val iconImageId = "$iconImagePrefix$ringIndex"
            ensureTorteTixDiscLayer(
                map = map,
                layerId = layerId,
                iconImageId = iconImageId,
                filter = filter
            )
        }
    }

    /**
     * Created once, so later changes to these properties reach only styles that lack the layer.
     * The centred ring is shifted up by BACKGROUND_READING_DISC_OFFSET_Y_DP from the feature
     * point, where the pins' bottom anchor sits. Its opacity starts at zero, and it shares
     * meterIconSize so rings scale with the pins.
     */
    private fun ensureTorteTixDiscLayer(
        map: Style,
        layerId: String,
        iconImageId: String,
        filter: Expression
    ) {
        if (map.getLayer(layerId) != null) return
        val layer = SymbolLayer(layerId, "meters-source").withProperties(
            PropertyFactory.iconImage(iconImageId),
            PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER),
            PropertyFactory.iconOffset(
                arrayOf(
                    0f,
                    BACKGROUND_READING_DISC_OFFSET_Y_DP
                )
            ),
            PropertyFactory.iconSize(meterIconSize()),
            PropertyFactory.iconOpacity(0f),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.iconIgnorePlacement(true)
        )
        layer.setFilter(filter)
        map.addLayerBelow(layer, "meters-layer")
    }

    /**
     * Registers four rings of one colour under imageIdPrefix plus 0 to 3. Each sits on a
     * BACKGROUND_READING_DISC_CANVAS_DP canvas with a radius from torteTixRingRadiusDp: 9, 15, 21
     * and 27 dp.
     */
    private fun ensureTorteTixDiscImages(
        map: Style,
        context: Context,
        imageIdPrefix: String,
        colorHex: String
    ) {
        val color = Color.parseColor(colorHex)

        repeat(4) { ringIndex ->
            val imageId = "$imageIdPrefix$ringIndex"
            // return@repeat skips only this index. A partly registered set is completed rather
            // than rebuilt.
            if (map.getImage(imageId) != null) return@repeat
            val bitmap = MapPinIconFactory.getTorteTixRingBitmap(
                context = context,
                color = color,
                canvasDiameterDp = BACKGROUND_READING_DISC_CANVAS_DP,
                ringRadiusDp = torteTixRingRadiusDp(ringIndex)
            )
            map.addImage(imageId, bitmap)
        }
    }

    // Each ring is 6dp wider than the previous one, starting at 9dp.
    private fun torteTixRingRadiusDp(ring: Int): Float = ring * 6f + 9f

    /**
     * Two layers on the separate active-meters-source: a highlight backdrop, then the active pin.
     * The pin uses the same meterIconImage as the regular pins, so it shows the same image as that
     * meter's pin on meters-layer. The highlight uses the larger activeMeterIconSize curve and a y
     * offset of 7 rather than 5.
     */
    private fun ensureActiveMeterLayerExists(map: Style) {
        if (map.getLayer("active-meters-layer") == null) {
            val activeHighlightLayer = SymbolLayer(
                "active-meters-layer",
                "active-meters-source"
            )
                .withProperties(
                    PropertyFactory.iconImage("meter-icon-active-highlight"),
                    PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconSize(activeMeterIconSize()),
                    PropertyFactory.iconOffset(WALK_BY_ACTIVE_BORDER_OFFSET)
                )
            // Placed directly above meters-layer. addClusterLayers later inserts its circles at
            // that same spot, which leaves this highlight above the cluster bubbles.
            map.addLayerAbove(activeHighlightLayer, "meters-layer")
        }

        if (map.getLayer("active-meter-pin-layer") == null) {
            val activePinLayer = SymbolLayer(
                "active-meter-pin-layer",
                "active-meters-source"
            )
                .withProperties(
                    PropertyFactory.iconImage(meterIconImage()),
                    PropertyFactory.iconAnchor(Property.ICON_ANCHOR_BOTTOM),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconSize(meterIconSize()),
                    PropertyFactory.iconOffset(WALK_BY_METER_ICON_OFFSET)
                )
            map.addLayerAbove(activePinLayer, "active-meters-layer")
        }
    }

    /**
     * Picks the first feature with both is-active-meter and display-meter-marker true, so at most
     * one meter is highlighted and later matches are ignored. A null or matchless feature list
     * gives an empty collection, which clears the highlight. The == true comparisons treat a null
     * property as false.
     */
    private fun ensureActiveMeterSourceExistsAndUpdate(map: Style, fc: FeatureCollection) {
        val activeMeter = fc.features()?.firstOrNull { feature ->
            feature.getBooleanProperty("is-active-meter") == true &&
                feature.getBooleanProperty("display-meter-marker") == true
        }

        val activeFeatureCollection = FeatureCollection.fromFeatures(
            if (activeMeter != null) listOf(activeMeter) else emptyList()
        )
        val existingSource = map.getSource("active-meters-source") as? GeoJsonSource
        if (existingSource == null) {
            map.addSource(
                GeoJsonSource(
                    "active-meters-source",
                    activeFeatureCollection
                )
            )
        } else {
            existingSource.setGeoJson(activeFeatureCollection)
        }
    }

    // Read states win over background-reading states; unread meters fall back to their own icon.
    private fun meterIconImage(): Expression =
        Expression.switchCase(
            Expression.eq(
                Expression.get("read-status"),
                Expression.literal(2)
            ),
            Expression.literal("meter-icon-read"),
            Expression.eq(
                Expression.get("read-status"),
                Expression.literal(6)
            ),
            Expression.literal("meter-icon-alarmed"),
            Expression.eq(
                Expression.get("read-status"),
                Expression.literal(3)
            ),
            Expression.literal("meter-icon-skipped"),
            Expression.eq(
                Expression.get("read-status"),
                Expression.literal(4)
            ),
            Expression.literal("meter-icon-encrypted"),
            Expression.eq(
                Expression.get("read-status"),
                Expression.literal(5)
            ),
            Expression.literal("meter-icon-partial-read"),
            Expression.eq(
                Expression.get("is-background-reading-frame-received"),
                true
            ),
            Expression.literal("meter-icon-background-reading-frame-received"),
            Expression.eq(
                Expression.get("is-background-reading-active"),
                true
            ),
            Expression.literal("meter-icon-background-reading-active"),
            Expression.eq(
                Expression.get("unread-icon"),
                Expression.literal("meter-icon-background-reading-encryption-failure")
            ),
            Expression.literal("meter-icon-background-reading-encryption-failure"),
            Expression.eq(
                Expression.get("is-background-reading-terminal-failed"),
                true
            ),
            Expression.literal("meter-icon-background-reading-terminal-failed"),
            Expression.eq(
                Expression.get("is-background-reading-failed"),
                true
            ),
            Expression.literal("meter-icon-background-reading-failed"),
            Expression.coalesce(
                Expression.get("unread-icon"),
                Expression.literal("meter-icon-unread")
            )
        )

    /**
     * Scales linearly with zoom between the stops and holds the end values outside them: 0.32
     * below zoom 5 and 1.48 above zoom 21. Example: zoom 14 is halfway from 12 to 16, giving 0.52
     * + 0.5 × 0.26 = 0.65.
     */
    private fun meterIconSize(): Expression =
        Expression.interpolate(
            Expression.linear(),
            Expression.zoom(),
            Expression.stop(5.0, 0.32),
            Expression.stop(12.0, 0.52),
            Expression.stop(16.0, 0.78),
            Expression.stop(19.0, 1.18),
            Expression.stop(21.0, 1.48)
        )

    /**
     * Runs 1.20 to 1.27 times meterIconSize at each stop. Example: zoom 14 gives 0.66 + 0.5 × 0.29
     * = 0.805, against 0.65 for the pin.
     */
    private fun activeMeterIconSize(): Expression =
        Expression.interpolate(
            Expression.linear(),
            Expression.zoom(),
            Expression.stop(5.0, 0.40),
            Expression.stop(12.0, 0.66),
            Expression.stop(16.0, 0.95),
            Expression.stop(19.0, 1.42),
            Expression.stop(21.0, 1.78)
        )

    /**
     * Offsets are x, y pairs, and a positive y moves an icon down the screen. The highlight sits 2
     * units lower than the pins.
     */
    private val WALK_BY_METER_ICON_OFFSET = arrayOf(0f, 5f)
    private val WALK_BY_ACTIVE_BORDER_OFFSET = arrayOf(0f, 7f)
    private const val BACKGROUND_READING_DISC_CANVAS_DP = 60
    private const val BACKGROUND_READING_DISC_OFFSET_Y_DP = -16.2f
    /**
     * One colour per background-reading state: blue for in progress, green for receiving and
     * orange for retry. Each colour is used by both the radial circle and the disc rings of its
     * state.
     */
    private const val BACKGROUND_READING_PULSE_BLUE = "#00A8FF"
    private const val BACKGROUND_READING_PULSE_GREEN = "#00E676"
    private const val BACKGROUND_READING_PULSE_ORANGE = "#FF7A00"
}
