/*
 * Converts WGS84 latitude and longitude in degrees to UTM northing and easting in metres plus a
 * zone string such as "32V". fromLatLon applies the transverse Mercator series: it picks the zone,
 * works out the central meridian, and combines the ellipsoid terms N, T, C, A and M into easting
 * and northing. distance gives the flat Euclidean separation of two results and does not compare
 * zones.
 */
package com.norvezo.common.geo;

import android.location.Location;

public class UTMCoordinate {
    /**
     * Equatorial radius in metres and first eccentricity squared, used by every conversion.
     */
    private static final UTMEllipsoid WGS84_ELLIPSOID = new UTMEllipsoid(6378137.0,6.69438e-03);

    public final double northing;
    public final double easting;
    public final String zone;

    public static class UTMEllipsoid
    {
        public final double equatorialRadius;
        public final double eccentricitySquared;

        public UTMEllipsoid(double radius, double ecc)
        {
            this.equatorialRadius = radius;
            this.eccentricitySquared = ecc;
        }
    }

    public UTMCoordinate (double northing, double easting)
    {
        this(northing,easting,"");
    }

    public UTMCoordinate (double northing, double easting, String zone)
    {
        this.northing = northing;
        this.easting = easting;
        this.zone = zone;
    }

    public static double distance(UTMCoordinate c1, UTMCoordinate c2)
    {
        // A null input yields the largest double, so it compares as farther than any real
        // distance.
        if (c1 == null || c2 == null)
            return Double.MAX_VALUE;

        return Math.sqrt((c1.northing - c2.northing) * (c1.northing - c2.northing)
                + (c1.easting - c2.easting) * (c1.easting - c2.easting));
    }

    /**
     * The location must be non-null, because it is dereferenced at once.
     */
    public static UTMCoordinate fromAndroidLocation(Location location) {
        return fromLatLon(location.getLatitude(), location.getLongitude());
    }

    public static UTMCoordinate fromLatLon(double Lat, double Lon)
    {
        double a = WGS84_ELLIPSOID.equatorialRadius;
        double eccSquared = WGS84_ELLIPSOID.eccentricitySquared;
        // Scale factor on the central meridian.
        double k0  = 0.9996;

        // Wraps longitudes above 180 back into range, e.g. Lon 190 gives 370 - 360 - 180 = -170.
        double LongTemp = (Lon+180)-(int)((Lon+180)/360)*360-180;

        double LatRad = Lat*      0.017453292519943295; // * Math.PI / 180
        double LongRad = LongTemp*0.017453292519943295;

        double N, T, C, A, M;

        // Zones are 6 degrees wide starting at -180, e.g. LongTemp 10 gives (int)(190/6) + 1 = 32.
        int ZoneNumber = (int)((LongTemp + 180)/6) + 1;

        // Special zone for Norway
        if( Lat >= 56.0 && Lat < 64.0 && LongTemp >= 3.0 && LongTemp < 12.0 )
        {
            // Between 56 and 64 north, zone 32 is widened to start at 3 east instead of 6.
            ZoneNumber = 32;
        }

        // Special zones for Svalbard
        if( Lat >= 72.0 && Lat < 84.0 )
        {
            // In the 72 to 84 band only the odd zones 31, 33, 35 and 37 are used, with widths of
            // 9, 12, 12 and 9 degrees.
            if(      LongTemp >= 0.0  && LongTemp <  9.0 )
            {
                ZoneNumber = 31;
            }
            else if( LongTemp >= 9.0  && LongTemp < 21.0 )
            {
                ZoneNumber = 33;
            }
            else if( LongTemp >= 21.0 && LongTemp < 33.0 )
            {
                ZoneNumber = 35;
            }
            else if( LongTemp >= 33.0 && LongTemp < 42.0 )
            {
                ZoneNumber = 37;
            }
        }
        // Central meridian of the zone, e.g. zone 32 gives 31*6 - 180 + 3 = 9 degrees.
        double LongOrigin = (ZoneNumber - 1) * 6 - 180 + 3;  //+3 puts origin in middle of zone
        double LongOriginRad = LongOrigin * 0.017453292519943295;

        String UTMZone = ""+ZoneNumber+utmLetterDesignator(Lat);

        // Second eccentricity squared, used by the C term and the higher-order easting and
        // northing terms.
        final double eccPrimeSquared = (eccSquared)/(1-eccSquared);

        // N is the radius of curvature normal to the meridian, T is tan squared, C is an
        // eccentricity term, and A is the longitude offset from the central meridian in radians
        // scaled by cos latitude.
        N = a/Math.sqrt(1-eccSquared*Math.sin(LatRad)*Math.sin(LatRad));
        T = Math.tan(LatRad)*Math.tan(LatRad);
        C = eccPrimeSquared*Math.cos(LatRad)*Math.cos(LatRad);
        A = Math.cos(LatRad)*(LongRad-LongOriginRad);

        // M is the meridian arc length from the equator, given by a series in eccSquared.
        M = a*((1
                - eccSquared/4
                - 3*eccSquared*eccSquared/64
                - 5*eccSquared*eccSquared*eccSquared/256) * LatRad
                - (3*eccSquared/8
                + 3*eccSquared*eccSquared/32
                + 45*eccSquared*eccSquared*eccSquared /1024)* Math.sin(2 * LatRad)
                + (15*eccSquared*eccSquared/256
                + 45*eccSquared*eccSquared*eccSquared/1024)* Math.sin(4 * LatRad)
                - (35*eccSquared*eccSquared*eccSquared/3072)* Math.sin(6 * LatRad));

        // A false easting of 500000 m keeps eastings positive on both sides of the central
        // meridian.
        double UTMEasting = (k0*N*( A
                + (1-T+C) *     Math.pow(A, 3)/6
                + (5-18*T+(T*T) + 72*C-58*eccPrimeSquared) * Math.pow(A, 5) / 120)
                + 500000.0);

        double UTMNorthing = (k0*( M
                + N*Math.tan(LatRad)* (A*A/2
                + (5-T+(9*C) + (4*(C*C)))* Math.pow(A, 4) / 24
                + (61-(58*T) + (T*T) + 600*C-330*eccPrimeSquared)* Math.pow(A, 6) / 720)));

        // Southern points get a 10,000,000 m false northing so northings stay positive.
        if (Lat < 0.0)
            UTMNorthing += 10000000.0;

        return new UTMCoordinate(UTMNorthing,UTMEasting,UTMZone);
    }

