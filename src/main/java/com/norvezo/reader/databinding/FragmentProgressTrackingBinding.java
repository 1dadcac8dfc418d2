/*
 * Wraps the fragment_progress_tracking layout, a LinearLayout holding a ComposeView, so callers
 * get typed view references. inflate builds the view tree and hands it to bind. bind looks up the
 * compose_view child and throws a NullPointerException naming the resource if that child is
 * absent.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.norvezo.reader.R;

public final class FragmentProgressTrackingBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout rootView;

  public FragmentProgressTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout, which is
    // then added to parent. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_progress_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the lookup failed, and id still holds the id that was
    // searched for.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentProgressTrackingBinding((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
