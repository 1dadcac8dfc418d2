/*
 * View binding for enter_navmode_menu_item: a ConstraintLayout root with an icon ImageView and a
 * label TextView. inflate creates the tree, optionally attaches it, and calls bind. bind finds the
 * icon and then the text by numeric ID, returning the binding when both exist and otherwise
 * throwing a NullPointerException that names the missing view's resource.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvezo.reader.R;

public final class EnterNavmodeMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView enterNavmodeIcon;

  @NonNull
  public final TextView enterNavmodeText;

  public EnterNavmodeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView enterNavmodeIcon, @NonNull TextView enterNavmodeText) {
    this.rootView = rootView;
    this.enterNavmodeIcon = enterNavmodeIcon;
    this.enterNavmodeText = enterNavmodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterNavmodeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterNavmodeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation but is added to only below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.enter_navmode_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterNavmodeMenuItemBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // The icon is looked up first; if it is absent the text is never searched and the icon's ID is
    // reported even if both are missing.
    ImageView enterNavmodeIcon = ViewBindings.findChildViewById(rootView, 2131296629);
    if (enterNavmodeIcon != null) {
      TextView enterNavmodeText = ViewBindings.findChildViewById(rootView, 2131296630);
      if (enterNavmodeText != null) {
        return new EnterNavmodeMenuItemBinding((ConstraintLayout) rootView, enterNavmodeIcon,
            enterNavmodeText);
      }
      else {
        id = 2131296630;
      }
    }
    else {
      id = 2131296629;
    }
    // Both success checks return earlier, so id holds one of the two looked-up IDs here;
    // getResourceName converts it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
