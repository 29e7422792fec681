/*
 * Renders each payment method as only its icon, which Glide loads from the model's icon value into
 * pay_icon_view.
 */
package com.elvarel.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvarel.app.R;
import com.elvarel.app.api.model.PayTypeModel;

import org.jetbrains.annotations.NotNull;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeModel, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.item_paytype_cell);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PayTypeModel item) {
        ImageView iconView = helper.getView(R.id.pay_icon_view);
        // Glide's into() replaces any earlier request on the same recycled ImageView, so a reused
        // row never shows a stale icon.
        Glide.with(getContext()).load(item.getIcon()).into(iconView);
    }
}
