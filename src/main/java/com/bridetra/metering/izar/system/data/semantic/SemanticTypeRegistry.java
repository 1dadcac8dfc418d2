package com.bridetra.metering.izar.system.data.semantic;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

/**
 * class to map type definitions from a dictionary string to a Java Class object.
 *
 */
public final class SemanticTypeRegistry {

    /**
     * a map with the accepted types from dictionary to Class object. The key is the type defined in the
     * dictionary and value of Java Class object.
     */
    @Getter
    private static Map<String, Class<?>> types = new HashMap<>();

    static {
        // Keys are the lowercase type names used in the dictionary, and lookups are
        // case-sensitive. Two keys map to BigDecimal, so a Class does not lead back to a single
        // key. The map is static and mutable, and it is shared by every caller of the getter.
        types.put("double", Double.class);
        types.put("string", String.class);
        types.put("long", Long.class);
        types.put("integer", Integer.class);
        types.put("boolean", Boolean.class);
        types.put("bigdecimal", BigDecimal.class);
        types.put("numeric_aggregate", BigDecimal.class);
    }

}
