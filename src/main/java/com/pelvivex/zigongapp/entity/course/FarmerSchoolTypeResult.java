/*
 * Holds the caller's DictionaryType list itself, not a copy, so later changes to that list show
 * through the getter.
 */
package com.pelvivex.zigongapp.entity.course;

import java.util.List;

public class FarmerSchoolTypeResult {
    private List<DictionaryType> dictionary;

    public List<DictionaryType> getDictionary() {
        return dictionary;
    }

    public void setDictionary(List<DictionaryType> dictionary) {
        this.dictionary = dictionary;
    }
}
