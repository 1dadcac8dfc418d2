/*
 * Holds the current meter's schedule details for the reading screen: schedule name, from and due
 * dates, request reference and comment, purpose name and survey requirement text. populate copies
 * these from the meter's extended data and notifies bindings. The getters only return the stored
 * fields, so they reflect the last populate call. The two date methods turn the stored dates into
 * long localized date strings, or null.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.db.ScheduledRoutePurpose;

import com.norvezo.common.model.ExtendedMeterData;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ScheduleSection extends GarsaRelSubViewModel {
    public ScheduleSection(GarsaRelViewModel vm) {
        super(vm);
    }

    public String scheduleName;
    public DateTime dueDate;
    public DateTime fromDate;
    public boolean hasSurveys;
    public String requestRef;
    public String requestComment;
    public String schedulePurposeName;
    public String surveyRequired;

    @Bindable
    public String getScheduleName() {
        return scheduleName;
    }

    @Bindable
    public boolean isHasSchedule() {
        // A schedule counts as present only when a schedule name was loaded.
        return scheduleName != null;
    }

    @Bindable
    public String getRequestRef() {
        return requestRef;
    }

    @Bindable
    public String getSchedulePurposeName() {
        return schedulePurposeName;
    }

    @Bindable
    public String getRequestComment() {
        return requestComment;
    }

    @Bindable
    public boolean isHasSurveys() { return hasSurveys; }

    @Bindable
    public String getSurveyRequired() { return surveyRequired; }

    /**
     * Expects the meter to have extended data; a meter without a scheduled route purpose gives a
     * null purpose name.
     */
    public void populate() {
        Meter meter = garsaRelViewModel.getMeter();
        ExtendedMeterData scheduledMission = meter.getExtendedMeterData();

        String sc = scheduledMission.getScheduleName();
        DateTime dueDateTime = scheduledMission.getToDate();
        DateTime fromDateTime = scheduledMission.getFromDate();
        boolean hasSurveyPointAttachment = scheduledMission.hasRdcSurveys();

        this.scheduleName = sc;
        this.dueDate = dueDateTime;
        this.fromDate = fromDateTime;
        this.hasSurveys = hasSurveyPointAttachment;

        this.requestComment = scheduledMission.getRequestComment();
        this.requestRef = scheduledMission.getRequestReference();

        ScheduledRoutePurpose purpose = meter.getScheduledRoutePurpose();
        this.schedulePurposeName = purpose == null ? null : purpose.getName();

        // Picks one of two string resources from hasSurveys, so the text is never null after
        // populate.
        this.surveyRequired = this.hasSurveys ? ResourceUtils.getString(R.string.GarsaRelActivity_Survey_Required) : ResourceUtils.getString(R.string.GarsaRelActivity_Survey_NotRequired);

        this.notifyChange();
    }

    @Nullable
    public String formattedDueDate() {
        if (this.dueDate == null) {
            return null;
        }

        DateTimeFormatter format = DateTimeFormat.longDate();
        // Only the date part is printed, so the time of day is dropped.
        String str = format.print(this.dueDate.toLocalDate());
        return str;
    }

    @Nullable
    public String formattedFromDate() {
        // isBeforeNow compares full instants, so a from-date earlier today already counts as
        // passed and is hidden.
        if (this.fromDate == null || this.fromDate.isBeforeNow()) {
            // Don't display a from-date if requested date has already passed
            return null;
        }

        DateTimeFormatter format = DateTimeFormat.longDate();
        String str = format.print(this.fromDate.toLocalDate());
        return str;
    }
}
