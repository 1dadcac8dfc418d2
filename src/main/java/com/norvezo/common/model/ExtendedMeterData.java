/*
 * Carries extra per-meter settings parsed from an XML fragment: deviation thresholds, flow and
 * consumption limits, the previous read, a schedule window, a location, and survey and display
 * options. fromStrings wraps the fragment in a root element and passes the parser and a fresh
 * instance to ProcessMeterXMLFields.processExtendedMeterData; any field left untouched keeps the
 * default declared at the end of the class. Extended registers and conditional surveys live in
 * helper objects created once per instance, and the methods here delegate to them. The apply
 * methods take raw text and convert it, while the plain setters take typed values.
 */
package com.norvezo.common.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.common.ProgressLoggingEvents;
import com.norvezo.common.model.route.DateTimeIndexes;
import com.norvezo.common.model.route.ProcessMeterXMLFields;
import com.norvezo.common.utils.DateUtils;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ValueUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.xmlpull.v1.XmlPullParser;

public class ExtendedMeterData implements Serializable {

    /**
     * Filled by addExtendedRegisterInfo; getExtendedInfo returns this same list object, so changes
     * made through it show up here.
     */
    private final List<ExtendedRegisters.DataInfo> extInfos = new ArrayList<>();
    /**
     * Public and final, so callers can reach the registers directly as well as through
     * addExtendedRegisterData.
     */
    public final ExtendedRegisters extendedRegisters = new ExtendedRegisters();
    /**
     * Only insert, count and find are offered on the surveys from this class.
     */
    private final ConditionalSurveys conditionalSurveys = new ConditionalSurveys();

    public static ExtendedMeterData fromStrings(String extendedData) throws Exception {
        ExtendedMeterData extendedMeterData = new ExtendedMeterData();
        // Null or empty text skips parsing and returns an instance holding only defaults.
        if (!StringUtils2.nullOrEmpty(extendedData)) {
            // The fragment may hold several sibling elements, so a single root is added to make
            // one well-formed document.
            XmlPullParser parser = XMLUtils.parserFromString("<root>" + extendedData + "</root>");
            // Moves to the added root's start tag before the fields are processed; malformed XML
            // makes this step or the processing throw, and the exception leaves this method.
            parser.nextTag();
            ProcessMeterXMLFields.processExtendedMeterData(extendedMeterData, parser);
        }
        return extendedMeterData;
    }

    public boolean addExtendedRegisterData(ExtendedRegisters.ExtendedRegisterBuilder builder) {
        // Returns the boolean that ExtendedRegisters.Companion.create reports for this builder on
        // the owned registers.
        return ExtendedRegisters.Companion.create(extendedRegisters, builder);
    }

    public void addExtendedRegisterInfo(List<ExtendedRegisters.DataInfo> info) {
        // Appends, so repeated calls accumulate and duplicate entries are kept.
        this.extInfos.addAll(info);
    }

    public void applyActionableErrorsEnforced(String value) {
        // Passes true as the second argument, the same value as this field's declared default.
        this.actionableErrorsEnforced = ValueUtils.toBoolean(value, true);
    }

    public void applyPreviousIndexText(String value) {
        // Stores whatever ValueUtils.toLong returns into the nullable field, replacing any earlier
        // value.
        this.previousReadIndexL = ValueUtils.toLong(value);
    }

    public void applyPreviousReadDateText(String value) {
        this.previousReadTime = DateUtils.parseIsoDateStringOrMillis(value);
    }

    public void applyValidationOnOptionalOmission(String value) {
        this.validationOnOptionalOmission = ValueUtils.toBoolean(value, true);
    }

    public void applyIndexBoundsOverride(String value) {
        // Unlike the other apply methods, this passes the field's current value rather than true
        // as the second argument.
        this.indexBoundsOverride = ValueUtils.toBoolean(value, this.indexBoundsOverride);
    }

    public int conditionalSurveysCount() {
        return conditionalSurveys.getSize();
    }

    public ConditionalSurvey findConditionalSurvey(Long surveyScheduleId, String surveyName) {
        return conditionalSurveys.findConditionalSurvey(surveyScheduleId, surveyName);
    }

