/*
 * Builds in-memory lookups from a set of device type definitions once, in the constructor, and
 * then answers queries by integer key, hexadecimal key string or norm string. Definitions with a
 * null key are skipped entirely, so none of their values reach any map. The maps are not changed
 * after construction.
 */
package com.bridetra.metering.izar.system.data.devicetype.lookup;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinition;
import com.bridetra.metering.izar.system.data.devicetype.entity.DeviceTypeDefinitions;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public final class DeviceTypeIndex {

    private final Map<Integer, DeviceTypeDefinition> byKey;
    private final Map<String, DeviceTypeDefinition> byNormString;
    private final Map<EnumDeviceCategory, Set<DeviceTypeDefinition>> byMedium;
    private final Set<String> normStrings;

    public DeviceTypeIndex(final DeviceTypeDefinitions pDeviceTypeDefinitions) {

        byKey = new HashMap<Integer, DeviceTypeDefinition>();
        byNormString = new HashMap<String, DeviceTypeDefinition>();
        byMedium = new EnumMap<EnumDeviceCategory, Set<DeviceTypeDefinition>>(EnumDeviceCategory.class);

        normStrings = new HashSet<String>();

        for (final DeviceTypeDefinition typeDefinition : pDeviceTypeDefinitions.getDeviceTypeDefinitions()) {
            if (typeDefinition.getKey() != null) {
                // HashMap.put keeps the last definition when two share a key or norm string, while
                // normStrings keeps one copy of each string.
                byKey.put(typeDefinition.getKey(), typeDefinition);
                byNormString.put(typeDefinition.getNormString(), typeDefinition);
                normStrings.add(typeDefinition.getNormString());

                final EnumDeviceCategory medium = typeDefinition.getMedium();

                // Groups definitions per category, creating each set on first use.
                if (byMedium.containsKey(medium)) {
                    byMedium.get(medium).add(typeDefinition);
                } else {
                    final Set<DeviceTypeDefinition> deviceTypes = new HashSet<DeviceTypeDefinition>();
                    deviceTypes.add(typeDefinition);
                    byMedium.put(medium, deviceTypes);
                }
            }
        }

    }

    // Looks up a definition by its key given as a hexadecimal string.
    public final DeviceTypeDefinition findByHexString(final String pKey) {
        // trimToEmpty turns null or blank input into "", which fails the pattern, so those return
        // null; " 1a " trims to "1a", parses as 26 and is passed to findByKey. More than eight
        // digits, or a value above 7FFFFFFF, makes parseInt throw NumberFormatException.
        if (StringUtils.trimToEmpty(pKey).matches("[0-9a-fA-F]+")) {
            return findByKey(Integer.valueOf(Integer.parseInt(pKey.trim(), 16)));
        }
        return null;
    }

    public final DeviceTypeDefinition findByKey(final Integer pKey) {
        return byKey.get(pKey);
    }

    public final DeviceTypeDefinition findByNormString(final String pNormString) {
        return byNormString.get(pNormString);
    }

    public final Set<String> getNormStrings() {
        return Collections.unmodifiableSet(normStrings);
    }

}
