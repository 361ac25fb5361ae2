/*
 * Computes the haversine distance in metres between two coordinates in degrees, on a sphere of
 * radius 6378.137 km. Unlike LocationUtils, it does no rounding and returns the full double.
 */
package com.pelvivex.zigongapp.util;

public class MapUtil {

    private static double EARTH_RADIUS = 6378.137;

    private static double getRadian(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两地的距离
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLatitude1 = getRadian(lat1);
        double radLatitude2 = getRadian(lat2);
        double a = radLatitude1 - radLatitude2;
        double b = getRadian(lng1) - getRadian(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = s * 1000;
        return s;
    }
}
