/*
 * Computes and formats the flow rate and consumption for the index being entered on the meter
 * screen. populate builds a FlowDeviationController from a manual-index context for the meter,
 * computes an IndexFlowResult from the reading in cubes and decides whether flow-as-you-type is
 * hidden. It must run before any IndexChanged event, because the handlers use the controller and
 * result it creates. Each IndexChanged recomputes visibility, which refreshes the result, then
 * copies the flow rate and consumption out of it for the formatted getters.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.graphics.drawable.Drawable;

import com.norvezo.common.flow.IndexFlowResult;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.bravarix.FlowDeviationController;
import com.norvezo.common.bravarix.IIndexContext;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.ui.views.multireg.ArrowDrawableMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowSection extends GarsaRelSubViewModel {

	public static final Logger LOG = LoggerFactory.getLogger(FlowSection.class);

	public IndexFlowResult indexFlowResult;
	public Double dailyFlowRate;
	public Double consumptionCubes;
	public FlowDeviationController flowDeviationController;
	/**
	 * Set in populate, true when the route setting hides flow as you type or the meter's extended
	 * data is not a consumption meter.
	 */
	public boolean hideFlowAsYouType;
	public boolean flowConsumptionVisible = true;

	public FlowSection(GarsaRelViewModel viewModel) {
		super(viewModel);
	}

	@Override
	public void onGarsaRelEvent(GarsaRelEvent event) {
		// Visibility is updated first because it recomputes indexFlowResult, which
		// calculateConsumption then reads.
		switch (event) {
			case IndexChanged:
				updateFlowConsumptionVisibility();
				calculateConsumption();
				break;
		}
	}

	public void populate() {
		IIndexContext indexContext = IIndexContext.Companion.buildForManualIndex(garsaRelViewModel.getMeter());
		flowDeviationController = new FlowDeviationController(indexContext);
		indexFlowResult = flowDeviationController.calculateDeviationForIndex(garsaRelViewModel.getReading().getReadingInCubes().toString());
		hideFlowAsYouType = Route.getInstance().hideFlowAsYouType() ||
				!garsaRelViewModel.getMeter().getExtendedMeterData().isConsumption();
		updateFlowConsumptionVisibility();
		calculateConsumption();
		notifyChange();
	}

	/**
	 * An index of -1 or the hide flag hides the consumption and skips recomputing, so
	 * indexFlowResult keeps its previous value.
	 */
	public final void updateFlowConsumptionVisibility() {
		if (garsaRelViewModel.getReading().getIndexL() == -1L || hideFlowAsYouType) {
			flowConsumptionVisible = false;
			notifyChange();
			return;
		}
		flowConsumptionVisible = true;
		notifyChange();
		indexFlowResult = flowDeviationController
				.calculateDeviationForIndex(garsaRelViewModel.getReading().getReadingInCubes().toString());
	}

	public void calculateConsumption() {
		dailyFlowRate = indexFlowResult.getFlowRate();
		consumptionCubes = indexFlowResult.getConsumption();
		notifyChange();
	}


	/**
	 * Null until populate has produced a result.
	 */
	public Long getConsumption() {
		return indexFlowResult != null ? indexFlowResult.div1e3Consumption() : null;
	}

	public Drawable getFlow() {
		return ArrowDrawableMapper.toDrawable(indexFlowResult).getFirst();
	}

	public String getFormattedConsumptionCubes() {
		return consumptionCubes == null ? "" :
				ResourceUtils.getString(
						R.string.flow_consumption_in_unit,
						garsaRelViewModel.getMeter().getMeterType().unit, consumptionCubes
				);
	}

	public String getFormattedDailyFlowRate() {
		return dailyFlowRate == null ? "" :
				ResourceUtils.getString(
						R.string.flow_rate_in_unit,
						garsaRelViewModel.getMeter().getMeterType().unit, dailyFlowRate
				);
	}

	public boolean hideFlowAsYouType() {
		return this.hideFlowAsYouType;
	}

	public boolean isFlowConsumptionVisible() {
		return flowConsumptionVisible;
	}
}
