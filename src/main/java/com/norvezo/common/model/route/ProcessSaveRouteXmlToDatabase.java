package com.norvezo.common.model.route;

import android.util.Xml;

import app.db.MeterEntity;
import app.db.MeterFormatEntity;
import app.db.RouteDataEntity;
import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.PrivateAccountData;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadClassification;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.IntParser;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes a route XML document into the route's database. Each meter element becomes a meters row
 * whose columns are filled from the meter's attributes and child elements of the same name (case,
 * '-' and '_' ignored). Every other element under the root is stored as a routedata row: its name
 * is the type and its content, as XML text, the value that ParseRouteDataXML reads back.
 */
public class ProcessSaveRouteXmlToDatabase {
    private static final Logger log = LoggerFactory.getLogger(ProcessSaveRouteXmlToDatabase.class);

    private static final String METER_TAG = "meter";
    private static final String METER_COUNT_TAG = "meters-in-route";
    /** An AMR mode of the route, kept in the amrmodes table that AMRModesCache reads. */
    private static final String AMR_MODE_TAG = "amrmode";
    /** A location code of the route, kept in the locationcodes table that Route.getLocationCodes reads. */
    private static final String LOCATION_CODE_TAG = "locationcode";
    /** A meter format of the route, kept in the meterformat table that MeterFormats reads. */
    private static final String METER_FORMAT_TAG = "meterformat";
    /** Root element of the XML stored in a meter column. */
    private static final String XML_COLUMN_ROOT = "root";
    /** Meters are written in batches of this size. */
    private static final int METER_BATCH_SIZE = 100;

    /** Setters of the meter columns, keyed by normalised column name. */
    private static final Map<String, Method> meterSetters = settersByName(MeterEntity.class);

    public XmlPullParser parser;
    public ProgressReporter reporter;
    public Route route;

    private final List<MeterEntity> meterBatch = new ArrayList<>(METER_BATCH_SIZE);
    private int meterCount = 0;

    /** Receives each parser event up to the end tag given to processToEnd. */
    public interface ParseCallback {
        void parse(int eventType, XmlPullParser parser, String tagName);
    }

