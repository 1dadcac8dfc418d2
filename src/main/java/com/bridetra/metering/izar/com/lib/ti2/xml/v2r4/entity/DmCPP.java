package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatusMessage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Command response package of the 2.4 schema: the result of a device action, with the device
 * information and status.
 */
@Root(name="DmCPP")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(
		attributes = {"version"},
		elements = {"authentication","deviceUidDst","deviceUidSrc","actionResult","deviceInfo","status"}
)
public class DmCPP {
	
	
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="authentication")
	private DmAuthenticationInfo authentication;
	
	// Optional. When null, deviceUidDst is left out of the output, and if it is absent on read the
	// field stays null.
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="deviceUidDst")
	private String deviceUidDst;
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=false,name="deviceUidSrc")
	private String deviceUidSrc;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="actionResult")
	private DmActionResult actionResult;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="deviceInfo")
	private DmDeviceInfo deviceInfo;

	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="status")
	private DmStatusMessage status;

	// The version attribute has no namespace, unlike the child elements. It is required, so it
	// must be set before writing.
	@Attribute(required=true,name="version")
	private  String version;


	public DmActionResult getActionResult() {
		return actionResult;
	}

	public DmAuthenticationInfo getAuthentication() {
		return authentication;
	}

	public DmDeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public String getDeviceUidDst() {
		return deviceUidDst;
	}

	public String getDeviceUidSrc() {
		return deviceUidSrc;
	}
	
	public DmStatusMessage getStatus() {
		return status;
	}

	public String getVersion() {
		return version;
	}

	
	public void setActionResult(DmActionResult actionResult) {
		this.actionResult = actionResult;
	}
	public void setAuthentication(DmAuthenticationInfo authentication) {
		this.authentication = authentication;
	}
	public void setDeviceInfo(DmDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	public void setDeviceUidDst(String deviceUidDst) {
		this.deviceUidDst = deviceUidDst;
	}
	public void setDeviceUidSrc(String deviceUidSrc) {
		this.deviceUidSrc = deviceUidSrc;
	}
	
	public void setStatus(DmStatusMessage status) {
		this.status = status;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}

    /** Writes the fields as a JSON object keyed by field ids; null fields are written as JSON null. */
    public final void writeToJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter out, json.adapter.support.EnumIntWriter fieldIds) throws java.io.IOException {
        out.beginObject();
        fieldIds.writeFieldId(out, 545);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmAuthenticationInfo.class, authentication).write(out, authentication);
        fieldIds.writeFieldId(out, 331);
        out.value(deviceUidDst);
        fieldIds.writeFieldId(out, 318);
        out.value(deviceUidSrc);
        fieldIds.writeFieldId(out, 386);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmActionResult.class, actionResult).write(out, actionResult);
        fieldIds.writeFieldId(out, 384);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmDeviceInfo.class, deviceInfo).write(out, deviceInfo);
        fieldIds.writeFieldId(out, 185);
        app.codec.TypeAdapterLookup.adapterFor(gson, DmStatusMessage.class, status).write(out, status);
        fieldIds.writeFieldId(out, 22);
        out.value(version);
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
                case 545: this.authentication = null; break;
                case 331: this.deviceUidDst = null; break;
                case 318: this.deviceUidSrc = null; break;
                case 386: this.actionResult = null; break;
                case 384: this.deviceInfo = null; break;
                case 185: this.status = null; break;
                case 22: this.version = null; break;
                default: break;
                }
                continue;
            }
            switch (fieldId) {
            case 545:
                this.authentication = gson.getAdapter(DmAuthenticationInfo.class).read(in);
                break;
            case 331:
                this.deviceUidDst = in.nextString();
                break;
            case 318:
                this.deviceUidSrc = in.nextString();
                break;
            case 386:
                this.actionResult = gson.getAdapter(DmActionResult.class).read(in);
                break;
            case 384:
                this.deviceInfo = gson.getAdapter(DmDeviceInfo.class).read(in);
                break;
            case 185:
                this.status = gson.getAdapter(DmStatusMessage.class).read(in);
                break;
            case 22:
                this.version = in.nextString();
                break;
            default:
                in.skipValue();
                break;
            }
        }
        in.endObject();
    }
}
