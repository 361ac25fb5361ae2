package com.pelvivex.zigongapp.circle.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the web addresses in a moment's text clickable.
 */
public class UrlUtils {

    /**
     * An address starts with http://, https:// or www. and runs to the first character that
     * cannot be part of a URL (space, CJK text, quotes, ...).
     */
    private static final Pattern URL_PATTERN =
            Pattern.compile("(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * The text with a URLSpan over every web address; "www." addresses open as http://.
     */
    public static SpannableStringBuilder formatUrlString(String contentStr) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        if (TextUtils.isEmpty(contentStr)) {
            return sp;
        }
        sp.append(contentStr);
        Matcher matcher = URL_PATTERN.matcher(contentStr);
        while (matcher.find()) {
            String url = matcher.group();
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
