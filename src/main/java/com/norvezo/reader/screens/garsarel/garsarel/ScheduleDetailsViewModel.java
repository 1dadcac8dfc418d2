/*
 * Copies the schedule details of the current meter out of its extended meter data into fields that
 * the screen reads through getters. populate takes the meter from the parent view model, stores
 * the raw values, derives the purpose name and a localized yes/no survey string, then calls
 * notifyChange. Until populate runs, every getter returns null or false and both date formatters
 * return null.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.model.ExtendedMeterData;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.R;
import app.db.ScheduledRoutePurpose;
import com.norvezo.reader.db.utils.Localization;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ScheduleDetailsViewModel extends GarsaRelSubViewModel{

    private String scheduleName;
    private String schedulePurposeName;
    private String surveyRequired;
    private String requestComment;
    private String requestRef;
    private DateTime dueDate;
    private DateTime fromDate;
    private boolean hasSurveys;

    public ScheduleDetailsViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public boolean isHasSurveys() {
        return hasSurveys;
    }

    public String getRequestComment() {
        return requestComment;
    }

    public String getRequestRef() {
        return requestRef;
    }

    public String getSchedulePurposeName() {
        return schedulePurposeName;
    }

    public String getSurveyRequired() {
        return surveyRequired;
    }

    /**
     * The parent's meter and its extended meter data must be non-null, or the first dereference
     * throws a NullPointerException. hasSurveys is assigned before getSurveyRequiredString is
     * called because that string is derived from it.
     */
    public void populate() {
        Meter meter = garsaRelViewModel.getMeter();

        ExtendedMeterData extendedMeterData = meter.getExtendedMeterData();

        scheduleName = extendedMeterData.getScheduleName();
        dueDate = extendedMeterData.getToDate();
        fromDate = extendedMeterData.getFromDate();
        hasSurveys = extendedMeterData.hasRdcSurveys();
        requestComment = extendedMeterData.getRequestComment();
        requestRef = extendedMeterData.getRequestReference();

        schedulePurposeName = getSchedulePurposeName(meter.getScheduledRoutePurpose());

        surveyRequired = getSurveyRequiredString();

        notifyChange();
    }

    public String formattedDueDate(){
        // A missing due date gives null. Otherwise the date is printed in Joda's long date style
        // for the default locale, using only the date part of the stored value.
        if (dueDate == null){
            return null;
        }
        return DateTimeFormat.longDate().print(dueDate.toLocalDate());
    }

    public String formattedFromDate(){
        // A from date that is already before the current instant also gives null, so only a start
        // date still to come is shown.
        if (fromDate == null || fromDate.isBeforeNow()){
            return null;
        }
        return DateTimeFormat.longDate().print(fromDate.toLocalDate());
    }

    public boolean isHasSchedule() {
        // True for any non-null name, including an empty one.
        return scheduleName != null;
    }

    private String getSurveyRequiredString() {
        if(hasSurveys){
            return Localization.getString(R.string.yes);
        }
        return Localization.getString(R.string.no);
    }

    /**
     * A meter with no purpose gets a null name rather than an exception.
     */
    private String getSchedulePurposeName(ScheduledRoutePurpose srp) {
        if(srp == null) return null;
        return srp.getName();
    }
}
