/*
 * Holds a list of Checkable items and fans out calls to all of them. notifyDataSetChanged calls
 * update on each item, and clearFocus unchecks each item. Null arguments are ignored. Registering
 * the same item twice stores it twice, and remove drops only the first match.
 */
package com.pelvivex.zigongapp.base;

import java.util.ArrayList;

public class LinearCheckManager {

    private ArrayList<Checkable> layouts = new ArrayList<>();

    private int lastCheckedId = -1;

    public void register(Checkable layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    public void remove(Checkable layout) {
        if (layout != null) {
            layouts.remove(layout);
        }
    }

    public void notifyDataSetChanged() {
        if (layouts.size() > 0) {
            for (Checkable layout : layouts) {
                layout.update();
            }
        }
    }

    public void clearFocus() {
        if (layouts.size() > 0) {
            for (Checkable layout : layouts) {
                layout.setChecked(false);
            }
        }
    }

}
