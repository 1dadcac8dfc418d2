/*
 * Fills a recycler view with historical reads for a meter by giving it a vertical linear layout
 * and a historical-reads adapter.
 */
package app.binding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.ui.adapter.HistoricalReadsAdapter;

public class HistoricalReadsBindings {

    public static void bindList(RecyclerView list, HistoricalReads historicalReads, Meter meter, Boolean meterFormat) {
        // A new layout manager and adapter are installed on every call, replacing whatever the
        // list showed before.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new HistoricalReadsAdapter(historicalReads, meter, meterFormat));
    }
}
