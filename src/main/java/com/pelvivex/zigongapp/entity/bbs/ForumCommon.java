/*
 * Empty subclass of BaseData, shared as the base of ForumTopic and ForumMore.
 */
package com.pelvivex.zigongapp.entity.bbs;

import com.pelvivex.zigongapp.entity.BaseData;

public class ForumCommon extends BaseData{
    public ForumCommon() {
    }

}
