/*
 * View binding for fragment_renvitia_list, exposing the same RecyclerView as both rootView and
 * list. inflate builds the view, optionally adds it to a parent and calls bind, which checks for
 * null and casts the root.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.R;

/**
 * Binding for fragment_renvitia_list, whose root is itself the list.
 */
public final class FragmentRenvitiaListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentRenvitiaListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenvitiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenvitiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only sets layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_renvitia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenvitiaListBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps both fields from ending up null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; a root that is not a RecyclerView fails this cast.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentRenvitiaListBinding((RecyclerView) rootView, list);
  }
}
