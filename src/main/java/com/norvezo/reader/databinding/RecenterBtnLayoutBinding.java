/*
 * Wraps a card layout that holds an icon, a label and their container, giving typed access to the
 * three children. inflate builds the layout and hands it to bind. bind finds each child by id and
 * fails fast if any is absent, so a returned instance always has all four views non-null.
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
import androidx.cardview.widget.CardView;

import com.norvezo.reader.R;

/** View binding for the recenter button layout. */
public final class RecenterBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgRecenter;

  @NonNull
  public final LinearLayout layoutRecenter;

  @NonNull
  public final TextView tvRecenter;

  public RecenterBtnLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgRecenter,
      @NonNull LinearLayout layoutRecenter, @NonNull TextView tvRecenter) {
    this.rootView = rootView;
    this.imgRecenter = imgRecenter;
    this.layoutRecenter = layoutRecenter;
    this.tvRecenter = tvRecenter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecenterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecenterBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout's own root rather than the
    // parent; attachToParent then adds it by hand. A true flag with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(2131493108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecenterBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first child not found; id still holds that child's id, which
    // is turned into its resource name for the exception message.
    missingId: {
      id = R.id.imgRecenter;
      ImageView imgRecenter = ViewBindings.findChildViewById(rootView, id);
      if (imgRecenter == null) {
        break missingId;
      }

      id = R.id.layoutRecenter;
      LinearLayout layoutRecenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecenter == null) {
        break missingId;
      }

      id = R.id.tvRecenter;
      TextView tvRecenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecenter == null) {
        break missingId;
      }

      // The root is cast to CardView, so a view from a different layout fails here with a
      // ClassCastException.
      return new RecenterBtnLayoutBinding((CardView) rootView, imgRecenter, layoutRecenter,
          tvRecenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