    /**
     * Maps latitude to an 8-degree band letter from C to X, with X stretched to 72..84. Anything
     * outside -80..84 gives 'Z'.
     */
    private static char utmLetterDesignator(double Lat)
    {
        char LetterDesignator;
        if ((84 >= Lat) && (Lat >= 72))
        {
            LetterDesignator = 'X';
        }
        else if ((72 > Lat) && (Lat >= 64))
        {
            LetterDesignator = 'W';
        }
        else if ((64 > Lat) && (Lat >= 56))
        {
            LetterDesignator = 'V';
        }
        else if ((56 > Lat) && (Lat >= 48))
        {
            LetterDesignator = 'U';
        }
        else if ((48 > Lat) && (Lat >= 40))
        {
            LetterDesignator = 'T';
        }
        else if ((40 > Lat) && (Lat >= 32))
        {
            LetterDesignator = 'S';
        }
        else if ((32 > Lat) && (Lat >= 24))
        {
            LetterDesignator = 'R';
        }
        else if ((24 > Lat) && (Lat >= 16))
        {
            LetterDesignator = 'Q';
        }
        else if ((16 > Lat) && (Lat >= 8))
        {
            LetterDesignator = 'P';
        }
        else if (( 8 > Lat) && (Lat >= 0))
        {
            LetterDesignator = 'N';
        }
        else if (( 0 > Lat) && (Lat >= -8))
        {
            LetterDesignator = 'M';
        }
        else if ((-8> Lat) && (Lat >= -16))
        {
            LetterDesignator = 'L';
        }
        else if ((-16 > Lat) && (Lat >= -24))
        {
            LetterDesignator = 'K';
        }
        else if ((-24 > Lat) && (Lat >= -32))
        {
            LetterDesignator = 'J';
        }
        else if ((-32 > Lat) && (Lat >= -40))
        {
            LetterDesignator = 'H';
        }
        else if ((-40 > Lat) && (Lat >= -48))
        {
            LetterDesignator = 'G';
        }
        else if ((-48 > Lat) && (Lat >= -56))
        {
            LetterDesignator = 'F';
        }
        else if ((-56 > Lat) && (Lat >= -64))
        {
            LetterDesignator = 'E';
        }
        else if ((-64 > Lat) && (Lat >= -72))
        {
            LetterDesignator = 'D';
        }
        else if ((-72 > Lat) && (Lat >= -80))
        {
            LetterDesignator = 'C';
        }
        else
        {
            LetterDesignator = 'Z'; // This is here as an error flag to show
            // that the Latitude is outside the UTM limits
        }

        return LetterDesignator;
    }
}
