/*
 * Builds two Chinese greeting texts by joining string resources, caller values and fixed phrases.
 * One is a birthday greeting addressed to the school value, followed by a line break. The other is
 * a greeting for the anniversary of joining the party. Arguments are appended as given, so a null
 * argument appears as the text null.
 */
package com.pelvivex.zigongapp.util;

import android.content.Context;

import com.pelvivex.zigongapp.R;

public class GreetingUtil {

    public static String birthday(Context context, String school, String age, String name){
        StringBuilder builder = new StringBuilder();
        builder.append(school)
                .append("同志，")
                .append("\n")
                .append(context.getResources().getString(R.string.text_greeting_1))
                .append(age)
                .append("岁生日，")
                .append(name)
                .append("祝您生日快乐，身体健康，生活愉快");


        return builder.toString();

    }
    public static String partyBirthday(Context context, String year, String name){
        StringBuilder builder = new StringBuilder();
        builder.append(context.getResources().getString(R.string.text_greeting_2))
                .append(year)
                .append("您光荣加入了中国共产党。在这神圣的日子里，")
                .append(name)
                .append("向您致以节日的问候!希望您时刻牢记自己是一名共产党员，注重党性修养，增强党员意识，不负党的重任，践行入党誓词，永葆共产党员的先进本色。同时祝您身体健康，生活愉快! ");

        return builder.toString();
    }
}
