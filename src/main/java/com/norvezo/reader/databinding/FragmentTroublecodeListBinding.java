/*
 * Holds direct references to the ListView and AnimatedButton of the fragment_troublecode_list
 * layout under its LinearLayout root. Both inflate overloads create the layout and pass it to
 * bind. bind looks up each required child by id and either builds the holder or throws, naming the
 * first view it could not find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.AnimatedButton;

public final class FragmentTroublecodeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView commentList;

  @NonNull
  public final AnimatedButton selectComments;

  public FragmentTroublecodeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commentList, @NonNull AnimatedButton selectComments) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.selectComments = selectComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroublecodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroublecodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params, and attaching is
    // left to the check below. attachToParent true with a null parent therefore throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_troublecode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroublecodeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commentList;
      ListView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // commentList is checked first, so when both views are absent only commentList is named in
      // the exception.
      id = R.id.selectComments;
      AnimatedButton selectComments = ViewBindings.findChildViewById(rootView, id);
      if (selectComments == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentTroublecodeListBinding((LinearLayout) rootView, commentList,
          selectComments);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
