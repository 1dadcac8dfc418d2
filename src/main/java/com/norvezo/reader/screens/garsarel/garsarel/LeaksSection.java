/*
 * Turns a reading's monthly leak list into bar-chart data. populateLeaks tries the current reading
 * and falls back to the view model's original reading when the current one shows no positive leak.
 * fillLeaksChart builds a new model labeled by month, counting back from the read date.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.view.View;

import com.norvezo.reader.screens.garsarel.garsarel.utils.LeaksChartDataModel;

import com.github.mikephil.charting.data.BarEntry;
import com.norvezo.common.model.Read;
import com.norvezo.reader.db.utils.Conversion;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Leaks section associated with the
 * views in the leaks section drawer layout.
 */
public class LeaksSection extends GarsaRelSubViewModel {

	public boolean leaksVisible;
	public LeaksChartDataModel leaksChartDataModel;

	public LeaksSection(GarsaRelViewModel garsaRelViewModel) {
		super(garsaRelViewModel);
	}

	/**
	 * Needs a non-null reading, and a read date whenever the leak list is non-empty. An empty or
	 * null list leaves the previous model in place.
	 */
	public final void fillLeaksChart(Read reading) {
		leaksVisible = false;
		final List<Integer> leaks = reading.getLeaks();
		final int leaksSize = leaks == null ? 0 : leaks.size();
		if (leaksSize > 0) {

			LeaksChartDataModel leaksChartData = new LeaksChartDataModel();

			int index = 0;
			// Walks the list backwards so entry 0, the read month, is the last bar: with three
			// entries, entry 2 (read date minus two months) becomes bar 0.
			for (int i = leaksSize - 1; i >= 0; i--) {
				int leaks_int = leaks.get(i);
				// Visibility needs at least one value above zero; all-zero leaks still build a
				// chart but keep it hidden.
				leaksVisible = leaksVisible || leaks_int > 0;
				final DateTime priorCalculated = reading.getReadDate().minusMonths(i);
				leaksChartData.getLeaksEntries().add(new BarEntry(leaks_int, index));
				leaksChartData.getLeaksLabels().add(Conversion.MONTHLY.print(priorCalculated));
				index++;
			}
			this.leaksChartDataModel = leaksChartData;
		}
	}

	public int getLabelVisibility() {
		return leaksVisible ? View.VISIBLE : View.GONE;
	}

	public LeaksChartDataModel getLeaksChartDataModel() {
		return leaksChartDataModel;
	}

	public boolean isLeaksVisible() {
		return leaksVisible;
	}

	public void populateLeaks(Read reading) {
		leaksVisible = false;
		if (reading != null) {
			fillLeaksChart(reading);
		}

		if (!leaksVisible) {
			Read originalReading = garsaRelViewModel.getOriginalReading();
			if (originalReading != null) {
				fillLeaksChart(originalReading);
			}
		}

		notifyChange();
	}
}
