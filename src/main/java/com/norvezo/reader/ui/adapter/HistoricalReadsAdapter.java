/*
 * Feeds a RecyclerView with one row for each historical read of a meter. Each bound row gets a
 * ReadDetailsFormatter built from the meter, the read at that position, the read that
 * getNextNonSkipRead returns for it, and the meter type. A flag passed to the constructor chooses
 * whether consumption is shown.
 */
package com.norvezo.reader.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalRead;
import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterType;
import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.ReadDetailsFormatter;

import java.util.ArrayList;

public class HistoricalReadsAdapter extends RecyclerView.Adapter<ReadInfoViewHolder> {

    public final Meter meter;
    public final HistoricalReads reads;
    public final MeterType meterType;

    public final boolean showConsumption;

    public HistoricalReadsAdapter(HistoricalReads reads, Meter currentMeter, boolean showConsumptionHistory) {
        this.meter = currentMeter;
        this.reads = reads;
        // The meter type is read only once, here, so it must already be set on the meter when the
        // adapter is built.
        this.meterType = currentMeter.getMeterType();
        this.showConsumption = showConsumptionHistory;
    }

    @Override
    public ReadInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View readInfoLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.read_info, parent, false);
        return new ReadInfoViewHolder(readInfoLayout);
    }

    @Override
    public void onBindViewHolder(ReadInfoViewHolder holder, int position) {
        // The reads are copied into a list on every bind so they can be indexed by position.
        // Position order is the iteration order of HistoricalReads.
        ArrayList<HistoricalRead> readList = new ArrayList<>();
        readList.addAll(reads);
        HistoricalRead read = readList.get(position);

        // The read passed to the formatter as previousRead is whatever getNextNonSkipRead returns
        // for this read.
        HistoricalRead previousRead = reads.getNextNonSkipRead(read);
        holder.binder.setReadInfoViewModel(new ReadDetailsFormatter(meter, read, previousRead, meterType, holder.context));
        holder.binder.setDisplayConsumption(showConsumption);
        // Apply the bindings now instead of on the next layout pass.
        holder.binder.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reads.size();
    }

}
