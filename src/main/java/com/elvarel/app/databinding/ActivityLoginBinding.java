/*
 * Collects the login screen's views: the phone and password fields, the login button, the check
 * row with its CheckedTextView, and the tvPrivateView and tvServiceView text views. Seven child
 * lookups run in a fixed order inside bind; the first one that finds nothing stops the rest and
 * raises an exception naming that id. Both inflate methods finish in bind, so a binding exists
 * only once every view is present. Callers read the public final fields, and getRoot hands back
 * the root for setContentView.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

/**
 * Binds activity_login; contentLayout is the root itself.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CheckedTextView ctCheckView;

  @NonNull
  public final EditText etPasswordView;

  @NonNull
  public final EditText etPhoneView;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvPrivateView;

  @NonNull
  public final TextView tvServiceView;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CheckedTextView ctCheckView, @NonNull EditText etPasswordView,
      @NonNull EditText etPhoneView, @NonNull LinearLayout layoutCheck,
      @NonNull TextView tvLoginButton, @NonNull TextView tvPrivateView,
      @NonNull TextView tvServiceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ctCheckView = ctCheckView;
    this.etPasswordView = etPasswordView;
    this.etPhoneView = etPhoneView;
    this.layoutCheck = layoutCheck;
    this.tvLoginButton = tvLoginButton;
    this.tvPrivateView = tvPrivateView;
    this.tvServiceView = tvServiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; the addView below is the one place the root
    // joins the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for contentLayout, so it can never be the reported missing id; the cast
      // alone fails, with a ClassCastException, if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Setting id before each search is what lets the code after the block report which view was
      // missing; for example, a layout without et_phone_view stops at that lookup after two
      // successful ones and throws with its name.
      id = R.id.ct_check_view;
      CheckedTextView ctCheckView = ViewBindings.findChildViewById(rootView, id);
      if (ctCheckView == null) {
        break missingId;
      }

      id = R.id.et_password_view;
      EditText etPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordView == null) {
        break missingId;
      }

      id = R.id.et_phone_view;
      EditText etPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneView == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      TextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_private_view;
      TextView tvPrivateView = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateView == null) {
        break missingId;
      }

      id = R.id.tv_service_view;
      TextView tvServiceView = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceView == null) {
        break missingId;
      }

      // contentLayout and the root argument are the same object, so getRoot and contentLayout both
      // return the top LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, contentLayout, ctCheckView,
          etPasswordView, etPhoneView, layoutCheck, tvLoginButton, tvPrivateView, tvServiceView);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message, and it throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
