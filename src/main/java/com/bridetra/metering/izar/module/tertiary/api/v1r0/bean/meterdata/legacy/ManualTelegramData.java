/*
 * Holds one manually entered telegram as a bean whose getters Jackson can serialize: a device id,
 * a source id, a timestamp and a list of ManualTelegramValue entries. The raw,
 * interpretationError, decryptionState and more fields are final, so every instance reports the
 * same fixed values for them. setDeviceIdById and setTimestampByValue let callers fill the nested
 * holders from plain values by creating each holder on first use. The values list is copied
 * whenever it is read or replaced, so callers never share the internal list.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManualTelegramData {
    private DeviceId deviceId;
    private String sourceId;
    private Timestamp timestamp;
    private final String raw = null;
    private final int interpretationError = 0;
    private final int decryptionState = 0;
    private final int more = 0;
    /**
     * Never null: it starts empty, and setValues turns a null argument into an empty list.
     */
    private List<ManualTelegramValue> values = new ArrayList<>();
    
    public ManualTelegramData() {
    }

    public void addManualTelegramValue(ManualTelegramValue value) {
        values.add(value);
    }

    @JsonProperty
    public int getDecryptionState() {
        return decryptionState;
    }

    public DeviceId getDeviceId() {
        return deviceId;
    }

    @JsonProperty
    public int getInterpretationError() {
        return interpretationError;
    }

    @JsonProperty
    public int getMore() {
        return more;
    }

    public String getRaw() {
        return raw;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public List<ManualTelegramValue> getValues() {
        // Returns a copy, so adding to the result does not change this object; use
        // addManualTelegramValue instead.
        return new ArrayList<>(values);
    }

    public void setDeviceId(DeviceId deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Creates a DeviceId only if none exists yet; otherwise it overwrites ids on the existing
     * instance, which any holder of that instance from getDeviceId or setDeviceId will also see.
     */
    public void setDeviceIdById(String id) {
        if(deviceId == null) {
            deviceId = new DeviceId();
        }
        deviceId.setIds(id);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Same lazy pattern as setDeviceIdById: a later call overwrites mss on the same Timestamp
     * instead of replacing it.
     */
    public void setTimestampByValue(long timestamp) {
        if(this.timestamp == null) {
            this.timestamp = new Timestamp();
        }
        this.timestamp.setMss(timestamp);
    }

    /**
     * Copies the list itself but not its elements; null results in an empty list, not a null
     * field.
     */
    public void setValues(List<ManualTelegramValue> freeValues) {
        final List<ManualTelegramValue> _values = new ArrayList<>();
        if(freeValues != null){
            _values.addAll(freeValues);
        }
        this.values = _values;
    }
    
    /**
     * Two DeviceIds are equal when their ids strings are equal, and two null ids count as equal.
     */
    public static class DeviceId {
        private String ids;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final DeviceId other = (DeviceId)obj;
            if (!Objects.equals(this.ids, other.ids)) {
                return false;
            }
            return true;
        }

        public String getIds() {
            return ids;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            // Objects.hashCode(null) is 0, so a DeviceId with null ids hashes to 37 * 7 = 259.
            hash = 37 * hash + Objects.hashCode(ids);
            return hash;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

    }

    /**
     * Equality and hash depend only on mss.
     */
    public static class Timestamp {
        private long mss;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }

            final Timestamp other = (Timestamp)obj;
            return this.mss == other.mss;
        }

        public long getMss() {
            return mss;
        }

        @Override
        public int hashCode() {
            int hash = 5;
            // XORs the high and low 32 bits of the long into one int; for example, mss = 1 gives
            // 43 * 5 + 1 = 216.
            hash = 43 * hash + (int)(this.mss ^ (this.mss >>> 32));
            return hash;
        }

        public void setMss(long mss) {
            this.mss = mss;
        }
    }
}
