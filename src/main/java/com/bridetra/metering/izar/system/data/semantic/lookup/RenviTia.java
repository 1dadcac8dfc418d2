/*
 * Builds a lookup index that finds a SemanticDefinition from a CSI dimension name, function field,
 * tariff and extension name, nested as four hash-map levels in that order. The constructor walks
 * every definition's CSI dimensions and passes each key combination to add, which creates any
 * missing levels on the way down. Extension names are keyed by their String hashCode, and a
 * dimension with no extensions is stored under key 0.
 */
package com.bridetra.metering.izar.system.data.semantic.lookup;

import com.bridetra.metering.izar.system.data.semantic.entity.Dimension;
import com.bridetra.metering.izar.system.data.semantic.entity.SemanticDefinition;
import com.bridetra.metering.izar.system.data.semantic.entity.SemanticDefinitions;

import java.util.HashMap;
import java.util.Map;

public final class RenviTia {
    
    /**
     * private map from dimension name, function field, tariff and extension name hash code
     * to the related SemanticDefinition
     */
    private Map<String,Map<Integer,Map<Integer, Map<Integer, SemanticDefinition>>>> index ;
    
    
    /**
     * The SemanticDefinitions (Semantics.xml) are parsed, and every dimension plus it's dimension extension mapped 
     * to the related SemanticDefinition.
     * 
     * @param semanticDefinitions
     */
    public RenviTia(SemanticDefinitions semanticDefinitions) {
        index = new HashMap<>();
        for (final SemanticDefinition semanticDefinition : semanticDefinitions.getSemanticDefinitions()) {
            for (final Dimension dimension : semanticDefinition.getCsiDimensions()) {
                final String csiDimensionName = dimension.getName();
                final int tariff = dimension.getTariff();
                final int functionField = dimension.getFunctionField();
               
                // With no extensions, the single entry goes under extension key 0; otherwise one
                // entry is added per extension name.
                if (dimension.getDimensionExtentions().isEmpty()) {
                    add(csiDimensionName, functionField, tariff, semanticDefinition, 0);
                } else {
                    for (final String extensionName : dimension.getDimensionExtentions()) {
                        add(csiDimensionName, functionField, tariff, semanticDefinition, extensionName.hashCode());
                    }
                }
            }
        }
    }
    
    
    /**
     * Key order is dimension, then fncField, then tariff, then extension, which differs from the
     * parameter order. If two definitions share all four keys, the later one overwrites the
     * earlier, so the last in iteration order wins.
     */
    private void add(String dimension, int fncField, int tariff, SemanticDefinition semanticDefinition, int extension) {
        
        
        if (index.containsKey(dimension)) {
            Map<Integer, Map<Integer, Map<Integer, SemanticDefinition>>> m1 = index.get(dimension);

            if (m1.containsKey(fncField)) {
                Map<Integer, Map<Integer, SemanticDefinition>> m2 = m1.get(fncField);

                if (m2.containsKey(tariff)) {
                    Map<Integer, SemanticDefinition> m3 = m2.get(tariff);
                    // Every level already exists, so only the innermost put is needed; an equal
                    // extension key is replaced.
                    m3.put(extension, semanticDefinition);
                } else {
                    Map<Integer, SemanticDefinition> m3 = new HashMap<>();
                    m3.put(extension, semanticDefinition);
                    m2.put(tariff, m3);
                }

            } else {
                // Here m2 is the extension-level map and m3 the tariff-level map, built from the
                // inside out and attached under fncField.
                Map<Integer, SemanticDefinition> m2 = new HashMap<>();
                m2.put(extension, semanticDefinition);
                Map<Integer, Map<Integer, SemanticDefinition>> m3 = new HashMap<>();
                m3.put(tariff, m2);
                m1.put(fncField, m3);
            }

        } else {
            // A new dimension name needs all three inner levels built inside out before the
            // top-level put.
            Map<Integer, SemanticDefinition> m1 = new HashMap<>();
            m1.put(extension, semanticDefinition);

            Map<Integer, Map<Integer, SemanticDefinition>> m2 = new HashMap<>();
            m2.put(tariff, m1);

            Map<Integer, Map<Integer, Map<Integer, SemanticDefinition>>> m3 = new HashMap<>();
            m3.put(fncField, m2);
            index.put(dimension, m3);
        }

    }

}
