/*
 * Stand-in for DKPlayer's VideoView under its old package (com.dueeeke), which no registry here
 * serves. Hands on to the served successor, xyz.doikki.videoplayer 3.3.7, with the constructor
 * that the layout inflater uses.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
