/*
 * View binding for dialog_gps: a RelativeLayout root holding an OK button, a message text, a photo
 * image and a title text. inflate creates the tree, optionally attaches it and calls bind. bind
 * looks up the four children one by one and builds the binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing view.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class DialogGpsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  public DialogGpsBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogButtonOK,
      @NonNull TextView message, @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogButtonOK = dialogButtonOK;
    this.message = message;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // Lookup order is button, message, photo, title, each nested in the one before; for example
    // with the button and message present but photo absent, id becomes R.id.photo and title is
    // never searched.
    Button dialogButtonOK = ViewBindings.findChildViewById(rootView, 2131296572);
    if (dialogButtonOK != null) {
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message != null) {
        ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
        if (photo != null) {
          TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
          if (title != null) {
            // The root is cast to RelativeLayout; a root of another type fails here even when
            // every child was found.
            return new DialogGpsBinding((RelativeLayout) rootView, dialogButtonOK, message, photo,
                title);
          }
          else {
            id = R.id.title;
          }
        }
        else {
          id = R.id.photo;
        }
      }
      else {
        id = R.id.message;
      }
    }
    else {
      id = 2131296572;
    }
    // Each failing branch has assigned exactly one ID, so id never stays at its initial value
    // here; getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
