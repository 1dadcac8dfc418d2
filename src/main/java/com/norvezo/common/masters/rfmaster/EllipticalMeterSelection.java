package com.norvezo.common.masters.rfmaster;

import app.db.RouteItem;

import android.location.Location;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.geo.UTMCoordinate;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.quadtree.AABB;
import com.norvezo.common.quadtree.Ellipse;
import com.norvezo.common.quadtree.Point;
import com.norvezo.common.reading.core.MeterReadFailures;
import com.norvezo.common.reading.core.SelectMeterFilter;
import com.norvezo.common.reading.core.SelectionResults;
import com.norvezo.common.utils.GetLocationAndRadius;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EllipticalMeterSelection computes which meters to read next.
 *
 * Ellipses are drawn ahead of the current position. Meters in the immediate and in-range ellipses
 * are candidates; meters in the out-of-range ellipse can hold back a small selection.
 *
 * When a location is selected, a circle of the selected radius around it is used instead.
 */
public class EllipticalMeterSelection {

    private static final Logger log = LoggerFactory.getLogger(EllipticalMeterSelection.class);
    private static final int EXPAND_ELLIPSE_SPEED = 5;

    private final Ellipse immediateRangeTemplate;
    private final Ellipse inRangeTemplate;
    private final Ellipse outOfRangeTemplate;
    private final Ellipse expandedTemplate;
    private final int minMetersToRead;

    public SelectionResults pickMeters(SelectMeterFilter[] privoMex, MeterReadFailures meterReadFailures, ReadingTypeForRange readingTypeForRange) {
        return pickMeters(privoMex, meterReadFailures, readingTypeForRange, true);
    }

