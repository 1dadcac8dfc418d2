/*
 * Fans out candidate pins that lie near each other: rebuildGroups buckets them into a grid of
 * spiderRadiusMeters cells, floods outward from each ungrouped pin to gather every pin chained
 * within that radius, and places each member of a group of two or more on a polygon or spiral
 * around the group's mean position. Features are replaced in the caller's featureList and
 * featureByMid through the index in featureIndexByMid, so those three must describe the same
 * features.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import androidx.collection.MutableIntObjectMap
import androidx.collection.MutableIntIntMap
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Spreads BravaRix pins that lie within the spider radius of each other around their group's center
 * and builds leg features from that center to each moved pin.
 */

internal class BravaRixSpiderLayout(
    private val featureList: MutableList<Feature>,
    private val featureByMid: MutableIntObjectMap<Feature>,
    private val featureIndexByMid: MutableIntIntMap,
    private val spiderRadiusMeters: Double
) {
    private companion object {
        const val METERS_PER_DEGREE_LATITUDE = 111_320.0
    }

    /**
     * Moves only the pins grouped by the last rebuildGroups: to their spider coordinates when
     * useSpider is true, otherwise back to their real ones.
     */
    fun applyDisplayState(useSpider: Boolean) {
        spideredMids.forEach { mid ->
            applyFeaturePosition(mid, useSpidered = useSpider)
        }
    }

    fun currentSpiderLegFeatureCollection(useSpider: Boolean): FeatureCollection =
        FeatureCollection.fromFeatures(if (useSpider) spiderLegFeatures else emptyList())

    fun rebuildGroups(displaySpiderForSelectedAccount: Boolean) {
        // The previous layout is undone first, so no pin keeps a spider coordinate from an old
        // group.
        spideredMids.forEach { mid ->
            featureByMid[mid]?.clearSpiderCoordinate()
            applyFeaturePosition(mid, useSpidered = false)
        }
        spideredMids.clear()
        spiderLegFeatures.clear()
        // Fewer than two candidates cannot form a group, and spideredMids is already empty, so
        // every pin stays at its real position.
        if (grid.rebuild(featureList) < 2) return

        groupedMids.clear()
        for (feature in featureList) {
            // add returns false for a mid that is already grouped, so across the whole pass each
            // mid starts or joins at most one group.
            if (!feature.isSpiderCandidate() || !groupedMids.add(feature.mid())) continue

            groupMembers.clear()
            pendingQueue.clear()
            pendingQueue.add(feature)

            // Grouping is transitive: if A–B and B–C are within the radius, then A, B and C form
            // one group even when A–C is not.
            while (pendingQueue.isNotEmpty()) {
                val queuedFeature = pendingQueue.removeFirst()
                groupMembers.add(queuedFeature)
                val centerX = grid.cellX(queuedFeature)
                val centerY = grid.cellY(queuedFeature)
                // Cells are spiderRadiusMeters wide, so only the 3x3 block of cells around the
                // queued pin's cell is searched.
                for (dx in -1..1) {
                    for (dy in -1..1) {
                        grid.cells[gridKey(centerX + dx, centerY + dy)]?.forEach { neighbor ->
                            val neighborMid = neighbor.mid()
                            if (neighborMid !in groupedMids &&
                                distanceMeters(queuedFeature, neighbor) <= spiderRadiusMeters
                            ) {
                                groupedMids.add(neighborMid)
                                pendingQueue.add(neighbor)
                            }
                        }
                    }
                }
            }

            if (groupMembers.size > 1) {
                // 1. Find the center coordinate of the cluster
                var sumLng = 0.0
                var sumLat = 0.0
                groupMembers.forEach { member ->
                    sumLng += member.realLongitude() ?: 0.0
                    sumLat += member.realLatitude() ?: 0.0
                }
                val centerLng = sumLng / groupMembers.size
                val centerLat = sumLat / groupMembers.size
                // The leader is the pin that started the flood, and it is passed to each member
                // and leg.
                val leaderMid = groupMembers.first().mid()

                // 2. Work out each leg's length in meters and its angle
                val n = groupMembers.size
                
                // Grow the buffers when the group is larger than they are
                if (legRadii.size < n) {
                    // For example, capacity 8 with n = 10 grows to 16, and with n = 20 it grows to
                    // 20; the arrays never shrink.
                    val newCapacity = kotlin.math.max(n, legRadii.size * 2)
                    legRadii = legRadii.copyOf(newCapacity)
                    legAngles = legAngles.copyOf(newCapacity)
                }

                // For example, n = 2 gives 7.5 / (2 · sin(π/2)) = 3.75 m, so the two pins sit 7.5
                // m apart, and n = 6 gives 7.5 m.
                if (n <= 6) {
                    // Small groups: a regular polygon
                    // Radius of a regular polygon whose sides are 7.5 meters long
                    val geometryRadius = 7.5 / (2.0 * sin(PI / n))
                    
                    // Angles are measured clockwise from north
                    val angleOffset = when (n) {
                        2 -> PI / 2.0     // East and west of the center
                        4 -> PI / 4.0     // Square with sides along the axes
                        else -> 0.0       // First leg points north
                    }
                    val step = (2.0 * PI) / n
                    
                    for (i in 0 until n) {
                        legRadii[i] = geometryRadius
                        legAngles[i] = angleOffset + step * i
                    }
                } else {
                    // Large groups: Archimedean spiral growing 3 meters per turn, legs about 3 meters apart along it
                    var angle = 2.0 * PI
                    for (i in 0 until n) {
                        // 0.477464829275686 is 3 / (2π), so each full turn adds 3 m; the first
                        // leg, at angle 2π, sits 3 m out.
                        val radius = 0.477464829275686 * angle
                        legRadii[i] = radius
                        legAngles[i] = angle
                        // A step of 3 / radius is about 3 m of arc: from radius 3 m the next angle
                        // is 2π + 1, which gives a radius of about 3.48 m.
                        angle += 3.0 / radius
                    }
                }

                // 3. Convert each leg to a coordinate around the center
                groupMembers.forEachIndexed { index, member ->
                    val memberMid = member.mid()
                    val r = legRadii[index]
                    val theta = legAngles[index]
                    
                    // The 1.0 floor keeps the division finite near the poles, where cos(latitude)
                    // nears 0.
                    val metersPerDegreeLng = (METERS_PER_DEGREE_LATITUDE * cos(Math.toRadians(centerLat))).coerceAtLeast(1.0)
                    // sin gives the east offset and cos the north offset; for example, θ = π/2 and
                    // r = 3.75 m at latitude 0 add about 0.0000337° of longitude and no latitude.
                    spiderCoordBuffer[0] = centerLng + (sin(theta) * r) / metersPerDegreeLng
                    spiderCoordBuffer[1] = centerLat + (cos(theta) * r) / METERS_PER_DEGREE_LATITUDE
                    val spiderLng = spiderCoordBuffer[0]
                    val spiderLat = spiderCoordBuffer[1]
                    
                    // The pin is only tagged here; its geometry moves when applyDisplayState runs
                    // after all groups are laid out.
                    member.setSpiderCoordinate(spiderLng, spiderLat, leaderMid)
                    spideredMids.add(memberMid)
                    spiderLegFeatures.add(
                        spiderLegFeature(
                            memberMid,
                            leaderMid,
                            centerLng,
                            centerLat,
                            spiderLng,
                            spiderLat
                        )
                    )
                }
            }
        }
        applyDisplayState(displaySpiderForSelectedAccount)
    }

    /**
     * Scratch state is reused by each rebuildGroups and cleared before use, and insertion order
     * sets the order in which applyDisplayState walks the pins.
     */
    private val groupMembers = ArrayList<Feature>()
    private val pendingQueue = ArrayDeque<Feature>()
    private val groupedMids = LinkedHashSet<Int>()
    private val spideredMids = LinkedHashSet<Int>()
    private val spiderLegFeatures = ArrayList<Feature>()
    private val grid = SpatialGrid()
    private val spiderCoordBuffer = DoubleArray(2)
    private var legRadii = DoubleArray(8)
    private var legAngles = DoubleArray(8)

    /**
     * Cells count spiderRadiusMeters steps from the first candidate, and longitude uses the scale
     * at that candidate's latitude for the whole grid.
     */
    private inner class SpatialGrid {
        private var originLng = 0.0
        private var originLat = 0.0
        private var cellWidthMeters = METERS_PER_DEGREE_LATITUDE
        val cells = LinkedHashMap<Long, ArrayList<Feature>>()

        fun rebuild(features: List<Feature>): Int {
            cells.clear()
            val origin = features.firstOrNull { it.isSpiderCandidate() } ?: return 0
            originLng = origin.realLongitude() ?: 0.0
            originLat = origin.realLatitude() ?: 0.0
            cellWidthMeters = (METERS_PER_DEGREE_LATITUDE * cos(Math.toRadians(originLat)))
                .coerceAtLeast(1.0)

            var count = 0
            features.forEach { feature ->
                if (!feature.isSpiderCandidate()) return@forEach
                count += 1
                cells.getOrPut(gridKey(cellX(feature), cellY(feature))) { ArrayList() }.add(feature)
            }
            return count
        }

        fun forEachNearby(feature: Feature, block: (Feature) -> Unit) {
            val centerX = cellX(feature)
            val centerY = cellY(feature)
            for (dx in -1..1) {
                for (dy in -1..1) {
                    cells[gridKey(centerX + dx, centerY + dy)]?.forEach(block)
                }
            }
        }

        fun cellX(feature: Feature): Int {
            val lng = feature.realLongitude() ?: 0.0
            // floor keeps small negative offsets out of cell 0: with a 10 m radius at latitude 0,
            // Δlng = 0.0002° is 22.3 m and lands in cell 2, while -0.00005° is -5.6 m and lands in
            // cell -1.
            return floor(((lng - originLng) * cellWidthMeters / spiderRadiusMeters)).toInt()
        }

        fun cellY(feature: Feature): Int {
            val lat = feature.realLatitude() ?: 0.0
            return floor(((lat - originLat) * METERS_PER_DEGREE_LATITUDE / spiderRadiusMeters)).toInt()
        }
    }

    private fun applyFeaturePosition(
        mid: Int,
        useSpidered: Boolean
    ) {
        val feature = featureByMid[mid] ?: return
        // A missing spider coordinate falls back to the real one; if either axis is still null,
        // the feature is left unchanged.
        val lng = if (useSpidered) {
            feature.spiderLongitude() ?: feature.realLongitude()
        } else {
            feature.realLongitude()
        } ?: return
        val lat = if (useSpidered) {
            feature.spiderLatitude() ?: feature.realLatitude()
        } else {
            feature.realLatitude()
        } ?: return
        replaceFeatureGeometry(mid, lng, lat)
    }

    fun replaceFeatureGeometry(
        mid: Int,
        longitude: Double,
        latitude: Double
    ) {
        val previous = featureByMid[mid] ?: return
        // A mid with no feature or no non-negative index is skipped.
        val index = featureIndexByMid.getOrDefault(mid, -1).takeIf { it >= 0 } ?: return
        // The new Feature keeps the previous properties and id, and it replaces the old one in
        // both featureByMid and featureList so the two stay in step.
        val replacement = Feature.fromGeometry(
            Point.fromLngLat(longitude, latitude),
            previous.properties(),
            previous.id()
        )
        featureByMid.put(mid, replacement)
        featureList[index] = replacement
    }
}
