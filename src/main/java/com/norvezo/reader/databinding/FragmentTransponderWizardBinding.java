/*
 * View binding for fragment_transponder_wizard, which exposes only its RelativeLayout root.
 * inflate creates the view tree, optionally attaches it to a parent and calls bind, which rejects
 * null and wraps the root.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

public final class FragmentTransponderWizardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public FragmentTransponderWizardBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransponderWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransponderWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transponder_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransponderWizardBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and rootView would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout fails this cast with a ClassCastException.
    return new FragmentTransponderWizardBinding((RelativeLayout) rootView);
  }
}
