/*
 * Holds one PartySchool in the school field, stored and returned without checks or copying.
 */
package com.pelvivex.zigongapp.entity.course;

public class FarmerSchoolDetailResult {

    private PartySchool school;

    public PartySchool getSchool() {
        return school;
    }

    public void setSchool(PartySchool school) {
        this.school = school;
    }
}
