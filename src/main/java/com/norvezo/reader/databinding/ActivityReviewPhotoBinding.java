/*
 * Holds typed references to the views of the photo review layout: the captured photo, category
 * spinner, serial and comment inputs, headings, and confirm button. It offers static factories
 * that inflate or bind that layout through ViewDataBinding. With no variables and no observable
 * slots, this binding carries no data of its own, and callers fill and read the views directly.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvezo.reader.R;
import com.norvezo.reader.ui.NewPhotoView;
import com.norvezo.reader.ui.views.AnimatedButton;

public abstract class ActivityReviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NewPhotoView capturedPhoto;

  @NonNull
  public final Spinner categoryList;

  @NonNull
  public final TextView categoryListHeading;

  @NonNull
  public final TextView commentHeading;

  @NonNull
  public final AnimatedButton confirmImageButton;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is a TextInputEditText, while photoComment below is a plain EditText. Code that reads the
   * two fields can rely only on their EditText behaviour in common.
   */
  @NonNull
  public final TextInputEditText meterSerial;

  @NonNull
  public final EditText photoComment;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This heading is a TextInputLayout, unlike categoryListHeading and commentHeading, which are
   * TextViews.
   */
  @NonNull
  public final TextInputLayout serialHeading;

  @NonNull
  public final Toolbar toolbar;

  public ActivityReviewPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appbar, NewPhotoView capturedPhoto, Spinner categoryList,
      TextView categoryListHeading, TextView commentHeading, AnimatedButton confirmImageButton,
      LinearLayout linearLayout, TextInputEditText meterSerial, EditText photoComment,
      ScrollView scrollView, TextInputLayout serialHeading, Toolbar toolbar) {
    // Zero observable slots, so nothing in this binding is registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.appbar = appbar;
    this.capturedPhoto = capturedPhoto;
    this.categoryList = categoryList;
    this.categoryListHeading = categoryListHeading;
    this.commentHeading = commentHeading;
    this.confirmImageButton = confirmImageButton;
    this.linearLayout = linearLayout;
    this.meterSerial = meterSerial;
    this.photoComment = photoComment;
    this.scrollView = scrollView;
    this.serialHeading = serialHeading;
    this.toolbar = toolbar;
  }

  /**
   * Delegates to the four-argument overload with a null component, keeping the caller's parent and
   * attachToRoot choice.
   */
  @NonNull
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to any view group.
   */
  @NonNull
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_photo, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated activity_review_photo layout, and delegates
   * with a null component.
   */
  public static ActivityReviewPhotoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The result of ViewDataBinding.bind for R.layout.activity_review_photo is cast to this type.
   */
  @Deprecated
  public static ActivityReviewPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReviewPhotoBinding) ViewDataBinding.bind(component, view, R.layout.activity_review_photo);
  }
}
