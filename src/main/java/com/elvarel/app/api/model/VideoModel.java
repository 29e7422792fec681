/*
 * Read-only holder of a video's path and logo strings, exposed through two getters.
 */
package com.elvarel.app.api.model;

import java.io.Serializable;

public class VideoModel implements Serializable {

    private String path;
    private String logo;

    public String getPath() {
        return path;
    }

    public String getLogo() {
        return logo;
    }
}
