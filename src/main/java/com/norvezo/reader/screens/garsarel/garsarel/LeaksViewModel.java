/*
 * Builds the leak bar chart for the detail screen from a reading's monthly leak list, falling back
 * to the parent's original reading when the given one shows no leak. The chart label is visible
 * only when some month had a leak above zero.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.norvezo.common.model.Read;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.screens.garsarel.garsarel.utils.LeaksChartDataModel;

import java.util.List;

import org.joda.time.DateTime;

public class LeaksViewModel extends GarsaRelSubViewModel {
    private boolean leaksVisible;

    private LeaksChartDataModel leaksChartDataModel;

    public LeaksViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    //region Leaks
    public boolean isLeaksVisible() {
        return leaksVisible;
    }

    public LeaksChartDataModel getLeaksChartDataModel() {
        return leaksChartDataModel;
    }

    public void populateLeaks(Read previousRead) {
        // Reset first, so a null previous read with no original reading leaves the section hidden.
        leaksVisible = false;
        if (previousRead != null) {
            internalPopulateLeaks(previousRead);
        }
        // The fallback also runs when the previous read had leak values that were all zero, and
        // the original reading's chart then replaces it if that list has entries.
        if (!leaksVisible) {
            Read originalRead = garsaRelViewModel.getOriginalReading();
            if (originalRead != null) {
                internalPopulateLeaks(originalRead);
            }
        }
        notifyChange();
    }

    private void internalPopulateLeaks(Read previousRead){
        leaksVisible = false;
        List<Integer> leaks = previousRead.getLeaks();
        int count = leaks == null ? 0 : leaks.size();
        if (count > 0) {
            LeaksChartDataModel model = new LeaksChartDataModel();

            int readingPosition = 0;
            // Walks the list from the last element to the first, giving bar positions 0, 1, 2 and
            // dating bar i as i months before the read date; for leaks [a, b, c] the bars are c,
            // b, a, labelled two months back, one month back, and the read month.
            for (int i = count - 1; i >= 0; i--) {
                int leak = leaks.get(i);
                leaksVisible = leaksVisible || (leak > 0);

                DateTime monthDate = previousRead.getReadDate().minusMonths(i);
                model.getLeaksEntries().add(new BarEntry(leak, readingPosition));
                model.getLeaksLabels().add(Conversion.MONTHLY.print(monthDate));
                readingPosition++;
            }
            // The model is replaced only when the list is non-empty, otherwise the previous chart
            // stays.
            leaksChartDataModel = model;
        }
    }

    public int getLabelVisibility() {
        return leaksVisible ? View.VISIBLE : View.GONE;
    }
    //endregion
}
