package com.bridetra.metering.izar.system.data.semantic.lookup;

import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.dictionary.entity.Entry;
import com.bridetra.metering.izar.system.data.dictionary.entity.EntryType;
import com.bridetra.metering.izar.system.data.semantic.SemanticTypeRegistry;
import com.bridetra.metering.izar.system.data.semantic.entity.ReverseMapping;
import com.bridetra.metering.izar.system.data.semantic.entity.SemanticDefinition;
import com.bridetra.metering.izar.system.data.semantic.entity.SemanticDefinitions;

import java.util.HashMap;
import java.util.Map;

public final class SemanticAccessor {

    /**
     * Semantic definitions built from the semantic entries of the dictionary
     * (izar module mappings) together with the short name.
     */
    private final SemanticDefinitions semanticDefinitions;

    /**
     * a utility dictionary to enable easy translation of long to short names for alarms
     * Map with long name as key and short name as value.
     */
    private final Map<String, String> semanticToShortAlarm = new HashMap<>();

    /**
     * a utility dictionary to enable easy translation of short names to long names for alarms
     * Map with short name as key and long name as value.
     */
    private final Map<String, String> shortToSemanticAlarm = new HashMap<>();

    /**
     * a utility dictionary to enable easy translation of semantic entry names to semantic ids
     * Map with entry name as key and semantic id as value.
     */
    private final Map<String, String> semanticByName = new HashMap<>();
    
    /**
     * a reverse mapping from semanticId to reverseMapping
     */
    private final Map<String, ReverseMapping> reverseMappings = new HashMap<>();

    public SemanticAccessor(Dictionary dictionary) {
        // buildDefinitions also fills semanticByName, so that map is complete once this line
        // returns.
        semanticDefinitions = buildDefinitions(dictionary);
        // Rebuilds the internal CSI index of semanticDefinitions from the definitions just built.
        semanticDefinitions.semanticsToCsiMapping();
        // Each call builds a new map. The ConcurrentHashMap-based ones throw NullPointerException
        // on a null semantic id or short name, so construction fails for such an entry.
        semanticDefinitions.getUidToSemanticIdMapping();
        semanticDefinitions.getLongToShortMapping();
        semanticDefinitions.getShortToLongMapping();
        semanticDefinitions.getSemanticToNormUnitMapping();
        new RenviTia(semanticDefinitions);
        for (final Entry entry : dictionary.getEntries()) {
            final ReverseMapping reverseMapping = entry.getReverseMapping();
            final String semanticId = entry.getSemanticId();
            // Entries missing either the id or the mapping are skipped. For a repeated semantic
            // id, the last entry wins.
            if (semanticId != null && reverseMapping != null) {
                reverseMappings.put(semanticId, reverseMapping);
            }
        }
        mapAlarms(dictionary);
    }

    /**
     * Method that dynamically generates required instances of SemanticDefinition (izar module mappings)
     * from a parsed {@link Dictionary}
     */
    private SemanticDefinitions buildDefinitions(Dictionary dictionary) {
       
        final SemanticDefinitions definitions = new SemanticDefinitions();
        for (final Entry e : dictionary.getEntries()) {
            if (e.getEntryType() == EntryType.SEMANTIC) {
                // An unknown type name, or one with different case, yields a null type rather than
                // an error.
                final Class<?> type =  SemanticTypeRegistry.getTypes().get(e.getType());
                final SemanticDefinition semDef = new SemanticDefinition(
                        e.getSemanticId(), e.getShortSemanticId(),  type, e.getCsiMappings(), e.getSemanticIdentifiers());
                semDef.setNormalizedUnit(e.getNormalizedUnit());
                definitions.addSemanticDefinition(semDef);
                // Only SEMANTIC entries are recorded. A repeated entry name keeps the last
                // semantic id.
                semanticByName.put(e.getName(), e.getSemanticId());
            }
        }
        return definitions;
    }

    /**
     * Method that uses an already parsed {@link Dictionary} to map alarms.
     */
    private void mapAlarms(Dictionary dictionary) {
        for (final Entry e : dictionary.getEntries()) {
            if (e.getEntryType() == EntryType.ALARM) {
                // The two alarm maps are filled together. Duplicate ids or short names keep the
                // last entry in dictionary order.
                semanticToShortAlarm.put(e.getSemanticId(), e.getShortSemanticId());
                shortToSemanticAlarm.put(e.getShortSemanticId(), e.getSemanticId());
            }
        }
    }
}
