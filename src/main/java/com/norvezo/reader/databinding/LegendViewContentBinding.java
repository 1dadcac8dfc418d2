/*
 * Gives typed access to the expanded-items and small-icons containers of legend_view_content. That
 * layout is inflated straight into a required parent, and the parent itself becomes the binding's
 * root. bind looks up each container by id and throws, naming the first missing id, if either is
 * absent.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class LegendViewContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout expandedItems;

  @NonNull
  public final LinearLayout smallIcons;

  public LegendViewContentBinding(@NonNull View rootView, @NonNull LinearLayout expandedItems,
      @NonNull LinearLayout smallIcons) {
    this.rootView = rootView;
    this.expandedItems = expandedItems;
    this.smallIcons = smallIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is rejected explicitly, because the layout can only be
    // inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind searches the parent for the
    // inflated children.
    inflater.inflate(R.layout.legend_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static LegendViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expanded_items;
      LinearLayout expandedItems = ViewBindings.findChildViewById(rootView, id);
      if (expandedItems == null) {
        break missingId;
      }

      id = R.id.small_icons;
      LinearLayout smallIcons = ViewBindings.findChildViewById(rootView, id);
      if (smallIcons == null) {
        break missingId;
      }

      // rootView here is the parent passed to inflate, not a view created from the layout.
      return new LegendViewContentBinding(rootView, expandedItems, smallIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
