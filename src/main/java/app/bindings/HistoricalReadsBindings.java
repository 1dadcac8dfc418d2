/*
 * Binding adapter that prepares a RecyclerView to show historical reads. Each call installs a new
 * LinearLayoutManager and a new HistoricalReadsAdapter, built from the reads, the meter and the
 * imperial-units flag.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.ui.adapter.HistoricalReadsAdapter;

public class HistoricalReadsBindings {
    @BindingAdapter({"bindList", "bindMeter", "bindImperialUnits"})
    public static void bindList(final RecyclerView recyclerView, final HistoricalReads value, final Meter meter, final Boolean value2) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new HistoricalReadsAdapter(value, meter, value2));
    }
}