    public String findValueInRDCProperties(String elementToGet) {
        // Null or blank property text returns null without any parsing.
        if (StringUtils2.isNotBlank(customRdcProperties)) {
            // The text must be a JSON object: malformed text makes parseString throw, and an array
            // or primitive makes getAsJsonObject throw IllegalStateException.
            JsonObject jsonObject = JsonParser.parseString(customRdcProperties).getAsJsonObject();
            if (jsonObject.has(elementToGet)) {
                // getAsString handles primitive values; a nested object, a JSON null or a
                // multi-element array throws. Example: {"zone":"A"} asked for "zone" returns "A",
                // and asked for "area" returns null.
                return jsonObject.get(elementToGet).getAsString();
            }
        }
        return null;
    }

    public boolean getActionableErrorsEnforced() {
        return actionableErrorsEnforced;
    }

    public double getAmberDeviation() {
        return amberDeviation;
    }

    public String getCustomRdcProperties() {
        return customRdcProperties;
    }

    public List<ExtendedRegisters.DataInfo> getExtendedInfo() {
        return extInfos;
    }

    public String getFilterString() {
        // Passes the stored value through StringUtils2.nullToEmpty, unlike the other string
        // getters, which return the raw field.
        return StringUtils2.nullToEmpty(filterString);
    }

    public DateTime getFromDate() {
        return fromDate;
    }

    public Long getHighConsumptionLimitL() {
        // Null until setHighConsumptionLimitL is called; that setter takes a primitive long, so
        // once set the field cannot go back to null.
        return highConsumptionLimitL;
    }

    public long getHighFlowLimitL() {
        // Stays -1 until set, which is the value hasHighLowFlowLimits checks for.
        return highFlowLimitL;
    }

    public boolean getIndexBoundsOverride() {
        return indexBoundsOverride;
    }