    public void run() throws Exception {
        // Moves onto the root element; its children are the route's elements.
        int event = parser.getEventType();
        while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
            event = parser.next();
        }
        if (event == XmlPullParser.END_DOCUMENT) {
            return;
        }
        final int childDepth = parser.getDepth() + 1;
        final String rootTag = parser.getName();
        while (true) {
            event = parser.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && parser.getDepth() == childDepth - 1 && rootTag.equals(parser.getName()))) {
                break;
            }
            if (event == XmlPullParser.START_TAG && parser.getDepth() == childDepth) {
                processRouteElement(parser.getName());
            }
        }
        flushMeters();
    }

    private void processRouteElement(final String name) throws Exception {
        if (METER_TAG.equals(name)) {
            meterBatch.add(processMeter(parser));
            if (meterBatch.size() == METER_BATCH_SIZE) {
                flushMeters();
            }
            return;
        }
        if (AMR_MODE_TAG.equals(name)) {
            route.amrModeDao.insertOnConflictIgnore(processAmrMode(parser));
            return;
        }
        if (LOCATION_CODE_TAG.equals(name)) {
            route.locationCodeDao.insert(processRow(parser, new LocationCodeEntity()));
            return;
        }
        if (METER_FORMAT_TAG.equals(name)) {
            route.meterFormatDao.insertOrReplace(processRow(parser, new MeterFormatEntity()));
            return;
        }
        final RouteDataEntity routeData = new RouteDataEntity();
        routeData.setType(name);
        routeData.setValue(contentAsXml(parser, name));
        route.routeDataDao.insert(routeData);
        // The meter count sizes the progress of the meters that follow.
        if (METER_COUNT_TAG.equals(name)) {
            final Integer total = IntParser.parseInt(routeData.getValue());
            if (total != null) {
                reporter.setTotal(total);
            }
        }
    }

    private void flushMeters() {
        if (meterBatch.isEmpty()) {
            return;
        }
        route.meterDao.insertAll(new ArrayList<>(meterBatch));
        meterCount += meterBatch.size();
        meterBatch.clear();
        reporter.reportProgress(meterCount, null);
    }

    /** Reads one meter element, the parser on its start tag, up to its end tag. */
    static MeterEntity processMeter(final XmlPullParser xpp) throws Exception {
        final MeterEntity meter = new MeterEntity();
        for (int i = 0; i < xpp.getAttributeCount(); i++) {
            setColumn(meter, xpp.getAttributeName(i), xpp.getAttributeValue(i));
        }
        forEachChild(xpp, name -> setColumn(meter, name, contentAsTextOrXml(xpp, name)));
        return meter;
    }

    /**
     * Reads one AMR mode element, the parser on its start tag: its child elements fill the columns
     * of the same name (amrvmid, vendortype, name, tags, driveby, automatic-time-synchronization).
     */
    static AMRModeEntity processAmrMode(final XmlPullParser xpp) throws Exception {
        final AMRModeEntity mode = new AMRModeEntity();
        forEachChild(xpp, name -> {
            final String text = xpp.nextText();
            for (Field field : AMRModeEntity.class.getFields()) {
                if (normalise(field.getName()).equals(normalise(name))) {
                    final Object value = convert(field.getType(), text);
                    if (value != null) {
                        field.set(mode, value);
                    }
                }
            }
        });
        return mode;
    }

    /**
     * Reads one row element, the parser on its start tag, up to its end tag: its child elements
     * fill the entity's columns of the same name (case, '-' and '_' ignored).
     */
    static <T> T processRow(final XmlPullParser xpp, final T entity) throws Exception {
        final Map<String, Method> setters = settersByName(entity.getClass());
        forEachChild(xpp, name -> {
            final Method setter = setters.get(normalise(name));
            final String text = xpp.nextText();
            final Object value = setter == null ? null : convert(setter.getParameterTypes()[0], text);
            if (value != null) {
                setter.invoke(entity, value);
            }
        });
        return entity;
    }

    /** Handles one child element, the parser on its start tag; it leaves the parser on its end tag. */
    private interface ChildHandler {
        void child(String name) throws Exception;
    }

    /**
     * Calls the handler for each child element of the element the parser is on, up to that
     * element's end tag (or the end of the document).
     */
    private static void forEachChild(final XmlPullParser xpp, final ChildHandler handler) throws Exception {
        final int childDepth = xpp.getDepth() + 1;
        while (true) {
            final int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && xpp.getDepth() == childDepth - 1)) {
                return;
            }
            if (event == XmlPullParser.START_TAG && xpp.getDepth() == childDepth) {
                handler.child(xpp.getName());
            }
        }
    }

    private static void setColumn(final MeterEntity meter, final String name, final String text) throws Exception {
        final Method setter = meterSetters.get(normalise(name));
        if (setter == null) {
            log.debug("Meter element without a column: " + name);
            return;
        }
        final Object value = convert(setter.getParameterTypes()[0], text);
        // Empty text leaves a column that can't be empty at its default.
        if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
            setter.invoke(meter, value);
        }
    }

    private static Object convert(final Class<?> type, final String text) {
        if (type == String.class) {
            return text;
        }
        if (StringUtils2.nullOrEmpty(text)) {
            return null;
        }
        final String trimmed = text.trim();
        if (type == int.class || type == Integer.class) {
            return IntParser.parseInt(trimmed);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(trimmed);
        } else if (type == float.class || type == Float.class) {
            return Float.valueOf(trimmed);
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(trimmed);
        } else if (type == boolean.class || type == Boolean.class) {
            return "1".equals(trimmed) || Boolean.parseBoolean(trimmed);
        } else if (type == DateTime.class) {
            return Conversion.NORVEZO_ISO8601.parseDateTime(trimmed);
        } else if (type == CollectionMethod.class) {
            return CollectionMethod.fromCode(trimmed);
        } else if (type == Tags.class) {
            return new Tags(text);
        } else if (type == ReadClassification.class) {
            return ReadClassification.fromId(Integer.parseInt(trimmed));
        }
        throw new IllegalArgumentException("No conversion to " + type.getName());
    }

    private static Map<String, Method> settersByName(final Class<?> entityClass) {
        final Map<String, Method> setters = new HashMap<>();
        for (Method method : entityClass.getMethods()) {
            final String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
                final String column = normalise(name.substring(3));
                setters.put(column, method);
                // Boolean columns named isX have the setter setX.
                setters.put("is" + column, method);
            }
        }
        return setters;
    }

    private static String normalise(final String name) {
        return name.replace("-", "").replace("_", "").toLowerCase(Locale.ROOT);
    }

    /**
     * Calls the callback with every event after the current one, up to the end tag named endTag or
     * the end of the document, which are not passed on.
     */
    public static void processToEnd(final XmlPullParser xpp, final String endTag, final ParseCallback callback)
            throws XmlPullParserException, IOException {
        while (true) {
            final int event = xpp.next();
            final String name = xpp.getName();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && endTag.equals(name))) {
                return;
            }
            callback.parse(event, xpp, name);
        }
    }

    /**
     * Writes the content of the element tag, the parser on its start tag, to the serializer. The
     * parser is left on the element's end tag.
     */
    public static void serializeTagContent(final XmlPullParser xpp, final String tag, final XmlSerializer serializer)
            throws XmlPullParserException, IOException {
        copyContent(xpp, serializer, null);
    }

    /**
     * Copies the content of the element the parser is on to the serializer, leaving the parser on
     * its end tag; appends the element's text to text when one is given. Returns whether the
     * content holds elements.
     */
    private static boolean copyContent(final XmlPullParser xpp, final XmlSerializer serializer, final StringBuilder text)
            throws XmlPullParserException, IOException {
        final int depth = xpp.getDepth();
        boolean hasElements = false;
        while (true) {
            final int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
                return hasElements;
            }
            switch (event) {
                case XmlPullParser.START_TAG:
                    hasElements = true;
                    serializer.startTag(null, xpp.getName());
                    copyAttributes(xpp, serializer);
                    break;
                case XmlPullParser.TEXT:
                    if (text != null) {
                        text.append(xpp.getText());
                    }
                    serializer.text(xpp.getText());
                    break;
                case XmlPullParser.END_TAG:
                    serializer.endTag(null, xpp.getName());
                    break;
                default:
                    break;
            }
        }
    }

    private static void copyAttributes(final XmlPullParser xpp, final XmlSerializer serializer) throws IOException {
        for (int i = 0; i < xpp.getAttributeCount(); i++) {
            serializer.attribute(null, xpp.getAttributeName(i), xpp.getAttributeValue(i));
        }
    }

    /**
     * Writes the element the parser is on, with its attributes and content, under the name tag.
     */
    public static void serializeElement(final XmlPullParser xpp, final String tag, final XmlSerializer serializer)
            throws XmlPullParserException, IOException {
        serializer.startTag(null, tag);
        copyAttributes(xpp, serializer);
        serializeTagContent(xpp, xpp.getName(), serializer);
        serializer.endTag(null, tag);
    }

    /** The content of the element tag, the parser on its start tag, as XML text. */
    static String contentAsXml(final XmlPullParser xpp, final String tag) throws XmlPullParserException, IOException {
        final XmlSerializer serializer = Xml.newSerializer();
        final StringWriter output = new StringWriter();
        serializer.setOutput(output);
        serializeTagContent(xpp, tag, serializer);
        serializer.flush();
        return output.toString();
    }

    /**
     * The content of the element tag: its plain text when it holds only text, otherwise its XML
     * text under one root element, which is how meter columns holding XML are read back
     * (ProcessMeterXMLFields.processHistoricalReads ends at the root's end tag).
     */
    private static String contentAsTextOrXml(final XmlPullParser xpp, final String tag) throws XmlPullParserException, IOException {
        final XmlSerializer serializer = Xml.newSerializer();
        final StringWriter output = new StringWriter();
        serializer.setOutput(output);
        final StringBuilder text = new StringBuilder();
        final boolean hasElements = copyContent(xpp, serializer, text);
        serializer.flush();
        return hasElements ? "<" + XML_COLUMN_ROOT + ">" + output + "</" + XML_COLUMN_ROOT + ">" : text.toString();
    }

    /**
     * Reads a meter type written by MeterType.serializeXml: format, imperial, pulse-to-units,
     * meter-units and compound-meter. Without a format it is MeterType.DEFAULT_FOR_ADHOC.
     */
    public static MeterType processMeterType(final XmlPullParser xpp) throws XmlPullParserException, IOException {
        String format = null;
        boolean imperial = false;
        BigDecimal pulseDivisor = MeterType.DEFAULT_FOR_ADHOC.pulseDivisor;
        String unit = MeterType.DEFAULT_FOR_ADHOC.unit;
        String compoundMeter = "";
        int event = xpp.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                switch (xpp.getName()) {
                    case "format":
                        format = xpp.nextText();
                        break;
                    case "imperial":
                        imperial = Boolean.parseBoolean(xpp.nextText());
                        break;
                    case "pulse-to-units":
                        final String pulse = xpp.nextText();
                        if (!StringUtils2.nullOrEmpty(pulse)) {
                            pulseDivisor = new BigDecimal(pulse.trim());
                        }
                        break;
                    case "meter-units":
                        unit = xpp.nextText();
                        break;
                    case "compound-meter":
                        compoundMeter = xpp.nextText();
                        break;
                    default:
                        break;
                }
            }
            event = xpp.next();
        }
        return MeterType.parse(format, imperial, pulseDivisor, unit, compoundMeter);
    }

    /**
     * Reads private account data, the parser on the start tag holding it: password,
     * special-needs-notes and any number of special-needs-code elements.
     */
    public static PrivateAccountData processPrivateAccountData(final XmlPullParser xpp) throws XmlPullParserException, IOException {
        final PrivateAccountData data = new PrivateAccountData();
        final List<String> codes = new ArrayList<>();
        final int depth = xpp.getDepth();
        while (true) {
            final int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
                break;
            }
            if (event == XmlPullParser.START_TAG) {
                switch (normalise(xpp.getName())) {
                    case "password":
                        data.password = xpp.nextText();
                        break;
                    case "specialneedscode":
                        codes.add(xpp.nextText());
                        break;
                    case "specialneedsnotes":
                        data.specialNeedsNotes = xpp.nextText();
                        break;
                    default:
                        break;
                }
            }
        }
        data.specialNeedsCode = codes;
        return data;
    }
}
