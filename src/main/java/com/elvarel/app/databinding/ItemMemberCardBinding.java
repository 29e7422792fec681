/*
 * Binds the item_member_card layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which looks up four TextView children by id and stores them with the root in one
 * holder. Callers use the public final fields for the children and getRoot for the whole card.
 * bind either returns a holder with every field filled or throws, so a returned holder never has a
 * null field.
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

import com.elvarel.app.R;

public final class ItemMemberCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuyView;

  @NonNull
  public final TextView tvDayView;

  @NonNull
  public final TextView tvOneView;

  @NonNull
  public final TextView tvPriceView;

  private ItemMemberCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBuyView,
      @NonNull TextView tvDayView, @NonNull TextView tvOneView, @NonNull TextView tvPriceView) {
    this.rootView = rootView;
    this.tvBuyView = tvBuyView;
    this.tvDayView = tvDayView;
    this.tvOneView = tvOneView;
    this.tvPriceView = tvPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters from it;
    // attaching is done separately below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.item_member_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the same place: the return is skipped and the throw below runs
    // with id still set to the failed lookup. For example, if tv_day_view is absent, the message
    // names tv_day_view even though tv_buy_view was found.
    missingId: {
      id = R.id.tv_buy_view;
      TextView tvBuyView = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyView == null) {
        break missingId;
      }

      id = R.id.tv_day_view;
      TextView tvDayView = ViewBindings.findChildViewById(rootView, id);
      if (tvDayView == null) {
        break missingId;
      }

      id = R.id.tv_one_view;
      TextView tvOneView = ViewBindings.findChildViewById(rootView, id);
      if (tvOneView == null) {
        break missingId;
      }

      id = R.id.tv_price_view;
      TextView tvPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMemberCardBinding((ConstraintLayout) rootView, tvBuyView, tvDayView,
          tvOneView, tvPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
