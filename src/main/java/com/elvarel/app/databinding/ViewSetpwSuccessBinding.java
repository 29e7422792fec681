/*
 * Binds the view_setpw_success layout to a holder with three TextViews, a button TextView, a
 * LinearLayout row and a RelativeLayout. inflate builds the views and delegates to bind. bind
 * resolves each child by id in declaration order and throws on the first missing one. The field
 * lLayoutBg is not a child: it is the root itself, so it and getRoot return the same LinearLayout.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

public final class ViewSetpwSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alDes;

  @NonNull
  public final TextView alMsg;

  @NonNull
  public final TextView alTitle;

  /**
   * Holds the same object as rootView; nothing is looked up for it.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final TextView pwSureBtn;

  @NonNull
  public final RelativeLayout tvRl;

  private ViewSetpwSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView alDes,
      @NonNull TextView alMsg, @NonNull TextView alTitle, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout llBt, @NonNull TextView pwSureBtn, @NonNull RelativeLayout tvRl) {
    this.rootView = rootView;
    this.alDes = alDes;
    this.alMsg = alMsg;
    this.alTitle = alTitle;
    this.lLayoutBg = lLayoutBg;
    this.llBt = llBt;
    this.pwSureBtn = pwSureBtn;
    this.tvRl = tvRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetpwSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetpwSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_setpw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetpwSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only lookups by id can fail; the cast of the root further down cannot take this break, and
    // id still holds the previous lookup at that point.
    missingId: {
      id = R.id.al_des;
      TextView alDes = ViewBindings.findChildViewById(rootView, id);
      if (alDes == null) {
        break missingId;
      }

      id = R.id.al_msg;
      TextView alMsg = ViewBindings.findChildViewById(rootView, id);
      if (alMsg == null) {
        break missingId;
      }

      id = R.id.al_title;
      TextView alTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so the background layout and the root are one
      // view. A non-LinearLayout root throws ClassCastException here, before ll_bt is looked up.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.pw_sure_btn;
      TextView pwSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwSureBtn == null) {
        break missingId;
      }

      id = R.id.tv_rl;
      RelativeLayout tvRl = ViewBindings.findChildViewById(rootView, id);
      if (tvRl == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lLayoutBg; both fields refer to it.
      return new ViewSetpwSuccessBinding((LinearLayout) rootView, alDes, alMsg, alTitle, lLayoutBg,
          llBt, pwSureBtn, tvRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
