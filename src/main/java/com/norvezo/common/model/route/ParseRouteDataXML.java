/*
 * Turns stored route-data rows into a populated RouteBuilder. run asks the DAO for every row id,
 * loads each row, wraps its value in a root element so it parses as one XML document, and switches
 * on the row type to pick a handler. Most handlers are static pull-parser loops that read child
 * elements until their own closing tag or the end of the wrapped document, then return a model
 * object to run or add straight into a builder collection. Two values leave the builder: the meter
 * count goes to the ProgressReporter, and turn-by-turn and background-reading JSON go to the
 * ReaderConfig singleton. JSON payloads for filters and workflows are parsed with Gson, and their
 * errors are logged rather than thrown.
 */
package com.norvezo.common.model.route;

import app.db.RouteDataEntity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.norvezo.common.R;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.AutoUploadReadsParameters;
import com.norvezo.common.model.AutonomousReading;
import com.norvezo.common.model.MeterBrand;
import com.norvezo.common.model.MeterModel;
import com.norvezo.common.model.MeterModelToMeterSize;
import com.norvezo.common.model.MeterModelsToMeterSizes;
import com.norvezo.common.model.MeterPipeType;
import com.norvezo.common.model.MeterPipeTypes;
import com.norvezo.common.model.MeterSize;
import com.norvezo.common.model.PhotoCategory;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.User;
import com.norvezo.common.model.WasteWaterScheme;
import com.norvezo.common.model.WasteWaterSchemes;
import com.norvezo.common.model.dao.RouteDataDao;
import com.norvezo.common.model.filters.FilterBlock;
import com.norvezo.common.model.mobiledisplay.MobileDisplay;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.common.workflows.WorkflowDefinition;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.IntParser;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.ConversionUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.db.utils.JsonUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

////
/// Reads the route data rows from the database and parses the XML value of each row into the route builder.
/// For example, an rdc-update-url row becomes the builder's RDC update URL.
///
public class ParseRouteDataXML {
    /**
     * Shared by the static helpers: debug traces for unknown row types, async handling and config
     * errors, and error or warning entries for JSON that cannot be used.
     */
    private final static Logger log = LoggerFactory.getLogger(ParseRouteDataXML.class);

    /**
     * Rows typed with either this name or BACKGROUND_READING_SETTINGS_TAG reach
     * processTorteTixSettings, which also takes the name as the tag that ends its loop, so each
     * name must match the stored row exactly.
     */
    private static final String LEGACY_BACKGROUND_READING_SETTINGS_TAG = "passive-reading-settings";
    private static final String BACKGROUND_READING_SETTINGS_TAG = "background-reading-settings";

    /**
     * The DAO supplies the row ids and the rows themselves. The reporter only receives the meter
     * total. The builder collects every other parsed value: single-valued types call a setter,
     * while list-valued types such as meterbrand or search-term add one item per row.
     */
    private final RouteDataDao routeDataDao;
    private final ProgressReporter reporter;
    private final RouteBuilder builder;

    /**
     * Only stores the collaborators; nothing is read until run is called.
     */
    public ParseRouteDataXML(RouteDataDao routeDataDao, ProgressReporter reporter, RouteBuilder builder) {
        this.routeDataDao = routeDataDao;
        this.reporter = reporter;
        this.builder = builder;
    }

