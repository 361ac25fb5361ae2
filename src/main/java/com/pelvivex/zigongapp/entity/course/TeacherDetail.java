/*
 * Wraps one PartyProfessionalInformation in the data field, set and returned unchanged.
 */
package com.pelvivex.zigongapp.entity.course;

public class TeacherDetail {
    private PartyProfessionalInformation data;

    public PartyProfessionalInformation getData() {
        return data;
    }

    public void setData(PartyProfessionalInformation data) {
        this.data = data;
    }
}
