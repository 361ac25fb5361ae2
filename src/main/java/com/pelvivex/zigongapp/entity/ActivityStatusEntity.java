package com.pelvivex.zigongapp.entity;

/**
 * One choice of the activity status filter: its label and whether it is the selected one. Local
 * only, never sent.
 */
public class ActivityStatusEntity {
    //    状态名称
    private String name;
    //    是否选中
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
