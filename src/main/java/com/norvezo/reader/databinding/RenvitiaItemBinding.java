/*
 * Gives list-row code typed access to the views of one RenviTia row and a single bindable RenviTia
 * value. The subclass implements setRenvitia, storing the object in mRenvitia and scheduling a
 * rebind, and getRenvitia reads that field back. The inflate and bind overloads pass a null
 * component down to ViewDataBinding calls on the renvitia_item layout id, which build the concrete
 * binding.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.model.RenviTia;
import com.norvezo.reader.R;

/**
 * Data-bound holder for renvitia_item, exposing sixteen views and the RenviTia last passed to
 * setRenvitia.
 */
public abstract class RenvitiaItemBinding extends ViewDataBinding {
  public final LinearLayout renviTiaLayout;

  public final LinearLayout renviTiaWarning;

  public final TextView renviTiaWarningText;

  public final ProgressBar circularProgressBar;

  public final TextView comment;

  public final TextView description;

  public final TextView groupRead;

  public final TextView groupReadLabel;

  public final TextView groupTotal;

  public final TextView groupTotalLabel;

  public final TextView groupUnread;

  public final TextView groupUnreadLabel;

  public final ProgressBar meterLoading;

  public final FrameLayout readFeedback;

  public final FrameLayout readLoading;

  public final TextView unread;

  /**
   * Stays null until setRenvitia is first called. While it is null, RenvitiaItemBindingImpl shows
   * zero counts and empty texts.
   */
  public RenviTia mRenvitia;

  public RenvitiaItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout renviTiaLayout, LinearLayout renviTiaWarning, TextView renviTiaWarningText,
      ProgressBar circularProgressBar, TextView comment, TextView description, TextView groupRead,
      TextView groupReadLabel, TextView groupTotal, TextView groupTotalLabel, TextView groupUnread,
      TextView groupUnreadLabel, ProgressBar meterLoading, FrameLayout readFeedback,
      FrameLayout readLoading, TextView unread) {
    // The 0 registers no observable fields. Edits made to a RenviTia after it has been set are
    // therefore not shown until setRenvitia or invalidateAll runs again.
    super(_bindingComponent, _root, 0);
    this.renviTiaLayout = renviTiaLayout;
    this.renviTiaWarning = renviTiaWarning;
    this.renviTiaWarningText = renviTiaWarningText;
    this.circularProgressBar = circularProgressBar;
    this.comment = comment;
    this.description = description;
    this.groupRead = groupRead;
    this.groupReadLabel = groupReadLabel;
    this.groupTotal = groupTotal;
    this.groupTotalLabel = groupTotalLabel;
    this.groupUnread = groupUnread;
    this.groupUnreadLabel = groupUnreadLabel;
    this.meterLoading = meterLoading;
    this.readFeedback = readFeedback;
    this.readLoading = readLoading;
    this.unread = unread;
  }

  /**
   * In RenvitiaItemBindingImpl this stores the value, marks it dirty and requests a rebind. The
   * views change on the next binding pass, not during this call.
   */
  public abstract void setRenvitia(RenviTia renvitia);

  public RenviTia getRenvitia() {
    return mRenvitia;
  }

  public static RenvitiaItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments the null resolves to the Object component overload: no parent, no
    // attachment, null component.
    return inflate(inflater, null);
  }

  public static RenvitiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The trailing null is the component passed on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RenvitiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate variant ends here with the renvitia_item layout id. Changing it means changing
    // the fields to match.
    return ViewDataBinding.<RenvitiaItemBinding>inflateInternal(inflater, R.layout.renvitia_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RenvitiaItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<RenvitiaItemBinding>inflateInternal(inflater, R.layout.renvitia_item, null, false, component);
  }

  /**
   * Binds an existing view tree under the renvitia_item layout id with a null component.
   */
  public static RenvitiaItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RenvitiaItemBinding bind(View view, Object component) {
    // The cast holds only when the layout id yields a RenvitiaItemBinding subclass, which ties
    // this entry point to renvitia_item views.
    return (RenvitiaItemBinding) ViewDataBinding.bind(component, view, R.layout.renvitia_item);
  }
}
