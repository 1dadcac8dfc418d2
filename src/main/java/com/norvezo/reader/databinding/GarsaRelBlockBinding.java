/*
 * Gives typed access to the header text, body container and icon of the meter_detail_block layout,
 * whose root is a FrameLayout. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an existing view straight to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all three are found. Otherwise it
 * throws an exception naming the first id that was missing.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class GarsaRelBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockHeader;

  @NonNull
  public final LinearLayout detailBody;

  @NonNull
  public final ImageView detailIcon;

  public GarsaRelBlockBinding(@NonNull FrameLayout rootView, @NonNull TextView blockHeader,
      @NonNull LinearLayout detailBody, @NonNull ImageView detailIcon) {
    this.rootView = rootView;
    this.blockHeader = blockHeader;
    this.detailBody = detailBody;
    this.detailIcon = detailIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsaRelBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsaRelBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added by hand, so the value handed to
    // bind is the inflated view and not the parent. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.meter_detail_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsaRelBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.block_header;
      TextView blockHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockHeader == null) {
        break missingId;
      }

      id = R.id.detail_body;
      LinearLayout detailBody = ViewBindings.findChildViewById(rootView, id);
      if (detailBody == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; binding a root of another type
      // throws ClassCastException.
      return new GarsaRelBlockBinding((FrameLayout) rootView, blockHeader, detailBody,
          detailIcon);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
