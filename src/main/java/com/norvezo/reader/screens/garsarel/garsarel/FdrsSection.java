/*
 * Builds bar-chart data for a reading's Fdrs consumptions. populateFdrs creates a fresh
 * FdrsChartDataModel for the meter type and fills it from the current reading; if that yields no
 * chart, it fills it from the view model's original reading instead. fillFdrsChart picks a date
 * label format from the Fdrs period, then appends one colored, labeled bar per consumption and
 * widens the model's smallest and largest values. fdrsVisible drives both isFdrsVisible and the
 * label visibility.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.util.Pair;
import android.view.View;

import com.norvezo.reader.screens.garsarel.garsarel.utils.FdrsChartDataModel;

import com.github.mikephil.charting.data.BarEntry;
import com.google.common.collect.Lists;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.Read;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormatter;

public class FdrsSection extends GarsaRelSubViewModel {

	public FdrsChartDataModel fdrsChartDataModel;
	public boolean fdrsVisible;

	public FdrsSection(GarsaRelViewModel viewModel) {
		super(viewModel);
	}

	/**
	 * Returns without touching the model for null or empty input. Any months in the period give
	 * MONTHLY labels, otherwise any weeks or days give WEEKLY_DAILY, and anything else gives
	 * HOURLY, so a one-day period gets WEEKLY_DAILY labels.
	 */
	public final void fillFdrsChart(Fdrs fdrs) {
		if (fdrs == null || fdrs.isEmpty()) {
			return;
		}
		Period p = fdrs.getFdrPeriod();

		DateTimeFormatter fmt;
		if (p.getMonths() > 0) {
			fmt = Conversion.MONTHLY;
		} else if ((p.getWeeks() > 0) || (p.getDays() > 0)) {
			fmt = Conversion.WEEKLY_DAILY;
		} else {
			fmt = Conversion.HOURLY;
		}

		fdrsVisible = false;
		// Lists.reverse gives a reversed view, so the last consumption becomes bar 0: with
		// consumptions c0, c1, c2 the bars run c2, c1, c0.
		final List<Pair<Long, DateTime>> reversedConsumptions =
				Lists.reverse(fdrs.getConsumptions());
		final int fdrsSize = reversedConsumptions.size();
		// A single consumption draws nothing and leaves fdrsVisible false, which lets populateFdrs
		// fall back to the original reading.
		if (fdrsSize > 1) {
			int index = 0;
			int positiveColor = ResourceUtils.getColor(R.color.uses_colors);
			int negativeColor = ResourceUtils.getColor(R.color.leeks_colors);
			for (Pair<Long, DateTime> consumption : reversedConsumptions) {
				long fdrValue = consumption.first;
				if (fdrValue < fdrsChartDataModel.getSmallestFdr()) {
					fdrsChartDataModel.setSmallestFdr(fdrValue);
				}
				if (fdrValue > fdrsChartDataModel.getLargestFdr()) {
					fdrsChartDataModel.setLargestFdr(fdrValue);
				}
				// Zero counts as positive and gets the uses color.
				int color = fdrValue >= 0 ? positiveColor : negativeColor;
				fdrsChartDataModel.getColors().add(color);
				fdrsChartDataModel.getFdrsEntries().add(new BarEntry(fdrValue, index++));
				fdrsChartDataModel.getFdrsLabels().add(fmt.print(consumption.second));

				if (fdrValue != 0) {
					fdrsVisible = true;
				}
			}
			fdrsVisible = true;
		}
	}

	public FdrsChartDataModel getFdrsChartDataModel() {
		return fdrsChartDataModel;
	}

	public int getLabelVisibility() {
		return fdrsVisible ? View.VISIBLE : View.GONE;
	}

	public boolean isFdrsVisible() {
		return fdrsVisible;
	}

	/**
	 * The model is replaced on every call, so smallest, largest, colors, entries and labels start
	 * over for each reading shown.
	 */
	public void populateFdrs(Read reading, MeterType meterType) {
		this.fdrsChartDataModel = new FdrsChartDataModel(meterType);
		this.fdrsVisible = false;

		if (reading != null) {
			fillFdrsChart(reading.getFdrs());
		}

		if (!fdrsVisible) {
			final Read originalReading = garsaRelViewModel.getOriginalReading();
			if (originalReading != null) {
				fillFdrsChart(originalReading.getFdrs());
			}
		}

		notifyChange();
	}
}
