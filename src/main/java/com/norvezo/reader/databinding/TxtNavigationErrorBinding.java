/*
 * Holds typed references to the navigation-error layout: its root container, a close button, a
 * guideline and three text views for title, description and sub-information. The inflate overloads
 * build the view tree and pass it to bind, which looks up the five children in a fixed order and
 * throws on the first one it cannot find. Only when all five are present does it build the
 * binding, whose getRoot returns the root container.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class TxtNavigationErrorBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout navigationError;
  @androidx.annotation.NonNull public final android.widget.ImageButton closeNavErrorMessage;
  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.Guideline contentLine;
  @androidx.annotation.NonNull public final android.widget.TextView errorDescription;
  @androidx.annotation.NonNull public final android.widget.TextView errorSubInfo;
  @androidx.annotation.NonNull public final android.widget.TextView errorTitle;

  public TxtNavigationErrorBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                    @androidx.annotation.NonNull android.widget.ImageButton closeButton,
                                    @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline contentTop,
                                    @androidx.annotation.NonNull android.widget.TextView description,
                                    @androidx.annotation.NonNull android.widget.TextView subInfo,
                                    @androidx.annotation.NonNull android.widget.TextView title) {
    this.navigationError = rootView;
    this.closeNavErrorMessage = closeButton;
    this.contentLine = contentTop;
    this.errorDescription = description;
    this.errorSubInfo = subInfo;
    this.errorTitle = title;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return navigationError;
  }

  @androidx.annotation.NonNull
  public static TxtNavigationErrorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TxtNavigationErrorBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done by hand afterwards, so a null parent with
    // attachToParent true fails in addView.
    android.view.View root = inflater.inflate(R.layout.txt_navigation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TxtNavigationErrorBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Lookups run in the order close button, guideline, description, sub-info, title, and id
    // always holds the one being searched, so a layout lacking only error_title passes four
    // lookups and the message names error_title.
    missingId: {
      id = R.id.close_nav_error_message;
      android.widget.ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_line;
      androidx.constraintlayout.widget.Guideline contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.error_description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error_sub_info;
      android.widget.TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.error_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Because the root is cast to ConstraintLayout, bind also needs the layout's top-level view
      // to be that type.
      return new TxtNavigationErrorBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton,
        contentTop, description, subInfo, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
