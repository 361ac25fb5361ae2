/*
 * Bundles a list of ActivityPojoUser entries with a join count and a leave count so the whole set
 * can be parcelled as one unit.
 */
package com.pelvivex.zigongapp.entity.activities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityJoinUser implements Parcelable {
    List<ActivityPojoUser> activityUsers;
    /**
     * The counts are boxed Integers, so either can be null, and writeValue and readValue carry
     * that null through the parcel. They are stored as given, never computed from activityUsers.
     */
    private Integer joinCount;
    private Integer LeaveCount;

    public List<ActivityPojoUser> getActivityUsers() {
        return activityUsers;
    }

    public void setActivityUsers(List<ActivityPojoUser> activityUsers) {
        this.activityUsers = activityUsers;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public Integer getLeaveCount() {
        return LeaveCount;
    }

    public void setLeaveCount(Integer leaveCount) {
        LeaveCount = leaveCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is list, join count, leave count, and the constructor reads in the same
        // order. The list elements are Parcelable ActivityPojoUser objects, so the reader needs
        // that class's loader to rebuild them.
        dest.writeList(this.activityUsers);
        dest.writeValue(this.joinCount);
        dest.writeValue(this.LeaveCount);
    }

    public ActivityJoinUser() {
    }

    protected ActivityJoinUser(Parcel in) {
        // readList adds into an existing list, so one is created first.
        this.activityUsers = new ArrayList<ActivityPojoUser>();
        in.readList(this.activityUsers, ActivityPojoUser.class.getClassLoader());
        this.joinCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LeaveCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ActivityJoinUser> CREATOR = new Parcelable.Creator<ActivityJoinUser>() {
        @Override
        public ActivityJoinUser createFromParcel(Parcel source) {
            return new ActivityJoinUser(source);
        }

        @Override
        public ActivityJoinUser[] newArray(int size) {
            return new ActivityJoinUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
