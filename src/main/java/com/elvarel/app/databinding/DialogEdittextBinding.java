/*
 * Wraps the inflated dialog_edittext view tree, whose LinearLayout root holds a title, a save
 * button, three ConstraintLayout rows (layoutUserId, layoutUserMobile, layoutVcode), each with a
 * key TextView and an EditText, plus a vcodeBtn, three line views and two containers. Callers use
 * inflate, which builds the tree and hands it to bind, or call bind on a tree they already have.
 * bind looks up each child by id and calls the private constructor only after every lookup
 * succeeds, so every field of an instance is non-null. The references are final and set once.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvarel.app.R;

public final class DialogEdittextBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alSaveBtn;

  @NonNull
  public final TextView alTitle;

  /**
   * This is the root object itself, not a separate child: bind takes it from the root view instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final ConstraintLayout layoutUserId;

  @NonNull
  public final ConstraintLayout layoutUserMobile;

  @NonNull
  public final ConstraintLayout layoutVcode;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final RelativeLayout tvRl;

  @NonNull
  public final TextView userIdKey;

  @NonNull
  public final EditText userIdValue;

  @NonNull
  public final TextView userMobileKey;

  @NonNull
  public final EditText userMobileValue;

  @NonNull
  public final TextView vcodeBtn;

  @NonNull
  public final TextView vcodeKey;

  @NonNull
  public final EditText vcodeValue;

  /**
   * Private so that instances come only from bind, after each view has passed its null check; it
   * only stores the references.
   */
  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull TextView alSaveBtn,
      @NonNull TextView alTitle, @NonNull LinearLayout lLayoutBg,
      @NonNull ConstraintLayout layoutUserId, @NonNull ConstraintLayout layoutUserMobile,
      @NonNull ConstraintLayout layoutVcode, @NonNull View line0, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llBt, @NonNull RelativeLayout tvRl,
      @NonNull TextView userIdKey, @NonNull EditText userIdValue, @NonNull TextView userMobileKey,
      @NonNull EditText userMobileValue, @NonNull TextView vcodeBtn, @NonNull TextView vcodeKey,
      @NonNull EditText vcodeValue) {
    this.rootView = rootView;
    this.alSaveBtn = alSaveBtn;
    this.alTitle = alTitle;
    this.lLayoutBg = lLayoutBg;
    this.layoutUserId = layoutUserId;
    this.layoutUserMobile = layoutUserMobile;
    this.layoutVcode = layoutVcode;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.llBt = llBt;
    this.tvRl = tvRl;
    this.userIdKey = userIdKey;
    this.userIdValue = userIdValue;
    this.userMobileKey = userMobileKey;
    this.userMobileValue = userMobileValue;
    this.vcodeBtn = vcodeBtn;
    this.vcodeKey = vcodeKey;
    this.vcodeValue = vcodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_* attributes have nothing to resolve
    // against until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, because with true it would return
    // the parent instead of the layout's root, and bind would then search the wrong tree.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so that when a break leaves the block it still holds the id of
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw. Only the first absent view in this order is reported, and later ones are not checked.
    missingId: {
      id = R.id.al_save_btn;
      // findChildViewById searches below rootView and returns a generic type cast to the target
      // variable. A view that has this id but another class therefore fails here with
      // ClassCastException, not with the null branch.
      TextView alSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (alSaveBtn == null) {
        break missingId;
      }

      id = R.id.al_title;
      TextView alTitle = ViewBindings.findChildViewById(rootView, id);
      if (alTitle == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so lLayoutBg and getRoot give
      // the same LinearLayout. A root of another type throws ClassCastException before the
      // remaining lookups run.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.layout_user_id;
      ConstraintLayout layoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserId == null) {
        break missingId;
      }

      id = R.id.layout_user_mobile;
      ConstraintLayout layoutUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMobile == null) {
        break missingId;
      }

      id = R.id.layout_vcode;
      ConstraintLayout layoutVcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVcode == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bt;
      LinearLayout llBt = ViewBindings.findChildViewById(rootView, id);
      if (llBt == null) {
        break missingId;
      }

      id = R.id.tv_rl;
      RelativeLayout tvRl = ViewBindings.findChildViewById(rootView, id);
      if (tvRl == null) {
        break missingId;
      }

      id = R.id.user_id_key;
      TextView userIdKey = ViewBindings.findChildViewById(rootView, id);
      if (userIdKey == null) {
        break missingId;
      }

      id = R.id.user_id_value;
      EditText userIdValue = ViewBindings.findChildViewById(rootView, id);
      if (userIdValue == null) {
        break missingId;
      }

      id = R.id.user_mobile_key;
      TextView userMobileKey = ViewBindings.findChildViewById(rootView, id);
      if (userMobileKey == null) {
        break missingId;
      }

      id = R.id.user_mobile_value;
      EditText userMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (userMobileValue == null) {
        break missingId;
      }

      id = R.id.vcode_btn;
      TextView vcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (vcodeBtn == null) {
        break missingId;
      }

      id = R.id.vcode_key;
      TextView vcodeKey = ViewBindings.findChildViewById(rootView, id);
      if (vcodeKey == null) {
        break missingId;
      }

      id = R.id.vcode_value;
      EditText vcodeValue = ViewBindings.findChildViewById(rootView, id);
      if (vcodeValue == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the root is cast again to fill the private
      // rootView field.
      return new DialogEdittextBinding((LinearLayout) rootView, alSaveBtn, alTitle, lLayoutBg,
          layoutUserId, layoutUserMobile, layoutVcode, line0, line1, line2, llBt, tvRl, userIdKey,
          userIdValue, userMobileKey, userMobileValue, vcodeBtn, vcodeKey, vcodeValue);
    }
    // Converts the numeric id into its full name, of the form package:id/line1, so the message
    // names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
