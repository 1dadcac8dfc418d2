/*
 * Turns pull-parser XML for a meter into model objects: extended meter data fields, nested
 * register and conditional-survey blocks, date-time index lists, safeguard messages and historical
 * reads. Each method advances the shared XmlPullParser itself and returns at its own closing tag
 * or at the end of the document. A caller that hands off at a start tag therefore resumes right
 * after that element. processExtendedMeterData is the main dispatcher and passes nested blocks to
 * the other methods, while processHistoricalReads builds its own parser for each XML string.
 * Numeric text is parsed strictly, so a malformed number throws and ends the parse.
 */
package com.norvezo.common.model.route;

import android.annotation.SuppressLint;

import com.norvezo.common.ProgressLoggingEvents;
import com.norvezo.common.model.ConditionalSurvey;
import com.norvezo.common.model.ExtendedMeterData;
import com.norvezo.common.model.ExtendedRegisters;
import com.norvezo.common.model.HistoricalRead;
import com.norvezo.common.model.HistoricalReads;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.reader.db.model.ReadSource;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ValueUtils;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProcessMeterXMLFields {

    private static final Logger log = LoggerFactory.getLogger(ProcessMeterXMLFields.class);

    /**
     * Reads timestamps with a literal Z and a fixed UTC zone, so text ending in T12:00:00Z is
     * taken as 12:00 UTC; processHistoricalRead relies on this before shifting the result into the
     * route's zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .withZoneUTC();

    /**
     * Trims the text and strips whitespace around every comma, so "  a , b ,c " becomes "a,b,c".
     * Whitespace inside a value, as in "a b", is kept, and null yields an empty string rather than
     * null.
     */
    public static String cleanUpCSVString(String text) {
        if (text == null) return "";
        return text.trim().replaceAll("\\s*,\\s*", ",");
    }

    /**
     * Expects the parser to sit on the start tag of rootTag and scans up to its matching end tag.
     * Each conditional-survey element gets a fresh builder that is handed to
     * insertConditionalSurvey. A refused survey only logs a warning, and unknown children are
     * ignored.
     */
    public static void processConditionalSurveys(ExtendedMeterData extendedReadingsControl, String rootTag, XmlPullParser xpp) throws Exception {
        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (tag == XmlPullParser.END_TAG && rootTag.equals(name)) break;
            if (tag == XmlPullParser.START_TAG && "conditional-survey".equals(name)) {
                ConditionalSurvey.Builder conditionalSurvey = new ConditionalSurvey.Builder();
                while (true) {
                    tag = xpp.next();
                    // Known children are read with nextText, which leaves the parser on that
                    // child's end tag, so the following next() steps past it; the loop stops at
                    // the first end tag that next() itself returns, the closing conditional-survey
                    // when only known children appear.
                    if (tag == XmlPullParser.END_TAG || "conditional-survey".equals(xpp.getName())) break;

                    if (XmlPullParser.START_TAG == tag) {
                        String v = xpp.getName();
                        if (v == null) continue;
                        switch (v) {
                            case "consumption":
                                conditionalSurvey.setConsumption(xpp.nextText());
                                break;
                            case "operator":
                                conditionalSurvey.setOperator(xpp.nextText());
                                break;
                            case "index-regex":
                                conditionalSurvey.setRegex(xpp.nextText());
                                break;
                            case "force-complete":
                                conditionalSurvey.setForceComplete(xpp.nextText());
                                break;
                            case "survey-type":
                                conditionalSurvey.setSurveyType(xpp.nextText());
                                break;
                        }
                    }
                }
                if (!extendedReadingsControl.insertConditionalSurvey(conditionalSurvey)) {
                    log.warn("Could not add conditional survey info for parameters: " + conditionalSurvey);
                }
            }
        }
    }

    /**
     * Pairs the title and value inside each info element until the closing ext-info. An info where
     * both fail isNotBlank is dropped, and a missing half goes through nullToEmpty. If a field
     * repeats within one info, the last one wins. With no usable info the result is an empty list,
     * not null.
     */
    public static List<ExtendedRegisters.DataInfo> processDataInfos(XmlPullParser xpp) throws Exception {
        List<ExtendedRegisters.DataInfo> extInfos = new ArrayList<>();
        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (tag == XmlPullParser.END_TAG && "ext-info".equals(name)) break;
            if (tag == XmlPullParser.START_TAG && "info".equals(name)) {
                String title = null;
                String value = null;
                while (true) {
                    tag = xpp.next();
                    if (tag == XmlPullParser.END_TAG || "info".equals(xpp.getName()))
                        break;
                    if (XmlPullParser.START_TAG == tag) {
                        String v = xpp.getName();
                        if (v == null) continue;
                        switch (v) {
                            case "title":
                                title = xpp.nextText();
                                break;
                            case "value":
                                value = xpp.nextText();
                                break;
                        }
                    }
                }
                if (StringUtils2.isNotBlank(title) || StringUtils2.isNotBlank(value))
                    extInfos.add(new ExtendedRegisters.DataInfo(StringUtils2.nullToEmpty(title), StringUtils2.nullToEmpty(value)));
            }
        }
        return extInfos;
    }

    /**
     * Applies each recognised child of readerextendedmeterdata to extendedReadingsControl in
     * document order. Tag names are matched case-sensitively, unrecognised start tags are skipped,
     * and the loop stops at the closing readerextendedmeterdata or the end of the document.
     */
    public static void processExtendedMeterData(ExtendedMeterData extendedReadingsControl, XmlPullParser xpp) throws Exception {

        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if ((XmlPullParser.END_TAG == tag) && name.equals("readerextendedmeterdata")) break;
            if (XmlPullParser.START_TAG == tag) {
                switch (name) {
                    case "consumption":
                        // Parsed with ValueUtils.toBoolean and true as its second argument, unlike
                        // the Boolean.parseBoolean fields below, which give false for any text
                        // other than true in any letter case.
                        extendedReadingsControl.setConsumption(ValueUtils.toBoolean(xpp.nextText(), true));
                        break;
                    case "actionable-errors-enforced":
                        extendedReadingsControl.applyActionableErrorsEnforced(xpp.nextText());
                        break;
                    case "ext-registers":
                        // Nested handlers consume everything through their own closing tag, so
                        // this loop carries on with the element that follows the block.
                        processExtendedRegisterData(extendedReadingsControl, xpp);
                        break;
                    case "meter-dtis":
                        // The dti list read from the block is wrapped by DateTimeIndexes.create
                        // before it is stored as the main register indexes.
                        extendedReadingsControl.setMainRegisterDateTimeIndexes(DateTimeIndexes.create(processMeterDtis(xpp)));
                        break;
                    case "index-bounds-override":
                        extendedReadingsControl.applyIndexBoundsOverride(xpp.nextText());
                        break;
                    case "previous-read-timestamp":
                        extendedReadingsControl.applyPreviousReadDateText(xpp.nextText());
                        break;
                    case "previous-read-indexl":
                        extendedReadingsControl.applyPreviousIndexText(xpp.nextText());
                        break;
                    case "red-deviation":
                        // Double.parseDouble throws NumberFormatException on empty or non-numeric
                        // text; the exception leaves this method, so fields later in the document
                        // are not applied. The same holds for the Long and Integer fields below.
                        extendedReadingsControl.setRedDeviation(Double.parseDouble(xpp.nextText()));
                        break;
                    case "amber-deviation":
                        extendedReadingsControl.setAmberDeviation(Double.parseDouble(xpp.nextText()));
                        break;
                    case "mandatory":
                        extendedReadingsControl.setMandatory(ValueUtils.toBoolean(xpp.nextText(), true));
                        break;
                    case "search-string":
                        extendedReadingsControl.setSearchString(xpp.nextText());
                        break;
                    case "customrdcproperties":
                        extendedReadingsControl.setCustomRdcProperties(xpp.nextText());
                        break;
                    case "schedule-name":
                        extendedReadingsControl.setScheduleName(xpp.nextText());
                        break;
                    case "secure-info":
                        extendedReadingsControl.setSecureInformation(xpp.nextText());
                        break;
                    case "safeguard-options":
                        processSafeguardOptions(extendedReadingsControl, "safeguard-options", xpp);
                        break;
                    case "encryption-key":
                        extendedReadingsControl.setEncryptionKey(xpp.nextText());
                        break;

                    case "filter-string":
                        // Filter text is normalised first, so " a , b " is stored as "a,b".
                        extendedReadingsControl.setFilterString(cleanUpCSVString(xpp.nextText()));
                        break;

                    case "progress-logging":
                        // The XML carries only a flag: true expands to the three progress events,
                        // and anything else to an empty list.
                        extendedReadingsControl.setProgressLoggingEvents(processLogging(Boolean.parseBoolean(xpp.nextText())));
                        break;

                    case "Progress-logging-extra-info":
                        // This tag starts with a capital P and must match exactly.
                        extendedReadingsControl.setProgressTrackingExtraInfo(xpp.nextText());
                        break;

                    case "auditable":
                        extendedReadingsControl.setAuditable(Boolean.parseBoolean(xpp.nextText()));
                        break;
                    case "background-colour":
                        extendedReadingsControl.setListItemSideColour(xpp.nextText());
                        break;

                    case "special-green":
                        extendedReadingsControl.setSpecialGreen(Boolean.parseBoolean(xpp.nextText()));
                        break;

                    case "special-yellow":
                        extendedReadingsControl.setSpecialYellow(Boolean.parseBoolean(xpp.nextText()));
                        break;

                    case "special-red":
                        extendedReadingsControl.setSpecialRed(Boolean.parseBoolean(xpp.nextText()));
                        break;

                    case "from-date":
                        extendedReadingsControl.setFromDate(Conversion.ISO8601.parseDateTime(xpp.nextText()));
                        break;

                    case "due-date":
                        extendedReadingsControl.setToDate(Conversion.ISO8601.parseDateTime(xpp.nextText()));
                        break;

                    case "from-appointment":
                        extendedReadingsControl.setFromAppointment(Boolean.parseBoolean(xpp.nextText()));
                        break;

                    case "validation-on-optional-omission":
                        extendedReadingsControl.applyValidationOnOptionalOmission(xpp.nextText());
                        break;

                    case "lo-checkl":
                        extendedReadingsControl.setLowFlowLimitL(Long.parseLong(xpp.nextText()));
                        break;

                    case "lo-consumptionl":
                        extendedReadingsControl.setLowConsumptionLimitL(Long.parseLong(xpp.nextText()));
                        break;

                    case "hi-checkl":
                        extendedReadingsControl.setHighFlowLimitL(Long.parseLong(xpp.nextText()));
                        break;

                    case "hi-consumptionl":
                        extendedReadingsControl.setHighConsumptionLimitL(Long.parseLong(xpp.nextText()));
                        break;

                    case "median-flow-rate":
                        extendedReadingsControl.setMedianFlowRate(Double.parseDouble(xpp.nextText()));
                        break;

                    case "index-range-duration":
                        extendedReadingsControl.setRangeDuration(Long.parseLong(xpp.nextText()));
                        break;

                    case "rdc-survey-type":
                        extendedReadingsControl.setRdcSurveyType(xpp.nextText());
                        break;

                    case "safeguard-notice":
                        extendedReadingsControl.setSafeguardNotice(xpp.nextText());
                        break;

                    case "request-reference":
                        extendedReadingsControl.setRequestReference(xpp.nextText());
                        break;

                    case "request-comment":
                        extendedReadingsControl.setRequestComment(xpp.nextText());
                        break;

                    case "index-correction-multiplier":
                        extendedReadingsControl.setIndexCorrectionMultiplier(Double.parseDouble(xpp.nextText()));
                        break;

                    case "w3w":
                        extendedReadingsControl.setWhat3words(xpp.nextText());
                        break;

                    case "latitude":
                        extendedReadingsControl.setLatitude(Double.parseDouble(xpp.nextText()));
                        break;

                    case "longitude":
                        extendedReadingsControl.setLongitude(Double.parseDouble(xpp.nextText()));
                        break;

                    case "route-string":
                        extendedReadingsControl.setRouteString(xpp.nextText());
                        break;
                    case "on-site-time-surey-read":
                        extendedReadingsControl.setUseOnSiteTime(Boolean.parseBoolean(xpp.nextText()));
                        break;

                    case "allow-norrivia-reading":
                        extendedReadingsControl.setAllowNorrivia(Boolean.parseBoolean(xpp.nextText()));
                        break;
                    case "srpid":
                        // Values outside the int range throw NumberFormatException, just as
                        // non-numeric text does.
                        extendedReadingsControl.setSrpid(Integer.parseInt(xpp.nextText()));
                        break;
                    case "special-instruction":
                        extendedReadingsControl.setSpecialInstruction(xpp.nextText());
                        break;
                    case "conditional-surveys":
                        // The block's own tag name is passed as rootTag, so the nested scan ends
                        // at this block's closing tag.
                        processConditionalSurveys(extendedReadingsControl, "conditional-surveys", xpp);
                        break;
                    case "ext-info":
                        // The list may be empty when no info had a non-blank title or value.
                        List<ExtendedRegisters.DataInfo> extInfos = processDataInfos(xpp);
                        extendedReadingsControl.addExtendedRegisterInfo(extInfos);
                        break;
                }
            }
        }
    }

    /**
     * For each register inside ext-registers, collects its fields as raw strings on a new builder,
     * then passes the builder to addExtendedRegisterData. A register that is refused is skipped
     * with a warning whose text is fixed and does not show the builder's values.
     */
    private static void processExtendedRegisterData(ExtendedMeterData extendedReadingsControl, XmlPullParser xpp) throws Exception {
        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (tag == XmlPullParser.END_TAG && "ext-registers".equals(name))
                break;
            if (tag == XmlPullParser.START_TAG && "register".equals(name)) {
                ExtendedRegisters.ExtendedRegisterBuilder extendedBuilder = new ExtendedRegisters.ExtendedRegisterBuilder();
                while (true) {
                    tag = xpp.next();
                    // Same stop rule as for conditional surveys: the first end tag returned
                    // directly by next() ends the register.
                    if (tag == XmlPullParser.END_TAG || "register".equals(xpp.getName()))
                        break;

                    if (XmlPullParser.START_TAG == tag) {
                        String v = xpp.getName();
                        if (v == null) continue;
                        switch (v) {
                            case "id":
                                extendedBuilder.setRegisterId(xpp.nextText());
                                break;
                            case "lo-checkl":
                                extendedBuilder.setLoCheckL(xpp.nextText());
                                break;
                            case "hi-checkl":
                                extendedBuilder.setHiCheckL(xpp.nextText());
                                break;
                            case "lo-consumptionl":
                                extendedBuilder.setLowConsumptionL(xpp.nextText());
                                break;
                            case "hi-consumptionl":
                                extendedBuilder.setHighConsumptionL(xpp.nextText());
                                break;
                            case "min-flow-rate":
                                extendedBuilder.setMinFlowRate(xpp.nextText());
                                break;
                            case "max-flow-rate":
                                extendedBuilder.setMaxFlowRate(xpp.nextText());
                                break;
                            case "red-multiplier":
                                extendedBuilder.setRedMultiplier(xpp.nextText());
                                break;
                            case "red-deviation":
                                extendedBuilder.setRedDeviation(xpp.nextText());
                                break;
                            case "amber-multiplier":
                                extendedBuilder.setAmberMultiplier(xpp.nextText());
                                break;
                            case "amber-deviation":
                                extendedBuilder.setAmberDeviation(xpp.nextText());
                                break;
                            case "previous-read-indexl":
                                extendedBuilder.setPreviousReadIndexL(xpp.nextText());
                                break;
                            case "previous-read-timestamp":
                                extendedBuilder.setPreviousReadTimeStamp(xpp.nextText());
                                break;
                            case "ext-info":
                                extendedBuilder.setDataInfos(processDataInfos(xpp));
                                break;
                            case "register-dtis":
                                // Indexes are appended straight to this builder's own register dti
                                // list.
                                processRegisterDtis(xpp, extendedBuilder);
                                break;
                        }
                    }
                }
                if (!extendedReadingsControl.addExtendedRegisterData(extendedBuilder)) {
                    log.warn("Could not add extended register info for parameters: registerid = null, locheck =null, hicheck = null");
                }
            }
        }
    }

    /**
     * Reads one read or skip element, whose name is given as rootTag, into a HistoricalRead. It
     * starts from the Undetermined type and sets the skip flag when rootTag is skip. Reading stops
     * at the matching end tag.
     */
    public static HistoricalRead processHistoricalRead(XmlPullParser xpp, DateTimeZone tz, String rootTag) throws Exception {

        HistoricalRead read = new HistoricalRead();
        read.setReadType(ReadType.Undetermined); // Default used when the XML has no rtid
        if (rootTag.equals("skip")) {
            read.setSkip(true);
        }

        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if ((XmlPullParser.END_TAG == tag) && name.equals(rootTag)) break;
            if (XmlPullParser.START_TAG == tag) {
                switch (name) {
                    case "indexl":
                        read.setIndexL(Long.parseLong(xpp.nextText()));
                        break;

                    case "reader":
                        read.setReaderName(xpp.nextText());
                        break;

                    case "rtid":
                        // The rtid text must be an integer; ReadType.fromRtid then maps it to a
                        // read type.
                        read.setReadType(ReadType.fromRtid(Integer.parseInt(xpp.nextText())));
                        break;

                    case "read-source":
                        read.setReadSource(ReadSource.parse(xpp.nextText()));
                        break;

                    case "read-time":
                        // Parsed as UTC and then moved into tz without changing the instant, so
                        // 12:00:00Z with a zone at UTC+2 becomes 14:00 local time.
                        read.setReadDate(format.parseDateTime(xpp.nextText()).withZone(tz));
                        break;

                    case "flowrate":
                        read.setDailyConsumption(xpp.nextText());
                        break;

                    case "consumption-litres":
                        read.setConsumptionLitres(xpp.nextText());
                        break;

                    case "reader-comment":
                        read.setComment(xpp.nextText());
                        break;

                    case "gpslocation":
                        read.setGps(xpp.nextText());
                        break;
                }
            }
        }
        return read;
    }

    /**
     * Gives each XML string its own parser and appends every read or skip element met before the
     * closing root, in order. For example, root holding a read and then a skip gives two entries,
     * the second with skip set. No strings give an empty HistoricalReads.
     */
    public static HistoricalReads processHistoricalReads(DateTimeZone tz, String... readsXml) throws Exception {
        HistoricalReads reads = new HistoricalReads();
        for (String xml : readsXml) {
            XmlPullParser xpp = XMLUtils.parserFromString(xml);
            while (true) {
                int tag = xpp.next();
                if (tag == XmlPullParser.END_DOCUMENT) break;
                String name = xpp.getName();
                if ((XmlPullParser.END_TAG == tag) && (name.equals("root"))) break;
                if (XmlPullParser.START_TAG == tag && ("read".equals(name) || "skip".equals(name))) {
                    // The element name is passed as rootTag, so the nested parse stops at the
                    // matching end tag and sets skip for skip elements.
                    reads.add(processHistoricalRead(xpp, tz, name));
                }
            }
        }
        return reads;
    }

    /**
     * Returns a new mutable list on every call: true gives ENROUTE, ONSITE and ONSITEDONE in that
     * order, and false gives an empty list rather than null.
     */
    public static List<ProgressLoggingEvents> processLogging(boolean b) {
        List<ProgressLoggingEvents> events = new ArrayList<>();
        if (b) {
            events.add(ProgressLoggingEvents.ENROUTE);
            events.add(ProgressLoggingEvents.ONSITE);
            events.add(ProgressLoggingEvents.ONSITEDONE);
        }
        return events;
    }

    /**
     * Collects a DateTimeIndex, in document order, for each dti element that yields both an index
     * and a time. One builder is reused and is reset only after a successful build. The scan stops
     * at the closing meter-dtis.
     */
    public static List<DateTimeIndex> processMeterDtis(XmlPullParser xpp) throws XmlPullParserException, IOException {
        List<DateTimeIndex> dtis = new ArrayList<>();
        DateTimeIndex.Builder dtiBuilder = new DateTimeIndex.Builder();

        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (XmlPullParser.END_TAG == tag && name.equals("meter-dtis")) break;
            if (XmlPullParser.START_TAG == tag && name.equals("dti")) {
                while (true) {
                    tag = xpp.next();
                    // Unlike the register and survey loops, this inner loop ends only at a dti end
                    // tag, so the end tags of index and time are passed over.
                    if (tag == XmlPullParser.END_TAG && "dti".equals(xpp.getName()))
                        break;

                    String v = xpp.getName();
                    if (XmlPullParser.START_TAG == tag) {
                        if (v.equals("index")) {
                            dtiBuilder.setIndex(Long.parseLong(xpp.nextText()));
                        } else if (v.equals("time")) {
                            dtiBuilder.setTimeStamp(Long.parseLong(xpp.nextText()));
                        }
                    }
                }
                // A dti that yields no index or no time adds nothing to the list.
                if (dtiBuilder.canBuild()) {
                    dtis.add(dtiBuilder.buildOrThrow());
                    dtiBuilder.reset();
                }
            }
        }
        return dtis;
    }

    /**
     * Reads time and index values under register-dtis, with no wrapper element per entry.
     * Sequences such as time, index, time, index produce two entries. The loop ends at the first
     * event named register-dtis, which is the closing tag because the caller has already consumed
     * the opening one.
     */
    private static void processRegisterDtis(
            XmlPullParser xpp, ExtendedRegisters.ExtendedRegisterBuilder extendedRegisterBuilder) throws IOException, XmlPullParserException {
        DateTimeIndex.Builder dtiBuilder = new DateTimeIndex.Builder();

        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT || "register-dtis".equals(xpp.getName()))
                break;

            if (XmlPullParser.START_TAG == tag) {
                if ("time".equals(xpp.getName())) {
                    dtiBuilder.setTimeStamp(Long.parseLong(xpp.nextText()));
                } else if ("index".equals(xpp.getName())) {
                    dtiBuilder.setIndex(Long.parseLong(xpp.nextText()));
                }
                // Emit an entry as soon as both time and index are known
                if (dtiBuilder.canBuild()) {
                    extendedRegisterBuilder.getRegisterDtis().add(dtiBuilder.buildOrThrow());
                    dtiBuilder.reset();
                }
            }
        }
    }

    /**
     * Collects the text of each message element under rootTag in order. The list is only created
     * at the first message, so a block without messages passes null, not an empty list, to
     * setSafeguardNoticeOptions.
     */
    public static void processSafeguardOptions(ExtendedMeterData extendedReadingsControl, String rootTag, XmlPullParser xpp) throws Exception {
        List<String> facilityMessages = null;
        while (true) {
            int tag = xpp.next();
            if (tag == XmlPullParser.END_DOCUMENT) break;
            String name = xpp.getName();
            if (tag == XmlPullParser.END_TAG && rootTag.equals(name)) break;
            if (tag == XmlPullParser.START_TAG && "message".equals(name)) {
                if (facilityMessages == null) facilityMessages = new ArrayList<>();
                facilityMessages.add(xpp.nextText());
            }
        }
        extendedReadingsControl.setSafeguardNoticeOptions(facilityMessages);
    }

}
