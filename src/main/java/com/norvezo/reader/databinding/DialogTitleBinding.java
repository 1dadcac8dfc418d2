/*
 * Holds the dialog_title layout's LinearLayout root and its single TextView. inflate creates the
 * layout and passes its root to bind. bind finds dialog_title_text among the root's children or
 * throws a NullPointerException that names the missing id.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class DialogTitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView dialogTitleText;

  public DialogTitleBinding(LinearLayout rootView, TextView dialogTitleText) {
    this.rootView = rootView;
    this.dialogTitleText = dialogTitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_title_text;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new DialogTitleBinding((LinearLayout) rootView, dialogTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