    /**
     * Rows are handled in the order getGetRouteDataIds returns them, with one getById lookup per
     * id. Any exception from XML parsing, integer conversion or date parsing leaves run at once.
     * Rows after a bad one are then not applied, while earlier rows have already changed the
     * builder and the reporter.
     */
    public void run() throws Exception {
        for (int id : routeDataDao.getGetRouteDataIds()) {
            RouteDataEntity routeData = routeDataDao.getById(id);

            // The root wrapper makes a value that holds several sibling elements, or bare text,
            // into a single well-formed document. After the nextTag call below, the parser sits on
            // the root start tag. nextText then reads the root's own text, and each helper scans
            // forward from inside root.
            XmlPullParser xpp = XMLUtils.parserFromString("<root>" + routeData.getValue() + "</root>");
            xpp.nextTag(); // required to move off 'document_type'

            switch(routeData.getType()) {
                case "name":
                    // The raw stored value is used, not parsed text, so XML entities in it are not
                    // decoded. The same is true for username and norvezo-empty-route.
                    builder.setNetworkName(routeData.getValue());
                    break;

                case "code":
                    // nextText requires text-only content, so a value holding child elements
                    // throws and aborts run. Entities such as &amp; come back decoded here, unlike
                    // the cases that pass the raw stored value.
                    builder.setNetworkCode(xpp.nextText());
                    break;

                case "username":
                    builder.setUserName(routeData.getValue());
                    break;

                case "user-tags":
                    String userTags = xpp.nextText();
                    Tags.emptyForNull(userTags);
                    builder.setUserTagText(userTags);
                    break;

                case "network-tags":
                    builder.setTagText(xpp.nextText());
                    break;

                case "map-style-backup":
                    builder.setMapStyleBackup(xpp.nextText());
                    break;

                case "map-style-url":
                    builder.setMapStyleUrl(xpp.nextText());
                    break;

                case "timestamp":
                    builder.setTimestamp(Conversion.NORVEZO_ISO8601.parseDateTime(xpp.nextText()));
                    break;

                case "transponder-timezone":
                    builder.setTransponderTimezone(xpp.nextText());
                    break;

                case "network-timezone":
                    builder.setNetworkTimezone(xpp.nextText());
                    break;

                case "mobile-display":
                    // The helper receives the parser still on root and scans forward itself. It
                    // stops at a mobile-display end tag or, if there is none, at the end of the
                    // wrapped row.
                    builder.setMobileDisplay(processMobileDisplay(xpp));
                    break;

                case "driveby-display":
                    builder.setDrivebyDisplay(processDrivebyDisplay(xpp));
                    break;

                case "rdc-surevys": // tag spelling as stored in the route data
                    // Surveys from several rows of this type accumulate in the one builder list.
                    // processRDCSurveys has already dropped any survey that came back null.
                    builder.getRdcSurveys().addAll(processRDCSurveys(xpp));
                    break;

                case "potential-collection-methods":
                    builder.setPotentialCollectionMethods(processPotentialCollectionMethods(xpp));
                    break;

                case "rdc-update-url":
                    builder.setRdcUpdateUrl(xpp.nextText());
                    break;

                case "user-profile":
                    builder.setUser(processUser(xpp));
                    break;

                case "meters-in-route":
                    // Integer.parseInt throws NumberFormatException on blank or non-numeric text,
                    // which aborts run. The number only sets the reporter's total and is not
                    // stored in the builder.
                    reporter.setTotal(Integer.parseInt(xpp.nextText()));
                    break;

                case "meterbrand":
                    builder.getMeterBrands().add(processMeterBrand(xpp));
                    break;

                case "metermodel":
                    builder.getMeterModels().add(processMeterModel(xpp));
                    break;

                case "meterstosizes":
                    // Unlike the brand, model and size cases, this helper adds into the builder's
                    // collection itself and returns nothing. The waste-water and pipe-type cases
                    // below work the same way.
                    processMeterModelsToSizes(builder.getMeterModelsToMeterSizes(), xpp);
                    break;

                case "metersize":
                    builder.getMeterSizes().add(processMeterSize(xpp));
                    break;

                case "photocategory":
                    builder.getPhotoCategories().add(processPhotoCategory(xpp));
                    break;

                case "wastewaterschemes":
                    processWasteWaterSchemes(xpp, builder.getWasteWaterSchemes());
                    break;
                case "pipetypes":
                    processPipeTypes(xpp, builder.getMeterPipeTypes());
                    break;
                case "indexvalidationrules":
                    // Rows of this type go to the properties reader, whose parseWorkflowsV2
                    // accepts both the object rule format and the array format.
                    processOblaZoRulesProperties(xpp, builder);
                    break;

                case "temetrareadercomment":
                    builder.getComments().add(processReaderComment(xpp));
                    break;

                case "async":
                    // Marks the route as async and sets a fallback error text before reading any
                    // eta or etainfo children.
                    processAsyncTag(xpp, builder);
                    break;

                case "norvezo-empty-route":
                    // EmptyRouteScenario.forHeaderCode receives the unparsed stored value.
                    builder.setEmptyRouteScenario(EmptyRouteScenario.forHeaderCode(routeData.getValue()));
                    break;

                case "error":
                    // The async case also sets the error. Whichever of the two rows comes later in
                    // id order decides the final text.
                    builder.setError(xpp.nextText());
                    break;

                case "turnbyturnconfig":
                    processTurnByTurnConfig(xpp, builder);
                    break;

                case BACKGROUND_READING_SETTINGS_TAG:
                    processTorteTixSettings(xpp, builder, BACKGROUND_READING_SETTINGS_TAG);
                    break;

                case LEGACY_BACKGROUND_READING_SETTINGS_TAG:
                    processTorteTixSettings(xpp, builder, LEGACY_BACKGROUND_READING_SETTINGS_TAG);
                    break;

                case "autonomous-reading":
                    builder.setAutonomousReading(processAutonomousReading(xpp));
                    break;

                case "allcommentsifnopurpose":
                    // Boolean.parseBoolean gives true only for "true" in any letter case. Anything
                    // else, including empty text, gives false. The same holds for the other
                    // parseBoolean cases in this switch.
                    builder.setAllCommentsIfNoPurpose(Boolean.parseBoolean(xpp.nextText()));
                    break;

                case "allow-norrivia-reading":
                    builder.setAllowNorriviaReading(Boolean.parseBoolean(xpp.nextText()));
                    break;

                case "cyble5-frequencies":
                    // The six flags all start enabled and are switched only by the children
                    // present. A row that names no band leaves every band allowed.
                    AllowedProtocols allowedProtocols = processAllowedProtocols(xpp);
                    builder.setAllowedProtocols(allowedProtocols);
                    break;

                case "suppress-previous-readings":
                    builder.setSuppressPreviousReadings(Boolean.parseBoolean(xpp.nextText()));
                    break;

                case "auto-upload-reads":
                    builder.setAutoUploadReadsParameters(processAutoUploadReads(xpp));
                    break;

                case "search-term":
                    // Each row of this type adds exactly one term, so several terms need several
                    // rows.
                    builder.getSearchTerms().add(xpp.nextText());
                    break;

                case "filters-order":
                    processFiltersOrder(builder, xpp);
                    break;

                case "new-bravarix-permission":
                    processNewBravaRixPermission(xpp, builder);
                    break;

                case "user-privs":
                    // Reads a single lone-worker flag out of the privileges block. If that child
                    // is missing, the result is false.
                    builder.setUserIsLoneWorker(checkIsUserLoneWorkerFromPrivs(xpp));
                    break;

                case "display-meter-tags":
                    builder.setDisplayMeterTags(ConversionUtils.toBoolean(xpp.nextText(), true));
                    break;

                default:
                    // Unknown row types are only logged at debug level, and the loop goes on with
                    // the next id.
                    log.debug("Unknown tag " + routeData.getType());
                    break;
            }
        }
    }

