/*
 * View binding for activity_troublecode_twopanes: a LinearLayout root with two FrameLayout panes,
 * a reader comment detail container and a reader comment list. inflate builds the tree, optionally
 * adds it to a parent, and calls bind. bind finds both panes by numeric ID and returns a binding,
 * or throws a NullPointerException naming the first pane it could not find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class ActivityTroublecodeTwopanesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout readercommentDetailContainer;

  @NonNull
  public final FrameLayout readercommentList;

  public ActivityTroublecodeTwopanesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout readercommentDetailContainer, @NonNull FrameLayout readercommentList) {
    this.rootView = rootView;
    this.readercommentDetailContainer = readercommentDetailContainer;
    this.readercommentList = readercommentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroublecodeTwopanesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroublecodeTwopanesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_troublecode_twopanes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroublecodeTwopanesBinding bind(@NonNull View rootView) {
    // missing resource IDs.
    int id = -1;
    // Lookups run detail first, then list; if the detail pane is absent the list is never
    // searched, and only the detail ID reaches the error.
    FrameLayout readercommentDetailContainer = ViewBindings.findChildViewById(rootView, 2131297199);
    if (readercommentDetailContainer != null) {
      FrameLayout readercommentList = ViewBindings.findChildViewById(rootView, 2131297200);
      if (readercommentList != null) {
        return new ActivityTroublecodeTwopanesBinding((LinearLayout) rootView,
            readercommentDetailContainer, readercommentList);
      }
      else {
        id = 2131297200;
      }
    }
    else {
      id = 2131297199;
    }
    // Here id always holds one of the two IDs, because both successful lookups return earlier;
    // getResourceName expands it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
