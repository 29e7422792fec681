/*
 * Plays a video in PlayerActivity under Robolectric and follows the VideoView's play state through
 * the activity's lifecycle. The test first makes the device report a connected Wi-Fi network and
 * registers media info for the url, so that Robolectric's shadow player can prepare it. It then
 * launches the activity with the url, waits, and checks that a StandardVideoController is attached
 * and that playback is running. Finally it drives pause, resume and teardown through an
 * ActivityController and checks the state after each step.
 */
package com.elvarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvarel.app.activity.PlayerActivity;
import com.elvarel.app.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** Job 11: the player plays the url it is given and follows the activity's life. */
public class PlayerTest extends AppTestCase {

    /**
     * Depth-first search of the view tree, returning at the first StandardVideoController found at
     * any depth below the given view, including the view itself.
     */
    private static boolean holdsController(View view) {
        if (view instanceof StandardVideoController) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsController(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void playsPausesResumesAndReleases() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                BaseApplication.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the shadowed ConnectivityManager report an active, connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // The url points at the local backend's host, though playback here is served by the shadow
        // player, not by the network.
        String url = "https://" + backend.host() + "/static/videos/harbour.mp4";
        // Robolectric's ShadowMediaPlayer needs MediaInfo registered for a data source before that
        // source can be set. The value 60_000 is the duration in milliseconds and 0 is the
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));

        Intent intent = new Intent(BaseApplication.mContext, PlayerActivity.class).putExtra("url", url);
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // playback can begin during these calls.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        VideoView video = player.get().findViewById(R.id.my_video_view);
        idleFor(100);
        assertTrue(holdsController(video));
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());

        // Pausing the activity must pause the video, and resuming it must restart playback.
        player.pause();
        assertEquals(VideoView.STATE_PAUSED, video.getCurrentPlayState());
        player.resume();
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
        // Once the activity has been paused, stopped and destroyed, the view is back in its idle
        // state.
        player.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, video.getCurrentPlayState());
    }
}
