package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.evnevan.device.module.common.hydrus.HydrusDataRecordsList;
import com.evnevan.device.module.common.hydrus.IHydrusVariant;
import com.evnevan.device.module.common.types.EnumMidLoop;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts between the display configuration bytes and record lists. Each instance keeps its own
 * maps because updateMetrologicalVolumeAccu changes the item at byte 4 for this instance only.
 */
public final class DisplayUtil {

    private static final Logger LOG = LoggerFactory.getLogger(DisplayUtil.class);

    private final IHydrusVariant variant;

    private final EnumUserRole role;

    /**
     * Defines the item for each byte value.
     * <br>The index corresponds to the array content
     */
    private final Map<Integer, SelectableDataRecord> byteToContentMap;

    /**
     * Defines the byte value for each item.
     * <br>Inverted map matching {@link #byteToContentMap}
     */
    private final Map<SelectableDataRecord, Integer> contentToByteMap;

    /**
     * Default display content for the minimal, medium and maximum loop
     */
    private final Map<EnumMidLoop, SelectableDataRecord[]> loopToDefaultContentMap;

    public DisplayUtil(IHydrusVariant variant, EnumUserRole role) {
        this.variant = variant;
        this.role = role;

        byteToContentMap =  new HashMap<>();

        // Byte values of the display items
        byteToContentMap.put(0x03, SelectableDataRecordsList.DISPLAYTEST);
        byteToContentMap.put(0x04, HydrusDataRecordsList.VOLUME_METROLOGICAL);
        byteToContentMap.put(0x05, SelectableDataRecordsList.LIFETIME_CHANGEDATE);
        byteToContentMap.put(0x06, SelectableDataRecordsList.FIRMWARE_VERSION);
        byteToContentMap.put(0x07, SelectableDataRecordsList.CURRENT_FLOW);
        byteToContentMap.put(0x08, SelectableDataRecordsList.ERRORS);
        byteToContentMap.put(0x09, SelectableDataRecordsList.VOLUME_HIGHRES);
        byteToContentMap.put(0x0a, SelectableDataRecordsList.DUEDATE);
        byteToContentMap.put(0x0b, SelectableDataRecordsList.VOLUME_REVERSE);
        byteToContentMap.put(0x0C, SelectableDataRecordsList.VOLUME_FORWARD);
        byteToContentMap.put(0x0D, SelectableDataRecordsList.TEMPERATURE);
        byteToContentMap.put(0x0E, SelectableDataRecordsList.ONTIME);
        byteToContentMap.put(0x0F, SelectableDataRecordsList.DATE_TIME);
        byteToContentMap.put(0x10, SelectableDataRecordsList.ADDRESS_MBUS_SECONDARY);
        byteToContentMap.put(0x11, SelectableDataRecordsList.ADDRESS_MBUS_PRIMARY);
        byteToContentMap.put(0x12, HydrusDataRecordsList.DUE_DATE_VOLUME_REVERSE);
        byteToContentMap.put(0x13, HydrusDataRecordsList.DUE_DATE_VOLUME_FORWARD);
        byteToContentMap.put(0x14, SelectableDataRecordsList.ERRORTIME);
        byteToContentMap.put(0x15, SelectableDataRecordsList.VOLUME);
        byteToContentMap.put(0x16, HydrusDataRecordsList.DUE_DATE_VOLUME);
        byteToContentMap.put(0x17, HydrusDataRecordsList.DUMMY);

        // Builds the inverse map. This relies on every record appearing only once above. If a
        // record were mapped twice, the byte kept for it would depend on HashMap iteration order.
        contentToByteMap = new HashMap<>();
        for(Map.Entry<Integer, SelectableDataRecord> byteToContent : byteToContentMap.entrySet()) {
            contentToByteMap.put(byteToContent.getValue(), byteToContent.getKey());
        }

        // All three loops share the same first four entries, which are the positions
        // getLoopContentToSet treats specially and cutFixedElements drops. Lengths are MIN 4,
        // MEDIUM 6 and MAX 9.
        List<SelectableDataRecord> minList = new ArrayList<>();
        List<SelectableDataRecord> midList = new ArrayList<>();
        List<SelectableDataRecord> maxList = new ArrayList<>();

        minList.add(HydrusDataRecordsList.VOLUME_METROLOGICAL);
        midList.add(HydrusDataRecordsList.VOLUME_METROLOGICAL);
        maxList.add(HydrusDataRecordsList.VOLUME_METROLOGICAL);

        // Position 1 is a placeholder on the USA variant. detectLoopContent strips
        // LIFETIME_CHANGEDATE there so both forms still match.
        if(variant.isUsaVariant()) {
            minList.add(HydrusDataRecordsList.DUMMY);
            midList.add(HydrusDataRecordsList.DUMMY);
            maxList.add(HydrusDataRecordsList.DUMMY);
        } else {
            minList.add(SelectableDataRecordsList.LIFETIME_CHANGEDATE);
            midList.add(SelectableDataRecordsList.LIFETIME_CHANGEDATE);
            maxList.add(SelectableDataRecordsList.LIFETIME_CHANGEDATE);
        }
        minList.add(SelectableDataRecordsList.FIRMWARE_VERSION);
        midList.add(SelectableDataRecordsList.FIRMWARE_VERSION);
        maxList.add(SelectableDataRecordsList.FIRMWARE_VERSION);

        minList.add(HydrusDataRecordsList.DUMMY);
        midList.add(HydrusDataRecordsList.DUMMY);
        maxList.add(HydrusDataRecordsList.DUMMY);

        midList.add(SelectableDataRecordsList.CURRENT_FLOW);
        maxList.add(SelectableDataRecordsList.CURRENT_FLOW);

        midList.add(SelectableDataRecordsList.ERRORS);
        maxList.add(SelectableDataRecordsList.ERRORS);

        maxList.add(SelectableDataRecordsList.VOLUME_HIGHRES);
        maxList.add(SelectableDataRecordsList.DUEDATE);
        maxList.add(SelectableDataRecordsList.VOLUME_REVERSE);

        SelectableDataRecord[] maxContent = maxList.toArray(new SelectableDataRecord[0]);
        SelectableDataRecord[] midContent = midList.toArray(new SelectableDataRecord[0]);
        SelectableDataRecord[] minContent = minList.toArray(new SelectableDataRecord[0]);

        loopToDefaultContentMap = new EnumMap<>(EnumMidLoop.class);
        loopToDefaultContentMap.put(EnumMidLoop.MIN, minContent);
        loopToDefaultContentMap.put(EnumMidLoop.MEDIUM, midContent);
        loopToDefaultContentMap.put(EnumMidLoop.MAX, maxContent);
    }

