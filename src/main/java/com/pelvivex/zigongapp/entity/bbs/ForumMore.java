/*
 * Adds nothing to ForumCommon; its constructor only calls super().
 */
package com.pelvivex.zigongapp.entity.bbs;

public class ForumMore extends ForumCommon{

    public ForumMore() {
        super();
    }
}
