/*
 * Keeps the member screen's views together: the header image, the two RecyclerViews and the
 * toolbar. A screen gets it from inflate, or from bind on a root it already has. bind looks up the
 * four ids in turn and either returns a fully filled binding or throws with the first missing id's
 * resource name. The root must be a FrameLayout.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

/**
 * Binds activity_member: the toolbar, the header image and the card and pay-type lists.
 */
public final class ActivityMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMemberView;

  @NonNull
  public final RecyclerView payTypeView;

  @NonNull
  public final RecyclerView rvCardView;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivityMemberBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMemberView,
      @NonNull RecyclerView payTypeView, @NonNull RecyclerView rvCardView,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.ivMemberView = ivMemberView;
    this.payTypeView = payTypeView;
    this.rvCardView = rvCardView;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root joins it through the addView below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go image, pay types, cards, toolbar; the first that returns null ends the block,
      // and the id left behind is the one reported.
      id = R.id.iv_member_view;
      ImageView ivMemberView = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberView == null) {
        break missingId;
      }

      id = R.id.pay_type_view;
      RecyclerView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.rv_card_view;
      RecyclerView rvCardView = ViewBindings.findChildViewById(rootView, id);
      if (rvCardView == null) {
        break missingId;
      }

      // The feedback and password layouts use the same id name, tv_toolbar; the lookup is scoped
      // to this root, so their toolbars never match here.
      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise it throws a ClassCastException.
      return new ActivityMemberBinding((FrameLayout) rootView, ivMemberView, payTypeView,
          rvCardView, tvToolbar);
    }
    // The message carries the full resource name, in package:type/entry form, so a missing card
    // list ends with id/rv_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
