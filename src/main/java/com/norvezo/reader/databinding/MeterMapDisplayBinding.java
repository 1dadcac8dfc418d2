/*
 * Binds a LinearLayout panel holding an address and a serial TextView plus two Buttons, one to
 * read wirelessly and one to view the meter. Inflation delegates to bind, which checks the four
 * children in a fixed order and throws on the first one it cannot find, so a returned binding
 * never holds a null field.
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

public final class MeterMapDisplayBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final Button readWirelessly;

  public final TextView serial;

  public final Button viewMeter;

  public MeterMapDisplayBinding(LinearLayout rootView, TextView address,
      Button readWirelessly, TextView serial, Button viewMeter) {
    this.rootView = rootView;
    this.address = address;
    this.readWirelessly = readWirelessly;
    this.serial = serial;
    this.viewMeter = viewMeter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MeterMapDisplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeterMapDisplayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.meter_map_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeterMapDisplayBinding bind(View rootView) {
    int id;
    // Lookups run address, read_wirelessly, serial, then viewMeter; id is set before each search
    // so a break reports the exact view that was absent.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.read_wirelessly;
      Button readWirelessly = (Button) ViewBindings.findChildViewById(rootView, id);
      if (readWirelessly == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.viewMeter;
      Button viewMeter = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewMeter == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws a ClassCastException.
      return new MeterMapDisplayBinding((LinearLayout) rootView, address, readWirelessly, serial,
          viewMeter);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
