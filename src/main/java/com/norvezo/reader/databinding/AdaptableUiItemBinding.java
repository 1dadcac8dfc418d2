/*
 * Inflates or wraps the adaptable UI item layout and keeps its LinearLayout root, fieldIcon image
 * and fieldText label. bind looks up both children by id and throws NullPointerException naming
 * the first one absent.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

/**
 * View binding for the {@code adaptable_ui_item} layout.
 */
public final class AdaptableUiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fieldIcon;

  @NonNull
  public final TextView fieldText;

  /**
   * Parameter order differs from field order: the icon comes first, then the root, then the text.
   */
  public AdaptableUiItemBinding(@NonNull ImageView fieldIcon, @NonNull LinearLayout rootView,
      @NonNull TextView fieldText) {
    this.rootView = rootView;
    this.fieldIcon = fieldIcon;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptableUiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptableUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adaptable_ui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptableUiItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the missing view. If both
    // children are absent, the message names fieldIcon.
    missingId: {
      id = R.id.fieldIcon;
      ImageView fieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (fieldIcon == null) {
        break missingId;
      }

      id = R.id.fieldText;
      TextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new AdaptableUiItemBinding(fieldIcon, (LinearLayout) rootView, fieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
