/*
 * Binds one package row: a LinearLayout with an action Button and name and status TextViews.
 * inflate routes through bind, which returns a binding only when all three children are found and
 * throws naming the first one absent. The row itself is exposed both as rootView and as
 * packageItemRow.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class PackageItemRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button packageAction;

  /**
   * The same view as rootView, filled from the root in bind.
   */
  public final LinearLayout packageItemRow;

  public final TextView packageName;

  public final TextView packageStatus;

  public PackageItemRowBinding(LinearLayout rootView, Button packageAction,
      LinearLayout packageItemRow, TextView packageName,
      TextView packageStatus) {
    this.rootView = rootView;
    this.packageAction = packageAction;
    this.packageItemRow = packageItemRow;
    this.packageName = packageName;
    this.packageStatus = packageStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PackageItemRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PackageItemRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned binding always wraps the row, not
    // the parent.
    View root = inflater.inflate(R.layout.package_item_row, parent, false);
    // A true flag with a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PackageItemRowBinding bind(View rootView) {
    int id;
    missingId: {
      // The action button is searched first; id records it so a failed lookup can be named after
      // the block.
      id = R.id.packageAction;
      Button packageAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (packageAction == null) {
        break missingId;
      }

      // The row is the root itself, so this step needs no search and cannot fail.
      LinearLayout packageItemRow = (LinearLayout) rootView;

      id = R.id.packageName;
      TextView packageName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.packageStatus;
      TextView packageStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (packageStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new PackageItemRowBinding((LinearLayout) rootView, packageAction, packageItemRow,
          packageName, packageStatus);
    }
    // id still holds whichever lookup broke out, for example packageStatus when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
