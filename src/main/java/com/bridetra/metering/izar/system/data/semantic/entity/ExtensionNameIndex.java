package com.bridetra.metering.izar.system.data.semantic.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * An extension name index is a map with the extension name as key
 * and the corresponding SemanticId as value.
 */
public final class ExtensionNameIndex {

    private final Map<String, String> names = new HashMap<>();

    public ExtensionNameIndex(String semanticId, String extensionName) {
        super();
        storeMapping(semanticId, extensionName);
    }

    private void storeMapping(String semanticId, String extensionName) {
        // A null or empty name stores nothing, so an index can be empty. A repeated name keeps the
        // latest semantic id.
        if (extensionName != null && !extensionName.isEmpty()) {
            names.put(extensionName, semanticId);
        }
    }

    public void addMapping(String semanticId, String extensionName) {
        storeMapping(semanticId, extensionName);
    }

}