    public SelectionResults pickMeters(SelectMeterFilter[] privoMex, MeterReadFailures meterReadFailures, ReadingTypeForRange readingTypeForRange, boolean isDriveBy) {
        Route route = Route.getInstance();

        // Radius is a quarter of width plus height. For example, width 100 and height 60 give 40.
        GetLocationAndRadius locationPick = new GetLocationAndRadius((inRangeTemplate.width + inRangeTemplate.height) / 4);

        final Location currentLocation = locationPick.getLocation();
        if (currentLocation == null) {
            return SelectionResults.Companion.getEMPTY();
        }

        UTMCoordinate currentUTM = UTMCoordinate.fromAndroidLocation(currentLocation);
        Point currentPoint = new Point((int) currentUTM.easting, (int) currentUTM.northing);

        // The search box spans the selected radius, or else the out-of-range ellipse's major axis.
        int spanMeters = locationPick.isLocationSelected() ? locationPick.getRadiusAsInt() :
                // boundary containing the ellipses
                (outOfRangeTemplate.majorAxisLength());

        AABB boundary = new AABB.Builder().fromCenter((int) currentUTM.easting, (int) currentUTM.northing, spanMeters).build();

        // limit search space using the QuadTree
        List<RouteItem> adjacentMeters = route.unfilteredRouteItems.findMetersIn(boundary);

        // With no meters nearby, the filters are never applied.
        if (adjacentMeters.size() == 0) return SelectionResults.Companion.getEMPTY();

        // Java's % keeps the sign, so the result ranges from -90 to 269. For example, a bearing of
        // 45 gives -45.
        int bearing = (int) (currentLocation.getBearing() - 90) % 360; // for north = 0

        Ellipse immediateEllipse;
        // Both stay null for a selected location, so the hold-back rule below can never apply
        // there.
        Ellipse inRangeEllipse = null;
        Ellipse outOfRangeEllipse = null;
        int maxMetersToRead = 25;

        // a selected location uses a circle of the selected radius
        if (locationPick.isLocationSelected()) {
            immediateEllipse = new Ellipse(locationPick.getRadiusAsInt(), locationPick.getRadiusAsInt()).translate(currentPoint, 0);
        } else {
            // getSpeed is in m/s. Below 5 m/s, the expanded ellipse replaces the immediate one.
            if (currentLocation.getSpeed() < 5f) {
                immediateEllipse = expandedTemplate.translate(currentPoint, bearing);
            } else {
                immediateEllipse = immediateRangeTemplate.translate(currentPoint, bearing);
            }

            // In-range ellipse is centred 25 ahead along the bearing, and out-of-range 70 ahead.
            Point nextPoint = currentPoint.translate(bearing, 25);
            inRangeEllipse = inRangeTemplate.translate(nextPoint, bearing);

            nextPoint = currentPoint.translate(bearing, 70);
            outOfRangeEllipse = outOfRangeTemplate.translate(nextPoint, bearing);

        }

        List<SelectionResults> allPicks = new ArrayList<>();
        // iterate through multiple filters
        if(readingTypeForRange == ReadingTypeForRange.Radian){
            // Radian reads cap at 8 meters per filter. Others cap at 25.
            maxMetersToRead= 8;
        }
        // Declared outside the filter loop and reset at the start of each filter.
        boolean metersInImmediateRanged = false;
        boolean meterEncounteredOutOfRange = false;
        for (SelectMeterFilter filter : privoMex) {
            // prepare a collection for the application of each filter
            metersInImmediateRanged = false;
            meterEncounteredOutOfRange = false;

            List<RouteItem> candidateMeters = new ArrayList<>(maxMetersToRead);
            for (RouteItem candidate : adjacentMeters) {
                if(!filter.accepted(candidate, meterReadFailures) ||   //only accept meters passing the filter
                        (isDriveBy && !candidate.shouldReadInDriveBy())){ // if drive by -> exclude meters not to be read in drive by
                    continue;
                }

                UTMCoordinate candidateUTM = UTMCoordinate.fromLatLon(candidate.getLatitude(), candidate.getLongitude());
                Point candidatePos = new Point((int) candidateUTM.easting, (int) candidateUTM.northing);
                // Checked from the inside out, so a meter in overlapping ellipses is counted once,
                // in the first that matches.
                if (immediateEllipse != null && immediateEllipse.contains(candidatePos)) {
                    candidateMeters.add(candidate);
                    metersInImmediateRanged = true;
                } else if (inRangeEllipse != null && inRangeEllipse.contains(candidatePos)) {
                    candidateMeters.add(candidate);
                } else if (outOfRangeEllipse != null && outOfRangeEllipse.contains(candidatePos)) {
                    // Out-of-range meters are never selected. They only raise the hold-back flag.
                    meterEncounteredOutOfRange = true;
                }

                // Stops at the cap, so meters later in the list are not checked and cannot set the
                // flags.
                if (candidateMeters.size() == maxMetersToRead) {
                    break;
                }
            }

            // Reads nothing while the target is still ahead, so later, fuller selections are not
            // wasted.
            if (!metersInImmediateRanged && candidateMeters.size() < minMetersToRead && meterEncounteredOutOfRange) {
                // no meter in the immediate range, fewer than <minMetersToRead> meters in range
                // and at least one meter inside the outOfRange ellipse: read nothing for now

                candidateMeters.clear(); //clear candidate list, no meter will be read
            }
            allPicks.add(new SelectionResults(filter, candidateMeters));
        }

        // sort once, and take the first, which is the largest
        Collections.sort(allPicks);
        // Reversed, so the largest result comes first. An empty filter array makes get(0) throw.
        Collections.reverse(allPicks);
        return allPicks.get(0);
    }

    public EllipticalMeterSelection(Route route, ReadingTypeForRange readingTypeForRange) {
        ReaderConfig config = ReaderConfig.INSTANCE;
        // Only MichaelRac uses its own ellipse. Every other type uses the Radian ellipse.
        if(readingTypeForRange == ReadingTypeForRange.MichaelRac) {
            inRangeTemplate = route.getEllipseForMichaelRacReading();
        }else {
            inRangeTemplate = route.getEllipseForRadianReading();
        }
        outOfRangeTemplate = config.getOutOfRangeDimension();
        immediateRangeTemplate = config.getImmediateRangeDimension();
        expandedTemplate = config.getExpandedEllipseDimension();
        minMetersToRead=config.getDriveByMinimumRead();
    }
}
