/*
 * DmDevice maps one device record to XML through Simple XML annotations and to JSON through the
 * hand-written writeJson and readJson. The XML form puts scalar values in attributes and two
 * nested objects in child elements. The JSON form does not use field names: writeJson emits each
 * of the 22 fields as a numeric id from FieldIdWriter followed by its value. readJson reads each
 * id back through FieldIdReader and picks the matching field in a switch. The id for every field
 * must be the same in both methods, so changing or adding one means editing both places together.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSourceInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDevice")
@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = { "alarming", "logInterval", "snrMin", "bidirectional", "rssiMax", "snrMax", "rssiMin", "lastRecTime", "snrAvg", "customizedName", "customizedLocation", "rssiAvg", "deviceId", "customizedNumber", "lastRecModule", "totalRecCnt", "linkDeviceId", "fixed", "pos", "uploadRecCnt" }, elements = { "moduleInfo", "sourceInfo" })

public class DmDevice {

	// Every scalar is a wrapper type such as Boolean, Integer or String, so an attribute absent
	// from the XML, or a null in the JSON, leaves the field null rather than false or 0.
	@Attribute(name = "alarming", required = false)
	private Boolean alarming;

	@Attribute(name = "bidirectional", required = false)
	private Boolean bidirectional;

	@Attribute(name = "customizedLocation", required = false)
	private String customizedLocation;

	@Attribute(name = "customizedName", required = false)
	private String customizedName;

	@Attribute(name = "customizedNumber", required = false)
	private String customizedNumber;

	// deviceId is the only attribute marked required, so Simple XML fails to deserialize a
	// DmDevice element that lacks it. readJson has no such check and can leave it null.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;

	@Attribute(name = "fixed", required = false)
	private Boolean fixed;

	@Attribute(name = "lastRecModule", required = false)
	private Integer lastRecModule;

	// lastRecTime is held as raw text; nothing in this class parses or validates it as a time.
	@Attribute(name = "lastRecTime", required = false)
	private String lastRecTime;

	@Attribute(name = "linkDeviceId", required = false)
	private String linkDeviceId;

	@Attribute(name = "logInterval", required = false)
	private Integer logInterval;

	// moduleInfo is a child element in the same namespace; readJson and writeJson hand it to Gson
	// adapters rather than handling its fields here.
	@Namespace(reference = "http://www.vendor.example/")
	@Element(name = "moduleInfo", required = false)
	private DmModuleInfo moduleInfo;

	@Attribute(name = "pos", required = false)
	private Integer pos;

	@Attribute(name = "rssiAvg", required = false)
	private Integer rssiAvg;

	@Attribute(name = "rssiMax", required = false)
	private Integer rssiMax;

	@Attribute(name = "rssiMin", required = false)
	private Integer rssiMin;

	@Attribute(name = "snrAvg", required = false)
	private Integer snrAvg;

	@Attribute(name = "snrMax", required = false)
	private Integer snrMax;

	@Attribute(name = "snrMin", required = false)
	private Integer snrMin;

	// sourceInfo's type is imported from the v2r2 entity package, while this class and
	// DmModuleInfo sit in v2r4.
	@Namespace(reference = "http://www.vendor.example/")
	@Element(name = "sourceInfo", required = false)
	private DmSourceInfo sourceInfo;

	@Attribute(name = "totalRecCnt", required = false)
	private Integer totalRecCnt;

	@Attribute(name = "uploadRecCnt", required = false)
	private Integer uploadRecCnt;

	// Every field is written, null values included; the identity checks never fail.
	public final void writeJson(final Gson gson, final JsonWriter json, final FieldIdWriter field) throws IOException {
        // The object holds id/value pairs, not named members. Each block writes the id first and
        // the value second, and readJson expects that pairing. For example, field id 171 is
        // immediately followed by the moduleInfo value.
        json.beginObject();
        if (this != (Object) this.moduleInfo) {
            // 171 must match case 171 in readJson; a mismatch would make readJson load the value
            // into another field or skip it.
            field.writeId(json, 171);
            final Class<DmModuleInfo> clazz = DmModuleInfo.class;
            final DmModuleInfo obj = this.moduleInfo;
            // The adapter is chosen from the declared class together with the current value, so
            // how a subclass or a null is written depends on TypeAdapterLookup.
            final TypeAdapter<DmModuleInfo> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.sourceInfo) {
            field.writeId(json, 401);
            final Class<DmSourceInfo> clazz = DmSourceInfo.class;
            final DmSourceInfo obj = this.sourceInfo;
            final TypeAdapter<DmSourceInfo> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        // Boolean fields bypass the adapter lookup and go straight to JsonWriter.value(Boolean),
        // which writes a JSON null when the field is null.
        if (this != (Object) DmDevice.this.alarming) {
            field.writeId(json, 367);
            json.value(DmDevice.this.alarming);
        }
        // Integer fields go through the same adapter lookup as the nested objects, unlike the
        // Boolean and String fields, which use JsonWriter.value directly.
        if (this != (Object) this.logInterval) {
            field.writeId(json, 241);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.logInterval;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.snrMin) {
            field.writeId(json, 542);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.snrMin;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) DmDevice.this.bidirectional) {
            field.writeId(json, 213);
            json.value(DmDevice.this.bidirectional);
        }
        if (this != (Object) this.rssiMax) {
            field.writeId(json, 116);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.rssiMax;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.snrMax) {
            field.writeId(json, 413);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.snrMax;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.rssiMin) {
            field.writeId(json, 447);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.rssiMin;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        // String fields are written with JsonWriter.value(String), which writes a JSON null for a
        // null field.
        if (this != (Object) this.lastRecTime) {
            field.writeId(json, 127);
            json.value(this.lastRecTime);
        }
        if (this != (Object) this.snrAvg) {
            field.writeId(json, 477);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.snrAvg;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.customizedName) {
            field.writeId(json, 223);
            json.value(this.customizedName);
        }
        if (this != (Object) this.customizedLocation) {
            field.writeId(json, 561);
            json.value(this.customizedLocation);
        }
        if (this != (Object) this.rssiAvg) {
            field.writeId(json, 523);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.rssiAvg;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.deviceId) {
            // deviceId uses id 5, which readJson maps back in case 5; it sits in the middle of the
            // output because it follows the @Order attribute sequence.
            field.writeId(json, 5);
            json.value(this.deviceId);
        }
        if (this != (Object) this.customizedNumber) {
            field.writeId(json, 208);
            json.value(this.customizedNumber);
        }
        if (this != (Object) this.lastRecModule) {
            field.writeId(json, 449);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.lastRecModule;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.totalRecCnt) {
            field.writeId(json, 368);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.totalRecCnt;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.linkDeviceId) {
            field.writeId(json, 418);
            json.value(this.linkDeviceId);
        }
        if (this != (Object) DmDevice.this.fixed) {
            field.writeId(json, 392);
            json.value(DmDevice.this.fixed);
        }
        if (this != (Object) this.pos) {
            field.writeId(json, 345);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.pos;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        if (this != (Object) this.uploadRecCnt) {
            field.writeId(json, 120);
            final Class<Integer> clazz = Integer.class;
            final Integer obj = this.uploadRecCnt;
            final TypeAdapter<Integer> adapter = TypeAdapterLookup.adapterFor(gson, clazz, obj);
            adapter.write(json, obj);
        }
        // Closes the object opened at the top; every field has been written by this point, null or
        // not.
        json.endObject();
    }

	public final void readJson(final Gson gson, final JsonReader json, final FieldIdReader field) throws IOException {
        // Reads pairs until the object ends. Ids may arrive in any order. A field whose id never
        // appears keeps the value it already had, so reading into a reused instance merges rather
        // than resets. A repeated id overwrites the earlier value.
        json.beginObject();
        while (json.hasNext()) {
            // The id is consumed first, so the reader now sits on that field's value.
            final int _fieldId = field.readId(json);
            // The null check is done once before the switch; each case then either parses a value
            // or consumes the null token.
            final boolean _notNull = json.peek() != JsonToken.NULL;
            switch (_fieldId) {
                // For a non-null value the nested object is read by Gson's adapter for
                // DmModuleInfo, which must consume exactly one JSON value.
                case 171: {
                    if (_notNull) {
                        this.moduleInfo = gson.getAdapter(DmModuleInfo.class).read(json);
                        break;
                    }
                    // The field is cleared and nextNull consumes the null token. Without that call
                    // the reader would still sit on the value, and the next readId would fail or
                    // read the wrong token.
                    this.moduleInfo = null;
                    json.nextNull();
                    break;
                }
                case 401: {
                    if (_notNull) {
                        this.sourceInfo = gson.getAdapter(DmSourceInfo.class).read(json);
                        break;
                    }
                    this.sourceInfo = null;
                    json.nextNull();
                    break;
                }
                case 367: {
                    if (_notNull) {
                        // Gson's Boolean adapter is used here, while writeJson writes the same
                        // field with JsonWriter.value directly.
                        this.alarming = gson.getAdapter(Boolean.class).read(json);
                        break;
                    }
                    this.alarming = null;
                    json.nextNull();
                    break;
                }
                case 241: {
                    if (_notNull) {
                        // Gson's Integer adapter throws when the number does not fit an int or is
                        // not an integer, and that aborts the whole read.
                        this.logInterval = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.logInterval = null;
                    json.nextNull();
                    break;
                }
                case 542: {
                    if (_notNull) {
                        this.snrMin = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.snrMin = null;
                    json.nextNull();
                    break;
                }
                case 213: {
                    if (_notNull) {
                        this.bidirectional = gson.getAdapter(Boolean.class).read(json);
                        break;
                    }
                    this.bidirectional = null;
                    json.nextNull();
                    break;
                }
                case 116: {
                    if (_notNull) {
                        this.rssiMax = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.rssiMax = null;
                    json.nextNull();
                    break;
                }
                case 413: {
                    if (_notNull) {
                        this.snrMax = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.snrMax = null;
                    json.nextNull();
                    break;
                }
                case 447: {
                    if (_notNull) {
                        this.rssiMin = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.rssiMin = null;
                    json.nextNull();
                    break;
                }
                case 127: {
                    if (_notNull) {
                        // String fields accept a JSON boolean as well as text. A true token
                        // becomes the string "true". Other tokens go to nextString, which also
                        // turns a number such as 42 into the string "42".
                        this.lastRecTime = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.lastRecTime = null;
                    json.nextNull();
                    break;
                }
                case 477: {
                    if (_notNull) {
                        this.snrAvg = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.snrAvg = null;
                    json.nextNull();
                    break;
                }
                case 223: {
                    if (_notNull) {
                        this.customizedName = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.customizedName = null;
                    json.nextNull();
                    break;
                }
                case 561: {
                    if (_notNull) {
                        this.customizedLocation = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.customizedLocation = null;
                    json.nextNull();
                    break;
                }
                case 523: {
                    if (_notNull) {
                        this.rssiAvg = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.rssiAvg = null;
                    json.nextNull();
                    break;
                }
                case 5: {
                    if (_notNull) {
                        // deviceId can end up null here from an explicit JSON null, even though
                        // the XML mapping requires it.
                        this.deviceId = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.deviceId = null;
                    json.nextNull();
                    break;
                }
                case 208: {
                    if (_notNull) {
                        this.customizedNumber = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.customizedNumber = null;
                    json.nextNull();
                    break;
                }
                case 449: {
                    if (_notNull) {
                        this.lastRecModule = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.lastRecModule = null;
                    json.nextNull();
                    break;
                }
                case 368: {
                    if (_notNull) {
                        this.totalRecCnt = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.totalRecCnt = null;
                    json.nextNull();
                    break;
                }
                case 418: {
                    if (_notNull) {
                        this.linkDeviceId = ((json.peek() != JsonToken.BOOLEAN) ? json.nextString() : Boolean.toString(json.nextBoolean()));
                        break;
                    }
                    this.linkDeviceId = null;
                    json.nextNull();
                    break;
                }
                case 392: {
                    if (_notNull) {
                        this.fixed = gson.getAdapter(Boolean.class).read(json);
                        break;
                    }
                    this.fixed = null;
                    json.nextNull();
                    break;
                }
                case 345: {
                    if (_notNull) {
                        this.pos = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.pos = null;
                    json.nextNull();
                    break;
                }
                case 120: {
                    if (_notNull) {
                        this.uploadRecCnt = gson.getAdapter(Integer.class).read(json);
                        break;
                    }
                    this.uploadRecCnt = null;
                    json.nextNull();
                    break;
                }
                // Ids with no case are tolerated: skipValue consumes the whole value, nested
                // objects and arrays included, so the loop stays aligned on the next id.
                default: {
                    json.skipValue();
                    break;
                }
            }
        }
        // Fails if the reader is not at the end of the object, so every case above must consume
        // exactly its own value.
        json.endObject();
    }

	public Boolean getAlarming() {
		return this.alarming;
	}

	public Boolean getBidirectional() {
		return this.bidirectional;
	}

	public String getCustomizedLocation() {
		return this.customizedLocation;
	}

	public String getCustomizedName() {
		return this.customizedName;
	}

	public String getCustomizedNumber() {
		return this.customizedNumber;
	}

	// Returns whatever was last set or read, possibly null, since neither readJson nor the setter
	// enforces the XML required flag.
	public String getDeviceId() {
		return this.deviceId;
	}

	public Boolean getFixed() {
		return this.fixed;
	}

	public Integer getLastRecModule() {
		return this.lastRecModule;
	}

	// Returns the stored text unchanged. If the JSON held a boolean or a number, it is that
	// token's text, such as "true" or "42".
	public String getLastRecTime() {
		return this.lastRecTime;
	}

	public String getLinkDeviceId() {
		return this.linkDeviceId;
	}

	public Integer getLogInterval() {
		return this.logInterval;
	}

	public DmModuleInfo getModuleInfo() {
		return this.moduleInfo;
	}

	public Integer getPos() {
		return this.pos;
	}

	public Integer getRssiAvg() {
		return this.rssiAvg;
	}

	public Integer getRssiMax() {
		return this.rssiMax;
	}

	public Integer getRssiMin() {
		return this.rssiMin;
	}

	public Integer getSnrAvg() {
		return this.snrAvg;
	}

	public Integer getSnrMax() {
		return this.snrMax;
	}

	public Integer getSnrMin() {
		return this.snrMin;
	}

	public DmSourceInfo getSourceInfo() {
		return this.sourceInfo;
	}

	public Integer getTotalRecCnt() {
		return this.totalRecCnt;
	}

	public Integer getUploadRecCnt() {
		return this.uploadRecCnt;
	}

	public void setAlarming(final Boolean alarming) {
		this.alarming = alarming;
	}

	public void setBidirectional(final Boolean bidirectional) {
		this.bidirectional = bidirectional;
	}

	public void setCustomizedLocation(final String customizedLocation) {
		this.customizedLocation = customizedLocation;
	}

	public void setCustomizedName(final String customizedName) {
		this.customizedName = customizedName;
	}

	public void setCustomizedNumber(final String customizedNumber) {
		this.customizedNumber = customizedNumber;
	}

	// No validation: null or empty values are stored as given, and writeJson passes them on as
	// they are.
	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFixed(final Boolean fixed) {
		this.fixed = fixed;
	}

	public void setLastRecModule(final Integer lastRecModule) {
		this.lastRecModule = lastRecModule;
	}

	public void setLastRecTime(final String lastRecTime) {
		this.lastRecTime = lastRecTime;
	}

	public void setLinkDeviceId(final String linkDeviceId) {
		this.linkDeviceId = linkDeviceId;
	}

	public void setLogInterval(final Integer logInterval) {
		this.logInterval = logInterval;
	}

	// Stores the given reference itself; writeJson later serializes whatever this object holds at
	// that time.
	public void setModuleInfo(final DmModuleInfo moduleInfo) {
		this.moduleInfo = moduleInfo;
	}

	public void setPos(final Integer pos) {
		this.pos = pos;
	}

	public void setRssiAvg(final Integer rssiAvg) {
		this.rssiAvg = rssiAvg;
	}

	public void setRssiMax(final Integer rssiMax) {
		this.rssiMax = rssiMax;
	}

	public void setRssiMin(final Integer rssiMin) {
		this.rssiMin = rssiMin;
	}

	public void setSnrAvg(final Integer snrAvg) {
		this.snrAvg = snrAvg;
	}

	public void setSnrMax(final Integer snrMax) {
		this.snrMax = snrMax;
	}

	public void setSnrMin(final Integer snrMin) {
		this.snrMin = snrMin;
	}

	// Accepts the v2r2 DmSourceInfo type, the same type readJson builds through Gson's adapter for
	// case 401.
	public void setSourceInfo(final DmSourceInfo sourceInfo) {
		this.sourceInfo = sourceInfo;
	}

	public void setTotalRecCnt(final Integer totalRecCnt) {
		this.totalRecCnt = totalRecCnt;
	}

	// Like every setter here, it only assigns the field. Nothing ties uploadRecCnt to totalRecCnt
	// or to any other value.
	public void setUploadRecCnt(final Integer uploadRecCnt) {
		this.uploadRecCnt = uploadRecCnt;
	}
}
