/*
 * Wraps the meter list layout so callers get its root FrameLayout and its fast-scroll recycler as
 * typed fields. Both inflate paths end in bind, which looks the recycler up by ID and fails at
 * once when it is absent, so a constructed binding always holds the recycler that was found.
 */
package com.norvezo.reader.bravarix.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.l4digital.fastscroll.FastScrollRecyclerView;
import com.norvezo.reader.bravarix.MeterListIds;
import com.norvezo.reader.bravarix.MeterListLayoutIds;

public final class MeterListRecyclerviewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FastScrollRecyclerView meterListRecycler;

  public MeterListRecyclerviewBinding(FrameLayout rootView,
      FastScrollRecyclerView meterListRecycler) {
    this.rootView = rootView;
    this.meterListRecycler = meterListRecycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MeterListRecyclerviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeterListRecyclerviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(MeterListLayoutIds.meter_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeterListRecyclerviewBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path below instead of returning a
    // binding.
    missingId: {
      id = MeterListIds.meter_list_recycler;
      FastScrollRecyclerView meterListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (meterListRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new MeterListRecyclerviewBinding((FrameLayout) rootView, meterListRecycler);
    }
    // Turns the numeric ID back into its resource name so the exception message names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
