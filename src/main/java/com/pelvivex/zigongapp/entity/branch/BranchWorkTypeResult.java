/*
 * Wraps the list of dictionary types for organisation life work, returning the same list reference
 * that was set, or null until set.
 */
package com.pelvivex.zigongapp.entity.branch;

import com.pelvivex.zigongapp.entity.course.DictionaryType;

import java.util.List;

/**
 *组织生活的字典类型
 */

public class BranchWorkTypeResult {
    private List<DictionaryType> dictionary;

    public List<DictionaryType> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<DictionaryType> dictionary) {
        this.dictionary = dictionary;
    }
}
