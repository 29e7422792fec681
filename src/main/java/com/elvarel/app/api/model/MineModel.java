package com.elvarel.app.api.model;

import androidx.annotation.DrawableRes;

/**
 * An entry of the Mine tab: its icon and the title that its click is routed by.
 */
public class MineModel {

    @DrawableRes
    private int icon;
    /**
     * Clicks are routed by this text, so changing a title changes which action runs.
     */
    private String title;

    public MineModel(@DrawableRes int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
