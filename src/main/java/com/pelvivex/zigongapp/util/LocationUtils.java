/*
 * Gives great-circle distances in metres by the haversine formula on a sphere of radius 6378.137
 * km. Input can be raw coordinates in degrees or two SysDept records.
 */
package com.pelvivex.zigongapp.util;

import com.pelvivex.zigongapp.entity.SysDept;

public class LocationUtils {

    private static double EARTH_RADIUS = 6378.137;

    private static double radians(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两地的距离
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLatitude1 = radians(lat1);
        double radLatitude2 = radians(lat2);
        double a = radLatitude1 - radLatitude2;
        double b = radians(lng1) - radians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometre value to four decimals before converting, so results fall on 0.1 m
        // steps. For example, 1.23456 km becomes 1.2346 km, which becomes 1234.6 m.
        s = Math.round(s * 10000d) / 10000d * 1000;
        return s;
    }

    /**
     * 计算两地的距离
     * @param dept1 sysDept1
     * @param dept2 sysDept2
     * @return 返回一个double值
     */
    public static double getDistance(SysDept dept1,SysDept dept2){
        return getDistance(dept1.getLatitude(),dept1.getLongitude(),dept2.getLatitude(),dept2.getLongitude());
    }
}
