/*
 * Geographic helpers: great-circle distance between two coordinates, and offset points laid out on
 * a spiral around a location.
 */
package com.norvezo.reader.db.utils;

import kotlin.Pair;

public abstract class GeoUtils {

	private static final double EARTH_R = 6371e3; // Radius of the earth (m)

	public static final double getDEG_TO_RADIAN() {
		return Math.PI / 180.0;
	}

	@SuppressWarnings("SpellCheckingInspection")
	public static final double getDistance(double long1, double lat1, double long2, double lat2) {
		// Haversine formula with inputs in degrees and the result in metres; longitude comes
		// before latitude in each pair of arguments.
		double VarA = Math.sin((lat2 - lat1) * getDEG_TO_RADIAN() / 2);
		VarA *= VarA;
		double VarB = Math.cos(lat1 * getDEG_TO_RADIAN()) * Math.cos(lat2 * getDEG_TO_RADIAN());
		double VarC = Math.sin((long2 - long1) * getDEG_TO_RADIAN() / 2);
		VarA += VarB * VarC * VarC;
		VarB = 2 * Math.atan2(Math.sqrt(VarA), Math.sqrt(1 - VarA));
		return EARTH_R * VarB;
	}

	public static final Pair<Double, Double> pointsInASpiral(double localLatitude, double localLongitude, int step) {
		double c = 2e-5;
		if (step != 0) {
			// The radius grows with step: 2e-5 at 0, 2.5e-5 at 1, 3e-5 at 2, then 3e-5 plus 2e-6
			// per step, so step 3 gives 3.6e-5.
			c = step <= 2 ? 2e-5 + step * 5e-6 : 3.0000000000000004e-5 + step * 2e-6;
		}
		double b;
		if (step <= 11) {
			b = step * (6.2831853071795865 / 11);
		} else {
			// beyond the first turn, each further step advances by a full turn divided by the step number
			b = 6.2831853071795865;
			for (int i = 12; i <= step; i++) {
				b += 6.2831853071795865 / i;
			}
		}
		double d = localLongitude + Math.cos(b) * c; // pt_out.x
		double e = localLatitude + Math.sin(b) * c; // pt_out.y
		// The pair holds longitude first, then latitude, the reverse of the argument order.
		return new Pair<Double, Double>(d, e);
	}


}
