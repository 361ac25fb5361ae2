/*
 * Callback the video fragment uses to ask its host to operate a drawer.
 */
package com.pelvivex.zigongapp.fragment;

public interface DrawerOperation {
    void operateDrawer(int drawerGravity, boolean needReset);
}
