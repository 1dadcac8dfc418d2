/*
 * Shows a meter's historical reads in a RecyclerView, one read_info row each. For each position it
 * finds the read, asks the reads collection for its getNextNonSkipRead partner, and binds a
 * ReadInfoViewModel built from the meter, both reads, the meter type and the holder's context,
 * along with the consumption-display flag.
 */
package com.norvezo.reader.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalRead;
import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterType;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.ReadInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReadInfoAdapter extends RecyclerView.Adapter<ViewHolder> {

    private HistoricalReads reads;
    private final Meter meter;
    private MeterType meterType;
    private final boolean displayConsumptions;

    public ReadInfoAdapter(HistoricalReads reads, Meter meter, boolean displayConsumptions) {
        this.meter = meter;
        this.reads = reads;
        // The meter type is captured once here, not re-read on each bind.
        this.meterType = meter.getMeterType();
        this.displayConsumptions = displayConsumptions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.read_info, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistoricalRead historicalRead = getReadInPosition(position);
        HistoricalRead previousRead = reads.getNextNonSkipRead(historicalRead);
        holder.binder.setReadInfoViewModel(new ReadInfoViewModel(meter, historicalRead, previousRead, meterType, holder.context));
        holder.binder.setDisplayConsumption(displayConsumptions);
        // Forces the bindings to apply now, so the row holds its values before it is laid out.
        holder.binder.executePendingBindings();
    }

    private HistoricalRead getReadInPosition(int position) {
        List<HistoricalRead> historicalReads = new ArrayList<>();
        // Copies the whole collection on every bind to index it by position in iteration order.
        historicalReads.addAll(reads);
        return historicalReads.get(position);
    }

    @Override
    public int getItemCount() {
        return reads.size();
    }
}
