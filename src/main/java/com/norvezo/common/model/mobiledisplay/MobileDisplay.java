/*
 * Keeps an ordered set of display items, keyed by item key, and writes them out as XML. The static
 * factories build the usual item sets, either from a Meter or from plain values. add stores or
 * replaces an item by its key, and iteration walks the items in first-insertion order. toXML
 * serializes them in that same order through XMLUtils.
 */
package com.norvezo.common.model.mobiledisplay;

import com.norvezo.common.model.Meter;
import com.norvezo.common.utils.XMLUtils;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.StringUtils2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xmlpull.v1.XmlSerializer;

public class MobileDisplay implements Serializable, Iterable<MobileDisplayItem> {

    /**
     * Items are stored under these keys, and each key is written to the key tag; a second item
     * with the same key replaces the first.
     */
    public static final String KEY_SERIAL = "mserial";
    public static final String KEY_ADDRESS = "aaddr";
    public static final String KEY_PROPERTY_ADDRESS = "propaddr";
    public static final String KEY_CUSTOMER_NAME = "aname";
    public static final String KEY_CONNECTION_REFERENCE = "mcref";
    public static final String KEY_MIU = "miu";
    public static final String KEY_COLLECTION_METHOD = "collmname";

    private static final Logger log = LoggerFactory.getLogger(MobileDisplay.class);

    // Using LinkedHashMap will ensure ordering
    private Map<String, MobileDisplayItem> keyToItem = new LinkedHashMap<>();

    public MobileDisplay() {
        // build from scratch
    }

    /**
     * The new display has its own map but shares the item objects of copy, in the same order.
     */
    public MobileDisplay(MobileDisplay copy) {
        // build from existing
        for (MobileDisplayItem item: copy) {
            add(item);
        }
    }

    /**
     * Builds two untitled size-0 items, serial then collection method; getCollectionMethod must
     * not return null, because name() is called on it.
     */
    public static MobileDisplay defaultForMeter(Meter meter) {

        MobileDisplay mobileDisplay = new MobileDisplay();

        mobileDisplay.add(
                new MobileDisplayItem(
                        KEY_SERIAL,
                        meter.getDisplaySerial(),
                        null,
                        null,
                        0
                )
        );
        mobileDisplay.add(
                new MobileDisplayItem(
                        KEY_COLLECTION_METHOD,
                        meter.getCollectionMethod().name(),
                        null,
                        null,
                        0
                )
        );
        return mobileDisplay;
    }

    /**
     * Builds four titled size-1 items in the order name, serial, connection reference, property
     * address; the meter's values are used with no blank check.
     */
    public static MobileDisplay defaultDriveby(Meter meter) {
        MobileDisplay mobileDisplay = new MobileDisplay();
        mobileDisplay.add(
                new MobileDisplayItem(KEY_CUSTOMER_NAME, meter.getAccountName(),null,"Name",1)
        );
        mobileDisplay.add(
                new MobileDisplayItem(KEY_SERIAL, meter.getSerial(),null,"Meter Serial",1)
        );
        mobileDisplay.add(
                new MobileDisplayItem(KEY_CONNECTION_REFERENCE, meter.getConnectionRef(),null,"Connection Ref",1)
        );
        mobileDisplay.add(
                new MobileDisplayItem(KEY_PROPERTY_ADDRESS, meter.getPropertyAddress(),null,"Property Address",1)
        );
        return mobileDisplay;
    }

    public void add(MobileDisplayItem item) {
        // LinkedHashMap keeps a replaced key at its original position, so re-adding a key changes
        // the value but not the order.
        keyToItem.put(item.getKey(), item);
    }

    public MobileDisplayItem getItemFromKey(String key) {
        return keyToItem.get(key);
    }

    @Override
    public Iterator<MobileDisplayItem> iterator() {
        // Iterates the live values view, so removing through the iterator also removes the item
        // from this display.
        return keyToItem.values().iterator();
    }

    public static MobileDisplay basic(String serial, String collectionMethod, String address, String miu) {

        MobileDisplay mobileDisplay = new MobileDisplay();

        mobileDisplay.add(
                new MobileDisplayItem(KEY_SERIAL, serial, null, null, 0)
        );
        mobileDisplay.add(
                new MobileDisplayItem(KEY_COLLECTION_METHOD, collectionMethod, null, null, 0)
        );

        // The address and MIU items are added only when StringUtils2.isNotBlank accepts them, and
        // they come after the serial and collection method items.
        if (StringUtils2.isNotBlank(address)) {
            mobileDisplay.add(
                    new MobileDisplayItem(KEY_ADDRESS, address, null, null, 0)
            );
        }

        if (StringUtils2.isNotBlank(miu)) {
            mobileDisplay.add(
                    new MobileDisplayItem(KEY_MIU, miu, null, null, 0)
            );
        }

        return mobileDisplay;
    }

    /**
     * Builds the same first two items as the four-argument basic, with the collection method taken
     * from the enum name.
     */
    public static MobileDisplay basic(String serial, CollectionMethod collectionMethod) {
        MobileDisplay mobileDisplay = new MobileDisplay();
        mobileDisplay.add(
                new MobileDisplayItem(KEY_SERIAL, serial, null, null, 0)
        );
        mobileDisplay.add(
                new MobileDisplayItem(KEY_COLLECTION_METHOD, collectionMethod.name(), null, null, 0)
        );
        return mobileDisplay;
    }

    public String toXML() {
        // The lambda hands the serializer from buildXmlString to writeItems.
        return XMLUtils.buildXmlString(serializer -> writeItems(serializer));
    }

    private Unit writeItems(XmlSerializer serializer) {
        try {
            // Walks the entries in insertion order, so the XML lists items in the order they were
            // first added.
            for (Map.Entry<String, MobileDisplayItem> entry: keyToItem.entrySet()) {

                MobileDisplayItem item = entry.getValue();

                serializer.startTag(null, "display-item");
                XMLUtils.writeTagIfNotEmpty(serializer, "key", entry.getKey());
                XMLUtils.writeTagIfNotEmpty(serializer, "val", item.getValue());
                XMLUtils.writeTagIfNotEmpty(serializer, "title", item.getTitle());
                XMLUtils.writeTagIfNotEmpty(serializer, "icon", item.getIcon());
                // Integer.toString gives a non-empty string for any int, so the size tag always
                // passes the empty check that may drop the other tags.
                XMLUtils.writeTagIfNotEmpty(serializer, "size", Integer.toString(item.getSize()));
                serializer.endTag(null, "display-item");
            }
        } catch (Exception e) {
            log.error("Cannot serialize mobiledisplay", e);
        }
        return Unit.INSTANCE;
    }
}
