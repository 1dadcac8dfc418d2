package com.norvezo.reader.db.utils

import kotlin.Pair
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

val DEG_TO_RADIAN = Math.PI / 180;

// Haversine formula = formula of the great-circle distance
// @returns the distance in metres
fun getDistance(meterLongitude: Double, meterLatitude: Double, tabletLongitude: Double, tabletLatitude: Double): Double {
    // Inputs are in degrees; the result is in metres.
    val R = 6371e3; // Earth Radius in metres
    // This is 2*atan2(sqrt(a), sqrt(1-a)), where a is the haversine term, which is written out in
    // full twice.
    val locationDistanceStraightLine = R * 2 * atan2(
        sqrt(sin((tabletLatitude-meterLatitude)*DEG_TO_RADIAN/2)*sin((tabletLatitude-meterLatitude)*DEG_TO_RADIAN/2)+
                cos(meterLatitude*DEG_TO_RADIAN)*cos(tabletLatitude*DEG_TO_RADIAN)*
                sin((tabletLongitude-meterLongitude)*DEG_TO_RADIAN/2)*
                sin((tabletLongitude-meterLongitude)*DEG_TO_RADIAN/2)),
        sqrt(1-(sin((tabletLatitude-meterLatitude)*DEG_TO_RADIAN/2)*sin((tabletLatitude-meterLatitude)*DEG_TO_RADIAN/2)+
                cos(meterLatitude*DEG_TO_RADIAN)*cos(tabletLatitude*DEG_TO_RADIAN)*
                sin((tabletLongitude-meterLongitude)*DEG_TO_RADIAN/2)*
                sin((tabletLongitude-meterLongitude)*DEG_TO_RADIAN/2)))
    );
    return locationDistanceStraightLine;
}

// Returns pair of lat & long for respective point in a spiral
fun pointsInASpiral(meterLongitude: Double, meterLatitude: Double, pointNumber: Int): Pair<Double, Double> {
    // Offsets are in degrees, so 0.00002 is about 2 m of latitude.
    var spiralTightness = 0.00002; // How tight the spiral is
    // Point 0 gives 0.00002, point 2 gives 0.00003, and point 3 gives 0.00002+0.00001+0.000006 =
    // 0.000036.
    if(pointNumber!=0 && pointNumber<=2){ spiralTightness += 0.000005*pointNumber; }
    if(pointNumber>2){ spiralTightness += 0.00001; spiralTightness += 0.000002*pointNumber; }

    // Angle of the point: the first 12 points split one turn evenly, later ones add a shrinking step
    var spiralAngle: Double
    if(pointNumber<=11){
        spiralAngle = pointNumber*(Math.PI*2/11); }
    else {
        // Point 12 sits at 2π + 2π/12, and each later point i adds 2π/i.
        spiralAngle = Math.PI*2;
        for(i in 12..pointNumber){
            spiralAngle += Math.PI*2/i; }
    }

    val latitude = meterLatitude + Math.cos(spiralAngle) * spiralTightness;
    val longitude = meterLongitude + spiralTightness * Math.sin(spiralAngle);

    // Latitude comes first, the reverse of the parameter order.
    return Pair(latitude, longitude)
}