    /**
     * Builds a map from display position to filter block tag, using the JSON text of a filters
     * child. The map is always handed to the builder, even when the JSON is unusable.
     */
    public static void processFiltersOrder(final RouteBuilder builder, final XmlPullParser xpp) throws XmlPullParserException, IOException {
        final HashMap<Integer, String> map = new HashMap<>();
        String filtersJson = "";

        // The scan stops at the first filters start tag and takes its text. Otherwise it stops at
        // the filters-order end tag or the document end, leaving the text empty.
        while(true) {
            final int type = xpp.next();
            final String name = xpp.getName();

            if (type == XmlPullParser.END_DOCUMENT ||
                (type == XmlPullParser.END_TAG && "filters-order".equals(name))) {
                break;
            }

            if (type == XmlPullParser.START_TAG && "filters".equals(name)) {
                filtersJson = xpp.nextText();
                break;
            }
        }

        try {
            // Any text that is not a JSON object lands in the catch below, which logs it. The
            // builder then gets an empty or partly filled map.
            final JsonObject filtersObject = JsonParser.parseString(filtersJson).getAsJsonObject();

            // Blocks are visited in FilterBlock.values() order. If two blocks carry the same
            // number, the later block overwrites the earlier one in the map. Example:
            // {"a":2,"b":1}, with a and b both block tags, gives {1:"b", 2:"a"}. Keys that are no
            // block's tag, and non-numeric values, are ignored.
            for(FilterBlock block : FilterBlock.values()) {
                if (filtersObject.has(block.getTag())) {
                    // getAsJsonPrimitive throws when the value is an object or array. The catch
                    // then ends the scan, and the entries put so far are kept.
                    final JsonPrimitive value = filtersObject.getAsJsonPrimitive(block.getTag());
                    if (value.isNumber()) {
                            map.put(value.getAsInt(), block.getTag());
                    }
                }
            }
        } catch (Exception ex) {
            log.error("Invalid filters JSON: " + filtersJson, ex);
        }

        // Reached after both a good and a failed parse, so a bad payload still replaces the
        // builder's order with whatever the map holds.
        builder.setFilterDisplayOrder(map);
    }

