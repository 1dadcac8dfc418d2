/*
 * View binding for activity_progress_tracking, whose FrameLayout root also serves as the
 * fragmentHolder field. inflate creates the tree, optionally adds it to a parent and calls bind,
 * which rejects null and wraps the root.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class ActivityProgressTrackingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  public ActivityProgressTrackingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_progress_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressTrackingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would quietly hold null
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: rootView and fragmentHolder end up as the same FrameLayout object.
    FrameLayout fragmentHolder = (FrameLayout) rootView;

    return new ActivityProgressTrackingBinding((FrameLayout) rootView, fragmentHolder);
  }
}
