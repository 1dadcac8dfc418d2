package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.reader.R;

/**
 * View binding for drive_by_panel_overlay: the turn-by-turn panel and the routing panel the
 * drive-by overlay shows.
 */
public final class DriveByPanelOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lytTurnByTurn;

  @NonNull
  public final FrameLayout lytRouting;

  private DriveByPanelOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lytTurnByTurn, @NonNull FrameLayout lytRouting) {
    this.rootView = rootView;
    this.lytTurnByTurn = lytTurnByTurn;
    this.lytRouting = lytRouting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveByPanelOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveByPanelOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_by_panel_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveByPanelOverlayBinding bind(@NonNull View rootView) {
    int id = R.id.lyt_turn_by_turn;
    FrameLayout lytTurnByTurn = ViewBindings.findChildViewById(rootView, id);
    if (lytTurnByTurn != null) {
      id = R.id.lyt_routing;
      FrameLayout lytRouting = ViewBindings.findChildViewById(rootView, id);
      if (lytRouting != null) {
        return new DriveByPanelOverlayBinding((LinearLayout) rootView, lytTurnByTurn, lytRouting);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
