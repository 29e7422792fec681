/*
 * Gives the password screen direct handles on five views: the delete button, the hint title, the
 * toolbar and two LinearLayout containers. inflate and bind share one path that ends in bind,
 * which tries each id in a fixed order and throws on the first one absent, so a returned binding
 * has no null field. Only the containers are bound, not the views inside them, so code that needs
 * those has to reach them through the containers.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

/**
 * Binds activity_password: the keypad rows in numberView and the four digit dots in hiddeLayout.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout hiddeLayout;

  @NonNull
  public final TextView hintInputTitle;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivityPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBtn,
      @NonNull LinearLayout hiddeLayout, @NonNull TextView hintInputTitle,
      @NonNull LinearLayout numberView, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.hiddeLayout = hiddeLayout;
    this.hintInputTitle = hintInputTitle;
    this.numberView = numberView;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run delete_btn, hidde_layout, hint_input_title, number_view, tv_toolbar; if
      // both number_view and tv_toolbar are absent, the message names number_view because it is
      // tried first.
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.hidde_layout;
      LinearLayout hiddeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddeLayout == null) {
        break missingId;
      }

      id = R.id.hint_input_title;
      TextView hintInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintInputTitle == null) {
        break missingId;
      }

      id = R.id.number_view;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new ActivityPasswordBinding((LinearLayout) rootView, deleteBtn, hiddeLayout,
          hintInputTitle, numberView, tvToolbar);
    }
    // Reached only through a break, with id still holding the failed lookup's int, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
