/*
 * Describes one party organisation with its name, address, phone, contact person and map
 * coordinates, on top of the common record fields inherited from BaseData. The accessors only read
 * and write the fields.
 */
package com.pelvivex.zigongapp.entity;

/**
 * Party organisation (department) as listed on the branch map: name, address, contact and
 * position.
 */
public class SysDept extends BaseData {
    //    组织名称
    private String name;
    //    地址
    private String address;
    //    联系电话
    private String phone;
    //    联系人
    private String partyOrgContact;
    //    纬度
    private double latitude;
    //    经度
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPartyOrgContact() {
        return partyOrgContact;
    }

    public void setPartyOrgContact(String partyOrgContact) {
        this.partyOrgContact = partyOrgContact;
    }

    /**
     * Latitude and longitude are plain doubles with no range check, and they stay 0.0 if never
     * set.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
