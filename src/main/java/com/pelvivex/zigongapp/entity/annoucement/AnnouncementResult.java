/*
 * Wraps one AnnouncementList under the field page, with a plain getter and setter.
 */
package com.pelvivex.zigongapp.entity.annoucement;

public class AnnouncementResult {
    private AnnouncementList page;

    public AnnouncementList getPage() {
        return page;
    }

    public void setPage(AnnouncementList page) {
        this.page = page;
    }
}
