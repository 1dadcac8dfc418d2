/*
 * View binding for a list item whose root is a single TextView, exposed both as the root and as
 * checkItem.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class SingleselectItemBinding implements ViewBinding {

  public final TextView checkItem;

  public final TextView rootView;

  public SingleselectItemBinding(TextView rootView, TextView checkItem) {
    this.rootView = rootView;
    this.checkItem = checkItem;
  }

  public static SingleselectItemBinding bind(View view) {
    if (view != null) {
      TextView textView = (TextView) view;
      // No child lookup is done; the root view itself serves as checkItem.
      return new SingleselectItemBinding(textView, textView);
    } else {
      throw new NullPointerException("rootView");
    }
  }

  public static SingleselectItemBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static SingleselectItemBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean bool) {
    // Inflating with attachToRoot false makes inflate return the new TextView rather than the
    // parent, so bind gets the right view. When bool is true, the view is attached afterwards by
    // hand.
    View view = layoutInflater.inflate(2131493153, viewGroup, false);
    if (bool) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  @Override
  public TextView getRoot() {
    return this.rootView;
  }
}
