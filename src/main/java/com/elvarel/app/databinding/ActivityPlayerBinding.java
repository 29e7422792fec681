/*
 * Wraps the player layout's FrameLayout root and the VideoView from the dueeeke player library
 * inside it, giving the screen one typed field to reach the player by. inflate ends in bind, which
 * throws with the id's resource name if the VideoView is absent.
 */
package com.elvarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.elvarel.app.R;

/**
 * Binds activity_player and its video view.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView myVideoView;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView myVideoView) {
    this.rootView = rootView;
    this.myVideoView = myVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; with attachToParent true the root is added by
    // hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The VideoView is found by id below the root and comes back already typed; if the id is
      // missing, or is set only on the root itself, the lookup returns null and bind throws.
      id = R.id.my_video_view;
      VideoView myVideoView = ViewBindings.findChildViewById(rootView, id);
      if (myVideoView == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast to pass.
      return new ActivityPlayerBinding((FrameLayout) rootView, myVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
