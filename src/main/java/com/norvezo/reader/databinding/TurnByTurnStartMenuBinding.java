/*
 * Binds the turn-by-turn start menu, whose layout is inflated straight into a parent supplied by
 * the caller instead of into a root of its own. That parent then serves as rootView. bind looks up
 * the eight child views by id inside it in a fixed order and throws with the name of the first one
 * it cannot find.
 */
package com.norvezo.reader.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.norvezo.reader.R;

public final class TurnByTurnStartMenuBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whichever parent the menu was inflated
   * into; bind performs no cast on it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline baseLine;

  @NonNull
  public final Guideline closeLine;

  @NonNull
  public final ImageButton closeNavStartMenu;

  @NonNull
  public final CheckBox excludeFailedMeters;

  @NonNull
  public final Group mainControlGroup;

  @NonNull
  public final Button startNavigatingButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topline;

  public TurnByTurnStartMenuBinding(@NonNull View rootView, @NonNull Guideline baseLine,
      @NonNull Guideline closeLine, @NonNull ImageButton closeNavStartMenu,
      @NonNull CheckBox excludeFailedMeters, @NonNull Group mainControlGroup,
      @NonNull Button startNavigatingButton, @NonNull TextView title, @NonNull Guideline topline) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.closeLine = closeLine;
    this.closeNavStartMenu = closeNavStartMenu;
    this.excludeFailedMeters = excludeFailedMeters;
    this.mainControlGroup = mainControlGroup;
    this.startNavigatingButton = startNavigatingButton;
    this.title = title;
    this.topline = topline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TurnByTurnStartMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument LayoutInflater.inflate adds the inflated views
    // to it; no overload here works without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.turn_by_turn_start_menu, parent);
    // Binding starts from the parent because the inflated views now sit inside it, so every lookup
    // searches the whole parent.
    return bind(parent);
  }

  @NonNull
  public static TurnByTurnStartMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves the id of the first missing view for
    // the error message after the block.
    missingId: {
      id = R.id.base_line;
      Guideline baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.close_line;
      Guideline closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.close_nav_start_menu;
      ImageButton closeNavStartMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeNavStartMenu == null) {
        break missingId;
      }

      id = R.id.exclude_failed_meters;
      CheckBox excludeFailedMeters = ViewBindings.findChildViewById(rootView, id);
      if (excludeFailedMeters == null) {
        break missingId;
      }

      id = R.id.main_control_group;
      Group mainControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainControlGroup == null) {
        break missingId;
      }

      id = R.id.start_navigating_button;
      Button startNavigatingButton = ViewBindings.findChildViewById(rootView, id);
      if (startNavigatingButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topline;
      Guideline topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      // rootView is passed on exactly as given, with no cast.
      return new TurnByTurnStartMenuBinding(rootView, baseLine, closeLine, closeNavStartMenu,
          excludeFailedMeters, mainControlGroup, startNavigatingButton, title, topline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
