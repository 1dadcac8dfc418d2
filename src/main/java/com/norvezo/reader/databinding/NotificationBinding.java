/*
 * Binds a notification layout: a RelativeLayout root with a row of play controls, four image
 * buttons (close, play, previous, skip) and artist and title texts. inflate always routes through
 * bind. bind searches for the children in a fixed order and returns a binding only when all of
 * them are present. Otherwise it throws naming the first absent id.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvezo.reader.R;

public final class NotificationBinding implements ViewBinding {
  /**
   * Holds the same view as the notification field below.
   */
  public final RelativeLayout rootView;

  public final LinearLayout llPlayControls;

  /**
   * Assigned from the root itself in bind, so it is not a separate child.
   */
  public final RelativeLayout notification;

  public final ImageView notificationButtonClose;

  public final ImageView notificationButtonPlay;

  public final ImageView notificationButtonPrev;

  public final ImageView notificationButtonSkip;

  public final TextView notificationTextArtist;

  public final TextView notificationTextTitle;

  public NotificationBinding(RelativeLayout rootView, LinearLayout llPlayControls,
      RelativeLayout notification, ImageView notificationButtonClose,
      ImageView notificationButtonPlay, ImageView notificationButtonPrev,
      ImageView notificationButtonSkip, TextView notificationTextArtist,
      TextView notificationTextTitle) {
    this.rootView = rootView;
    this.llPlayControls = llPlayControls;
    this.notification = notification;
    this.notificationButtonClose = notificationButtonClose;
    this.notificationButtonPlay = notificationButtonPlay;
    this.notificationButtonPrev = notificationButtonPrev;
    this.notificationButtonSkip = notificationButtonSkip;
    this.notificationTextArtist = notificationTextArtist;
    this.notificationTextTitle = notificationTextTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static NotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, which keeps root as the inflated layout even
    // when a parent is given.
    View root = inflater.inflate(R.layout.notification, parent, false);
    // attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationBinding bind(View rootView) {
    int id;
    // id is assigned before each search so that the code after this block knows which child was
    // missing; for example, if the prev button is absent, the close and play lookups have already
    // succeeded and skip, artist and title are never searched.
    missingId: {
      id = R.id.llPlayControls;
      LinearLayout llPlayControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlayControls == null) {
        break missingId;
      }

      // No lookup is needed because the notification view is the root, so this step can never
      // break out.
      RelativeLayout notification = (RelativeLayout) rootView;

      id = R.id.notification_button_close;
      // Each button is looked up beneath rootView and cast to ImageView; a view with that id of
      // another type throws a ClassCastException.
      ImageView notificationButtonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonClose == null) {
        break missingId;
      }

      id = R.id.notification_button_play;
      ImageView notificationButtonPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonPlay == null) {
        break missingId;
      }

      id = R.id.notification_button_prev;
      ImageView notificationButtonPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonPrev == null) {
        break missingId;
      }

      id = R.id.notification_button_skip;
      ImageView notificationButtonSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationButtonSkip == null) {
        break missingId;
      }

      id = R.id.notification_text_artist;
      // The two texts come last, so a missing text is reported only after all four buttons were
      // found.
      TextView notificationTextArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTextArtist == null) {
        break missingId;
      }

      id = R.id.notification_text_title;
      TextView notificationTextTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationTextTitle == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and again through notification.
      return new NotificationBinding((RelativeLayout) rootView, llPlayControls, notification,
          notificationButtonClose, notificationButtonPlay, notificationButtonPrev,
          notificationButtonSkip, notificationTextArtist, notificationTextTitle);
    }
    // The numeric id is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
