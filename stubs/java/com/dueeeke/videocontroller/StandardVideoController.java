/*
 * Stand-in for DKPlayer's StandardVideoController under its old package (com.dueeeke), which no
 * registry here serves. Hands on to the served successor, xyz.doikki.videocontroller 3.3.7.
 */
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(Context context) {
        super(context);
    }
}
