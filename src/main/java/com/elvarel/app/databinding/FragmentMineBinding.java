/*
 * Binds the fragment_mine layout, a ConstraintLayout root holding a headView ConstraintLayout, an
 * ImageView, a RecyclerView, two TextViews and a Toolbar. inflate creates the tree and can attach
 * it, then bind fetches the six children by id in declaration order. The first child not found
 * stops the search and produces a NullPointerException naming its resource id. When all six are
 * present, the private constructor stores them as final fields, and getRoot returns the root typed
 * as ConstraintLayout.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView rvImage1;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager, so a caller must
   * provide them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final TextView tvAccountView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout element must be that class and not
   * android.widget.Toolbar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar tvToolbar;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headView, @NonNull ImageView rvImage1,
      @NonNull RecyclerView rvListView, @NonNull TextView tvAccountView, @NonNull TextView tvTitle,
      @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvImage1 = rvImage1;
    this.rvListView = rvListView;
    this.tvAccountView = tvAccountView;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // The manual addView after a detached inflate keeps the layout's own root as the target of
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_image_1;
      ImageView rvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rvImage1 == null) {
        break missingId;
      }

      id = R.id.rv_list_view;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      id = R.id.tv_account_view;
      TextView tvAccountView = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast requires the top element of fragment_mine to be a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, headView, rvImage1, rvListView,
          tvAccountView, tvTitle, tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
