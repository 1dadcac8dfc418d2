/*
 * Holds the scan ImageButton, the serial EditText and its TextInputLayout wrapper from the
 * fragment_wmbus_miu layout, under a LinearLayout root. inflate creates the layout and passes it
 * to bind. bind checks the three ids in a fixed order and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;

public final class FragmentWmbusMiuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton scan;

  @NonNull
  public final EditText serial;

  @NonNull
  public final TextInputLayout serialWrapper;

  public FragmentWmbusMiuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton scan,
      @NonNull EditText serial, @NonNull TextInputLayout serialWrapper) {
    this.rootView = rootView;
    this.scan = scan;
    this.serial = serial;
    this.serialWrapper = serialWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWmbusMiuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWmbusMiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wmbus_miu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWmbusMiuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run scan, serial, serial_wrapper in that order. When both serial views are
      // missing, only serial is reported.
      id = R.id.scan;
      ImageButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.serial;
      EditText serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.serial_wrapper;
      TextInputLayout serialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (serialWrapper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new FragmentWmbusMiuBinding((LinearLayout) rootView, scan, serial, serialWrapper);
    }
    // Resolves the id that broke out of the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
