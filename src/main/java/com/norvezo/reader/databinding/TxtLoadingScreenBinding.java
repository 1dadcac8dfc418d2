/*
 * Wraps the inflated loading-screen layout so callers reach its root container, progress bar and
 * title text through typed final fields instead of repeated view lookups. Both inflate overloads
 * end in bind, and an already inflated root can also go straight to bind, which resolves the two
 * children and fails fast if either is absent.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBindings;

import com.norvezo.reader.R;

public final class TxtLoadingScreenBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull public final androidx.constraintlayout.widget.ConstraintLayout geoNavLoadingLayout;
  @androidx.annotation.NonNull public final android.widget.ProgressBar geoNavProgressBar;
  @androidx.annotation.NonNull public final android.widget.TextView navProgressTitle;

  public TxtLoadingScreenBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ProgressBar navProgress, @androidx.annotation.NonNull android.widget.TextView progressTitle) {
    this.geoNavLoadingLayout = rootView;
    this.geoNavProgressBar = navProgress;
    this.navProgressTitle = progressTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return geoNavLoadingLayout;
  }

  @androidx.annotation.NonNull
  public static TxtLoadingScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TxtLoadingScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the explicit addView
    // below does the attaching, so with attachToParent true a null parent makes addView throw.
    android.view.View root = inflater.inflate(R.layout.txt_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TxtLoadingScreenBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the id of
    // the first missing view for the exception message below.
    missingId: {
      id = 2131296687;
      android.widget.ProgressBar navProgress = ViewBindings.findChildViewById(rootView, id);
      if (navProgress == null) {
        break missingId;
      }

      id = 2131297009;
      android.widget.TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new TxtLoadingScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, navProgress,
        progressTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
  }
}
