/*
 * Shows the flow and consumption figures for the meter's current reading on the detail screen.
 * populate builds a FlowDeviationController from the parent's meter and gets an IndexFlowResult
 * for the reading in cubes. It then decides once whether flow is hidden and fills the visibility
 * flag, the daily rate and the consumption fields. Each IndexChanged event from the parent
 * recomputes the result and those fields, while the getters only format what was last stored.
 * populate has to run before any event, since computeStatus and calculateConsumption use the
 * controller and result it sets.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.graphics.drawable.Drawable;

import com.norvezo.common.flow.IndexFlowResult;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.bravarix.FlowDeviationController;
import com.norvezo.common.bravarix.IIndexContext;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.ui.views.multireg.FlowDrawableKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlowStatusViewModel extends GarsaRelSubViewModel {
    private static final Logger log = LoggerFactory.getLogger(FlowStatusViewModel.class);

    private IndexFlowResult indexFlowResult;
    private boolean flowConsumptionVisible = true;
    private Double dailyFlowRate;
    private Double consumptionCubes;
    private FlowDeviationController flowDeviationController;

    /**
     * Set once in populate: true when the route hides flow while typing or the meter's extended
     * data is not a consumption meter, and computeStatus then keeps the section hidden whatever
     * the index.
     */
    boolean hideFlowAsYouType;

    public FlowStatusViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate() {
        IIndexContext context = IIndexContext.Companion.buildForManualIndex(garsaRelViewModel.getMeter());

        flowDeviationController = new FlowDeviationController(context);

        // The first result is computed even when the section will be hidden, so
        // calculateConsumption below always has a result to read after populate.
        indexFlowResult = flowDeviationController.calculateDeviationForIndex(garsaRelViewModel.getReading().getReadingInCubes().toString());

        hideFlowAsYouType = Route.getInstance().hideFlowAsYouType() || !garsaRelViewModel.getMeter().getExtendedMeterData().isConsumption();
        computeStatus();

        calculateConsumption();

        notifyChange();
    }

    public boolean hideFlowAsYouType() {
        return hideFlowAsYouType;
    }

    @Override
    public void onGarsaRelEvent(GarsaRelEvent garsaRelEvent) {
        switch (garsaRelEvent) {
            case IndexChanged: {
                computeStatus();
                calculateConsumption();
                break;
            }
        }
    }

    void computeStatus() {
        // An index of -1 means no index is entered, so the section is hidden and indexFlowResult
        // keeps whatever value it had before.
        if (garsaRelViewModel.getReading().getIndexL() != -1 && !hideFlowAsYouType) {
            setFlowConsumptionVisible(true);
            indexFlowResult = flowDeviationController.calculateDeviationForIndex(garsaRelViewModel.getReading().getReadingInCubes().toString());

        }
        else {
            setFlowConsumptionVisible(false);
        }
    }

    public String getFormattedConsumptionCubes() {
        // An empty string lets the bound text show nothing until a consumption has been computed.
        if (consumptionCubes == null) {
            return "";
        }
        else {
            return Localization.getString(R.string.read_consumption_total, garsaRelViewModel.getMeter().getMeterType().unit, consumptionCubes);
        }
    }

    public String getFormattedDailyFlowRate() {
        if (dailyFlowRate == null) {
            return "";
        }
        else {
            return Localization.getString(R.string.read_consumption_daily, garsaRelViewModel.getMeter().getMeterType().unit, dailyFlowRate);
        }
    }

    public Long getConsumption() {
        if (indexFlowResult != null) {
            return indexFlowResult.div1e3Consumption();
        }
        return null;
    }

    public boolean isFlowConsumptionVisible() {
        return flowConsumptionVisible;
    }

    private void setFlowConsumptionVisible(boolean flowConsumptionVisible) {
        this.flowConsumptionVisible = flowConsumptionVisible;
        notifyChange();
    }

    public void calculateConsumption() {
        // Both values are copied from the latest result, and the formatted getters read these
        // copies rather than the result itself.
        dailyFlowRate = indexFlowResult.getFlowRate();
        consumptionCubes = indexFlowResult.getConsumption();

        notifyChange();
    }

    public Drawable getFlow() {
        return FlowDrawableKt.toDrawable(indexFlowResult).getFirst();
    }

}
