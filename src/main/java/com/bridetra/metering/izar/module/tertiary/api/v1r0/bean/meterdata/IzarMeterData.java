package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;

/**
 * Abstract representation of a meter data objects. These objects carry a timestamp, the meter's
 * address - consisting of device ID, manufacturer and medium - and the data.
 * <p>
 * The class supports one primary record and one optional secondary record. Each record consists of
 * a value and a record type describing the meaning of the value.
 */
public abstract class IzarMeterData extends IzarBaseType {

    /**
     * The types associated with this data representation.
     */
    public enum Type {
        /**
         * Each concrete subclass returns one fixed constant from getType, e.g. MIOTY, OPTICAL,
         * MBUS_WIRED and MBUS_RADIO in the subclasses here.
         */
        MBUS_RADIO, MBUS_WIRED, MANUAL_LEGACY, CUSTOM, OPTICAL, SEMANTIC, LORA, LORA_RAW, MIOTY, INVALID
    }

    /**
     * deviceId and deviceIdValid are set independently, and neither setter touches the other, so
     * callers must keep them consistent.
     */
    private String deviceId;
    private boolean deviceIdValid;
    private String gatewayDeviceId;
    private String manufacturer;
    private String medium;
    private int moduleId;
    private EnumTransmissionEncoding transmissionEncoding;
    private EnumTransmissionType transmissionType;
    private EnumTelegramType telegramType;
    /**
     * A primitive long, so an unset timestamp reads as 0 rather than null.
     */
    private long timestamp;
    private String mediaType;
    /**
     * The position fields are boxed, so null means no value was recorded, which is distinct from
     * 0.0.
     */
    private Double readingLat;
    private Double readingLong;
    private Double readingElev;
    /**
     * Starts false; setInstallRequest can clear it again.
     */
    private boolean installRequest = false;
    /**
     * Stays null when the no-argument constructor is used, so getSchemaVersion may return null.
     */
    private IDataSchema<?> schemaVersion;
    /**
     * The record values and types are boxed or nullable, so null marks an absent record; the
     * secondary pair is optional. Their accessors are final, so subclasses cannot change how
     * records are stored.
     */
    private Double recVal;
    private String recType;
    private Double secondaryRecVal;
    private String secondaryRecType;

    /**
     * Constructs a meter data object without a schema.
     */
    public IzarMeterData() {
    }

