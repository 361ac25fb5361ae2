/*
 * Builds full image addresses from relative paths and pulls http links out of text with a regular
 * expression.
 */
package com.pelvivex.zigongapp.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    private static final String REG_IMAGE = "http:\"?(.*?)(\"|>|\\s+)";

    public static String constructImageUrl(String url){
        return "https://portal.example/zigong/" + url;
    }

    public static String regMatch(String msg){
        return regMatch(msg,REG_IMAGE);
    }

    /**
     * The first find only tests for a match; after reset the loop logs every match and keeps the
     * last, so the result is the final match or null.
     */
    private static String regMatch(String src, String patt) {
        Pattern pattern = Pattern.compile(patt);
        Matcher matcher = pattern.matcher(src);
        String result = null;
        if (matcher.find()) {
            matcher.reset();
            while (matcher.find()) {
                result = matcher.group(0);
                LogWrapper.d(result);
            }
        }
        return result;
    }
}
