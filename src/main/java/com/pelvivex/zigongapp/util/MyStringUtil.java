/*
 * Strips every emoji from a chat text using the emoji-java parser.
 */
package com.pelvivex.zigongapp.util;

import com.vdurmont.emoji.EmojiParser;

public class MyStringUtil {


    /**
     * 过滤所有的表情字符
     */
    public static String filterCharToNormal(String chatContent) {

        return EmojiParser.removeAllEmojis(chatContent);
    }
}
