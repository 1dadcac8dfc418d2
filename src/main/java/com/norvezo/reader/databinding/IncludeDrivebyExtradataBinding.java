/*
 * Declares the bound views of the include_driveby_extradata layout: four value text views, their
 * labels, a legend container and list, and a guideline. It also declares a ReadCounts variable.
 * The constructor reserves five observable slots, which the subclass uses to watch the ReadCounts
 * fields feeding the elapsedTime, readsHour, progress and approxCompletion texts. Static inflate
 * and bind overloads without a component fetch the default component. They then pass a null
 * component to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;
import com.norvezo.reader.driveby.ReadCounts;

public abstract class IncludeDrivebyExtradataBinding extends ViewDataBinding {
  @NonNull
  public final TextView approxCompletion;

  @NonNull
  public final TextView approxCompletionLabel;

  /**
   * The subclass fills this field from mapped slot 0, the layout's root.
   */
  @NonNull
  public final ConstraintLayout driveByIconsLegend;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final TextView elapsedTimeLabel;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView legendLabel;

  /**
   * Only held as a reference; the subclass binds no value to it.
   */
  @NonNull
  public final ListView legendList;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView readsHour;

  @NonNull
  public final TextView readsHourLabel;

  @NonNull
  public final TextView routeInfoLabel;

  /**
   * Last value passed to setReadCounts. When it is null, the subclass binds null texts and shows
   * 0% as progress.
   */
  public ReadCounts mReadCounts;

  public IncludeDrivebyExtradataBinding(DataBindingComponent _bindingComponent, View _root,
      TextView approxCompletion, TextView approxCompletionLabel,
      ConstraintLayout driveByIconsLegend, TextView elapsedTime, TextView elapsedTimeLabel,
      Guideline guideline2, TextView legendLabel, ListView legendList, TextView progress,
      TextView progressLabel, TextView readsHour, TextView readsHourLabel,
      TextView routeInfoLabel) {
    // 5 is the number of observable slots, matching the local field ids 0 to 4 that the subclass
    // handles in onFieldChange.
    super(_bindingComponent, _root, 5);
    this.approxCompletion = approxCompletion;
    this.approxCompletionLabel = approxCompletionLabel;
    this.driveByIconsLegend = driveByIconsLegend;
    this.elapsedTime = elapsedTime;
    this.elapsedTimeLabel = elapsedTimeLabel;
    this.guideline2 = guideline2;
    this.legendLabel = legendLabel;
    this.legendList = legendList;
    this.progress = progress;
    this.progressLabel = progressLabel;
    this.readsHour = readsHour;
    this.readsHourLabel = readsHourLabel;
    this.routeInfoLabel = routeInfoLabel;
  }

  public abstract void setReadCounts(@Nullable ReadCounts ReadCounts);

  @Nullable
  public ReadCounts getReadCounts() {
    return mReadCounts;
  }

  @NonNull
  public static IncludeDrivebyExtradataBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the Object overload, so the root is null and nothing is
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static IncludeDrivebyExtradataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static IncludeDrivebyExtradataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDrivebyExtradataBinding>inflateInternal(inflater, R.layout.include_driveby_extradata, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeDrivebyExtradataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDrivebyExtradataBinding>inflateInternal(inflater, R.layout.include_driveby_extradata, null, false, component);
  }

  @NonNull
  public static IncludeDrivebyExtradataBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the deprecated two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  public static IncludeDrivebyExtradataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDrivebyExtradataBinding)ViewDataBinding.bind(component, view, R.layout.include_driveby_extradata);
  }
}
