package com.bridetra.metering.izar.modules.sensor.status.interpreter.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.simpleframework.xml.ElementMap;

/**
 * Contains information necessary for interpreting a status, as key-value pairs. Known entries:
 * <dl>
 * <dt>validBitMask</dt><dd>the valid bits of the status</dd>
 * </dl>
 */
public class InterpretationInformation {

    // constants

    public static final String VALID_BIT_MASK_NAME = "validBitMask";

    // fields

    @ElementMap(entry = "pair", key = "key", attribute = true, inline = true)
    protected Map<String, String> interpretationInformation = new HashMap<>();

    // methods

    /**
     * adds the given key-value pair to the information map
     * @param key the key
     * @param value the value
     */
    public void addInterpretationInformation(String key, String value) {
        // An existing key is overwritten, so each key holds at most one value.
        interpretationInformation.put(key, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This requires an exact class match, so a subclass instance never equals a base instance,
        // even with the same pairs.
        if (getClass() != obj.getClass()) {
            return false;
        }
        InterpretationInformation other = (InterpretationInformation) obj;
        if (!Objects.equals(this.interpretationInformation, other.interpretationInformation)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the live map; changes made through it alter this object and its hash code.
     */
    public Map<String, String> getInterpretationInformation() {
        return interpretationInformation;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 17 * hash + Objects.hashCode(this.interpretationInformation);
        return hash;
    }

}
