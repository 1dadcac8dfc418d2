/*
 * Holds the driveby_legend_description layout's FrameLayout root and its legend_label TextView.
 * bind looks the label up among the root's children and returns the holder, or throws a
 * NullPointerException carrying the resource name if the label is absent.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class DrivebyLegendDescriptionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView legendLabel;

  public DrivebyLegendDescriptionBinding(FrameLayout rootView,
      TextView legendLabel) {
    this.rootView = rootView;
    this.legendLabel = legendLabel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DrivebyLegendDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrivebyLegendDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, and it fails if parent is
    // null.
    View root = inflater.inflate(R.layout.driveby_legend_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrivebyLegendDescriptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.legend_label;
      // Only the root's children are searched, so a root that itself carries the legend_label id
      // does not satisfy this lookup.
      TextView legendLabel = ViewBindings.findChildViewById(rootView, id);
      if (legendLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DrivebyLegendDescriptionBinding((FrameLayout) rootView, legendLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
