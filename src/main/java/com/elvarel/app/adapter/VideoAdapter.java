/*
 * Shows each video in an item_video_cell row as only its logo, which Glide fetches from the
 * model's logo value.
 */
package com.elvarel.app.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvarel.app.R;
import com.elvarel.app.api.model.VideoModel;

import org.jetbrains.annotations.NotNull;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    /**
     * Public, static and mutable, so callers may read or change this drawable id; convert binds
     * only the logo.
     */
    @DrawableRes
    public static int placeImage = R.drawable.icon_place;

    public VideoAdapter() {
        super(R.layout.item_video_cell);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, VideoModel item) {
        ImageView logoView = helper.getView(R.id.iv_logo_view);
        Glide.with(getContext()).load(item.getLogo()).into(logoView);

    }
}
