/*
 * Holds typed references to the views of the meter_item layout and one Meter variable, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in a ViewDataBinding call that builds the concrete subclass. That subclass
 * passes the views into the constructor in a fixed order and implements setMeter. Callers obtain a
 * binding through inflate or bind and then set the meter. The view fields are final, so a binding
 * stays tied to one view tree for its whole life.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.common.model.Meter;
import com.norvezo.reader.R;

/**
 * The subclass fills every field below through the constructor and decides what setting the meter
 * does, so code that only needs the views can depend on this type alone.
 */
public abstract class MeterItemBinding extends ViewDataBinding {
  public final TextView address;

  public final ImageView adhoc;

  public final ImageView alert;

  public final TextView appointment;

  public final ImageView bookmark;

  public final ImageView domestic;

  public final TextView expired;

  public final ImageView flowStatus;

  public final TextView gps;

  public final LinearLayout heading;

  public final ImageView locationType;

  public final LinearLayout meterItem;

  public final ProgressBar meterLoading;

  public final ImageView miuKeyEncryptedKo;

  public final ImageView moreDetails;

  public final LinearLayout moreDetailsLL;

  public final TextView name;

  public final ImageView photo;

  public final TextView postcode;

  public final ImageView privateAccountDataMi;

  public final LinearLayout readFeedback;

  public final FrameLayout readLoading;

  public final ImageView readMethod;

  public final ImageView readStatus;

  public final LinearLayout readsExtras;

  public final TextView ref;

  public final TextView refLabel;

  public final ImageView replacementIcon;

  public final ImageView safeguardNotice;

  public final TextView serial;

  public final TextView serialLabel;

  public final ImageView specialGreen;

  public final ImageView specialInstruction;

  public final ImageView specialRed;

  public final View specialType;

  public final ImageView specialYellow;

  public final ConstraintLayout statusPanel;

  public final ImageView surveyData;

  public final TextView timeLeft;

  /**
   * The bound meter, written by the subclass's setMeter and read back by getMeter. It stays null
   * until a meter is set.
   */
  public Meter mMeter;

  /**
   * Each argument is stored unchanged in the field of the same name. The parameter order must
   * match the order in which the subclass passes its bindings array entries; reordering either
   * side puts views in the wrong fields or makes the subclass's casts throw.
   */
  public MeterItemBinding(DataBindingComponent _bindingComponent, View _root,
      TextView address, ImageView adhoc, ImageView alert, TextView appointment,
      ImageView bookmark, ImageView domestic, TextView expired, ImageView flowStatus,
      TextView gps, LinearLayout heading, ImageView locationType, LinearLayout meterItem,
      ProgressBar meterLoading, ImageView miuKeyEncryptedKo, ImageView moreDetails,
      LinearLayout moreDetailsLL, TextView name, ImageView photo, TextView postcode,
      ImageView privateAccountDataMi, LinearLayout readFeedback, FrameLayout readLoading,
      ImageView readMethod, ImageView readStatus, LinearLayout readsExtras, TextView ref,
      TextView refLabel, ImageView replacementIcon, ImageView safeguardNotice, TextView serial,
      TextView serialLabel, ImageView specialGreen, ImageView specialInstruction,
      ImageView specialRed, View specialType, ImageView specialYellow,
      ConstraintLayout statusPanel, ImageView surveyData, TextView timeLeft) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so changes inside a Meter
    // do not by themselves trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.address = address;
    this.adhoc = adhoc;
    this.alert = alert;
    this.appointment = appointment;
    this.bookmark = bookmark;
    this.domestic = domestic;
    this.expired = expired;
    this.flowStatus = flowStatus;
    this.gps = gps;
    this.heading = heading;
    this.locationType = locationType;
    this.meterItem = meterItem;
    this.meterLoading = meterLoading;
    this.miuKeyEncryptedKo = miuKeyEncryptedKo;
    this.moreDetails = moreDetails;
    this.moreDetailsLL = moreDetailsLL;
    this.name = name;
    this.photo = photo;
    this.postcode = postcode;
    this.privateAccountDataMi = privateAccountDataMi;
    this.readFeedback = readFeedback;
    this.readLoading = readLoading;
    this.readMethod = readMethod;
    this.readStatus = readStatus;
    this.readsExtras = readsExtras;
    this.ref = ref;
    this.refLabel = refLabel;
    this.replacementIcon = replacementIcon;
    this.safeguardNotice = safeguardNotice;
    this.serial = serial;
    this.serialLabel = serialLabel;
    this.specialGreen = specialGreen;
    this.specialInstruction = specialInstruction;
    this.specialRed = specialRed;
    this.specialType = specialType;
    this.specialYellow = specialYellow;
    this.statusPanel = statusPanel;
    this.surveyData = surveyData;
    this.timeLeft = timeLeft;
  }

  /**
   * getMeter returns only what the implementation stores in mMeter, so an implementation must
   * write that field for the getter to see the value.
   */
  public abstract void setMeter(Meter meter);

  public Meter getMeter() {
    return mMeter;
  }

  /**
   * Passes a null component to the four-argument form. When attachToRoot is true the new row is
   * added to root; otherwise root only supplies layout params.
   */
  public static MeterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MeterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends here; the meter_item layout id selects which binding class the
    // library builds, and the result is typed as this base.
    return ViewDataBinding.<MeterItemBinding>inflateInternal(inflater, R.layout.meter_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static MeterItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static MeterItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<MeterItemBinding>inflateInternal(inflater, R.layout.meter_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from meter_item instead of inflating a new one.
   */
  public static MeterItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MeterItemBinding bind(View view, Object component) {
    // The cast holds because the library creates the binding class registered for the meter_item
    // layout.
    return (MeterItemBinding) ViewDataBinding.bind(component, view, R.layout.meter_item);
  }
}
