/*
 * Inflates or wraps the alarm icon and name item layout and keeps its LinearLayout root, iconAlarm
 * image and alarmItemId label. bind looks up both children by id and throws NullPointerException
 * naming the first one absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

/**
 * View binding for the {@code alarm_icon_name_item} layout.
 */
public final class AlarmIconNameItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alarmItemId;

  @NonNull
  public final ImageView iconAlarm;

  /**
   * Parameter order differs from field order: the icon comes first, then the root, then the label.
   */
  public AlarmIconNameItemBinding(@NonNull ImageView iconAlarm, @NonNull LinearLayout rootView,
      @NonNull TextView alarmItemId) {
    this.rootView = rootView;
    this.alarmItemId = alarmItemId;
    this.iconAlarm = iconAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmIconNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmIconNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_icon_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmIconNameItemBinding bind(@NonNull View rootView) {
    int id;
    // The label is looked up before the icon, the reverse of the constructor's argument order. If
    // both are absent, the message names alarm_item_id.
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

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new AlarmIconNameItemBinding(iconAlarm, (LinearLayout) rootView, alarmItemId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
