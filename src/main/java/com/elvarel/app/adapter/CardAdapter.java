/*
 * Binds each CardModel into an item_member_card row, filling in its title, description and price.
 */
package com.elvarel.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvarel.app.R;
import com.elvarel.app.api.model.CardModel;

import org.jetbrains.annotations.NotNull;

public class CardAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_member_card);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CardModel item) {
        helper.setText(R.id.tv_day_view, item.getTitle());
        helper.setText(R.id.tv_one_view, String.valueOf(item.getDesContent()));
        // The amount is concatenated after the ¥ sign as-is, with no number formatting, so its
        // plain text form is what shows.
        helper.setText(R.id.tv_price_view, "¥" + item.getAmount());
    }

    @Override
    protected void setOnItemChildClick(@NotNull View v, int position) {
        // Only delegates to the base adapter, so child-click handling is unchanged.
        super.setOnItemChildClick(v, position);
    }

}
