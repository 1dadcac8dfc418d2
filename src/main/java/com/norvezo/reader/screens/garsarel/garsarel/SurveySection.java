/*
 * Holds the survey set for the meter shown and whether the survey part is visible. populate stores
 * the set, derives visibility and notifies bindings.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.databinding.Bindable;

import com.norvezo.common.model.RDCSurveys;

public class SurveySection extends GarsaRelSubViewModel {
    public boolean visible;
    public RDCSurveys surveys;

    public SurveySection(GarsaRelViewModel vm) {
        super(vm);
    }

    public RDCSurveys getSurveys() { return surveys; }

    @Bindable
    public boolean isVisible() { return visible; }

    public void populate(RDCSurveys surveys, boolean displaySurvey) {
        this.surveys = surveys;
        // Visible only when at least one survey matches the meter's expected survey type.
        this.visible = surveys.forExpectedType(getMeter().getExtendedMeterData().getRdcSurveyType()).size() > 0;
        notifyChange();
    }
}
