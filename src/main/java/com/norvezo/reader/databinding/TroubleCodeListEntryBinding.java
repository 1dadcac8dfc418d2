/*
 * Holds a LinearLayout row and its two text views, a code and a description, which are looked up
 * by id when the row is bound.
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

public final class TroubleCodeListEntryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView troubleCodeCode;

  @NonNull
  public final TextView troubleCodeDescription;

  public TroubleCodeListEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView troubleCodeCode, @NonNull TextView troubleCodeDescription) {
    this.rootView = rootView;
    this.troubleCodeCode = troubleCodeCode;
    this.troubleCodeDescription = troubleCodeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleCodeListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TroubleCodeListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching to it is done as a
    // separate step and only when requested.
    View root = inflater.inflate(R.layout.trouble_code_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleCodeListEntryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the block leaves id naming the first
    // view that was not found, and the exception below reports that resource name.
    missingId: {
      id = R.id.trouble_code_code;
      TextView troubleCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (troubleCodeCode == null) {
        break missingId;
      }

      id = R.id.trouble_code_description;
      TextView troubleCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (troubleCodeDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new TroubleCodeListEntryBinding((LinearLayout) rootView, troubleCodeCode,
          troubleCodeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
