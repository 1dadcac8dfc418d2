/*
 * Binds one previous-read entry: a RelativeLayout with twelve child views covering consumption,
 * index, date, time, reader name, comment and layout groups. inflate routes through bind. bind
 * searches the children in a fixed order and returns a fully populated binding. If any child is
 * absent it throws a NullPointerException naming the first missing id.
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

public final class PreviousReadBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView dailyConsumption;

  /**
   * Kept as a plain View, so any view type with this id is accepted.
   */
  public final View line;

  /**
   * Named after its resource id exactly as spelled there.
   */
  public final TextView newConsumtion;

  public final TextView noComment;

  public final ImageView previousReadingCommentIcon;

  public final TextView readComment;

  public final TextView readDate;

  public final LinearLayout readDateTimeLayout;

  public final LinearLayout readDetailsLayout;

  public final TextView readIndex;

  public final TextView readTime;

  public final TextView readerName;

  public PreviousReadBinding(RelativeLayout rootView, TextView dailyConsumption,
                              View line, TextView newConsumtion, TextView noComment,
                              ImageView previousReadingCommentIcon, TextView readComment,
                              TextView readDate, LinearLayout readDateTimeLayout,
                              LinearLayout readDetailsLayout, TextView readIndex,
                              TextView readTime, TextView readerName) {
    this.rootView = rootView;
    this.dailyConsumption = dailyConsumption;
    this.line = line;
    this.newConsumtion = newConsumtion;
    this.noComment = noComment;
    this.previousReadingCommentIcon = previousReadingCommentIcon;
    this.readComment = readComment;
    this.readDate = readDate;
    this.readDateTimeLayout = readDateTimeLayout;
    this.readDetailsLayout = readDetailsLayout;
    this.readIndex = readIndex;
    this.readTime = readTime;
    this.readerName = readerName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PreviousReadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PreviousReadBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the inflated entry.
    View root = inflater.inflate(R.layout.previous_read, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreviousReadBinding bind(View rootView) {
    int id;
    // id is updated before every search, so a break carries the id of the failed lookup; for
    // example, if read_comment is absent, the first five views were found and the remaining six
    // are never searched.
    missingId: {
      id = R.id.daily_consumption;
      TextView dailyConsumption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyConsumption == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is applied, so only an absent view can make this step fail.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.newConsumtion;
      TextView newConsumtion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newConsumtion == null) {
        break missingId;
      }

      id = R.id.no_comment;
      TextView noComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.previous_reading_comment_icon;
      // The comment icon must be an ImageView, otherwise the cast throws a ClassCastException
      // rather than reporting a missing id.
      ImageView previousReadingCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousReadingCommentIcon == null) {
        break missingId;
      }

      id = R.id.read_comment;
      TextView readComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readComment == null) {
        break missingId;
      }

      id = R.id.read_date;
      TextView readDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readDate == null) {
        break missingId;
      }

      id = R.id.read_date_time_layout;
      // The two layout groups are looked up as LinearLayouts between the date and index texts.
      LinearLayout readDateTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (readDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.read_details_layout;
      LinearLayout readDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (readDetailsLayout == null) {
        break missingId;
      }

      id = R.id.read_index;
      TextView readIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readIndex == null) {
        break missingId;
      }

      id = R.id.read_time;
      TextView readTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readTime == null) {
        break missingId;
      }

      // The reader name is searched last, so its absence is reported only after every other child
      // was found.
      id = R.id.readerName;
      TextView readerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readerName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new PreviousReadBinding((RelativeLayout) rootView, dailyConsumption, line, newConsumtion,
          noComment, previousReadingCommentIcon, readComment, readDate, readDateTimeLayout,
          readDetailsLayout, readIndex, readTime, readerName);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
