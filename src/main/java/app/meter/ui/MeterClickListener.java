/*
 * Handles a tap on one meter row. It first tells the adapter's item click listener which view and
 * position were tapped, then toggles the meter's mid in the adapter's selection, which rebinds the
 * whole list.
 */
package app.meter.ui;

import android.view.View;

import com.norvezo.common.model.Meter;

public final class MeterClickListener implements View.OnClickListener {
   public final MeterListAdapter adapter;
   public final View itemView;
   public final int position;
   public final Meter meter;

   public MeterClickListener(MeterListAdapter adapter, View itemView, int position, Meter meter) {
      this.adapter = adapter;
      this.itemView = itemView;
      this.position = position;
      this.meter = meter;
   }

   @Override
   public final void onClick(View v) {
      MeterListAdapter adapter = this.adapter;
      adapter.itemClickListener.onItemClick(this.itemView, this.position);
      final Meter meter = this.meter;
      adapter.addRemoveSelectedMid(meter.getMid(), meter.getSequence());
   }
}