    /**
     * converts a list of selectable parameter to a hex string
     * @param elements that shall be show <br>Range: -
     * @return HEX STRING
     */
    public final HexString contentToHex(final List<SelectableDataRecord> elements) {
        // Every record must have a byte in contentToByteMap, or the whole conversion fails. The
        // result is always exactly 20 bytes.
        HexString data = new HexString(new byte[0]);

        for(SelectableDataRecord line : elements) {
            Integer byteLine = contentToByteMap.get(line);
            if(byteLine == null) {
                throw new ParameterUnknownValueException(line);
            }
            data.append(new int[] {byteLine.intValue()});
        }

        // Pad or cut to the fixed display length of 20 bytes
        int fillLength = 20 - data.getByteCount();

        // Lists longer than 20 entries are cut to their first 20. Shorter ones are padded with
        // 0xFF, e.g. 6 items get 14 fill bytes and an empty list gives 20 fill bytes.
        if(fillLength < 0) {
            fillLength = 20;
            return data.getSlice(0, fillLength);
        }

        final int[] fillItems = new int[fillLength];
        for(int fillIndex = 0; fillIndex < fillLength; fillIndex++) {
            fillItems[fillIndex] = 0xFF;
        }

        data.append(fillItems);
        return data;
    }

    /**
     * Removes the fixed element from HEX string
     * @param hexData to remove the fixed elements from
     * @return sliced HEX string
     */
    public final HexString cutFixedElements(HexString hexData) {
        // Drops the four leading positions that are common to all default loops.
        return hexData.getSlice(4, hexData.getByteCount());
    }

