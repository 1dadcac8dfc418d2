/*
 * View binding for aligned_text_small: a LinearLayout root with two required TextViews, body and
 * header. inflate builds the tree, optionally attaches it, and hands it to bind, which finds both
 * text views by R.id and either returns the binding or throws naming the missing view.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class AlignedTextSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView header;

  public AlignedTextSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlignedTextSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlignedTextSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params without attaching;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.aligned_text_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlignedTextSmallBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // body is checked before header, so if both are missing the error names body only.
    TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
    if (body != null) {
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header != null) {
        return new AlignedTextSmallBinding((LinearLayout) rootView, body, header);
      }
      else {
        id = R.id.header;
      }
    }
    else {
      id = R.id.body;
    }
    // By now id is R.id.body or R.id.header, since finding both returns earlier; getResourceName
    // gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
