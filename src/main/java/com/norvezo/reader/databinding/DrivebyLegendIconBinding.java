/*
 * View binding for driveby_legend_icon, a layout whose root is a single ImageView with no children
 * tracked. inflate builds the view, optionally attaches it to a parent and calls bind, which
 * checks for null and wraps it.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class DrivebyLegendIconBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public DrivebyLegendIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivebyLegendIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivebyLegendIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params; attachToParent true calls
    // addView on it, so it must be non-null.
    View root = inflater.inflate(R.layout.driveby_legend_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivebyLegendIconBinding bind(@NonNull View rootView) {
    // Needed because casting null would otherwise succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DrivebyLegendIconBinding((ImageView) rootView);
  }
}
