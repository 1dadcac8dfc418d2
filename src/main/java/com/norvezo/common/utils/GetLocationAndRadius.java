/*
 * Decides once, at construction, which location and radius a lookup should use. When
 * SelnoTecManager reports a selection, its latitude, longitude and radius are used, with the
 * default radius filling in a missing one; otherwise the location comes from ReaderLocationManager
 * and the default radius is used.
 */
package com.norvezo.common.utils;

import android.location.Location;

import com.norvezo.common.managers.SelnoTecManager;

public class GetLocationAndRadius {

    private final Location location;
    private final Double radius;
    private final boolean isLocationSelected;

    public GetLocationAndRadius(double defaultRadius) {
        isLocationSelected = SelnoTecManager.isLocationSelected();

        if (isLocationSelected) {
            Double latitude = SelnoTecManager.getSelectedLatitude();
            Double longitude = SelnoTecManager.getSelectedLongitude();
            location = new Location("");
            // If either selected coordinate is null, the Location keeps the coordinates a new
            // Location starts with.
            if (latitude != null && longitude != null) {
                location.setLatitude(latitude);
                location.setLongitude(longitude);
            }
            Double radius = SelnoTecManager.getSelectedRadius();
            this.radius = radius != null ? radius : defaultRadius;
        } else {
            location = ReaderLocationManager.getLocation();
            radius = defaultRadius;
        }
    }

    public Location getLocation() {
        return location;
    }

    public Double getRadius() {
        return radius;
    }

    public int getRadiusAsInt(){
        // intValue truncates toward zero, so a radius of 12.9 gives 12.
        return radius == null ? 50 : radius.intValue();
    }

    public boolean isLocationSelected() {
        return isLocationSelected;
    }

}
