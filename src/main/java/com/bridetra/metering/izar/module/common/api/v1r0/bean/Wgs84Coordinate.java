package com.bridetra.metering.izar.module.common.api.v1r0.bean;

/**
 * An immutable WGS84 coordinate: latitude and longitude in decimal degrees, altitude in metres.
 */
public final class Wgs84Coordinate {

    private final double latitude;

    private final double longitude;

    private final double altitude;

    public Wgs84Coordinate(final double latitude, final double longitude, final double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public Wgs84Coordinate(final double latitude, final double longitude) {
        this(latitude, longitude, 0d);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    @Override
    public String toString() {
        return "Wgs84Coordinate [latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + "]";
    }
}
