package com.pelvivex.zigongapp.entity;

import com.pelvivex.zigongapp.entity.course.DictionaryType;

import java.util.List;

/**
 * Dictionary entries of one code, as answered by getDictionaryListByCode; null until set.
 */
public class DicResult {
    //    字典项
    private List<DictionaryType> dictionary;

    public List<DictionaryType> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<DictionaryType> dictionary) {
        this.dictionary = dictionary;
    }
}
