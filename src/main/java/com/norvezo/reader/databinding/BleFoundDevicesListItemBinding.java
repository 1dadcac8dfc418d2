/*
 * Holds typed references to the views of the ble_found_devices_list_item layout: two ImageViews
 * and two TextViews under a LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind looks up the four children by id in a fixed order and returns the holder, or throws a
 * NullPointerException that names the first id not found.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class BleFoundDevicesListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageviewBleSignal;

  public final ImageView imageviewBleUuidMatch;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  public final LinearLayout linearLayout;

  public final TextView textviewFoundBleAddress;

  public final TextView textviewFoundBleDevice;

  public BleFoundDevicesListItemBinding(LinearLayout rootView,
      ImageView imageviewBleSignal, ImageView imageviewBleUuidMatch,
      LinearLayout linearLayout, TextView textviewFoundBleAddress,
      TextView textviewFoundBleDevice) {
    this.rootView = rootView;
    this.imageviewBleSignal = imageviewBleSignal;
    this.imageviewBleUuidMatch = imageviewBleUuidMatch;
    this.linearLayout = linearLayout;
    this.textviewFoundBleAddress = textviewFoundBleAddress;
    this.textviewFoundBleDevice = textviewFoundBleDevice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BleFoundDevicesListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BleFoundDevicesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ble_found_devices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BleFoundDevicesListItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing only the first one checked is
    // reported. For example, a layout lacking both text views reports textview_found_ble_address.
    missingId: {
      id = R.id.imageview_ble_signal;
      ImageView imageviewBleSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBleSignal == null) {
        break missingId;
      }

      id = R.id.imageview_ble_uuid_match;
      ImageView imageviewBleUuidMatch = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBleUuidMatch == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, since ViewBindings.findChildViewById
      // searches only the root's children. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.textview_found_ble_address;
      TextView textviewFoundBleAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewFoundBleAddress == null) {
        break missingId;
      }

      id = R.id.textview_found_ble_device;
      TextView textviewFoundBleDevice = ViewBindings.findChildViewById(rootView, id);
      if (textviewFoundBleDevice == null) {
        break missingId;
      }

      return new BleFoundDevicesListItemBinding((LinearLayout) rootView, imageviewBleSignal,
          imageviewBleUuidMatch, linearLayout, textviewFoundBleAddress, textviewFoundBleDevice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
