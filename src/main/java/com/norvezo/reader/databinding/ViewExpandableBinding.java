/*
 * Binds an inflated expandable layout to typed fields. bind looks up the icon, the collapsed text
 * and the title by id under a given root, and throws a NullPointerException naming the first id it
 * cannot find. inflate adds the layout to a parent and then binds that parent.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvezo.reader.R;

public final class ViewExpandableBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView collapsedIcon;

  @NonNull
  public final TextView collapsedText;

  @NonNull
  public final TextView title;

  public ViewExpandableBinding(@NonNull View rootView, @NonNull AppCompatImageView collapsedIcon,
      @NonNull TextView collapsedText, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedIcon = collapsedIcon;
    this.collapsedText = collapsedText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block. id is reassigned before every lookup,
    // so on exit it holds the id that was not found.
    missingId: {
      id = R.id.collapsedIcon;
      AppCompatImageView collapsedIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapsedIcon == null) {
        break missingId;
      }

      id = R.id.collapsedText;
      TextView collapsedText = ViewBindings.findChildViewById(rootView, id);
      if (collapsedText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewExpandableBinding(rootView, collapsedIcon, collapsedText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind runs on parent and parent becomes
    // rootView, not the inflated layout's own top view.
    inflater.inflate(R.layout.view_expandable, parent);
    return ViewExpandableBinding.bind(parent);
  }
}
