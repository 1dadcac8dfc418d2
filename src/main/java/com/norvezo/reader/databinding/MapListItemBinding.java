/*
 * Gives typed access to a map list row from map_list_item: name, size, last-updated texts and a
 * selection checkbox, under a RelativeLayout root. Callers inflate the row through either inflate
 * method, both of which end in bind, or pass an existing row to bind. bind checks the four
 * children in a fixed order and throws, naming the first id not found, if any is missing.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class MapListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView mapName;

  @NonNull
  public final CheckBox mapSelected;

  @NonNull
  public final TextView mapSize;

  public MapListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lastUpdated,
      @NonNull TextView mapName, @NonNull CheckBox mapSelected, @NonNull TextView mapSize) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.mapName = mapName;
    this.mapSelected = mapSelected;
    this.mapSize = mapSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand makes bind receive the row
    // view itself. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.map_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the view that was not found,
    // which the message below reports.
    missingId: {
      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.map_name;
      TextView mapName = ViewBindings.findChildViewById(rootView, id);
      if (mapName == null) {
        break missingId;
      }

      id = R.id.map_selected;
      CheckBox mapSelected = ViewBindings.findChildViewById(rootView, id);
      if (mapSelected == null) {
        break missingId;
      }

      id = R.id.map_size;
      TextView mapSize = ViewBindings.findChildViewById(rootView, id);
      if (mapSize == null) {
        break missingId;
      }

      // The cast requires the bound row to be a RelativeLayout; binding a root of another type
      // throws ClassCastException.
      return new MapListItemBinding((RelativeLayout) rootView, lastUpdated, mapName, mapSelected,
          mapSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
