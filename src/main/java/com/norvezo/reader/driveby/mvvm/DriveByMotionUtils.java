/*
 * Pure helpers that decide whether the vehicle counts as moving and whether it has travelled far
 * enough since the last map pan to pan again.
 */
package com.norvezo.reader.driveby.mvvm;

public abstract class DriveByMotionUtils {

    private static final float METERS_TO_KMH = 3.6F;

    public static final boolean isDriveByVehicleMoving(float speedMetersPerSecond, double minSpeedKmh) {
        // Converts m/s to km/h: 5 m/s becomes 18 km/h, which passes a 10 km/h minimum. A NaN speed
        // fails the comparison below and returns false.
        float speedKph = speedMetersPerSecond * METERS_TO_KMH;
        // rejects infinite speeds
        if (Math.abs(speedKph) > Float.MAX_VALUE) {
            return false;
        }
        return speedKph >= minSpeedKmh;
    }

    public static final boolean hasVehicleMovedSincePan(long lastPanMillis,
                                            long speedMeasurementElapsedMillis,
                                            float distanceMeters,
                                            double autoPanDistanceThresholdMeters,
                                            float locationAccuracyMeters,
                                            float speedAccuracyMetersPerSecond) {
        // A speed measurement that is not newer than the last pan cannot show movement since that
        // pan.
        if (speedMeasurementElapsedMillis <= lastPanMillis) {
            return false;
        }

        // The required distance grows with measurement uncertainty: a threshold of 20, accuracy 15
        // and speed accuracy 8 give 23, so 22 m returns false.
        double thresholdMeters = Math.max(
            autoPanDistanceThresholdMeters,
            locationAccuracyMeters + speedAccuracyMetersPerSecond
        );

        return distanceMeters >= thresholdMeters;
    }
}
