/*
 * Declares the data-binding base for the turn-by-turn stats layout; it holds four of the layout's
 * views and offers static inflate and bind entry points. The public overloads hand a null binding
 * component to the deprecated ones. Those let ViewDataBinding create the concrete binding
 * registered for this layout id and cast it to this type.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvezo.reader.R;

public abstract class TurnByTurnStatsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline baseLine;

  @NonNull
  public final TextView distanceRemaining;

  @NonNull
  public final ImageView swapOnReadIcon;

  @NonNull
  public final ConstraintLayout timeRemainingLayout;

  /**
   * The 0 tells ViewDataBinding that this layout has no observable local fields to track.
   */
  public TurnByTurnStatsBinding(DataBindingComponent _bindingComponent, View _root,
      Guideline baseLine, TextView distanceRemaining,
      ImageView swapOnReadIcon, ConstraintLayout timeRemainingLayout) {
    super(_bindingComponent, _root, 0);
    this.baseLine = baseLine;
    this.distanceRemaining = distanceRemaining;
    this.swapOnReadIcon = swapOnReadIcon;
    this.timeRemainingLayout = timeRemainingLayout;
  }

  @NonNull
  public static TurnByTurnStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TurnByTurnStatsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TurnByTurnStatsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TurnByTurnStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding built for its layout id; the
    // cast throws if that binding is not a TurnByTurnStatsBinding.
    return (TurnByTurnStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.turn_by_turn_stats, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TurnByTurnStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TurnByTurnStatsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.turn_by_turn_stats, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TurnByTurnStatsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds views that were already inflated from this layout, and the library uses the layout id
    // to choose the implementation.
    return (TurnByTurnStatsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.turn_by_turn_stats);
  }
}