    /**
     * Constructs a new IzarMeterData with an associated schema.
     *
     * @param schemaVersion The schema under which this data is valid.
     */
    public IzarMeterData(IDataSchema<?> schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * Flags this data as an install request.
     */
    public void asInstallRequest() {
        // Only ever sets the flag to true; use setInstallRequest(false) to clear it.
        this.installRequest = true;
    }

    /**
     * Provide one or many data items.
     *
     * @return All data available.
     */
    public abstract Collection<byte[]> data();

    /**
     * Getter to deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Getter to gatewayDeviceId
     */
    public String getGatewayDeviceId() {
        return gatewayDeviceId;
    }

    /**
     * Getter to manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Getter to mediaType
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * Getter to medium
     */
    public String getMedium() {
        return medium;
    }

    /**
     * Getter to moduleId
     */
    public int getModuleId() {
        return moduleId;
    }

    /**
     * Getter to readingElev
     */
    public Double getReadingElev() {
        return readingElev;
    }

    /**
     * Getter to readingLat
     */
    public Double getReadingLat() {
        return readingLat;
    }

    /**
     * Getter to readingLong
     */
    public Double getReadingLong() {
        return readingLong;
    }

    /**
     * Getter to recType
     */
    public final String getRecType() {
        return recType;
    }

    /**
     * Getter to recVal
     */
    public final Double getRecVal() {
        return recVal;
    }

    /**
     * get the schema of this meter data package
     *
     * @return schema of this data package
     */
    public IDataSchema<?> getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Getter to secondaryRecType
     */
    public final String getSecondaryRecType() {
        return secondaryRecType;
    }

    /**
     * Getter to secondaryRecVal
     */
    public final Double getSecondaryRecVal() {
        return secondaryRecVal;
    }

    /**
     * Getter to telegramType
     */
    public EnumTelegramType getTelegramType() {
        return telegramType;
    }

    /**
     * Gets the timestamp.
     *
     * @return Timestamp of this data.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Getter to transmissionEncoding
     */
    public EnumTransmissionEncoding getTransmissionEncoding() {
        return transmissionEncoding;
    }

    /**
     * Getter to transmissionType
     */
    public EnumTransmissionType getTransmissionType() {
        return transmissionType;
    }

    /**
     * Returns the type of this data representation.
     *
     * @return One of the {@link IzarMeterData.Type} values.
     */
    abstract public Type getType();

    /**
     * True if the deviceId is valid
     */
    public boolean isDeviceIdValid() {
        return deviceIdValid;
    }

    /**
     * Getter to installRequest
     */
    public boolean isInstallRequest() {
        return installRequest;
    }

    /**
     * Setter to deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setter to deviceIdValid
     */
    public void setDeviceIdValid(boolean deviceIdValid) {
        this.deviceIdValid = deviceIdValid;
    }

    /**
     * Setter to gatewayDeviceId
     */
    public void setGatewayDeviceId(String gatewayDeviceId) {
        this.gatewayDeviceId = gatewayDeviceId;
    }

    /**
     * Setter to installRequest
     */
    public void setInstallRequest(boolean installRequest) {
        this.installRequest = installRequest;
    }

    /**
     * Setter to manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Setter to mediaType
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Setter to medium
     */
    public void setMedium(String medium) {
        this.medium = medium;
    }

    /**
     * Setter to moduleId
     */
    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Setter to readingElev
     */
    public void setReadingElev(Double readingElev) {
        this.readingElev = readingElev;
    }

    /**
     * Setter to readingLat
     */
    public void setReadingLat(Double readingLat) {
        this.readingLat = readingLat;
    }

    /**
     * Setter to readingLong
     */
    public void setReadingLong(Double readingLong) {
        this.readingLong = readingLong;
    }

    /**
     * Setter to recType
     */
    public final void setRecType(String recType) {
        this.recType = recType;
    }

    /**
     * Setter to recVal
     */
    public final void setRecVal(Double recVal) {
        this.recVal = recVal;
    }

    /**
     * Setter to secondaryRecType
     */
    public final void setSecondaryRecType(String secondaryRecType) {
        this.secondaryRecType = secondaryRecType;
    }

    /**
     * Setter to secondaryRecVal
     */
    public final void setSecondaryRecVal(Double secondaryRecVal) {
        this.secondaryRecVal = secondaryRecVal;
    }

    /**
     * Setter to telegramType
     */
    public void setTelegramType(EnumTelegramType telegramType) {
        this.telegramType = telegramType;
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp Timestamp of this data.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Setter to transmissionEncoding
     */
    public void setTransmissionEncoding(EnumTransmissionEncoding transmissionEncoding) {
        this.transmissionEncoding = transmissionEncoding;
    }

    /**
     * Setter to transmissionType
     */
    public void setTransmissionType(EnumTransmissionType transmissionType) {
        this.transmissionType = transmissionType;
    }

    /**
     * toString method
     */
    @Override
    public String toString() {
        // Only identity and transport fields are printed; record values, position, module ID,
        // install flag and schema are left out of the text.
        return "Data{"
                + "timestamp=" + timestamp
                + ", deviceId=" + deviceId
                + ", deviceIdValid=" + deviceIdValid
                + ", gatewayDeviceId=" + gatewayDeviceId
                + ", medium=" + medium
                + ", manufacturer=" + manufacturer
                + ", telegramType=" + telegramType
                + ", mediaType=" + mediaType
                + '}';
    }

}
