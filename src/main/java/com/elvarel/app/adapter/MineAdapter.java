/*
 * Binds each MineModel into an item_mine_list row, setting the icon from the model's drawable
 * resource id and the title text.
 */
package com.elvarel.app.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvarel.app.R;
import com.elvarel.app.api.model.MineModel;

import org.jetbrains.annotations.NotNull;

public class MineAdapter extends BaseQuickAdapter<MineModel, BaseViewHolder> {

    /**
     * Public, static and mutable, so any caller can read or replace this drawable id; convert sets
     * the icon only from item.getIcon().
     */
    @DrawableRes
    public static int placeImage = R.drawable.icon_place;

    public MineAdapter() {
        super(R.layout.item_mine_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MineModel item) {
        ImageView iconView = helper.getView(R.id.rv_image_view);
        iconView.setImageResource(item.getIcon());
        helper.setText(R.id.tv_title_view, item.getTitle());
    }
}
