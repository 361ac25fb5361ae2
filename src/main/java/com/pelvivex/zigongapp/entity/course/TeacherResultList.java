/*
 * Wraps one TeachersList in the data field with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.course;

public class TeacherResultList {
    private TeachersList data;

    public TeachersList getData() {
        return data;
    }

    public void setData(TeachersList data) {
        this.data = data;
    }
}