    /**
     * Check the current content of the HEX string.
     * It should represent a known menu entry. Otherwise we have a {@link EnumMidLoop#CUSTOM}
     * @param hexData that should represent a mid loop
     * @return mid loop related to the HEX string or custom if not matching
     */
    public final EnumMidLoop detectLoopContent(HexString hexData) {
        // Unknown bytes are skipped and decoding stops at the first 0xFF (see hexToContent).
        List<SelectableDataRecord> current = hexToContent(hexData);

        // List.remove(Object) removes only the first occurrence.
        if(variant.isUsaVariant()) {
            current.remove(SelectableDataRecordsList.LIFETIME_CHANGEDATE);
        }

        while(current.remove(HydrusDataRecordsList.DUMMY));

        // Take the original list determine type from
        List<SelectableDataRecord> elements = new ArrayList<>(20);
        // Default loops without their placeholders have 3, 5 and 8 entries, so at most one can
        // match. The comparison is order-sensitive.
        for(Map.Entry<EnumMidLoop, SelectableDataRecord[]> entry : loopToDefaultContentMap.entrySet()){
            elements.clear();
            elements.addAll(Arrays.asList(entry.getValue()));

            while (elements.remove(HydrusDataRecordsList.DUMMY));

            boolean match = true;
            if(elements.size() != current.size()) {
                continue; // Not even same length
            }
            for(int index = 0; match && index < elements.size(); index++) {
                match = elements.get(index).equals(current.get(index));
            }
            if(match) {
                return entry.getKey();
            }
        }
        return EnumMidLoop.CUSTOM;
    }

    /**
     * Sanitize the HEX string. Ensuring that all base items are correct set.
     * @param loop mid loop to set <br> Hint: for {@link EnumMidLoop#CUSTOM} the given content is returned unchanged
     * @param hexData represents current menu content
     * @return set of displayable elements of the mid loop in configuration
     */
    public final HexString getLoopContentToSet(EnumMidLoop loop, HexString hexData) {
        // Decoded before the CUSTOM check, so a CUSTOM request still runs the decoding.
        SelectableDataRecord[] previous = hexToContent(hexData).toArray(new SelectableDataRecord[0]);

        if(EnumMidLoop.CUSTOM == loop) {
            return hexData; // Custom content is kept as it is
        }

        // Only MIN, MEDIUM and MAX have defaults.
        SelectableDataRecord[] contentToSet = loopToDefaultContentMap.get(loop);

        List<SelectableDataRecord> result = new ArrayList<>();
        List<SelectableDataRecord> cache = new ArrayList<>();

        // Builds at most 20 entries, the fixed display length. Example for MEDIUM, a
        // non-laboratory role and previous [VOLUME_METROLOGICAL, X, FIRMWARE_VERSION, DUMMY]:
        // LIFETIME_CHANGEDATE is parked at stage 1. The result is then [VOLUME_METROLOGICAL, X,
        // FIRMWARE_VERSION, DUMMY, LIFETIME_CHANGEDATE, CURRENT_FLOW, ERRORS].
        for(int stage = 0; stage < 20; stage++) {
            SelectableDataRecord current = null;
            SelectableDataRecord def = null;

            if(stage < previous.length) {
                current = previous[stage];
            }
            if(stage < contentToSet.length) {
                def = contentToSet[stage];
            }
            // Stops only once the previous content, the defaults and the parked defaults are all
            // used up.
            if(current == null && def == null && cache.isEmpty()) {
                break;
            }

            // Stage 0 takes the previous entry, so the first item comes from the device. The
            // default is used only when the device has no entry there.
            if(stage == 0) {
                // Always leave the first entry untouched
                result.add(current != null ? current : def);
            } else if(stage > 0 && stage < 4) {
                // The laboratory role gets the default stages 1 to 3 unconditionally. Other roles
                // keep their own choice there.
                if(role == EnumUserRole.LABORATORY) {
                    result.add(def);
                } else {
                    if(current == null) {
                        result.add(HydrusDataRecordsList.DUMMY); // Making sure items without value are shown in order
                    } else {
                        result.add(current);
                    }
                    // User maybe added optional value from default. Allow all here but allocate in cache
                    if(def != HydrusDataRecordsList.DUMMY && !result.contains(def)) {
                        // Parks a skipped default for placement from stage 4 on. A current item
                        // parked at an earlier stage is dropped from the cache since it is already
                        // shown.
                        cache.add(def);
                        cache.remove(current);
                    }
                }
            }else {
                // Parked defaults are placed first, oldest first. This stage's default moves to
                // the end of the cache, so nothing is lost, only shifted. Previous entries from
                // stage 4 on are never kept.
                if(!cache.isEmpty()) {
                    SelectableDataRecord element = cache.get(0);
                    cache.remove(0);
                    if(def != null) {
                        cache.add(def);
                    }
                    def = element;
                }

                // Duplicates are skipped, so the result can end up shorter than the defaults.
                if(def != null && !result.contains(def)) {
                    result.add(def);
                }
            }
        }

        // contentToHex pads the result back to 20 bytes.
        return contentToHex(new ArrayList<>(result));
    }

