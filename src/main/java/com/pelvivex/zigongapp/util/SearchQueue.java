/*
 * Keeps a search history of up to ten terms, loaded from a comma-joined string stored under one
 * key in the main preference file. The constructor picks the key and loads it through updateData.
 * add changes only the in-memory list, and only save and clear touch storage, so additions not yet
 * saved are lost on the next updateData.
 */
package com.pelvivex.zigongapp.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 搜索历史容器
 */

public class SearchQueue {
    public static final String KEY_SEARCH_HISTORY = "key_search_history";
    public static final String KEY_SEARCH_HISTORY_BBS = "key_search_history_bbs";
    public static final String KEY_SEARCH_HISTORY_BRANCH = "key_search_history_branch";
    private static final int SIZE = 10;
    private static final String SEPARATOR = ",";

    private String currentKey;
    private Context mCtx;
    private ArrayList<String> searchQueue;
    private SharePreferenceUtil preferenceUtil;

    public SearchQueue(Context ctx) {
        this(ctx, "");
    }

    /**
     * An empty type falls back to KEY_SEARCH_HISTORY; any other value, such as the BBS or branch
     * key, is used as the key.
     */
    public SearchQueue(Context ctx, String type) {
        this.currentKey = KEY_SEARCH_HISTORY;
        if (!TextUtils.isEmpty(type)) {
            this.currentKey = type;
        }
        this.mCtx = ctx;
        searchQueue = new ArrayList<>(SIZE);
        preferenceUtil = new SharePreferenceUtil(mCtx);
        updateData();
    }

    public void updateData() {
        String str = preferenceUtil.getString(currentKey);
        searchQueue.clear();
        if (!TextUtils.isEmpty(str)) {
            searchQueue.addAll(Arrays.asList(str.split(SEPARATOR)));
        }
    }

    /**
     * 添加数据
     */
    public void add(String s) {
        // Drops the oldest term first so the list holds at most SIZE entries.
        if (searchQueue.size() >= SIZE) {
            searchQueue.remove(0);
        }
        // A term already present is neither added again nor moved.
        if (searchQueue.indexOf(s) >= 0)
            return;
        searchQueue.add(s);
    }

    /**
     * 保存data到SP里
     */
    public void save() {
        String str = TextUtils.join(SEPARATOR, searchQueue.toArray());
        preferenceUtil.putString(currentKey, str);
    }

    /**
     * 清除所有记录
     */
    public void clear() {
        preferenceUtil.remove(currentKey);
        searchQueue.clear();
    }

    /**
     * 获取搜索记录
     */
    public ArrayList<String> getSearchQueue() {
        // Returns the live list, so changes made through it are written by the next save.
        return searchQueue;
    }
}
