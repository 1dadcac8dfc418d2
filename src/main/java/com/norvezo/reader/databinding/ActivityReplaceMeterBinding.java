/*
 * Holds typed references to the views of the meter replacement layout, including a nested binding
 * for the included signature block. It offers static factories that inflate or bind that layout
 * through ViewDataBinding. The subclass in this document maps the inflated tree into an array and
 * passes each entry to this constructor in parameter order. Because the fields are final, every
 * reference stays fixed for the binding's life. No data variable is declared here.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.NewPhotoView;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityReplaceMeterBinding extends ViewDataBinding {
  /**
   * This is one of three AnimatedButton fields, along with replaceBtn and replaceSecondBtn. They
   * arrive as separate constructor parameters of the same type, so swapping two arguments still
   * compiles but wires the wrong button.
   */
  @NonNull
  public final AnimatedButton addPhoto;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FrameLayout fragmentHolder;

  /**
   * This is a binding for the included signature block, not a plain view. The subclass registers
   * it as contained, so invalidation, pending checks and the lifecycle owner are forwarded to it.
   */
  @NonNull
  public final ReplacementsSignatureBlockBinding includedReplacementsSignatureBlock;

  /**
   * There are six Spinner fields: meterBrand, meterFormat, meterLocation, meterModel, meterSize
   * and replaceMiuRm. Since they share one type, only their position in the constructor parameters
   * keeps each tied to its own view.
   */
  @NonNull
  public final Spinner meterBrand;

  @NonNull
  public final Spinner meterFormat;

  @NonNull
  public final Spinner meterLocation;

  @NonNull
  public final Spinner meterModel;

  @NonNull
  public final LinearLayout meterReplacementFields;

  /**
   * Both meterSerial and replacementComment are plain EditText fields, while meterSerialWrapper
   * and replacementReason are TextInputLayout fields. All four come from separate array slots.
   */
  @NonNull
  public final EditText meterSerial;

  @NonNull
  public final LinearLayout meterSerialFields;

  @NonNull
  public final TextInputLayout meterSerialWrapper;

  @NonNull
  public final Spinner meterSize;

  @NonNull
  public final AnimatedButton replaceBtn;

  /**
   * The replaceMeter TextView fields share one type with errorMessage, warningMessage and
   * replaceMiuLabel, so the same ordering care applies to them as to the spinners.
   */
  @NonNull
  public final TextView replaceMeterBrand;

  @NonNull
  public final TextView replaceMeterFormat;

  @NonNull
  public final TextView replaceMeterLocation;

  @NonNull
  public final TextView replaceMeterModel;

  @NonNull
  public final TextView replaceMeterSize;

  @NonNull
  public final TextView replaceMiuLabel;

  @NonNull
  public final Spinner replaceMiuRm;

  @NonNull
  public final AnimatedButton replaceSecondBtn;

  @NonNull
  public final EditText replacementComment;

  @NonNull
  public final LinearLayout replacementNotes;

  @NonNull
  public final NewPhotoView replacementPhoto;

  @NonNull
  public final LinearLayout replacementPhotoLl;

  @NonNull
  public final TextInputLayout replacementReason;

  @NonNull
  public final ImageButton scanSerial;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView warningMessage;

  public ActivityReplaceMeterBinding(DataBindingComponent _bindingComponent, View _root,
      AnimatedButton addPhoto, AppBarLayout appbar, TextView errorMessage, FrameLayout fragmentHolder,
      ReplacementsSignatureBlockBinding includedReplacementsSignatureBlock, Spinner meterBrand,
      Spinner meterFormat, Spinner meterLocation, Spinner meterModel,
      LinearLayout meterReplacementFields, EditText meterSerial, LinearLayout meterSerialFields,
      TextInputLayout meterSerialWrapper, Spinner meterSize, AnimatedButton replaceBtn,
      TextView replaceMeterBrand, TextView replaceMeterFormat, TextView replaceMeterLocation,
      TextView replaceMeterModel, TextView replaceMeterSize, TextView replaceMiuLabel,
      Spinner replaceMiuRm, AnimatedButton replaceSecondBtn, EditText replacementComment,
      LinearLayout replacementNotes, NewPhotoView replacementPhoto,
      LinearLayout replacementPhotoLl, TextInputLayout replacementReason, ImageButton scanSerial,
      ScrollView scrollview, ImageView selectPhoto, Toolbar toolbar, TextView warningMessage) {
    // Reserves one observable slot. The subclass routes slot 0 changes to handling for the
    // signature block binding.
    super(_bindingComponent, _root, 1);
    this.addPhoto = addPhoto;
    this.appbar = appbar;
    this.errorMessage = errorMessage;
    this.fragmentHolder = fragmentHolder;
    this.includedReplacementsSignatureBlock = includedReplacementsSignatureBlock;
    this.meterBrand = meterBrand;
    this.meterFormat = meterFormat;
    this.meterLocation = meterLocation;
    this.meterModel = meterModel;
    this.meterReplacementFields = meterReplacementFields;
    this.meterSerial = meterSerial;
    this.meterSerialFields = meterSerialFields;
    this.meterSerialWrapper = meterSerialWrapper;
    this.meterSize = meterSize;
    this.replaceBtn = replaceBtn;
    this.replaceMeterBrand = replaceMeterBrand;
    this.replaceMeterFormat = replaceMeterFormat;
    this.replaceMeterLocation = replaceMeterLocation;
    this.replaceMeterModel = replaceMeterModel;
    this.replaceMeterSize = replaceMeterSize;
    this.replaceMiuLabel = replaceMiuLabel;
    this.replaceMiuRm = replaceMiuRm;
    this.replaceSecondBtn = replaceSecondBtn;
    this.replacementComment = replacementComment;
    this.replacementNotes = replacementNotes;
    this.replacementPhoto = replacementPhoto;
    this.replacementPhotoLl = replacementPhotoLl;
    this.replacementReason = replacementReason;
    this.scanSerial = scanSerial;
    this.scrollview = scrollview;
    this.selectPhoto = selectPhoto;
    this.toolbar = toolbar;
    this.warningMessage = warningMessage;
  }

  /**
   * Delegates to the four-argument overload with a null component, keeping the caller's parent and
   * attachToRoot choice.
   */
  @NonNull
  public static ActivityReplaceMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by its id and lets ViewDataBinding build the binding, passing the
    // component argument on.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_meter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to any view group.
   */
  @NonNull
  public static ActivityReplaceMeterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReplaceMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_meter, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated activity_replace_meter layout, and delegates
   * with a null component.
   */
  public static ActivityReplaceMeterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityReplaceMeterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which ties the call to this
    // layout's binding class.
    return (ActivityReplaceMeterBinding) ViewDataBinding.bind(component, view, R.layout.activity_replace_meter);
  }
}
