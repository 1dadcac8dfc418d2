/*
 * Wraps a layout whose root view is itself a TokenTextView and exposes that one view both as the
 * root and as name.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;
import com.norvezo.reader.TokenTextView;

public final class TroubleCodeTokenBinding implements ViewBinding {
  @NonNull
  public final TokenTextView rootView;

  @NonNull
  public final TokenTextView name;

  public TroubleCodeTokenBinding(@NonNull TokenTextView rootView, @NonNull TokenTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TokenTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleCodeTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleCodeTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trouble_code_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleCodeTokenBinding bind(@NonNull View rootView) {
    // The explicit check throws, naming the argument, before the cast is reached, since the
    // annotation alone does not stop a null from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: name is the same object as the root, and a root of another type
    // fails this cast with ClassCastException.
    TokenTextView name = (TokenTextView) rootView;

    return new TroubleCodeTokenBinding((TokenTextView) rootView, name);
  }
}
