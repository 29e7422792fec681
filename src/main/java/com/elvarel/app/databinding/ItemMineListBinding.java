/*
 * Binds the item_mine_list layout, which holds a RoundedImageView and a TextView, to a holder
 * object. inflate creates the views and hands the root to bind. bind checks both children in order
 * and either builds the holder or throws naming the first id it could not find.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elvarel.app.R;

public final class ItemMineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rvImageView;

  @NonNull
  public final TextView tvTitleView;

  private ItemMineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rvImageView, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.rvImageView = rvImageView;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached, ready for a caller such as a
    // list adapter to place it.
    View root = inflater.inflate(R.layout.item_mine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block without reaching the return, so control falls to the throw with id
    // naming the child that was absent.
    missingId: {
      id = R.id.rv_image_view;
      RoundedImageView rvImageView = ViewBindings.findChildViewById(rootView, id);
      if (rvImageView == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root itself is not looked up; it is only cast, so a non-ConstraintLayout root fails
      // here rather than in the lookups.
      return new ItemMineListBinding((ConstraintLayout) rootView, rvImageView, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
