/*
 * Holds typed references to the views of the alarm_view layout, a LinearLayout root with one
 * TextView and one ImageView inside. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id and either returns the holder or throws a
 * NullPointerException that names the first id it could not find.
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

public final class AlarmViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView alarmItemId;

  public final ImageView iconAlarm;

  public AlarmViewBinding(ImageView iconAlarm, LinearLayout rootView, TextView alarmItemId) {
    this.rootView = rootView;
    this.alarmItemId = alarmItemId;
    this.iconAlarm = iconAlarm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AlarmViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlarmViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout parameters. Attachment
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alarm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlarmViewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing.
    // For example, if alarm_item_id is found but icon_alarm is not, the message names icon_alarm.
    missingId: {
      id = R.id.alarm_item_id;
      TextView alarmItemId = ViewBindings.findChildViewById(rootView, id);
      if (alarmItemId == null) {
        break missingId;
      }

      id = R.id.icon_alarm;
      ImageView iconAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconAlarm == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new AlarmViewBinding(iconAlarm, (LinearLayout) rootView, alarmItemId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
