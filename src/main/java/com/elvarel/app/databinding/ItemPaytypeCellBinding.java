/*
 * Binds the item_paytype_cell layout to a holder with a nested ConstraintLayout, two ImageViews
 * and a TextView. inflate builds the views from the layout and delegates to bind. bind checks the
 * four children in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. On success the holder keeps the root and all four children, and getRoot
 * exposes the root.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

public final class ItemPaytypeCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id inside the root; it is a separate view from rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutPayWechat;

  @NonNull
  public final ImageView payBtnIcon;

  @NonNull
  public final ImageView payIconView;

  @NonNull
  public final TextView payTypeTitle;

  private ItemPaytypeCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPayWechat, @NonNull ImageView payBtnIcon,
      @NonNull ImageView payIconView, @NonNull TextView payTypeTitle) {
    this.rootView = rootView;
    this.layoutPayWechat = layoutPayWechat;
    this.payBtnIcon = payBtnIcon;
    this.payIconView = payIconView;
    this.payTypeTitle = payTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaytypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaytypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, means a true
    // attachToParent yields exactly one addView on parent.
    View root = inflater.inflate(R.layout.item_paytype_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaytypeCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: layout_pay_wechat, pay_btn_icon, pay_icon_view, pay_type_title.
    // If both icons are absent, only pay_btn_icon is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.layout_pay_wechat;
      ConstraintLayout layoutPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWechat == null) {
        break missingId;
      }

      id = R.id.pay_btn_icon;
      ImageView payBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (payBtnIcon == null) {
        break missingId;
      }

      id = R.id.pay_icon_view;
      ImageView payIconView = ViewBindings.findChildViewById(rootView, id);
      if (payIconView == null) {
        break missingId;
      }

      id = R.id.pay_type_title;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast, so its type must be
      // ConstraintLayout.
      return new ItemPaytypeCellBinding((ConstraintLayout) rootView, layoutPayWechat, payBtnIcon,
          payIconView, payTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
