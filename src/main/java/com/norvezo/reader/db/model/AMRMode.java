/*
 * Holds one meter-reading configuration: an id, a name, a vendor type string, a Tags set of
 * settings and two flags. The static method maps a CollectionMethod to one of the vendor-type
 * constants. The instance helpers read settings out of the tags through Tags' lookups, which log
 * errors and do not throw. The string-tags constructor also derives the time-synchronization flag
 * from a tag, while the six-argument constructor takes every value as given.
 */
package com.norvezo.reader.db.model;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMRMode implements Serializable {

    public final static String PULSEENHANCED = "itronpe";
    public final static String INTELISCELLULAR = "itroninteliscellular";
    public final static String ITRONAQE = "itronaqe";
    public final static String ITRONTELLIS = "itrontellis";
    public final static String CORONIS = "coronis";
    public final static String INTELISWMBUS = "inteliswmbus";
    public final static String DIEHLIZAR = "diehlizar";
    public final static String SENSUSRF = "sensusrf";
    public final static String HOMERIDER = "hmr";
    public final static String RFOPTION = "itronrfoption";
    public final static String CYBLE5 = "itroncyble5";
    public final static String INTELISV2 = "itronintelisv2";

    public int amrvmid;
    public String name;
    public String vendortype;
    public Tags tags;
    public boolean driveBy;
    public boolean automaticTimeSynchronization;

    private static final Logger log = LoggerFactory.getLogger(AMRMode.class);

    public final static String TAG_TAGS_READ = "TagRead";

    /**
     * Several methods share one vendor type; for example, AnyquestBasic and EverBluEnhanced both
     * give "itronaqe". WMBus gives null, while any method without a case falls through and gives
     * "", so callers can see two different "no vendor type" results. A null argument makes the
     * enum switch throw NullPointerException.
     */
    public static String getVendorTypeForCollectionMethod(CollectionMethod collectionMethod) {
        switch(collectionMethod) {
            case AnyquestEnhanced:
            case AnyquestBasic:
            case EverBluEnhanced:
                return ITRONAQE;
            case PulseEnhanced:
                return PULSEENHANCED;
            case IntelisNBIoT:
                return INTELISCELLULAR;
            case Intelis:
                return ITRONTELLIS;
            case Waveflow:
                return CORONIS;
            case Bridetra:
            case BridetraOMS:
                return DIEHLIZAR;
            case WMBus:
                return null;
            case NorvoviaRF:
                return SENSUSRF;
            case Homerider:
            case LPWANMobile:
            case LPWANLora:
            case LPWANSigfox:
            case LPWANFixedNetwork:
            case BirdzG3Mobile:
                return HOMERIDER;
            case IntelisV2Mobile:
            case IntelisV2Lora:
            case IntelisV2Sigfox:
                return INTELISV2;
            case UltraMaXX:
            case RFOptionBoard:
                return RFOPTION;
            case Cyble5Mobile868:
            case Cyble5Mobile434:
            case Cyble5Mobile920:
            case Cyble5Lora:
            case Cyble5SigFox:
                return CYBLE5;
        }
        // Reached for every CollectionMethod not listed above, for example Cyble or Eyeball.
        return "";
    }

    /**
     * Placeholder state: id -1, empty strings, the shared empty Tags and both flags false.
     */
    public AMRMode() {
        amrvmid = -1;
        vendortype = "";
        name = "";
        tags = Tags.empty();
        driveBy = false;
        automaticTimeSynchronization = false;
    }

    /**
     * Base answers: one frame, no configured attempt count and no required-block list (null, not
     * an empty array).
     */
    public int expectedFrameCount() {
        return 1;
    }

    public Integer getConfiguredP2POwAttemptsOrNull() {
        return null;
    }

    public int[] requiredBlocks() {
        return null;
    }

    /**
     * Tags lowercases keys, so the lookup ignores case. An absent tag returns def. A bare tag
     * yields "", which parseInt rejects, so it logs and returns def too. For example, "retries=3"
     * gives 3, and "retries=x" logs an error and gives def.
     */
    public int intFromTagOrDefault(String tag, int def) {
        try {
            String value = tags.valueForIgnoringError(tag);
            if (value != null) {
                return Integer.parseInt(value);
            }
        } catch (Exception ex) {
            log.error("Parsing tag " + tag + " to int", ex);
        }
        return def;
    }

    /**
     * Argument order here is name then vendortype, the reverse of the six-argument constructor.
     */
    public AMRMode(int amrvmid, String name, String vendortype, String tags) {
        this.amrvmid = amrvmid;
        this.name = name;
        this.vendortype = vendortype;
        this.tags = new Tags(tags);
        this.driveBy = false;
        // Commas are stripped before parsing, so a value "true," counts as true. parseBoolean
        // accepts only "true" in any case. A bare tag gives "" and so false.
        String auto = this.tags.valueForIgnoringError("AutomaticTimeSynchronization");
        if (auto != null) {
            this.automaticTimeSynchronization = Boolean.parseBoolean(auto.replace(",", ""));
        } else {
            this.automaticTimeSynchronization = false;
        }
    }

    /**
     * Parameter order is vendortype then name. The tags reference is stored as passed, and null is
     * not replaced with Tags.empty().
     */
    public AMRMode(int amrvmid, String vendortype, String name, Tags tags, boolean driveBy, boolean automaticTimeSynchronization) {
        this.amrvmid = amrvmid;
        this.vendortype = vendortype;
        this.name = name;
        this.tags = tags;
        this.driveBy = driveBy;
        this.automaticTimeSynchronization = automaticTimeSynchronization;
    }

    /**
     * True when a TagRead key is present, either bare or with a value; the key is matched as
     * "tagread".
     */
    public boolean tagsRead() {
        return tags.taggedIgnoringError(TAG_TAGS_READ);
    }

    /**
     * Returns the text after "tagread=", "" for a bare tag, or null when the tag is absent.
     */
    public String valueToTagRead() {
        return tags.valueForIgnoringError(TAG_TAGS_READ);
    }

    public boolean isAutomaticTimeSynchronization() {
        return automaticTimeSynchronization;
    }

    @Override
    public String toString() {
        // Tags.toString returns null for empty tags, so the text then ends in "null".
        return "AMRMode " + name + " (" + amrvmid + ") for type " + vendortype + ": " + tags.toString();
    }
}