    /**
     * Fills a TroubleCode.Builder from child texts until the closing temetrareadercomment tag or
     * the document end, then builds the TroubleCode. Children that are not listed are passed over,
     * and end tags of children fall through the switch. trcid, srpid, skiptype, sourcenid and
     * ptrcid throw NumberFormatException on non-numeric text.
     */
    private static TroubleCode processReaderComment(XmlPullParser xpp) throws Exception {
        TroubleCode.Builder readerCommentBuilder = new TroubleCode.Builder();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "trcid":
                            readerCommentBuilder.setTrcid(Integer.parseInt(xpp.nextText()));
                            break;
                        case "srpid":
                            readerCommentBuilder.setSrpid(Integer.parseInt(xpp.nextText()));
                            break;
                        case "type":
                            readerCommentBuilder.setType(xpp.nextText());
                            break;
                        case "comment":
                            readerCommentBuilder.setComment(xpp.nextText());
                            break;
                        case "tags":
                            readerCommentBuilder.setTags(xpp.nextText());
                            break;
                        case "skiptype":
                            readerCommentBuilder.setSkipType(Integer.parseInt(xpp.nextText()));
                            break;
                        case "photorequired":
                            readerCommentBuilder.setRequirePhoto(Boolean.parseBoolean(xpp.nextText()));
                            break;
                        case "commentrequired":
                            readerCommentBuilder.setRequireComment(Boolean.parseBoolean(xpp.nextText()));
                            break;
                        case "sourcenid":
                            readerCommentBuilder.setSourcenid(Integer.parseInt(xpp.nextText()));
                            break;
                        case "ptrcid":
                            readerCommentBuilder.setPtrcid(Integer.parseInt(xpp.nextText()));
                            break;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xpp.getName().equals("temetrareadercomment")) {
                        return new TroubleCode(readerCommentBuilder);
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return new TroubleCode(readerCommentBuilder);
            }
        }
    }

    /**
     * Builds a PhotoCategory from its children, stopping at the photocategory end tag or the
     * document end. pcid and displayorder must be integers, or parseInt throws.
     */
    private static PhotoCategory processPhotoCategory(XmlPullParser xpp) throws Exception {
        PhotoCategory photocategory = new PhotoCategory();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "pcid":
                            photocategory.setPcid(Integer.parseInt(xpp.nextText()));
                            break;

                        case "name":
                            photocategory.setName(xpp.nextText());
                            break;

                        case "displayorder":
                            photocategory.setDisplayOrder(Integer.parseInt(xpp.nextText()));
                            break;

                        case "locationtype":
                            // Map the locationtype flag to the "location" system type
                            if (Boolean.parseBoolean(xpp.nextText())) {
                                photocategory.setSystemType("location");
                            }
                            break;

                        // Children apply in document order, so this case and locationtype
                        // overwrite each other. locationtype true followed by system-type x ends
                        // as x; the reverse order ends as location. A false locationtype changes
                        // nothing.
                        case "system-type":
                            photocategory.setSystemType(xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "photocategory":
                            return photocategory;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return photocategory;
            }
        }
    }

    /**
     * Reads one survey's children and returns the survey only when its isNotNull() reports true;
     * otherwise it returns null. It stops at the rdc-survey end tag or, without one, at the
     * document end.
     */
    private static RDCSurvey processRDCSurvey(XmlPullParser xpp) throws Exception {
        RDCSurvey rdcSurvey = new RDCSurvey();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "json":
                            rdcSurvey.setJson(xpp.nextText());
                            break;

                        case "type":
                            rdcSurvey.setType(xpp.nextText());
                            break;

                        case "name":
                            rdcSurvey.setName(xpp.nextText());
                            break;

                        case "isrequired":
                            rdcSurvey.setRequired(Boolean.parseBoolean(xpp.nextText()));
                            break;

                        case "isoptional":
                            rdcSurvey.setOptional(Boolean.parseBoolean(xpp.nextText()));
                            break;

                        case "isnetwork":
                            // The isnetwork flag is stored as the survey's daily flag.
                            rdcSurvey.setDailySurvey(Boolean.parseBoolean(xpp.nextText()));
                            break;

                        case "survey-skip-allowed":
                            // This flag goes through ConversionUtils.toBoolean with false as its
                            // second argument, not through Boolean.parseBoolean like the flags
                            // above.
                            rdcSurvey.setSurveySkipAllowed(ConversionUtils.toBoolean(xpp.nextText(), false));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "rdc-survey":
                            return rdcSurvey.isNotNull() ? rdcSurvey : null;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return rdcSurvey.isNotNull() ? rdcSurvey : null;
            }
        }
    }

    /**
     * Every event except the list's own end tag and the document end starts a processRDCSurvey
     * call. That call consumes events up to the next rdc-survey end tag. The list keeps surveys in
     * document order and skips null results.
     */
    private static List<RDCSurvey> processRDCSurveys(XmlPullParser xpp) throws Exception {
        List<RDCSurvey> rdcSurveyList = new ArrayList<>();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.END_TAG:
                    if ("rdc-surevys".equals(xpp.getName())) {
                        return rdcSurveyList;
                    }
                    addIfNotNull(rdcSurveyList, processRDCSurvey(xpp));
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return rdcSurveyList;

                default:
                    addIfNotNull(rdcSurveyList, processRDCSurvey(xpp));
                    break;
            }
        }
    }

    /**
     * Keeps null surveys, which processRDCSurvey returns for empty entries, out of the result
     * list.
     */
    private static void addIfNotNull(List<RDCSurvey> rdcSurveyList, RDCSurvey rdcSurvey) {
        if (rdcSurvey != null) {
            rdcSurveyList.add(rdcSurvey);
        }
    }

    /**
     * Adds one MeterModelToMeterSize per metertosize child. It stops at the meterstosizes end tag
     * or the document end. Other children of the block are ignored.
     */
    private static void processMeterModelsToSizes(MeterModelsToMeterSizes meterModelsToMeterSizes, XmlPullParser xpp) throws XmlPullParserException, IOException {
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "metertosize":
                            String tag = "";
                            MeterModelToMeterSize meterModelToMeterSize = new MeterModelToMeterSize();
                            // The loop ends on the first end tag that nextTag reports. After each
                            // nextText the parser sits on that child's end tag, so that end tag is
                            // the parent's. Example:
                            // <metertosize><mmid>5</mmid><mnsid>7</mnsid></metertosize> gives
                            // model 5 and size 7.
                            while (!"metertosize".equals(tag)) {
                                // nextTag skips whitespace-only text but throws
                                // XmlPullParserException on other text between tags.
                                int type = xpp.nextTag();

                                if (XmlPullParser.END_TAG == type) {
                                    break;
                                }

                                if (XmlPullParser.START_TAG == type) {
                                    tag = StringUtils2.nullToEmpty(xpp.getName());
                                    switch (tag) {
                                        case "mmid":
                                            meterModelToMeterSize.setMeterModelId(Integer.parseInt(xpp.nextText()));
                                            break;
                                        case "mnsid":
                                            meterModelToMeterSize.setMeterSizeId(Integer.parseInt(xpp.nextText()));
                                            break;
                                    }
                                }
                            }
                            // The pair is added even when mmid or mnsid was absent. The missing
                            // field then keeps whatever MeterModelToMeterSize starts with.
                            meterModelsToMeterSizes.add(meterModelToMeterSize);
                            break;
                    }

                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "meterstosizes":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Same pattern as processMeterModelsToSizes: each pipetype child becomes one MeterPipeType
     * from its ptid and name, until the pipetypes end tag or the document end.
     */
    private static void processPipeTypes(XmlPullParser xpp, MeterPipeTypes meterPipeTypes) throws Exception {
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "pipetype":
                            String tag = "";
                            MeterPipeType meterPipeType = new MeterPipeType();

                            while (!"pipetype".equals(tag)) {
                                int type = xpp.nextTag();

                                if (XmlPullParser.END_TAG == type) {
                                    break;
                                }

                                if (XmlPullParser.START_TAG == type) {
                                    tag = StringUtils2.nullToEmpty(xpp.getName());
                                    switch (tag) {
                                        case "ptid":
                                            meterPipeType.setId(Integer.parseInt(xpp.nextText()));
                                            break;
                                        case "name":
                                            meterPipeType.setName(xpp.nextText());
                                            break;
                                    }
                                }
                            }
                            // Added even when ptid or name is missing. A non-numeric ptid throws
                            // before reaching this point.
                            meterPipeTypes.add(meterPipeType);

                            break;
                    }

                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "pipetypes":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Same pattern again: each wastewaterscheme child becomes one WasteWaterScheme from its wwsid
     * and name, until the wastewaterschemes end tag or the document end.
     */
    private static void processWasteWaterSchemes(XmlPullParser xpp, WasteWaterSchemes wasteWaterSchemes) throws Exception {
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "wastewaterscheme":
                            String tag = "";
                            WasteWaterScheme wasteWaterScheme = new WasteWaterScheme();
                            while (!"wastewaterscheme".equals(tag)) {
                                int type = xpp.nextTag();

                                if (XmlPullParser.END_TAG == type) {
                                    break;
                                }

                                if (XmlPullParser.START_TAG == type) {
                                    tag = StringUtils2.nullToEmpty(xpp.getName());

                                    switch (tag) {
                                        case "wwsid":
                                            wasteWaterScheme.setId(Integer.parseInt(xpp.nextText()));
                                            break;
                                        case "name":
                                            wasteWaterScheme.setName(xpp.nextText());
                                            break;
                                    }
                                }
                            }
                            wasteWaterSchemes.add(wasteWaterScheme);
                            break;
                    }

                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "wastewaterschemes":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Builds one MeterSize. mnsid, mnsvalue and medium are integers, so non-numeric text throws
     * NumberFormatException. It ends at the metersize end tag or the document end.
     */
    private static MeterSize processMeterSize(XmlPullParser xpp) throws Exception {
        MeterSize meterSize = new MeterSize();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "mnsid":
                            meterSize.setId(Integer.parseInt(xpp.nextText()));
                            break;
                        case "mnsname":
                            meterSize.setName(xpp.nextText());
                            break;
                        case "mnsvalue":
                            meterSize.setValue(Integer.parseInt(xpp.nextText()));
                            break;
                        case "medium":
                            meterSize.setMedium(Integer.parseInt(xpp.nextText()));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "metersize":
                            return meterSize;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return meterSize;
            }
        }
    }

    /**
     * Builds one MeterModel. mbid links it to a brand id, nmsmax and nmsmin give the nominal size
     * bounds, and mediums is kept as raw text. It ends at the metermodel end tag or the document
     * end.
     */
    private static MeterModel processMeterModel(XmlPullParser xpp) throws Exception {
        MeterModel meterModel = new MeterModel();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "mmid":
                            meterModel.setId(Integer.parseInt(xpp.nextText()));
                            break;
                        case "mbid":
                            meterModel.setMbid(Integer.parseInt(xpp.nextText()));
                            break;
                        case "mmname":
                            meterModel.setName(xpp.nextText());
                            break;
                        case "nmsmax":
                            meterModel.setNominalSizeMax(Integer.parseInt(xpp.nextText()));
                            break;
                        case "nmsmin":
                            meterModel.setNominalSizeMin(Integer.parseInt(xpp.nextText()));
                            break;
                        case "mediums":
                            meterModel.setMediums(xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "metermodel":
                            return meterModel;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return meterModel;
            }
        }
    }

    /**
     * Builds one MeterBrand from mbid and mbname, ending at the meterbrand end tag or the document
     * end.
     */
    private static MeterBrand processMeterBrand(XmlPullParser xpp) throws Exception {
        MeterBrand meterBrand = new MeterBrand();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "mbid":
                            meterBrand.setId(Integer.parseInt(xpp.nextText()));
                            break;

                        case "mbname":
                            meterBrand.setName(xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "meterbrand":
                            return meterBrand;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return meterBrand;
            }
        }
    }

    /**
     * Builds the User from the profile children. The three permission flags follow
     * Boolean.parseBoolean, so any value other than "true" leaves a flag false. It ends at the
     * user-profile end tag or the document end.
     */
    private static User processUser(XmlPullParser xpp) throws Exception {
        User user = new User();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "username":
                            user.setName(xpp.nextText());
                            break;
                        case "uid":
                            user.setUid(Integer.parseInt(xpp.nextText()));
                            break;
                        case "auth-replace-meters":
                            user.setAuthReplaceMeters(Boolean.parseBoolean(xpp.nextText()));
                            break;
                        case "network-admin":
                            user.setNetworkAdmin(Boolean.parseBoolean(xpp.nextText()));
                            break;
                        case "auth-edit-notes":
                            user.setAuthEditNotes(Boolean.parseBoolean(xpp.nextText()));
                            break;
                        case "tags":
                            user.setTags(xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "user-profile":
                            return user;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return user;
            }
        }
    }

    /**
     * Collects collection methods from each i child, in document order and keeping duplicates.
     */
    private static List<CollectionMethod> processPotentialCollectionMethods(XmlPullParser xpp) throws Exception {
        List<CollectionMethod> potentialCollectionMethods = new ArrayList<>();
        while (true) {
            // nextToken also reports comments, whitespace and other raw tokens that next() would
            // skip or merge. Only start tags, end tags and the document end matter to this switch.
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "i":
                            potentialCollectionMethods.add(CollectionMethod.fromCode(xpp.nextText()));
                            break;
                    }

                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "potential-collection-methods":
                            return potentialCollectionMethods;
                    }

                    break;

                case XmlPullParser.END_DOCUMENT:
                    return potentialCollectionMethods;
            }
        }
    }

    /**
     * Gathers display items in document order until the mobile-display end tag or the document
     * end.
     */
    public static MobileDisplay processMobileDisplay(XmlPullParser xpp) throws Exception {
        MobileDisplay md = new MobileDisplay();
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "display-item":
                            md.add(processMobileDisplayItem(xpp));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "mobile-display":
                            return md;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return md;
            }
        }
    }

    /**
     * Same loop as processMobileDisplay, ending instead at the driveby-display end tag. Both build
     * the same item type.
     */
    public static MobileDisplay processDrivebyDisplay(XmlPullParser xpp) throws Exception {
        MobileDisplay md = new MobileDisplay();
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "display-item":
                            md.add(processMobileDisplayItem(xpp));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "driveby-display":
                            return md;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return md;
            }
        }
    }

    /**
     * Reads one display item's key, title, val, icon and size, and builds it at the display-item
     * end tag or the document end.
     */
    private static MobileDisplayItem processMobileDisplayItem(XmlPullParser xpp) throws Exception {
        MobileDisplayItem.Builder builder = new MobileDisplayItem.Builder();

        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "key":
                            builder.setKey(xpp.nextText());
                            break;
                        case "title":
                            builder.setTitle(xpp.nextText());
                            break;
                        case "val":
                            builder.setValue(xpp.nextText());
                            break;
                        case "icon":
                            builder.setIcon(xpp.nextText());
                            break;
                        case "size":
                            // size must be an integer, or parseInt throws and no item is returned.
                            builder.setSize(Integer.parseInt(xpp.nextText()));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "display-item":
                            return builder.build();
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return builder.build();
            }
        }
    }

    /**
     * Walks to the end of a mobile-display-values block through
     * ProcessSaveRouteXmlToDatabase.processToEnd. The callback receives each event type and tag
     * name, and every display-item start adds an item to md.
     */
    public static MobileDisplay processMobileDisplayValues(XmlPullParser xpp) throws Exception {
        final MobileDisplay md = new MobileDisplay();
        ProcessSaveRouteXmlToDatabase.processToEnd(xpp,"mobile-display-values", (tag, tagXpp, tagName) -> {
            try {
                addDisplayItemIfMatched(md, xpp, tag, tagName);
            } catch (Throwable thrown) {
                // sneakyThrow lets a checked XmlPullParserException or IOException leave the
                // callback unchanged instead of being wrapped.
                throw sneakyThrow(thrown);
            }
        });

        return md;
    }

    /**
     * Only a display-item start tag triggers parsing. Other events, including the item's own end
     * tags, leave md unchanged.
     */
    private static void addDisplayItemIfMatched(final MobileDisplay md,
                                                final XmlPullParser xpp,
                                                final int tag,
                                                final String tagName) throws Exception {
        if (XmlPullParser.START_TAG == tag && tagName.equals("display-item")) {
            md.add(processMobileDisplayItem(xpp));
        }
    }

    // Rethrows a checked exception from a callback that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The cast is erased at run time, so the original throwable propagates as it is.
        // Writing throw before the call satisfies flow analysis even though the method never
        // returns.
        throw (T) thrown;
    }

    /**
     * Fills the autonomous-reading state from user, since and can-start-reading-at-time, ending at
     * the autonomous-reading end tag or the document end.
     */
    private static AutonomousReading processAutonomousReading(XmlPullParser xpp) throws Exception {
        AutonomousReading autonomousReading = new AutonomousReading();
        while (true) {
            switch (xpp.next()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "user":
                            autonomousReading.setChampionTruckUser(xpp.nextText());
                            break;
                        case "since":
                            autonomousReading.setChampionTruckSince(xpp.nextText());
                            break;
                        case "can-start-reading-at-time":
                            // Joda's DateTime.parse expects ISO text and throws
                            // IllegalArgumentException on anything else, which ends run.
                            autonomousReading.setCanStartAtTime(DateTime.parse(xpp.nextText()));
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "autonomous-reading":
                            return autonomousReading;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return autonomousReading;
            }
        }
    }

    /**
     * Each band flag starts true and changes only when its child is present. Example: a block
     * holding just <c5-868>false</c5-868> yields every band allowed except cyble5 868.
     */
    public static AllowedProtocols processAllowedProtocols(XmlPullParser xpp) throws Exception {
        boolean cyble5_434_Enabled = true;
        boolean cyble5_868_Enabled = true;
        boolean cyble5_920_Enabled = true;
        boolean wmbus_434_Enabled = true;
        boolean wmbus_868_Enabled = true;
        boolean wmbus_920_Enabled = true;
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    String tag = xpp.getName();
                    // nextText is read for every start tag, so each child must hold text only. The
                    // test is an exact, case-sensitive match, so "TRUE" disables a band, unlike
                    // Boolean.parseBoolean.
                    boolean isEnabled = xpp.nextText().equals("true");
                    switch (tag) {
                        case "c5-434":
                            cyble5_434_Enabled = isEnabled;
                            break;
                        case "c5-868":
                            cyble5_868_Enabled = isEnabled;
                            break;
                        case "c5-920":
                            cyble5_920_Enabled = isEnabled;
                            break;
                        case "wmbus-434":
                            wmbus_434_Enabled = isEnabled;
                            break;
                        case "wmbus-868":
                            wmbus_868_Enabled = isEnabled;
                            break;
                        case "wmbus-920":
                            wmbus_920_Enabled = isEnabled;
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    String endTag = xpp.getName();
                    switch (endTag) {
                        case "cyble5-frequencies":
                            // The constructor takes the three wmbus flags first and then the three
                            // cyble5 flags, the reverse of the order they are declared in.
                            return new AllowedProtocols(wmbus_434_Enabled, wmbus_868_Enabled, wmbus_920_Enabled, cyble5_434_Enabled, cyble5_868_Enabled, cyble5_920_Enabled);
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return new AllowedProtocols(wmbus_434_Enabled, wmbus_868_Enabled, wmbus_920_Enabled, cyble5_434_Enabled, cyble5_868_Enabled, cyble5_920_Enabled);
            }
        }
    }

    /**
     * Reads the text of the element the parser is on, which for a row from run is the root. Only
     * "true", ignoring case, grants the permission.
     */
    private static void processNewBravaRixPermission(XmlPullParser xpp, RouteBuilder builder) throws Exception {
        String text = xpp.nextText();
        boolean allowed = Boolean.parseBoolean(text);
        builder.setNewBravaRixPermission(new NewBravaRixPermission(allowed));
    }

    /**
     * Reads upload times, the retry delay and the photo switch until the auto-upload-reads end tag
     * or the document end.
     */
    private static AutoUploadReadsParameters processAutoUploadReads(XmlPullParser xpp) throws Exception {
        AutoUploadReadsParameters parameters = new AutoUploadReadsParameters();
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "retry-after-fail-time":
                            String periodText = xpp.nextText();
                            // Conversion.HOURS_AND_MINUTES converts the retry text into the period
                            // stored as the retry-after-failure duration.
                            parameters.setRetryAfterFailedDuration(Conversion.HOURS_AND_MINUTES.parsePeriod(periodText));
                            break;
                        case "time":
                            // Each time child adds one entry, in document order.
                            parameters.addTime(xpp.nextText());
                            break;
                        case "suppress-photos-upload":
                            // The element's presence alone disables photo upload. Its text is
                            // never read, and the loop passes over it like any other token.
                            parameters.setUploadPhotos(false);
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "auto-upload-reads":
                            return parameters;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return parameters;
            }
        }
    }

    /**
     * Hands the text of each json child to the array-based parseWorkflows. It stops at the
     * indexvalidationrules end tag or the document end.
     */
    private static void processOblaZoRules(XmlPullParser xpp, RouteBuilder builder) throws Exception {
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "json":
                            parseWorkflows(builder, xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "indexvalidationrules":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Hands the text of each json child to parseWorkflowsV2. It returns on an
     * index-validation-rules-properties end tag, or else at the end of the wrapped document.
     */
    private static void processOblaZoRulesProperties(XmlPullParser xpp, RouteBuilder builder) throws Exception {
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch (xpp.getName()) {
                        case "json":
                            parseWorkflowsV2(builder, xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "index-validation-rules-properties":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Stores the text of a json child as the route turn-by-turn config in the global ReaderConfig,
     * stamped with the builder's database timestamp.
     */
    private static void processTurnByTurnConfig(XmlPullParser xpp, RouteBuilder builder) throws Exception {
        while (true) {
            int type = xpp.nextToken();
            String tag = xpp.getName();
            // The name check runs before the type check, so an event named turnbyturnconfig ends
            // the loop whether it is a start tag or an end tag.
            if ("turnbyturnconfig".equals(tag)) {
                return;
            }
            switch (type) {
                case XmlPullParser.START_TAG:
                    if ("json".equals(tag)) {
                        try {
                            // Both settings go to the process-wide singleton, not the builder. Any
                            // exception here, including one from nextText, is logged at debug
                            // level and swallowed, so parsing continues.
                            ReaderConfig.INSTANCE.setRouteTbtConfig(xpp.nextText());
                            ReaderConfig.INSTANCE.setRouteTbtConfigTimestamp(builder.getDatabaseTimestamp());
                        } catch (Exception e) {
                            log.debug("Error adding route tbt config", e);
                        }
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Same shape as processTorteTixSettings' turn-by-turn counterpart: the text of a json child is
     * stored on ReaderConfig together with the builder's database timestamp.
     */
    private static void processTorteTixSettings(XmlPullParser xpp, RouteBuilder builder, String BACKGROUND_READING_SETTINGS_TAG) throws Exception {
        while (true) {
            int type = xpp.nextToken();
            String tag = xpp.getName();
            // The parameter shares the constant's name and shadows it. The loop ends on whichever
            // of the two tag names run passed, whether at a start tag or an end tag.
            if (BACKGROUND_READING_SETTINGS_TAG.equals(tag)) {
                return;
            }
            switch (type) {
                case XmlPullParser.START_TAG:
                    switch (tag) {
                        case "json":
                            try {
                                // Exceptions from reading or storing the settings are logged at
                                // debug level and swallowed.
                                ReaderConfig.INSTANCE.setRouteTorteTixSettings(xpp.nextText());
                                ReaderConfig.INSTANCE.setRouteTorteTixSettingsTimestamp(builder.getDatabaseTimestamp());
                            } catch (Exception e) {
                                log.debug("Error adding background reading settings", e);
                            }
                            break;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /* Process the asynchronous tag if present with an eta or error text.
        <async>
            <eta>4</eta>
            <etainfo>Text</etainfo>
        </async>
    */
    public static void processAsyncTag(XmlPullParser xpp, RouteBuilder builder) throws Exception {
        log.debug("Processing async tag");
        // The async flag and a localized fallback message are set before any child is read, so an
        // empty async block still marks the route as unavailable.
        builder.setAsync(true);
        builder.setError(ResourceUtils.getString(R.string.route_is_temporarily_unavailable));

        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    switch(xpp.getName()) {
                        case "eta":
                            // IntParser.parseInt receives 1 as its second argument. The result
                            // becomes the builder's eta.
                            int eta = IntParser.parseInt(xpp.nextText(),1);
                            log.debug("received eta of " + eta);
                            builder.setEta(eta);
                            break;
                        case "etainfo":
                            // etainfo replaces the fallback message set above. If it appears more
                            // than once, the last one wins.
                            builder.setError(xpp.nextText());
                            break;
                    }
                    break;

                case XmlPullParser.END_TAG:
                    switch (xpp.getName()) {
                        case "async":
                            return;
                    }
                    break;

                case XmlPullParser.END_DOCUMENT:
                    return;
            }
        }
    }

    /**
     * Returns on the first lone-worker child, using Boolean.parseBoolean on its text. Example:
     * <user-privs><lone-worker>true</lone-worker></user-privs> gives true. Without that child the
     * result is false.
     */
    private static boolean checkIsUserLoneWorkerFromPrivs(XmlPullParser xpp) throws Exception {
        while (true) {
            switch (xpp.nextToken()) {
                case XmlPullParser.START_TAG:
                    String tag = xpp.getName();
                    if ("lone-worker".equals(tag)) {
                        String text = xpp.nextText();
                        return Boolean.parseBoolean(text);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String tagName = xpp.getName();
                    if ("user-privs".equals(tagName)) {
                        return false;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return false;
            }
        }
    }

    /**
     * Each top-level key whose value is an array becomes a workflow of that name. Example:
     * {"A":["s1","s2"],"B":5} adds workflow A with steps s1 and s2 and skips B.
     */
    public static void parseWorkflows(RouteBuilder builder, final String workflowsJson) {
        // Empty text skips parsing. A null argument would throw on length() before the try block.
        if (workflowsJson.length() > 0) {
            try {
                JsonObject jsonObject = JsonParser.parseString(workflowsJson).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue() instanceof JsonArray) {
                        WorkflowDefinition wfd = parseWorkflow(entry.getValue().getAsJsonArray());
                        builder.addWorkflow(entry.getKey(), wfd);
                    }
                }
            } catch (Exception ex) {
                log.error("Invalid workflows " + workflowsJson, ex);
            }
        }
    }

    /**
     * Keeps only string elements, in array order. ["x",3,"y"] yields steps x and y.
     */
    private static WorkflowDefinition parseWorkflow(JsonArray rulesArray) {
        WorkflowDefinition wfd = new WorkflowDefinition();
        for(JsonElement JsonRuleCode : rulesArray) {
            if (JsonRuleCode instanceof JsonPrimitive && ((JsonPrimitive) JsonRuleCode).isString()) {
                wfd.addStep(JsonRuleCode.getAsString());
            }
        }

        return wfd;
    }

    /**
     * Parses both rule formats: object entries go through parseWorkflowV2, and array entries go
     * through the older parseWorkflow with a warning. Entries in any other form are logged and
     * skipped. Blank text skips parsing altogether.
     */
    public static void parseWorkflowsV2(final RouteBuilder builder, final String workflowsJson) {
        if (!StringUtils2.isBlank(workflowsJson)) {
            try {
                JsonObject jsonObject = JsonParser.parseString(workflowsJson).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    if (entry.getValue() instanceof JsonObject) {
                        WorkflowDefinition workflow = parseWorkflowV2(entry.getValue().getAsJsonObject());
                        // A workflow object without a usable steps array yields null and is not
                        // added.
                        if (workflow != null) {
                            builder.addWorkflow(entry.getKey(), workflow);
                        }
                    } else if (entry.getValue() instanceof JsonArray) {
                        log.warn("Received older index validation rule format for this version of reader. Starting for version 14.5, a new json format is required. Some features will be missing. The rule is: {}", entry.getKey());
                        // Rules in array form are added with default settings, since parseWorkflow
                        // never sets the wireless flag.
                        WorkflowDefinition wfd = parseWorkflow(entry.getValue().getAsJsonArray());
                        builder.addWorkflow(entry.getKey(), wfd);
                    } else {
                        log.warn("Unknown format for workflow: {}", entry.getKey());
                    }
                }
            } catch (Exception ex) {
                log.error("Invalid workflows V2 {}", workflowsJson, ex);
            }
        }
    }

    /**
     * Reads the steps array and the onlyForManualReads flag. Example:
     * {"steps":["a",1,"b"],"onlyForManualReads":true} gives steps a and b, and a workflow not
     * available for wireless.
     */
    private static WorkflowDefinition parseWorkflowV2(JsonObject workflowObject) {
        JsonArray stepsArray = JsonUtils2.safeArray(workflowObject.get("steps"));
        // Returns null when safeArray finds no array under steps, so parseWorkflowsV2 adds nothing
        // for this key.
        if (stepsArray == null) {
            return null;
        }

        // The flag falls back to false when absent, which leaves the workflow available for
        // wireless reads.
        boolean onlyForManualReads = JsonUtils2.safeBoolean(workflowObject.get("onlyForManualReads"), false);

        WorkflowDefinition wfd = new WorkflowDefinition();
        wfd.setAvailableForWireless(!onlyForManualReads);

        for (JsonElement rule : stepsArray) {
            String step = JsonUtils2.safeStringOrNull(rule);
            // Steps for which safeStringOrNull yields null are skipped. The remaining steps keep
            // array order.
            if (step != null) {
                wfd.addStep(step);
            }
        }

        return wfd;
    }
}
