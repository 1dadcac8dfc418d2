/*
 * View binding for fragment_renvitia: a LinearLayout root holding two TextViews, content and id.
 * inflate creates the tree, optionally adds it to a parent and calls bind. bind looks up content
 * and then id, returning the binding when both exist and otherwise throwing with the first missing
 * view's resource name.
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

/**
 * Binding for fragment_renvitia. The content and id text views are both required.
 */
public final class FragmentRenvitiaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView id;

  public FragmentRenvitiaBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView id) {
    this.rootView = rootView;
    this.content = content;
    this.id = id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenvitiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenvitiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true it must be non-null because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_renvitia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenvitiaBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // content is checked first, so when both are missing the error names content only.
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content != null) {
      // The local is named id_ because id already holds the missing-ID marker; the field keeps the
      // name id.
      TextView id_ = ViewBindings.findChildViewById(rootView, R.id.id);
      if (id_ != null) {
        return new FragmentRenvitiaBinding((LinearLayout) rootView, content, id_);
      }
      else {
        id = R.id.id;
      }
    }
    else {
      id = R.id.content;
    }
    // Here id is R.id.content or R.id.id, since finding both returns earlier; getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
