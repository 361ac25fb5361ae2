/*
 * Pairs six string keys with integer point values; each key constant X goes with X_SCORE, so for
 * example WENJUAN is worth 5 and QIANDAO is worth 1.
 */
package com.pelvivex.zigongapp.base;

public class Integrations {

    public static final String QIANDAO = "qiandao";
    public static final String DANGXIAOZUHUIYI = "dangxiaozuhuiyi";
    public static final String SANHUIYIKE = "sanhuiyike";
    public static final String ZUZHISHENGHUO = "zuzhishenghuo";
    public static final String WENJUAN = "wenjuan";
    public static final String TOUPIAO = "toupiao";

    /**
     * Values range from 1 to 5; three keys share 2 and two share 5.
     */
    public static final int QIANDAO_SCORE = 1;
    public static final int DANGXIAOZUHUIYI_SCORE = 2;
    public static final int SANHUIYIKE_SCORE = 2;
    public static final int ZUZHISHENGHUO_SCORE = 2;
    public static final int WENJUAN_SCORE = 5;
    public static final int TOUPIAO_SCORE = 5;
}
