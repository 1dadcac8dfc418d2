/*
 * Wraps the fragment_something_went_wrong layout, a ConstraintLayout holding an image and a text
 * view, for typed access. inflate builds the tree and hands it to bind. bind finds imageView and
 * then something_wrong, and throws a NullPointerException naming the first one missing.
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

public final class FragmentSomethingWentWrongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView somethingWrong;

  public FragmentSomethingWentWrongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView somethingWrong) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.somethingWrong = somethingWrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root is the ConstraintLayout itself, which is then added
    // to parent; with attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_something_went_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSomethingWentWrongBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Example: if only something_wrong is absent, the message names something_wrong.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.something_wrong;
      TextView somethingWrong = ViewBindings.findChildViewById(rootView, id);
      if (somethingWrong == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentSomethingWentWrongBinding((ConstraintLayout) rootView, imageView,
          somethingWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
