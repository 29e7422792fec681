/*
 * Finds and holds the feedback layout's views so the screen can read the typed text and react to
 * the submit button without doing its own lookups. A caller either inflates the layout through an
 * inflate method or passes an already inflated root to bind. Both paths end in bind, which checks
 * that all three child views exist before it builds the object.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

/**
 * Binds activity_feedback: the text field, the submit button and the toolbar.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContentView;

  @NonNull
  public final TextView tvSubmitButton;

  @NonNull
  public final Toolbar tvToolbar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContentView,
      @NonNull TextView tvSubmitButton, @NonNull Toolbar tvToolbar) {
    this.rootView = rootView;
    this.etContentView = etContentView;
    this.tvSubmitButton = tvSubmitButton;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and the root is added by hand below
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view not
    // found; a layout lacking tv_submit_button fails after one successful lookup, with that name
    // in the message.
    missingId: {
      id = R.id.et_content_view;
      EditText etContentView = ViewBindings.findChildViewById(rootView, id);
      if (etContentView == null) {
        break missingId;
      }

      id = R.id.tv_submit_button;
      TextView tvSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      Toolbar tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etContentView, tvSubmitButton,
          tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
