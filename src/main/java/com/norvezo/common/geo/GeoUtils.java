/*
 * Builds a quadtree Point from UTM easting and northing by casting each to int.
 */
package com.norvezo.common.geo;

import com.norvezo.common.quadtree.Point;

public class GeoUtils {

	public static Point utmToPoint(UTMCoordinate coordinate) {
		return new Point((int) coordinate.easting, (int) coordinate.northing);
	}

}
