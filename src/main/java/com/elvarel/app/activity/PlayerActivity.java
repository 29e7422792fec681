/*
 * Plays one video whose address comes from the "url" intent extra, using a standard controller,
 * and starts playback as soon as the view is built. Playback follows the activity lifecycle: it
 * pauses on pause, resumes on resume and is released on destroy.
 */
package com.elvarel.app.activity;

import android.os.Bundle;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityPlayerBinding;

/**
 * 播放界面
 */

public class PlayerActivity extends BaseActivity {

    ActivityPlayerBinding binding;
    VideoView mPlayer;
    String mVideoUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //设置视图
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mPlayer = binding.myVideoView;

        mVideoUrl = getIntent().getStringExtra("url");

        mPlayer.setUrl(mVideoUrl);

        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("标题", false);

        mPlayer.setVideoController(controller);

        mPlayer.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // mPlayer is only assigned in initView, so each lifecycle call checks it first.
        if (mPlayer != null) {
            mPlayer.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

}
