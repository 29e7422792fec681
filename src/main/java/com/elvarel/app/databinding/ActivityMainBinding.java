/*
 * Holds the main screen's pager, the tab bar container and its home and mine tab views, found once
 * so the screen can switch pages and tabs without repeated searches. Both inflate overloads end in
 * bind, which checks the four ids in order and throws on the first absent one; otherwise it builds
 * the object with every field non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.elvarel.app.R;

/**
 * Binds activity_main: the pager and the tab bar whose children follow the page order.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTabHome;

  @NonNull
  public final TextView itemTabMine;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTabHome,
      @NonNull TextView itemTabMine, @NonNull LinearLayout layoutTab,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.itemTabHome = itemTabHome;
    this.itemTabMine = itemTabMine;
    this.layoutTab = layoutTab;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToParent true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two tab views are checked before layoutTab, so a layout missing both a tab and the bar
      // reports the tab's id.
      id = R.id.item_tab_home;
      TextView itemTabHome = ViewBindings.findChildViewById(rootView, id);
      if (itemTabHome == null) {
        break missingId;
      }

      id = R.id.item_tab_mine;
      TextView itemTabMine = ViewBindings.findChildViewById(rootView, id);
      if (itemTabMine == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // The pager's id is viewPage, so renaming it in the layout needs the same change in this
      // lookup.
      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, itemTabHome, itemTabMine, layoutTab,
          viewPage);
    }
    // id still holds the lookup that broke out, so the message names exactly the first view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
