/*
 * Binds the dialog_service layout, a LinearLayout root holding seven TextViews and one
 * LinearLayout named checkLin. inflate creates the tree and passes it to bind, which resolves the
 * eight children in a fixed order. bind builds the binding only when all eight exist; otherwise it
 * throws a NullPointerException naming the first id it could not find. The references are fixed at
 * construction and never updated.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

public final class DialogServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLin;

  @NonNull
  public final TextView privacyProtocal;

  @NonNull
  public final TextView splashPolicyDeclareContent;

  @NonNull
  public final TextView tvCancelButton;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvSureButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userProtocal;

  private DialogServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLin,
      @NonNull TextView privacyProtocal, @NonNull TextView splashPolicyDeclareContent,
      @NonNull TextView tvCancelButton, @NonNull TextView tvExplain,
      @NonNull TextView tvSureButton, @NonNull TextView tvTitle, @NonNull TextView userProtocal) {
    this.rootView = rootView;
    this.checkLin = checkLin;
    this.privacyProtocal = privacyProtocal;
    this.splashPolicyDeclareContent = splashPolicyDeclareContent;
    this.tvCancelButton = tvCancelButton;
    this.tvExplain = tvExplain;
    this.tvSureButton = tvSureButton;
    this.tvTitle = tvTitle;
    this.userProtocal = userProtocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and the view stays unattached;
    // whoever shows the dialog must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout's root rather than the parent;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. The order of lookups matters only for which id is
    // reported when several views are absent.
    int id;
    missingId: {
      id = R.id.check_lin;
      LinearLayout checkLin = ViewBindings.findChildViewById(rootView, id);
      if (checkLin == null) {
        break missingId;
      }

      id = R.id.privacy_protocal;
      TextView privacyProtocal = ViewBindings.findChildViewById(rootView, id);
      if (privacyProtocal == null) {
        break missingId;
      }

      id = R.id.splash_policy_declare_content;
      TextView splashPolicyDeclareContent = ViewBindings.findChildViewById(rootView, id);
      if (splashPolicyDeclareContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button;
      TextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      // These ids mix naming styles (tvExplain and tvTitle beside tv_cancel_button). R.id
      // constants are generated from the XML android:id names, so each must match exactly.
      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_sure_button;
      TextView tvSureButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSureButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_protocal;
      TextView userProtocal = ViewBindings.findChildViewById(rootView, id);
      if (userProtocal == null) {
        break missingId;
      }

      // Reachable only after all eight checks pass; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogServiceBinding((LinearLayout) rootView, checkLin, privacyProtocal,
          splashPolicyDeclareContent, tvCancelButton, tvExplain, tvSureButton, tvTitle,
          userProtocal);
    }
    // getResourceName turns the id into its package:id/name form for the message. For an id the
    // resources do not know, it would throw Resources.NotFoundException instead of the exception
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
