package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Command data package of the 2.4 schema: the action a device is asked to run, with the
 * authentication for it.
 */
@Root(name = "DmCDP")
@Order(attributes = {"version"}, elements = {
        "authentication",
        "deviceUidDst",
        "deviceUidSrc",
        "deviceAction",
})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmCDP {

    // version is an XML attribute without a namespace annotation, unlike the child elements.
    // Reading fails without it.
    @Attribute(name = "version", required = true)
    private String version;

    @Element(name = "deviceUidSrc", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidSrc;

    @Element(name = "deviceUidDst", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceUidDst;

    @Element(name = "deviceAction", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceAction deviceAction;

    @Element(name = "authentication", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthentication authentication;

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public DmDeviceAction getDeviceAction() {
        return deviceAction;
    }

    public String getDeviceUidDst() {
        return deviceUidDst;
    }

    public String getDeviceUidSrc() {
        return deviceUidSrc;
    }

    public String getVersion() {
        return version;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setDeviceAction(DmDeviceAction deviceAction) {
        this.deviceAction = deviceAction;
    }

    public void setDeviceUidDst(String deviceUidDst) {
        this.deviceUidDst = deviceUidDst;
    }

    public void setDeviceUidSrc(String deviceUidSrc) {
        this.deviceUidSrc = deviceUidSrc;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Writes the fields as a JSON object keyed by field ids; null fields are written as JSON null. */
    public final void writeToJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, json.adapter.support.EnumIntWriter fieldIds) throws java.io.IOException {
        out.beginObject();
        fieldIds.writeFieldId(out, 22);
        out.value(version);
        fieldIds.writeFieldId(out, 318);
        out.value(deviceUidSrc);
        fieldIds.writeFieldId(out, 331);
        out.value(deviceUidDst);
        fieldIds.writeFieldId(out, 167);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmDeviceAction.class, deviceAction).write(out, deviceAction);
        fieldIds.writeFieldId(out, 545);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmAuthentication.class, authentication).write(out, authentication);
        out.endObject();
    }

    /** Reads the fields present in a JSON object keyed by field ids; unknown ids are skipped. */
    public final void readFromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader in, json.adapter.support.EnumIntReader fieldIds) throws java.io.IOException {
        in.beginObject();
        while (in.hasNext()) {
            final int fieldId = fieldIds.readFieldId(in);
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                switch (fieldId) {
                case 22: this.version = null; break;
                case 318: this.deviceUidSrc = null; break;
                case 331: this.deviceUidDst = null; break;
                case 167: this.deviceAction = null; break;
                case 545: this.authentication = null; break;
                default: break;
                }
                continue;
            }
            switch (fieldId) {
            case 22:
                this.version = in.nextString();
                break;
            case 318:
                this.deviceUidSrc = in.nextString();
                break;
            case 331:
                this.deviceUidDst = in.nextString();
                break;
            case 167:
                this.deviceAction = gson.getAdapter(DmDeviceAction.class).read(in);
                break;
            case 545:
                this.authentication = gson.getAdapter(DmAuthentication.class).read(in);
                break;
            default:
                in.skipValue();
                break;
            }
        }
        in.endObject();
    }
}
