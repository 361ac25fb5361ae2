/*
 * Offers static logging calls at five levels, each with and without a tag, plus private helpers
 * that label a log line with the calling class, method and line.
 */
package com.pelvivex.zigongapp.util;

import java.util.Locale;

public class LogWrapper {

    private static final String TAG = "<<<<<<=====>>>>>>";
    private static final String TAG_CONTENT_PRINT = "%s.%s:%d";

    /**
     * 获取程序执行的代码行
     */
    private static StackTraceElement getCurrentStackTraceElement() {
        // Index 4 skips the frames of getStackTrace, this helper and the logging layers above it.
        // The helper therefore has to be reached at a fixed call depth from app code, or the label
        // names the wrong method.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String getContent(StackTraceElement caller) {
        /**
         * 格式化 Logcat, 添加 类名、方法名、执行代码行, 可双击跳到指定的代码行
         */
        String tag = String.format(Locale.CHINA, TAG_CONTENT_PRINT,
                caller.getClassName(),          // 获取全类名
                caller.getMethodName(),         // 获取方法名
                caller.getLineNumber());        // 执行代码行
        return tag;
    }

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }
}
