/*
 * Declares the abstract data-binding class for a meter and MIU details block. It holds a header
 * TextView, a body LinearLayout, an icon and 24 included title/value row bindings, all passed in
 * once through the constructor and kept as final references. The bound MeterSummaryViewModel lives
 * in mViewModel: the concrete subclass implements setViewModel, and getViewModel reads the field
 * back. Every static inflate and bind factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one fixed layout id, and the library then chooses the concrete
 * subclass for that layout.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.screens.garsarel.garsarel.MeterSummaryViewModel;

public abstract class GarsaRelMetermiuBlockBinding extends ViewDataBinding {
  /**
   * These are the plain views of the block, resolved once when the layout is mapped, so callers
   * can read them directly instead of calling findViewById.
   */
  public final TextView blockHeader;

  public final LinearLayout detailBody;

  public final ImageView detailIcon;

  /**
   * Each TitleValueItemBinding is the binding object of an included row layout. A row's own title
   * and value views are reached through that binding, not through this class.
   */
  public final TitleValueItemBinding meterMiuDetailsChamber;

  public final TitleValueItemBinding meterMiuDetailsChamberSurround;

  public final TitleValueItemBinding meterMiuDetailsComment;

  public final TitleValueItemBinding meterMiuDetailsConnectionCategory;

  public final TitleValueItemBinding meterMiuDetailsConnectionref;

  public final TitleValueItemBinding meterMiuDetailsDma;

  public final TitleValueItemBinding meterMiuDetailsInstallationdate;

  public final TitleValueItemBinding meterMiuDetailsLocationCode;

  public final TitleValueItemBinding meterMiuDetailsMeterGroup;

  public final TitleValueItemBinding meterMiuDetailsMeterSuppressBilling;

  public final TitleValueItemBinding meterMiuDetailsMeterType;

  public final TitleValueItemBinding meterMiuDetailsMiunumber;

  public final TitleValueItemBinding meterMiuDetailsNote1;

  public final TitleValueItemBinding meterMiuDetailsNote2;

  public final TitleValueItemBinding meterMiuDetailsNote3;

  public final TitleValueItemBinding meterMiuDetailsNote4;

  public final TitleValueItemBinding meterMiuDetailsOwner;

  public final TitleValueItemBinding meterMiuDetailsPropertyRef;

  public final TitleValueItemBinding meterMiuDetailsReadmethod;

  public final TitleValueItemBinding meterMiuDetailsSecondaryComment;

  public final TitleValueItemBinding meterMiuDetailsSequence;

  public final TitleValueItemBinding meterMiuDetailsSerial;

  public final TitleValueItemBinding meterMiuDetailsTags;

  public final TitleValueItemBinding meterMiuDetailsWhat3words;

  /**
   * Holds the bound view model and starts as null. getViewModel returns whatever is stored here.
   */
  public MeterSummaryViewModel mViewModel;

  /**
   * The subclass passes views in this parameter order. Because all the rows share one type,
   * swapping two TitleValueItemBinding arguments still compiles but wires the wrong row to each
   * field.
   */
  public GarsaRelMetermiuBlockBinding(DataBindingComponent _bindingComponent, View _root,
      TextView blockHeader, LinearLayout detailBody, ImageView detailIcon,
      TitleValueItemBinding meterMiuDetailsChamber,
      TitleValueItemBinding meterMiuDetailsChamberSurround,
      TitleValueItemBinding meterMiuDetailsComment,
      TitleValueItemBinding meterMiuDetailsConnectionCategory,
      TitleValueItemBinding meterMiuDetailsConnectionref,
      TitleValueItemBinding meterMiuDetailsDma,
      TitleValueItemBinding meterMiuDetailsInstallationdate,
      TitleValueItemBinding meterMiuDetailsLocationCode,
      TitleValueItemBinding meterMiuDetailsMeterGroup,
      TitleValueItemBinding meterMiuDetailsMeterSuppressBilling,
      TitleValueItemBinding meterMiuDetailsMeterType,
      TitleValueItemBinding meterMiuDetailsMiunumber,
      TitleValueItemBinding meterMiuDetailsNote1, TitleValueItemBinding meterMiuDetailsNote2,
      TitleValueItemBinding meterMiuDetailsNote3, TitleValueItemBinding meterMiuDetailsNote4,
      TitleValueItemBinding meterMiuDetailsOwner,
      TitleValueItemBinding meterMiuDetailsPropertyRef,
      TitleValueItemBinding meterMiuDetailsReadmethod,
      TitleValueItemBinding meterMiuDetailsSecondaryComment,
      TitleValueItemBinding meterMiuDetailsSequence,
      TitleValueItemBinding meterMiuDetailsSerial, TitleValueItemBinding meterMiuDetailsTags,
      TitleValueItemBinding meterMiuDetailsWhat3words) {
    // The third argument tells ViewDataBinding how many local observable fields to track. Field
    // ids used by the subclass in onFieldChange must stay below this count of 25.
    super(_bindingComponent, _root, 25);
    this.blockHeader = blockHeader;
    this.detailBody = detailBody;
    this.detailIcon = detailIcon;
    this.meterMiuDetailsChamber = meterMiuDetailsChamber;
    this.meterMiuDetailsChamberSurround = meterMiuDetailsChamberSurround;
    this.meterMiuDetailsComment = meterMiuDetailsComment;
    this.meterMiuDetailsConnectionCategory = meterMiuDetailsConnectionCategory;
    this.meterMiuDetailsConnectionref = meterMiuDetailsConnectionref;
    this.meterMiuDetailsDma = meterMiuDetailsDma;
    this.meterMiuDetailsInstallationdate = meterMiuDetailsInstallationdate;
    this.meterMiuDetailsLocationCode = meterMiuDetailsLocationCode;
    this.meterMiuDetailsMeterGroup = meterMiuDetailsMeterGroup;
    this.meterMiuDetailsMeterSuppressBilling = meterMiuDetailsMeterSuppressBilling;
    this.meterMiuDetailsMeterType = meterMiuDetailsMeterType;
    this.meterMiuDetailsMiunumber = meterMiuDetailsMiunumber;
    this.meterMiuDetailsNote1 = meterMiuDetailsNote1;
    this.meterMiuDetailsNote2 = meterMiuDetailsNote2;
    this.meterMiuDetailsNote3 = meterMiuDetailsNote3;
    this.meterMiuDetailsNote4 = meterMiuDetailsNote4;
    this.meterMiuDetailsOwner = meterMiuDetailsOwner;
    this.meterMiuDetailsPropertyRef = meterMiuDetailsPropertyRef;
    this.meterMiuDetailsReadmethod = meterMiuDetailsReadmethod;
    this.meterMiuDetailsSecondaryComment = meterMiuDetailsSecondaryComment;
    this.meterMiuDetailsSequence = meterMiuDetailsSequence;
    this.meterMiuDetailsSerial = meterMiuDetailsSerial;
    this.meterMiuDetailsTags = meterMiuDetailsTags;
    this.meterMiuDetailsWhat3words = meterMiuDetailsWhat3words;
  }

  /**
   * Implemented by the concrete binding. Assigning mViewModel directly is only a field write and
   * schedules no rebind, so callers should go through this setter.
   */
  public abstract void setViewModel(MeterSummaryViewModel viewModel);

  public MeterSummaryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the block using the default binding component. When attachToRoot is false, root only
   * supplies layout params and the caller must add the view itself.
   */
  public static GarsaRelMetermiuBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The trailing null selects the four-argument overload and passes no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This overload takes an explicit component. The other inflate paths all end here or in the
   * two-argument sibling below, so the layout id is written in just these two places.
   */
  @Deprecated
  public static GarsaRelMetermiuBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GarsaRelMetermiuBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493038, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params until it is added to a
   * container.
   */
  public static GarsaRelMetermiuBlockBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Here null resolves to the Object component overload, because that is the only two-argument
    // inflate.
    return inflate(inflater, null);
  }

  @Deprecated
  public static GarsaRelMetermiuBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    return (GarsaRelMetermiuBlockBinding) ViewDataBinding.inflateInternal(inflater, 2131493038, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static GarsaRelMetermiuBlockBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GarsaRelMetermiuBlockBinding bind(View view,
      Object component) {
    // Maps the given view tree against this layout's id and casts the result. The view must come
    // from this layout for the cast to succeed.
    return (GarsaRelMetermiuBlockBinding) ViewDataBinding.bind(component, view, 2131493038);
  }
}
