package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for DmDeviceInfo complex type.
 */
@Root(name = "DmDeviceInfo", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type", "typeDescription", "size", "address", "serial", "fwVersion", "hwVersion", "capabilities", "publicKeys", "systemTime", "upTime", "deviceStatus", "securityStatus", "wwanStatus", "gnssStatus", "g5Status", "temperatureStatus"}, attributes = {})
public class DmDeviceInfo {

    // Simple XML takes element order from @Order, not from the order of these fields. With strict
    // set, it rejects elements that are not declared here. The fields from type through publicKeys
    // are required; every field after publicKeys is optional.
    @Element(name = "type", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String type;

    @Element(name = "typeDescription", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String typeDescription;

    @Element(name = "size", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer size;

    @Element(name = "address", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String address;

    @Element(name = "serial", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String serial;

    @Element(name = "fwVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String fwVersion;

    @Element(name = "hwVersion", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String hwVersion;

    @Element(name = "capabilities", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPeerCapabilities capabilities;

    // This is an inline list. Each key is its own publicKeys element placed directly under
    // DmDeviceInfo, with no wrapper element, so the entry name matches the list name.
    @ElementList(name = "publicKeys", inline = true, entry = "publicKeys", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmPublicKeyOrCert> publicKeys;

    // Every element from here on is optional and stays null when it is absent from the XML.
    @Element(name = "systemTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String systemTime;

    @Element(name = "upTime", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer upTime;

    @Element(name = "deviceStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceStatus deviceStatus;

    @Element(name = "securityStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmSecurityStatus securityStatus;

    @Element(name = "wwanStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmWWANStatus wwanStatus;

    @Element(name = "gnssStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGNSSStatus gnssStatus;

    @Element(name = "g5Status", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmG5Status g5Status;

    @Element(name = "temperatureStatus", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTemperatureStatus temperatureStatus;

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the typeDescription property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTypeDescription() {
        return typeDescription;
    }

    /**
     * Sets the value of the typeDescription property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTypeDescription(String value) {
        this.typeDescription = value;
    }

    /**
     * Gets the value of the size property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setSize(Integer value) {
        this.size = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the serial property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSerial() {
        return serial;
    }

    /**
     * Sets the value of the serial property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSerial(String value) {
        this.serial = value;
    }

    /**
     * Gets the value of the fwVersion property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFwVersion() {
        return fwVersion;
    }

    /**
     * Sets the value of the fwVersion property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFwVersion(String value) {
        this.fwVersion = value;
    }

    /**
     * Gets the value of the hwVersion property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getHwVersion() {
        return hwVersion;
    }

    /**
     * Sets the value of the hwVersion property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHwVersion(String value) {
        this.hwVersion = value;
    }

    /**
     * Gets the value of the capabilities property.
     *
     * @return possible object is
     * {@link DmPeerCapabilities }
     */
    public DmPeerCapabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Sets the value of the capabilities property.
     *
     * @param value allowed object is
     *              {@link DmPeerCapabilities }
     */
    public void setCapabilities(DmPeerCapabilities value) {
        this.capabilities = value;
    }

    /**
     * Gets the value of the publicKeys property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPublicKeys().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmPublicKeyOrCert }
     *
     *
     */
    public List<DmPublicKeyOrCert> getPublicKeys() {
        // Creates the list on first use, so this getter never returns null, even after
        // setPublicKeys(null) or a JSON null for id 366. writeJson reads the field itself, so it
        // sees null until this getter or the setter has stored a list.
        if (publicKeys == null) {
            publicKeys = new ArrayList<DmPublicKeyOrCert>();
        }
        return this.publicKeys;
    }

    /**
     * Sets the publicKeys list.
     */
    public void setPublicKeys(List<DmPublicKeyOrCert> publicKey) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here. Null is accepted and becomes an empty list on the next getPublicKeys().
        this.publicKeys = publicKey;
    }

    /**
     * Gets the value of the systemTime property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSystemTime() {
        return systemTime;
    }

    /**
     * Sets the value of the systemTime property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSystemTime(String value) {
        this.systemTime = value;
    }

    /**
     * Gets the value of the upTime property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getUpTime() {
        return upTime;
    }

    /**
     * Sets the value of the upTime property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setUpTime(Integer value) {
        this.upTime = value;
    }

    /**
     * Gets the value of the deviceStatus property.
     *
     * @return possible object is
     * {@link DmDeviceStatus }
     */
    public DmDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * Sets the value of the deviceStatus property.
     *
     * @param value allowed object is
     *              {@link DmDeviceStatus }
     */
    public void setDeviceStatus(DmDeviceStatus value) {
        this.deviceStatus = value;
    }

    /**
     * Gets the value of the securityStatus property.
     *
     * @return possible object is
     * {@link DmSecurityStatus }
     */
    public DmSecurityStatus getSecurityStatus() {
        return securityStatus;
    }

    /**
     * Sets the value of the securityStatus property.
     *
     * @param value allowed object is
     *              {@link DmSecurityStatus }
     */
    public void setSecurityStatus(DmSecurityStatus value) {
        this.securityStatus = value;
    }

    /**
     * Gets the value of the wwanStatus property.
     *
     * @return possible object is
     * {@link DmWWANStatus }
     */
    public DmWWANStatus getWwanStatus() {
        return wwanStatus;
    }

    /**
     * Sets the value of the wwanStatus property.
     *
     * @param value allowed object is
     *              {@link DmWWANStatus }
     */
    public void setWwanStatus(DmWWANStatus value) {
        this.wwanStatus = value;
    }

    /**
     * Gets the value of the gnssStatus property.
     *
     * @return possible object is
     * {@link DmGNSSStatus }
     */
    public DmGNSSStatus getGnssStatus() {
        return gnssStatus;
    }

    /**
     * Sets the value of the gnssStatus property.
     *
     * @param value allowed object is
     *              {@link DmGNSSStatus }
     */
    public void setGnssStatus(DmGNSSStatus value) {
        this.gnssStatus = value;
    }

    /**
     * Gets the value of the g5Status property.
     *
     * @return possible object is
     * {@link DmG5Status }
     */
    public DmG5Status getG5Status() {
        return g5Status;
    }

    /**
     * Sets the value of the g5Status property.
     *
     * @param value allowed object is
     *              {@link DmG5Status }
     */
    public void setG5Status(DmG5Status value) {
        this.g5Status = value;
    }

    /**
     * Gets the value of the temperatureStatus property.
     *
     * @return possible object is
     * {@link DmTemperatureStatus }
     */
    public DmTemperatureStatus getTemperatureStatus() {
        return temperatureStatus;
    }

    /**
     * Sets the value of the temperatureStatus property.
     *
     * @param value allowed object is
     *              {@link DmTemperatureStatus }
     */
    public void setTemperatureStatus(DmTemperatureStatus value) {
        this.temperatureStatus = value;
    }

    /**
     * Reads the fields from a JSON object keyed by numeric field ids; unknown ids are skipped.
     */
    public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldIds)
            throws IOException {
        // notNull carries the null check of the current field past the switch, where the null
        // token is consumed. Every case reassigns it. The default branch leaves by continue, so a
        // false left over from an earlier field never triggers nextNull on a skipped value.
        boolean notNull = true;
        reader.beginObject();
        while (reader.hasNext()) {
            // These ids must match the ones in writeJson; changing one sends earlier JSON into the
            // wrong field or into the skip branch. A field whose id is absent keeps its current
            // value, and a repeated id keeps the last value read. For example, ids 429 → "A", 999
            // → 1 and 20 → null set type to "A", skip 999 and set typeDescription to null.
            switch (fieldIds.readId(reader)) {
            case 429:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // A boolean is stored as "true" or "false", and a number comes back as its
                    // text through nextString, so string fields accept any JSON scalar. An object
                    // or array here makes nextString throw.
                    type = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    // Only the field is cleared here; the null token itself is consumed after the
                    // switch.
                    type = (null);
                }
                break;
            case 20:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    typeDescription = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    typeDescription = (null);
                }
                break;
            case 32:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // Gson's Integer adapter throws for values that are not whole numbers or that
                    // do not fit in an int.
                    size = gson.getAdapter(Integer.class).read(reader);
                } else {
                    size = (null);
                }
                break;
            case 56:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    address = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    address = (null);
                }
                break;
            case 557:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    serial = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    serial = (null);
                }
                break;
            case 541:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    fwVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    fwVersion = (null);
                }
                break;
            case 202:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    hwVersion = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    hwVersion = (null);
                }
                break;
            case 135:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // Nested objects are read with whatever adapter this Gson instance holds for
                    // their class, so their JSON layout depends on how that Gson was built.
                    capabilities = gson.getAdapter(DmPeerCapabilities.class).read(reader);
                } else {
                    capabilities = (null);
                }
                break;
            case 366:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    // Unchecked cast: the result of the adapter for PublicKeyListTypeToken is not
                    // checked against DmPublicKeyOrCert here.
                    publicKeys = gson.getAdapter(new PublicKeyOrCertListType()).read(reader);
                } else {
                    publicKeys = (null);
                }
                break;
            case 536:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    systemTime = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                } else {
                    systemTime = (null);
                }
                break;
            case 290:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    upTime = gson.getAdapter(Integer.class).read(reader);
                } else {
                    upTime = (null);
                }
                break;
            case 193:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    deviceStatus = gson.getAdapter(DmDeviceStatus.class).read(reader);
                } else {
                    deviceStatus = (null);
                }
                break;
            case 156:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    securityStatus = gson.getAdapter(DmSecurityStatus.class).read(reader);
                } else {
                    securityStatus = (null);
                }
                break;
            case 36:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    wwanStatus = gson.getAdapter(DmWWANStatus.class).read(reader);
                } else {
                    wwanStatus = (null);
                }
                break;
            case 136:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    gnssStatus = gson.getAdapter(DmGNSSStatus.class).read(reader);
                } else {
                    gnssStatus = (null);
                }
                break;
            case 181:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    g5Status = gson.getAdapter(DmG5Status.class).read(reader);
                } else {
                    g5Status = (null);
                }
                break;
            case 124:
                notNull = reader.peek() != JsonToken.NULL;
                if (notNull) {
                    temperatureStatus = gson.getAdapter(DmTemperatureStatus.class).read(reader);
                } else {
                    temperatureStatus = (null);
                }
                break;
            // An unknown id is skipped together with its whole value, nested objects included.
            // continue bypasses the nextNull step below.
            default:
                reader.skipValue();
                continue;
            }
            // Consumes the JSON null that the case above only peeked at. Without this, the next
            // readId would land on that null instead of on a name.
            if (!notNull) reader.nextNull();
        }
        reader.endObject();
    }

    /**
     * Writes the fields as a JSON object keyed by numeric field ids; every field is written, nulls included.
     */
    public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldIds)
            throws IOException {
        // The ids written here must mirror the cases in readJson. Each guard compares a field with
        // this object, and no field's type can hold a DmDeviceInfo, so every id is always written,
        // even when its value is null.
        writer.beginObject();
        if (!((Object) this == type)) {
            fieldIds.writeId(writer, 429);
            // JsonWriter.value(String) writes a JSON null when the string is null.
            writer.value(type);
        }
        if (!((Object) this == typeDescription)) {
            fieldIds.writeId(writer, 20);
            writer.value(typeDescription);
        }
        if (!((Object) this == size)) {
            fieldIds.writeId(writer, 32);
            // Non-string fields go through TypeAdapterLookup, which receives the current value as
            // well as the declared type.
            TypeAdapterLookup.adapterFor(gson, Integer.class, size).write(writer, size);
        }
        if (!((Object) this == address)) {
            fieldIds.writeId(writer, 56);
            writer.value(address);
        }
        if (!((Object) this == serial)) {
            fieldIds.writeId(writer, 557);
            writer.value(serial);
        }
        if (!((Object) this == fwVersion)) {
            fieldIds.writeId(writer, 541);
            writer.value(fwVersion);
        }
        if (!((Object) this == hwVersion)) {
            fieldIds.writeId(writer, 202);
            writer.value(hwVersion);
        }
        if (!((Object) this == capabilities)) {
            fieldIds.writeId(writer, 135);
            TypeAdapterLookup.adapterFor(gson, DmPeerCapabilities.class, capabilities).write(writer, capabilities);
        }
        if (!((Object) this == publicKeys)) {
            fieldIds.writeId(writer, 366);
            // A new token object is created on each call; readJson uses the same token type for id
            // 366.
            TypeAdapterLookup.adapterFor(gson, new PublicKeyOrCertListType(), publicKeys).write(writer, publicKeys);
        }
        if (!((Object) this == systemTime)) {
            fieldIds.writeId(writer, 536);
            writer.value(systemTime);
        }
        if (!((Object) this == upTime)) {
            fieldIds.writeId(writer, 290);
            TypeAdapterLookup.adapterFor(gson, Integer.class, upTime).write(writer, upTime);
        }
        if (!((Object) this == deviceStatus)) {
            fieldIds.writeId(writer, 193);
            TypeAdapterLookup.adapterFor(gson, DmDeviceStatus.class, deviceStatus).write(writer, deviceStatus);
        }
        if (!((Object) this == securityStatus)) {
            fieldIds.writeId(writer, 156);
            TypeAdapterLookup.adapterFor(gson, DmSecurityStatus.class, securityStatus).write(writer, securityStatus);
        }
        if (!((Object) this == wwanStatus)) {
            fieldIds.writeId(writer, 36);
            TypeAdapterLookup.adapterFor(gson, DmWWANStatus.class, wwanStatus).write(writer, wwanStatus);
        }
        if (!((Object) this == gnssStatus)) {
            fieldIds.writeId(writer, 136);
            TypeAdapterLookup.adapterFor(gson, DmGNSSStatus.class, gnssStatus).write(writer, gnssStatus);
        }
        if (!((Object) this == g5Status)) {
            fieldIds.writeId(writer, 181);
            TypeAdapterLookup.adapterFor(gson, DmG5Status.class, g5Status).write(writer, g5Status);
        }
        if (!((Object) this == temperatureStatus)) {
            fieldIds.writeId(writer, 124);
            TypeAdapterLookup.adapterFor(gson, DmTemperatureStatus.class, temperatureStatus).write(writer, temperatureStatus);
        }
        writer.endObject();
    }

}