    public double getIndexCorrectionMultiplier() {
        return indexCorrectionMultiplier;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getListItemSideColour() {
        return listItemSideColour;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getLowConsumptionLimitL() {
        return lowConsumptionLimitL;
    }

    public long getLowFlowLimitL() {
        return lowFlowLimitL;
    }

    public DateTimeIndexes getMainRegisterDateTimeIndexes() {
        return mainRegisterDateTimeIndexes;
    }

    public double getMedianFlowRate() {
        return medianFlowRate;
    }

    public Long getPreviousReadIndexL() {
        return previousReadIndexL;
    }

    public DateTime getPreviousReadTime() {
        return previousReadTime;
    }

    public List<ProgressLoggingEvents> getProgressLoggingEvents() {
        return progressLoggingEvents;
    }

    public String getProgressTrackingExtraInfo() {
        return progressTrackingExtraInfo;
    }

    public long getRangeDuration() {
        return rangeDuration;
    }

    public String getRdcSurveyType() {
        return rdcSurveyType;
    }

    public double getRedDeviation() {
        return redDeviation;
    }

    public String getRequestComment() {
        return requestComment;
    }

    public String getRequestReference() {
        return requestReference;
    }

    public String getRouteString() {
        return routeString;
    }

    public String getSafeguardNotice() {
        return safeguardNotice;
    }

    public List<String> getSafeguardNoticeOptions() {
        return safeguardNoticeOptions;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    /**
     * Null unless both dates are set. The same-day test uses the default locale and time zone.
     * Example: 3 Mar 09:00 to 17:30 gives "03 Mar 09:00 AM - 05:30 PM"; ending on 4 Mar adds "04
     * Mar" before the end time. The am/pm marker comes from NORVEZO_LOCALE.
     */
    public String getScheduleTimeFormatted() {
        if (getFromDate() == null || getToDate() == null)
            return null;
        DateFormat dateFormatter = DateFormat.getDateInstance();
        // Day and month always use UK month names, whatever the device locale.
        DateFormat dayMonthFormatter = new SimpleDateFormat("dd MMM", Locale.UK);
        DateFormat timeFormatter = new SimpleDateFormat("hh:mm aa", Conversion.NORVEZO_LOCALE);

        Date fromDateTime, toDateTime;
        fromDateTime = getFromDate().toDate();
        toDateTime = getToDate().toDate();

        // Compares whole formatted dates rather than times, so two times on the same calendar day
        // take the shorter branch.
        if (!dateFormatter.format(fromDateTime).equals(dateFormatter.format(toDateTime))) {
            return dayMonthFormatter.format(fromDateTime) + " " + timeFormatter.format(fromDateTime) + " - " + dayMonthFormatter.format(toDateTime) + " " + timeFormatter.format(toDateTime);
        } else
            return dayMonthFormatter.format(fromDateTime) + " " + timeFormatter.format(fromDateTime) + " - " + timeFormatter.format(toDateTime);
    }

    public String getSearchString() {
        return searchString;
    }

    public String getSecureInformation() {
        return secureInformation;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public int getSrpid() {
        return srpid;
    }

    public DateTime getToDate() {
        return toDate;
    }

    public boolean getValidationOnOptionalOmission() {
        return validationOnOptionalOmission;
    }

    public String getWhat3words() {
        return what3words;
    }

    public boolean hasHighLowFlowLimits() {
        // Both limits must differ from -1; setting only one still gives false, for example high
        // 500 with low -1.
        return highFlowLimitL != -1 && lowFlowLimitL != -1;
    }

    public boolean hasRdcSurveys() {
        // True once any survey type string is set, even an empty one.
        return rdcSurveyType != null;
    }

    public boolean hasSpecialExtra() {
        // True if at least one of the three special colour flags is set.
        return isSpecialGreen() || isSpecialRed() || isSpecialYellow();
    }

    public boolean insertConditionalSurvey(ConditionalSurvey.Builder survey) {
        // Returns whatever ConditionalSurveys.insert reports for this builder.
        return this.conditionalSurveys.insert(survey);
    }

    public boolean isAllowNorrivia() {
        return isAllowNorrivia;
    }

    public boolean isAuditable() {
        return this.auditable;
    }

    public boolean isConsumption() {
        return consumption;
    }

    public boolean isFromAppointment() {
        return fromAppointment;
    }

    public boolean isHasLonLat() {
        return hasLonLat;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isSpecialGreen() {
        return specialGreen;
    }

    public boolean isSpecialRed() {
        return specialRed;
    }

    public boolean isSpecialYellow() {
        return specialYellow;
    }

    public boolean isUseOnSiteTime() {
        return useOnSiteTime;
    }

    public void setAllowNorrivia(boolean allowNorrivia) {
        isAllowNorrivia = allowNorrivia;
    }

    public void setAmberDeviation(double amberDeviation) {
        this.amberDeviation = amberDeviation;
    }

    public void setAuditable(boolean auditable) {
        this.auditable = auditable;
    }

    public void setConsumption(boolean consumption) {
        this.consumption = consumption;
    }

    public void setCustomRdcProperties(String customRdcProperties) {
        this.customRdcProperties = customRdcProperties;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
    }

    public void setFromAppointment(boolean fromAppointment) {
        this.fromAppointment = fromAppointment;
    }

    public void setFromDate(DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setHighConsumptionLimitL(long highConsumptionLimitL) {
        this.highConsumptionLimitL = highConsumptionLimitL;
    }

    public void setHighFlowLimitL(long highFlowLimitL) {
        this.highFlowLimitL = highFlowLimitL;
    }

    public void setIndexCorrectionMultiplier(double indexCorrectionMultiplier) {
        this.indexCorrectionMultiplier = indexCorrectionMultiplier;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        // Setting either coordinate marks the location as present; the other coordinate keeps 0.0
        // if never set, and nothing here clears hasLonLat.
        this.hasLonLat = true;
    }

    public void setListItemSideColour(String listItemSideColour) {
        this.listItemSideColour = listItemSideColour;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        this.hasLonLat = true;
    }

    public void setLowConsumptionLimitL(long lowConsumptionLimitL) {
        this.lowConsumptionLimitL = lowConsumptionLimitL;
    }

    public void setLowFlowLimitL(long lowFlowLimitL) {
        this.lowFlowLimitL = lowFlowLimitL;
    }

    public void setMainRegisterDateTimeIndexes(DateTimeIndexes mainRegisterDateTimeIndexes) {
        this.mainRegisterDateTimeIndexes = mainRegisterDateTimeIndexes;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setMedianFlowRate(double medianFlowRate) {
        this.medianFlowRate = medianFlowRate;
    }

    public void setProgressLoggingEvents(List<ProgressLoggingEvents> progressLoggingEvents) {
        this.progressLoggingEvents = progressLoggingEvents;
    }

    public void setProgressTrackingExtraInfo(String progressTrackingExtraInfo) {
        this.progressTrackingExtraInfo = progressTrackingExtraInfo;
    }

    public void setRangeDuration(long rangeDuration) {
        this.rangeDuration = rangeDuration;
    }

    public void setRdcSurveyType(String rdcSurveyType) {
        this.rdcSurveyType = rdcSurveyType;
    }

    public void setRedDeviation(double redDeviation) {
        this.redDeviation = redDeviation;
    }

    public void setRequestComment(String requestComment) {
        this.requestComment = requestComment;
    }

    public void setRequestReference(String requestReference) {
        this.requestReference = requestReference;
    }

    public void setRouteString(String routeString) {
        this.routeString = routeString;
    }

    public void setSafeguardNotice(String safeguardNotice) {
        this.safeguardNotice = safeguardNotice;
    }

    public void setSafeguardNoticeOptions(List<String> safeguardNoticeOptions) {
        this.safeguardNoticeOptions = safeguardNoticeOptions;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setSecureInformation(String secureInformation) {
        this.secureInformation = secureInformation;
    }

    public void setSpecialGreen(boolean specialGreen) {
        this.specialGreen = specialGreen;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setSpecialRed(boolean specialRed) {
        this.specialRed = specialRed;
    }

    public void setSpecialYellow(boolean specialYellow) {
        this.specialYellow = specialYellow;
    }

    public void setSrpid(int srpid) {
        this.srpid = srpid;
    }

    public void setToDate(DateTime toDate) {
        this.toDate = toDate;
    }

    public void setUseOnSiteTime(boolean useOnSiteTime) {
        this.useOnSiteTime = useOnSiteTime;
    }

    public void setWhat3words(String what3words) {
        this.what3words = what3words;
    }

    /**
     * Default deviation thresholds, 1.5 for amber and 5.0 for red, used until setters replace
     * them.
     */
    private double amberDeviation = 1.5;
    private double redDeviation = 5.0;
    private boolean isAllowNorrivia;
    private boolean auditable;
    private boolean fromAppointment;
    private boolean specialGreen;
    private boolean specialRed;
    private boolean specialYellow;
    private boolean hasLonLat;
    private boolean useOnSiteTime;
    private String customRdcProperties;
    private String encryptionKey;
    private String filterString;
    private String listItemSideColour;
    private String progressTrackingExtraInfo;
    private String rdcSurveyType;
    private String requestComment;
    private String requestReference;
    private String routeString;
    private String safeguardNotice;
    private List<String> safeguardNoticeOptions;
    private String scheduleName;
    private String searchString;
    private String secureInformation;
    private String specialInstruction;
    private String what3words;
    /**
     * Starts at -1, as the two flow limits below do.
     */
    private double medianFlowRate = -1;

    private long highFlowLimitL = -1;

    private long lowFlowLimitL = -1;

    /**
     * The three boxed Long fields below start as null and stay null until a value is supplied.
     */
    private Long lowConsumptionLimitL = null;

    private Long highConsumptionLimitL = null;

    private Long previousReadIndexL = null;

    private DateTime fromDate;

    private DateTime toDate;

    /**
     * Null until applyPreviousReadDateText stores the result of
     * DateUtils.parseIsoDateStringOrMillis.
     */
    private DateTime previousReadTime = null;

    /**
     * This flag and the next start true; their apply methods also pass true as the second argument
     * to ValueUtils.toBoolean.
     */
    private boolean actionableErrorsEnforced = true;

    private boolean validationOnOptionalOmission = true;

    private boolean consumption = true;

    /**
     * Coordinates start at 0.0; isHasLonLat, not these values, tells whether a location was set.
     */
    private double latitude = 0.0;

    private double longitude = 0.0;

    /**
     * Starts at -1 until setSrpid supplies a value.
     */
    private int srpid = -1;

    /**
     * Starts at 1.0, the value that leaves a number unchanged when multiplied.
     */
    private double indexCorrectionMultiplier = 1.0;

    /**
     * Starts as an empty list, but setProgressLoggingEvents replaces the reference outright, so a
     * null argument is stored as given.
     */
    private List<ProgressLoggingEvents> progressLoggingEvents = new ArrayList<>();
    private boolean mandatory = true;

    private boolean indexBoundsOverride = false;
    /**
     * Starts at -1 until setRangeDuration supplies a value.
     */
    private long rangeDuration = -1L;
    /**
     * Starts as DateTimeIndexes.empty() rather than null, so getMainRegisterDateTimeIndexes
     * returns that object until the setter replaces it.
     */
    private DateTimeIndexes mainRegisterDateTimeIndexes = DateTimeIndexes.empty();
}
