/*
 * Binds the notificationlist_item layout under a ConstraintLayout root. bind looks up the
 * description, the status frame, the mute text, the action text and the divider line, and throws a
 * NullPointerException naming the first view it cannot find. The root also serves as
 * notificationItemLayout, so rootView and that field are the same object. Both inflate overloads
 * end in bind, so it is the only place where view lookup happens.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvezo.reader.R;

public final class NotificationlistItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView notificationItemDescription;

  /**
   * The same object as rootView; bind takes it from the root rather than searching for it.
   */
  public final ConstraintLayout notificationItemLayout;

  public final FrameLayout notificationStatus;

  public final TextView textViewMuteNotifcation;

  public final TextView textviewNotificationAction;

  public final View viewDividerLine;

  public NotificationlistItemBinding(ConstraintLayout rootView,
      TextView notificationItemDescription,
      ConstraintLayout notificationItemLayout,
      FrameLayout notificationStatus, TextView textViewMuteNotifcation,
      TextView textviewNotificationAction, View viewDividerLine) {
    this.rootView = rootView;
    this.notificationItemDescription = notificationItemDescription;
    this.notificationItemLayout = notificationItemLayout;
    this.notificationStatus = notificationStatus;
    this.textViewMuteNotifcation = textViewMuteNotifcation;
    this.textviewNotificationAction = textviewNotificationAction;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NotificationlistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationlistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.notificationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationlistItemBinding bind(View rootView) {
    // id holds the last looked-up view, named in the error when it is missing
    int id;
    // The checks run in the order below. If both the status frame and the divider are missing, the
    // error names the status frame's id, because that lookup fails first.
    missingId: {
      id = R.id.notification_item_description;
      TextView notificationItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemDescription == null) {
        break missingId;
      }

      // The layout field is the root itself, cast without any lookup. A root of another type
      // throws a ClassCastException here, before the remaining lookups run.
      ConstraintLayout notificationItemLayout = (ConstraintLayout) rootView;

      id = R.id.notification_status;
      FrameLayout notificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatus == null) {
        break missingId;
      }

      id = R.id.textView_mute_notifcation;
      TextView textViewMuteNotifcation = ViewBindings.findChildViewById(rootView, id);
      if (textViewMuteNotifcation == null) {
        break missingId;
      }

      id = R.id.textview_notification_action;
      TextView textviewNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationAction == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded.
      return new NotificationlistItemBinding((ConstraintLayout) rootView,
          notificationItemDescription, notificationItemLayout, notificationStatus,
          textViewMuteNotifcation, textviewNotificationAction, viewDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
