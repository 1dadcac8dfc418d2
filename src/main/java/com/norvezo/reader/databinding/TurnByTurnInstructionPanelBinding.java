/*
 * Binds the turn-by-turn instruction panel: a ConstraintLayout root holding three guidelines, four
 * text views, two NavigationManeuverImage views and a Group. inflate builds the view tree from the
 * layout and passes it to bind. bind finds each child by id in a fixed order and fails on the
 * first one that is absent, so the constructor is only reached with all ten views found.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.norvezo.reader.R;
import com.norvezo.reader.ui.views.NavigationManeuverImage;

/**
 * Every field is final and set once in the constructor; the class adds no behaviour beyond holding
 * the views.
 */
public final class TurnByTurnInstructionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final TextView stepDistanceText;

  @NonNull
  public final TextView stepPrimaryText;

  @NonNull
  public final TextView stepSecondaryText;

  @NonNull
  public final NavigationManeuverImage subManeuverView;

  @NonNull
  public final TextView subStepText;

  @NonNull
  public final Group subviewGroup;

  @NonNull
  public final NavigationManeuverImage norvezoManeuverView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Does no checks of its own; going through bind is what guarantees that each argument was found.
   */
  public TurnByTurnInstructionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHorizontal,
      @NonNull TextView stepDistanceText, @NonNull TextView stepPrimaryText,
      @NonNull TextView stepSecondaryText, @NonNull NavigationManeuverImage subManeuverView,
      @NonNull TextView subStepText, @NonNull Group subviewGroup,
      @NonNull NavigationManeuverImage norvezoManeuverView, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineHorizontal = guidelineHorizontal;
    this.stepDistanceText = stepDistanceText;
    this.stepPrimaryText = stepPrimaryText;
    this.stepSecondaryText = stepSecondaryText;
    this.subManeuverView = subManeuverView;
    this.subStepText = subStepText;
    this.subviewGroup = subviewGroup;
    this.norvezoManeuverView = norvezoManeuverView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnByTurnInstructionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurnByTurnInstructionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.turn_by_turn_instruction_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurnByTurnInstructionPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing and control breaks out of the block,
    // id still holds that view's id for the error message.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.step_distance_text;
      TextView stepDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceText == null) {
        break missingId;
      }

      id = R.id.step_primary_text;
      TextView stepPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (stepPrimaryText == null) {
        break missingId;
      }

      id = R.id.step_secondary_text;
      TextView stepSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (stepSecondaryText == null) {
        break missingId;
      }

      id = R.id.sub_maneuver_view;
      NavigationManeuverImage subManeuverView = ViewBindings.findChildViewById(rootView, id);
      if (subManeuverView == null) {
        break missingId;
      }

      id = R.id.sub_step_text;
      TextView subStepText = ViewBindings.findChildViewById(rootView, id);
      if (subStepText == null) {
        break missingId;
      }

      id = R.id.subview_group;
      // The Group is looked up like any other child and must be present for bind to succeed.
      Group subviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (subviewGroup == null) {
        break missingId;
      }

      id = R.id.norvezo_maneuver_view;
      NavigationManeuverImage norvezoManeuverView = ViewBindings.findChildViewById(rootView, id);
      if (norvezoManeuverView == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new TurnByTurnInstructionPanelBinding((ConstraintLayout) rootView, guideline,
          guidelineHorizontal, stepDistanceText, stepPrimaryText, stepSecondaryText,
          subManeuverView, subStepText, subviewGroup, norvezoManeuverView, topGuideline);
    }
    // getResourceName turns the id recorded at the failed step into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
