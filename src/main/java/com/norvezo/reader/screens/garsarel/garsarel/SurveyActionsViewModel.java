/*
 * Decides whether survey actions are shown for the meter. populate keeps the given surveys, sets
 * visible when at least one of them matches the meter's expected survey type, and then notifies
 * bound views.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.RDCSurveys;

public class SurveyActionsViewModel extends GarsaRelSubViewModel {

    boolean visible;
    private RDCSurveys surveys;


    public SurveyActionsViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate(RDCSurveys surveys, boolean canOpenSurveys) {
        this.surveys = surveys;
        visible = surveys.forExpectedType(getMeter().getExtendedMeterData().getRdcSurveyType()).size() > 0;
        notifyChange();
    }

    public boolean isVisible() {
        return visible;
    }

    public RDCSurveys getSurveys() {
        return surveys;
    }
}