    /**
     * Converts received HEX string to a list of items to represent
     * @param hexData the module provides
     * @return list form desired mid loop associated to the HEX string
     */
    public final List<SelectableDataRecord> hexToContent(HexString hexData) {
        List<SelectableDataRecord> contentList = new ArrayList<>(20);

        final int[] numeric = hexData.getIntArray();
        for(int current : numeric) {
            SelectableDataRecord item = byteToContentMap.get(current);
            // Bytes without a record that are not 0xFF are skipped silently, and everything after
            // the first 0xFF is ignored.
            if(item == null) {
                if(current == 0xFF) {
                    break; // Fill byte marks the end
                }
            } else {
                contentList.add(item);
            }
        }
        return contentList;
    }

    /**
     * Selects the metrological volume accumulator shown at byte value 4 according to the given type byte
     * @param hexString type byte selecting sum, forward or reverse volume
     * @return accessible data record
     */
    public final SelectableDataRecord updateMetrologicalVolumeAccu(HexString hexString) {
        // All three candidates are removed so that only the selected one maps back to byte 4. A
        // previously selected record then fails in contentToHex.
        contentToByteMap.remove(HydrusDataRecordsList.VOLUME_METROLOGICAL);
        contentToByteMap.remove(HydrusDataRecordsList.VOLUME_FORWARD_METROLOGICAL);
        contentToByteMap.remove(HydrusDataRecordsList.VOLUME_REVERSE_METROLOGICAL);

        // Unknown type values fall back to the sum volume and are only logged.
        SelectableDataRecord toSet = HydrusDataRecordsList.VOLUME_METROLOGICAL;
        int typeValue = hexString.getTypeC(false).intValue();
        switch(typeValue) {
            case 0x00:
                break;
            case 0x01:
                toSet = HydrusDataRecordsList.VOLUME_FORWARD_METROLOGICAL;
                break;
            case 0x02:
                toSet = HydrusDataRecordsList.VOLUME_REVERSE_METROLOGICAL;
                break;
            default:
                LOG.error("Unknown byte code {} selected. Assuming sum volume", HexString.getString(typeValue));
                break;
        }

        // Replaces the earlier entry for byte 4 in both directions.
        byteToContentMap.put(4, toSet);
        contentToByteMap.put(toSet, 4);
        for(SelectableDataRecord[] defaults : loopToDefaultContentMap.values()) {
            defaults[0] = toSet;
        }

        return toSet;
    }
}
