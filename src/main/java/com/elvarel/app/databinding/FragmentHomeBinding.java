/*
 * Binds the fragment_home layout, a LinearLayoutCompat root holding three ConstraintLayouts
 * (layoutList1 to layoutList3), three RoundedImageViews and five TextViews. The static inflate
 * methods create the view tree and hand it to bind. bind resolves all eleven children by id, stops
 * at the first one not found and raises a NullPointerException with that id's resource name; on
 * success it passes every child to the private constructor. getRoot returns the root typed as
 * LinearLayoutCompat, and nothing is kept beyond the final references.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elvarel.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout layoutList1;

  @NonNull
  public final ConstraintLayout layoutList2;

  @NonNull
  public final ConstraintLayout layoutList3;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. Because bind assigns the
   * lookup to this type, the element with id rv_image_1 in fragment_home must be of that class.
   */
  @NonNull
  public final RoundedImageView rvImage1;

  @NonNull
  public final RoundedImageView rvImage2;

  @NonNull
  public final RoundedImageView rvImage3;

  /**
   * Title and subtitle numbering differ (tvSubtitleView with tvSubtitleView1, tvTitleView with
   * tvTitleView2 and tvTitleView3). Field names follow the layout ids, so changing an id in the
   * XML renames the field and breaks its callers.
   */
  @NonNull
  public final TextView tvSubtitleView;

  @NonNull
  public final TextView tvSubtitleView1;

  @NonNull
  public final TextView tvTitleView;

  @NonNull
  public final TextView tvTitleView2;

  @NonNull
  public final TextView tvTitleView3;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout layoutList1, @NonNull ConstraintLayout layoutList2,
      @NonNull ConstraintLayout layoutList3, @NonNull RoundedImageView rvImage1,
      @NonNull RoundedImageView rvImage2, @NonNull RoundedImageView rvImage3,
      @NonNull TextView tvSubtitleView, @NonNull TextView tvSubtitleView1,
      @NonNull TextView tvTitleView, @NonNull TextView tvTitleView2,
      @NonNull TextView tvTitleView3) {
    this.rootView = rootView;
    this.layoutList1 = layoutList1;
    this.layoutList2 = layoutList2;
    this.layoutList3 = layoutList3;
    this.rvImage1 = rvImage1;
    this.rvImage2 = rvImage2;
    this.rvImage3 = rvImage3;
    this.tvSubtitleView = tvSubtitleView;
    this.tvSubtitleView1 = tvSubtitleView1;
    this.tvTitleView = tvTitleView;
    this.tvTitleView2 = tvTitleView2;
    this.tvTitleView3 = tvTitleView3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach: with true the inflater would
    // return the parent, and bind would search the wrong tree. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a jump: every null lookup breaks to the throw after it, so only
    // the path where every view is found reaches the return.
    missingId: {
      id = R.id.layout_list_1;
      ConstraintLayout layoutList1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutList1 == null) {
        break missingId;
      }

      id = R.id.layout_list_2;
      ConstraintLayout layoutList2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutList2 == null) {
        break missingId;
      }

      id = R.id.layout_list_3;
      ConstraintLayout layoutList3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutList3 == null) {
        break missingId;
      }

      id = R.id.rv_image_1;
      // FragmentMineBinding also looks up rv_image_1, there as a plain ImageView. The R.id
      // constant is shared, but each bind searches only its own inflated tree.
      RoundedImageView rvImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rvImage1 == null) {
        break missingId;
      }

      id = R.id.rv_image_2;
      RoundedImageView rvImage2 = ViewBindings.findChildViewById(rootView, id);
      if (rvImage2 == null) {
        break missingId;
      }

      id = R.id.rv_image_3;
      RoundedImageView rvImage3 = ViewBindings.findChildViewById(rootView, id);
      if (rvImage3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view;
      TextView tvSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleView == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_view_1;
      TextView tvSubtitleView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleView1 == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title_view_2;
      TextView tvTitleView2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView2 == null) {
        break missingId;
      }

      id = R.id.tv_title_view_3;
      TextView tvTitleView3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element of fragment_home is not a
      // LinearLayoutCompat.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, layoutList1, layoutList2,
          layoutList3, rvImage1, rvImage2, rvImage3, tvSubtitleView, tvSubtitleView1, tvTitleView,
          tvTitleView2, tvTitleView3);
    }
    // Example: if tv_title_view_2 is absent, id still holds R.id.tv_title_view_2 at the break, so
    // the message ends in id/tv_title_view_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
