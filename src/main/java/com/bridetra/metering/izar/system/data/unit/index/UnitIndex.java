/*
 * The constructor builds lookup tables over every unit definition in one pass. They map normalized
 * unit to target units, target unit name to its target unit and normalized unit, and a hash of CSI
 * unit name plus extension names to the matching target unit and definition. A sorted set of
 * target unit names is filled as well.
 */
package com.bridetra.metering.izar.system.data.unit.index;

import com.bridetra.metering.izar.system.data.unit.entity.CsiUnit;
import com.bridetra.metering.izar.system.data.unit.entity.CsiUnitExtension;
import com.bridetra.metering.izar.system.data.unit.entity.CsiUnitWithTargetUnit;
import com.bridetra.metering.izar.system.data.unit.entity.TargetUnit;
import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinition;
import com.bridetra.metering.izar.system.data.unit.entity.UnitDefinitions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.LoggerFactory;

public final class UnitIndex {

    static {
        LoggerFactory.getLogger(UnitIndex.class.getName());
    }

    private final Map<Integer, UnitDefinition> definitionsByHash = new HashMap<>();
    private final Map<String, String> normalizedUnitByName = new HashMap<>();
    private final Map<String, List<TargetUnit>> targetUnitsByNormalizedUnit = new HashMap<>();
    private final Map<String, TargetUnit> targetUnitsByName = new HashMap<>();

    private final Map<Integer, TargetUnit> targetUnitsByHash = new HashMap<>();
    private final Set<String> unitNames = new TreeSet<>();

    public UnitIndex(UnitDefinitions unitDefinitions) {
        for (UnitDefinition unitDefinition : unitDefinitions.getUnitDefinitions()) {
            // A later definition with the same normalized unit replaces the earlier list.
            targetUnitsByNormalizedUnit.put(unitDefinition.getNormalizedUnit(), unitDefinition.getTargetUnits());
            for (TargetUnit targetUnit : unitDefinition.getTargetUnits()) {
                // A target unit name repeated across definitions keeps only its last mapping here
                // and in targetUnitsByName, while unitNames keeps one sorted copy.
                normalizedUnitByName.put(targetUnit.getName(), unitDefinition.getNormalizedUnit());
                unitNames.add(targetUnit.getName());
                targetUnitsByName.put(targetUnit.getName(), targetUnit);
                final List<CsiUnit> csiUnits = targetUnit.getCsiUnit();
                // Target units without CSI units add no hash entries.
                if (csiUnits != null && !csiUnits.isEmpty()) {
                    for (CsiUnit csiUnit : csiUnits) {
                        final Set<CsiUnitExtension> csiUnitExtensions = csiUnit.getCsiUnitExtensions();
                        final TreeSet<String> csiUnitExtensionNames;
                        if (csiUnitExtensions != null) {
                            // The TreeSet sorts the names and drops duplicates, so CSI units
                            // listing the same extensions in a different order give the same
                            // input.
                            csiUnitExtensionNames = new TreeSet<>();
                            for (CsiUnitExtension csiUnitExtension : csiUnitExtensions) {
                                csiUnitExtensionNames.add(csiUnitExtension.getName());
                            }
                        } else {
                            csiUnitExtensionNames = null;
                        }
                        // Equal hashes, from identical units or collisions, overwrite each other
                        // in both maps below, with the last one winning. Because the two maps
                        // share the key, they stay paired.
                        final int hashCode = CsiUnitWithTargetUnit.hashCode(csiUnit.getName(), csiUnitExtensionNames);
                        targetUnitsByHash.put(hashCode, targetUnit);
                        definitionsByHash.put(hashCode, unitDefinition);
                    }
                }
            }
        }
    }
}
