/*
 * Holds one channel entry and maps it two ways: to XML through Simple XML annotations, and to a
 * compact JSON object through Gson in which every value is preceded by a numeric id. DmChannel
 * carries a module id, a type, an optional active flag and five optional child parts, four of
 * which are the nested R36 and R40 state and data classes declared here. Every class follows one
 * pattern: annotated fields, a writeFields that emits all fields in a fixed order, a readFields
 * that accepts ids in any order, and plain getters and setters. The two JSON methods of a class
 * agree only through their id numbers. DmChannel hands its nested parts to Gson adapters instead
 * of calling their methods itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMbrMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMbrCommunicationType;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * In XML a channel has the attributes moduleId, type and active, in that order, followed by up to
 * five child elements in the listed order, all in the same namespace as the root. Simple XML
 * rejects input lacking moduleId or type because they are marked required. Active and every child
 * element may be absent, which leaves the field null.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
	"moduleId", 
	"type", 
	"active"
}, elements = {
	"r36ModuleState", 
	"r40ModuleState", 
	"r36ModuleData", 
	"r40ModuleData", 
	"deviceSpecificElements"
})
@Root(name = "DmChannel")
public class DmChannel {

	// Fields

	@Attribute(name = "moduleId", required = true)
	private Integer moduleId;

	// In JSON this moves only through a Gson adapter for its class, under id 429 in both
	// directions.
	@Attribute(name = "type", required = true)
	private DmTelegramTransferType type;

	// Optional in XML, but writeFields still emits it under id 18 when it is null, passing the
	// null to JsonWriter.value.
	@Attribute(name = "active", required = false)
	private Boolean active;

	// The four R36 and R40 parts are independent optional children. Nothing in this class requires
	// that only the R36 pair or only the R40 pair be set, so any combination, including none, is
	// stored and written.
	@Element(name = "r36ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleState r36ModuleState;

	@Element(name = "r40ModuleState", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R40ModuleState r40ModuleState;

	@Element(name = "r36ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R36ModuleData r36ModuleData;

	@Element(name = "r40ModuleData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private R40ModuleData r40ModuleData;

	// In JSON this moves only through Gson adapters, under id 481. The XML side maps it as one
	// optional child element.
	@Element(name = "deviceSpecificElements", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;


	// Writes this channel as one JSON object: for each field, the id through fieldIdWriter and
	// then the value. The order is fixed: the five child parts, then moduleId, type and active,
	// which is the reverse of the XML rule of attributes before elements; readFields does not
	// depend on this order. Example: with moduleId 7, active true and all else null, ids 24, 307,
	// 221, 205 and 481 each carry whatever their adapter writes for null, then 478 carries 7, 429
	// carries the type adapter's null output, and 18 carries true.
	public final void writeFields (Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException
	{
		// This must stay balanced by the endObject at the end. Any exception from an adapter
		// propagates out and leaves the object open in the writer.
		jsonWriter.beginObject();
		// an instance is never one of its own fields, so every field is written, null or not
		final Object THIS = this;
		// The flag is read once into a local, and both the check and the write below use this
		// copy.
		final Boolean active = this.active;
		if (THIS != r36ModuleState)
		{
			// Id 24 must equal the case label in readFields that fills r36ModuleState. If the two
			// drift apart, the reader sends the value to its default branch and skips it, leaving
			// the field untouched.
			fieldIdWriter.writeId(jsonWriter, 24);
			// Here TypeAdapterLookup picks the adapter from the declared class and the current
			// value, while readFields reads with gson.getAdapter for the declared class. Whatever
			// this writes must therefore be readable by that adapter.
			TypeAdapterLookup.<R36ModuleState>adapterFor(gson, R36ModuleState.class, r36ModuleState).write(jsonWriter, r36ModuleState);
		}
		if (THIS != r40ModuleState)
		{
			fieldIdWriter.writeId(jsonWriter, 307);
			TypeAdapterLookup.<R40ModuleState>adapterFor(gson, R40ModuleState.class, r40ModuleState).write(jsonWriter, r40ModuleState);
		}
		if (THIS != r36ModuleData)
		{
			fieldIdWriter.writeId(jsonWriter, 221);
			TypeAdapterLookup.<R36ModuleData>adapterFor(gson, R36ModuleData.class, r36ModuleData).write(jsonWriter, r36ModuleData);
		}
		if (THIS != r40ModuleData)
		{
			fieldIdWriter.writeId(jsonWriter, 205);
			TypeAdapterLookup.<R40ModuleData>adapterFor(gson, R40ModuleData.class, r40ModuleData).write(jsonWriter, r40ModuleData);
		}
		if (THIS != deviceSpecificElements)
		{
			fieldIdWriter.writeId(jsonWriter, 481);
			TypeAdapterLookup.<DmDeviceSpecificElements>adapterFor(gson, DmDeviceSpecificElements.class, deviceSpecificElements).write(jsonWriter, deviceSpecificElements);
		}
		if (THIS != moduleId)
		{
			fieldIdWriter.writeId(jsonWriter, 478);
			// The Integer also goes through an adapter, so a null moduleId is written however that
			// adapter writes null.
			TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, moduleId).write(jsonWriter, moduleId);
		}
		if (THIS != type)
		{
			fieldIdWriter.writeId(jsonWriter, 429);
			TypeAdapterLookup.<DmTelegramTransferType>adapterFor(gson, DmTelegramTransferType.class, type).write(jsonWriter, type);
		}
		if (THIS != active)
		{
			fieldIdWriter.writeId(jsonWriter, 18);
			// JsonWriter.value(Boolean) writes true, false, or a JSON null when the value is null,
			// so this flag needs no adapter.
			jsonWriter.value(active);
		}
		jsonWriter.endObject();
	}

	// Fills this instance from one JSON object whose entries may come in any order. Each entry's
	// id picks a field, and unknown ids are skipped. If an id repeats, the last value wins. A
	// field whose id never appears keeps its current value, so reading into a used instance merges
	// rather than replaces. The required flags of the XML annotations are not checked here, so
	// moduleId and type may end up null. The reader must be positioned at the start of an object.
	public final void readFields (Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException
	{
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			// readId consumes the entry's key and yields its id. Then peek inspects the value's
			// token without consuming it.
			final int fieldId = fieldIdReader.readId(jsonReader);
			JsonToken token = jsonReader.peek();
			switch (fieldId)
			{
			// Example: id 18 followed by true stores Boolean.TRUE and moves on to the next entry.
			// Id 18 followed by null sets active to null and breaks to the nextNull below.
			case 18:
				if (token != JsonToken.NULL) {
					this.active = gson.getAdapter(Boolean.class).read(jsonReader);
					// The continue skips the nextNull at the end of the loop. That call would
					// fail, because the value has already been consumed and the next token is a
					// key or the object's end.
					continue;
				}
				// The null token is still unread here. The break leads to nextNull after the
				// switch, which consumes it so the next pass starts at the next key.
				this.active = null;
				break;
			case 24:
				if (token != JsonToken.NULL) {
					// The result of Gson's adapter for the class replaces the previous reference.
					// It is not merged into the old part.
					this.r36ModuleState = gson.getAdapter(R36ModuleState.class).read(jsonReader);
					continue;
				}
				this.r36ModuleState = null;
				break;
			case 205:
				if (token != JsonToken.NULL) {
					this.r40ModuleData = gson.getAdapter(R40ModuleData.class).read(jsonReader);
					continue;
				}
				this.r40ModuleData = null;
				break;
			case 221:
				if (token != JsonToken.NULL) {
					this.r36ModuleData = gson.getAdapter(R36ModuleData.class).read(jsonReader);
					continue;
				}
				this.r36ModuleData = null;
				break;
			case 307:
				if (token != JsonToken.NULL) {
					this.r40ModuleState = gson.getAdapter(R40ModuleState.class).read(jsonReader);
					continue;
				}
				this.r40ModuleState = null;
				break;
			case 429:
				if (token != JsonToken.NULL) {
					// A null type token leaves type null even though the XML side requires it.
					this.type = gson.getAdapter(DmTelegramTransferType.class).read(jsonReader);
					continue;
				}
				this.type = null;
				break;
			case 478:
				if (token != JsonToken.NULL) {
					this.moduleId = gson.getAdapter(Integer.class).read(jsonReader);
					continue;
				}
				this.moduleId = null;
				break;
			case 481:
				if (token != JsonToken.NULL) {
					this.deviceSpecificElements = gson.getAdapter(DmDeviceSpecificElements.class).read(jsonReader);
					continue;
				}
				this.deviceSpecificElements = null;
				break;
			// An id with no case is dropped. skipValue consumes the whole value, nested objects
			// and arrays included, and the continue avoids the nextNull below.
			default:
				jsonReader.skipValue();
				continue;
			}
			// Reached only from the break of a null branch, to consume the pending null token.
			jsonReader.nextNull();
		}
		// Consumes the closing brace, which is the next token once hasNext has returned false.
		jsonReader.endObject();
	}

	// Getters
	public Boolean getActive() {
		return active;
	}
	public DmDeviceSpecificElements getDeviceSpecificElements() {
		// Getters return the stored references. A nested part obtained here is the same object
		// this channel holds, so changes made through it show up in later writeFields calls and in
		// XML output.
		return deviceSpecificElements;
	}
	public Integer getModuleId() {
		return moduleId;
	}
	public R36ModuleData getR36ModuleData() {
		return r36ModuleData;
	}
	public R36ModuleState getR36ModuleState() {
		return r36ModuleState;
	}
	public R40ModuleData getR40ModuleData() {
		return r40ModuleData;
	}
	public R40ModuleState getR40ModuleState() {
		return r40ModuleState;
	}
	public DmTelegramTransferType getType() {
		return type;
	}

	// Setters
	public void setActive(Boolean active) {
		// Setters store whatever they get, null included, with no check against the required flags
		// of the XML annotations.
		this.active = active;
	}
	public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
		this.deviceSpecificElements = deviceSpecificElements;
	}
	public void setModuleId(Integer moduleId) {
		// Any int is stored as is. There is no range rule on moduleId in this class.
		this.moduleId = moduleId;
	}
	public void setR36ModuleData(R36ModuleData r36ModuleData) {
		this.r36ModuleData = r36ModuleData;
	}
	public void setR36ModuleState(R36ModuleState r36ModuleState) {
		this.r36ModuleState = r36ModuleState;
	}
	public void setR40ModuleData(R40ModuleData r40ModuleData) {
		this.r40ModuleData = r40ModuleData;
	}
	public void setR40ModuleState(R40ModuleState r40ModuleState) {
		this.r40ModuleState = r40ModuleState;
	}
	public void setType(DmTelegramTransferType type) {
		this.type = type;
	}

	// Maps to an XML element with no attributes and eight required children in the listed order:
	// r40DeviceType, four Boolean fields and three Integer fields. Its JSON methods follow the
	// same id pattern as DmChannel, with ids of their own.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {}, elements = {
		"r40DeviceType", 
		"r40RfRx", 
		"r40RfTx", 
		"r40DebugMode", 
		"r40ApplicationFirmwareValid", 
		"r40FirmwareMainVersion", 
		"r40FirmwareBootloaderVersion", 
		"r40FirmwareAppVersion"
	})
	@Root(name = "r40ModuleState")
	public static class R40ModuleState {

		// Fields

		@Element(name = "r40DeviceType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40DeviceType;

		// In JSON, the Boolean fields of this class are written with JsonWriter.value directly and
		// read with Gson's Boolean adapter. The Integer fields go through adapters both ways.
		@Element(name = "r40RfRx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfRx;

		@Element(name = "r40RfTx", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40RfTx;

		@Element(name = "r40DebugMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40DebugMode;

		@Element(name = "r40ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r40ApplicationFirmwareValid;

		@Element(name = "r40FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareMainVersion;

		@Element(name = "r40FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareBootloaderVersion;

		@Element(name = "r40FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40FirmwareAppVersion;


		// Writes all eight fields in XML order, each after its id: 157, 170, 199, 454, 554, 553,
		// 365 and 379. Example: with r40RfRx false and all others null, id 170 carries false, ids
		// 199, 454 and 554 carry JSON nulls, and the Integer ids carry whatever that adapter
		// writes for null.
		public final void writeFields (Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException
		{
			jsonWriter.beginObject();
			final Object THIS = this;
			// The four Boolean fields are copied to locals, which the checks and value calls below
			// use.
			final Boolean r40RfRx = this.r40RfRx;
			final Boolean r40RfTx = this.r40RfTx;
			final Boolean r40DebugMode = this.r40DebugMode;
			final Boolean r40ApplicationFirmwareValid = this.r40ApplicationFirmwareValid;
			if (THIS != r40DeviceType)
			{
				fieldIdWriter.writeId(jsonWriter, 157);
				// r40DeviceType is written first because it heads the XML order. The reader does
				// not rely on this position.
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40DeviceType).write(jsonWriter, r40DeviceType);
			}
			if (THIS != r40RfRx)
			{
				fieldIdWriter.writeId(jsonWriter, 170);
				jsonWriter.value(r40RfRx);
			}
			if (THIS != r40RfTx)
			{
				fieldIdWriter.writeId(jsonWriter, 199);
				jsonWriter.value(r40RfTx);
			}
			if (THIS != r40DebugMode)
			{
				fieldIdWriter.writeId(jsonWriter, 454);
				jsonWriter.value(r40DebugMode);
			}
			if (THIS != r40ApplicationFirmwareValid)
			{
				fieldIdWriter.writeId(jsonWriter, 554);
				jsonWriter.value(r40ApplicationFirmwareValid);
			}
			if (THIS != r40FirmwareMainVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 553);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40FirmwareMainVersion).write(jsonWriter, r40FirmwareMainVersion);
			}
			if (THIS != r40FirmwareBootloaderVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 365);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40FirmwareBootloaderVersion).write(jsonWriter, r40FirmwareBootloaderVersion);
			}
			if (THIS != r40FirmwareAppVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 379);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40FirmwareAppVersion).write(jsonWriter, r40FirmwareAppVersion);
			}
			jsonWriter.endObject();
		}

		// The cases are ordered by id, not by field, and each label must match the id writeFields
		// uses for the same field. A field whose id is missing keeps its value, and an unknown id
		// is skipped.
		public final void readFields (Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException
		{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				final int fieldId = fieldIdReader.readId(jsonReader);
				JsonToken token = jsonReader.peek();
				switch (fieldId)
				{
				case 157:
					// Example: id 157 followed by 3 stores Integer 3 in r40DeviceType. Followed by
					// null, it stores null and breaks to nextNull.
					if (token != JsonToken.NULL) {
						this.r40DeviceType = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40DeviceType = null;
					break;
				case 170:
					if (token != JsonToken.NULL) {
						this.r40RfRx = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r40RfRx = null;
					break;
				case 199:
					if (token != JsonToken.NULL) {
						this.r40RfTx = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r40RfTx = null;
					break;
				case 365:
					if (token != JsonToken.NULL) {
						this.r40FirmwareBootloaderVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40FirmwareBootloaderVersion = null;
					break;
				case 379:
					if (token != JsonToken.NULL) {
						this.r40FirmwareAppVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40FirmwareAppVersion = null;
					break;
				case 454:
					if (token != JsonToken.NULL) {
						this.r40DebugMode = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r40DebugMode = null;
					break;
				case 553:
					if (token != JsonToken.NULL) {
						this.r40FirmwareMainVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40FirmwareMainVersion = null;
					break;
				case 554:
					if (token != JsonToken.NULL) {
						this.r40ApplicationFirmwareValid = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r40ApplicationFirmwareValid = null;
					break;
				default:
					// Unknown ids, including ones from the other nested classes, are consumed
					// whole and ignored.
					jsonReader.skipValue();
					continue;
				}
				// Consumes the null token left unread by a null branch.
				jsonReader.nextNull();
			}
			// Closes the object that beginObject opened, once no entries remain.
			jsonReader.endObject();
		}

		// Getters
		public Boolean getR40ApplicationFirmwareValid() {
			return r40ApplicationFirmwareValid;
		}
		public Boolean getR40DebugMode() {
			return r40DebugMode;
		}
		public Integer getR40DeviceType() {
			return r40DeviceType;
		}
		public Integer getR40FirmwareAppVersion() {
			return r40FirmwareAppVersion;
		}
		public Integer getR40FirmwareBootloaderVersion() {
			return r40FirmwareBootloaderVersion;
		}
		public Integer getR40FirmwareMainVersion() {
			return r40FirmwareMainVersion;
		}
		// Returns null when the JSON carried a null or the field was never set, even though XML
		// marks it required.
		public Boolean getR40RfRx() {
			return r40RfRx;
		}
		public Boolean getR40RfTx() {
			return r40RfTx;
		}

		// Setters
		public void setR40ApplicationFirmwareValid(Boolean r40ApplicationFirmwareValid) {
			// Like every setter here, this does no checking and accepts null.
			this.r40ApplicationFirmwareValid = r40ApplicationFirmwareValid;
		}
		public void setR40DebugMode(Boolean r40DebugMode) {
			this.r40DebugMode = r40DebugMode;
		}
		public void setR40DeviceType(Integer r40DeviceType) {
			this.r40DeviceType = r40DeviceType;
		}
		public void setR40FirmwareAppVersion(Integer r40FirmwareAppVersion) {
			this.r40FirmwareAppVersion = r40FirmwareAppVersion;
		}
		public void setR40FirmwareBootloaderVersion(Integer r40FirmwareBootloaderVersion) {
			this.r40FirmwareBootloaderVersion = r40FirmwareBootloaderVersion;
		}
		public void setR40FirmwareMainVersion(Integer r40FirmwareMainVersion) {
			this.r40FirmwareMainVersion = r40FirmwareMainVersion;
		}
		public void setR40RfRx(Boolean r40RfRx) {
			this.r40RfRx = r40RfRx;
		}
		public void setR40RfTx(Boolean r40RfTx) {
			this.r40RfTx = r40RfTx;
		}

	}

	// Maps to an XML element with two required text attributes, to and from, followed by fourteen
	// required Integer children in the listed order.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {
		"to", 
		"from"
	}, elements = {
		"r40CoreBlocksValid", 
		"r40CoreBlocksDetectionTries", 
		"r40UserBlocksValid", 
		"r40CombiningValid", 
		"r40CombiningTries", 
		"r40TempDsp", 
		"r40TempFpga", 
		"r40AdCalibrationValues", 
		"r40Boots", 
		"r40LoCount", 
		"r40BootCount", 
		"r40Crc14Mode", 
		"r40RfSerial", 
		"r40DigSerial"
	})
	@Root(name = "r40ModuleData")
	public static class R40ModuleData {

		// Fields

		@Attribute(name = "to", required = true)
		private String to;

		// In JSON, to and from travel under ids 360 and 507, the same ids R36ModuleData uses for
		// its own to and from.
		@Attribute(name = "from", required = true)
		private String from;

		@Element(name = "r40CoreBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CoreBlocksValid;

		@Element(name = "r40CoreBlocksDetectionTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CoreBlocksDetectionTries;

		@Element(name = "r40UserBlocksValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40UserBlocksValid;

		@Element(name = "r40CombiningValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CombiningValid;

		@Element(name = "r40CombiningTries", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40CombiningTries;

		@Element(name = "r40TempDsp", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempDsp;

		@Element(name = "r40TempFpga", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40TempFpga;

		@Element(name = "r40AdCalibrationValues", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40AdCalibrationValues;

		@Element(name = "r40Boots", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40Boots;

		@Element(name = "r40LoCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40LoCount;

		@Element(name = "r40BootCount", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40BootCount;

		@Element(name = "r40Crc14Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40Crc14Mode;

		@Element(name = "r40RfSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40RfSerial;

		@Element(name = "r40DigSerial", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r40DigSerial;


		// Writes the fourteen Integer fields in XML order, then to and from, so the attributes
		// come last in JSON. Every Integer field goes through the adapter that TypeAdapterLookup
		// returns for Integer and the current value.
		public final void writeFields (Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException
		{
			jsonWriter.beginObject();
			final Object THIS = this;
			// The two strings are copied to locals. JsonWriter.value(String) writes them quoted,
			// or as a JSON null when null.
			final String to = this.to;
			final String from = this.from;
			if (THIS != r40CoreBlocksValid)
			{
				fieldIdWriter.writeId(jsonWriter, 337);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40CoreBlocksValid).write(jsonWriter, r40CoreBlocksValid);
			}
			if (THIS != r40CoreBlocksDetectionTries)
			{
				fieldIdWriter.writeId(jsonWriter, 254);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40CoreBlocksDetectionTries).write(jsonWriter, r40CoreBlocksDetectionTries);
			}
			if (THIS != r40UserBlocksValid)
			{
				fieldIdWriter.writeId(jsonWriter, 538);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40UserBlocksValid).write(jsonWriter, r40UserBlocksValid);
			}
			if (THIS != r40CombiningValid)
			{
				fieldIdWriter.writeId(jsonWriter, 543);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40CombiningValid).write(jsonWriter, r40CombiningValid);
			}
			if (THIS != r40CombiningTries)
			{
				fieldIdWriter.writeId(jsonWriter, 315);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40CombiningTries).write(jsonWriter, r40CombiningTries);
			}
			if (THIS != r40TempDsp)
			{
				fieldIdWriter.writeId(jsonWriter, 9);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40TempDsp).write(jsonWriter, r40TempDsp);
			}
			if (THIS != r40TempFpga)
			{
				fieldIdWriter.writeId(jsonWriter, 455);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40TempFpga).write(jsonWriter, r40TempFpga);
			}
			if (THIS != r40AdCalibrationValues)
			{
				fieldIdWriter.writeId(jsonWriter, 134);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40AdCalibrationValues).write(jsonWriter, r40AdCalibrationValues);
			}
			if (THIS != r40Boots)
			{
				fieldIdWriter.writeId(jsonWriter, 453);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40Boots).write(jsonWriter, r40Boots);
			}
			if (THIS != r40LoCount)
			{
				fieldIdWriter.writeId(jsonWriter, 76);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40LoCount).write(jsonWriter, r40LoCount);
			}
			if (THIS != r40BootCount)
			{
				fieldIdWriter.writeId(jsonWriter, 173);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40BootCount).write(jsonWriter, r40BootCount);
			}
			if (THIS != r40Crc14Mode)
			{
				fieldIdWriter.writeId(jsonWriter, 459);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40Crc14Mode).write(jsonWriter, r40Crc14Mode);
			}
			if (THIS != r40RfSerial)
			{
				fieldIdWriter.writeId(jsonWriter, 430);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40RfSerial).write(jsonWriter, r40RfSerial);
			}
			if (THIS != r40DigSerial)
			{
				fieldIdWriter.writeId(jsonWriter, 108);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r40DigSerial).write(jsonWriter, r40DigSerial);
			}
			if (THIS != to)
			{
				// The id must match case 360 in readFields.
				fieldIdWriter.writeId(jsonWriter, 360);
				jsonWriter.value(to);
			}
			if (THIS != from)
			{
				fieldIdWriter.writeId(jsonWriter, 507);
				jsonWriter.value(from);
			}
			jsonWriter.endObject();
		}

		// Applies the same merge rules as DmChannel.readFields. The Integer fields use Gson's
		// Integer adapter, which throws on a number outside the int range. For example, 3000000000
		// fails, while 42 or "42" is stored as 42.
		public final void readFields (Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException
		{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				final int fieldId = fieldIdReader.readId(jsonReader);
				JsonToken token = jsonReader.peek();
				switch (fieldId)
				{
				case 9:
					if (token != JsonToken.NULL) {
						this.r40TempDsp = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40TempDsp = null;
					break;
				case 76:
					if (token != JsonToken.NULL) {
						this.r40LoCount = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40LoCount = null;
					break;
				case 108:
					if (token != JsonToken.NULL) {
						this.r40DigSerial = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40DigSerial = null;
					break;
				case 134:
					if (token != JsonToken.NULL) {
						this.r40AdCalibrationValues = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40AdCalibrationValues = null;
					break;
				case 173:
					if (token != JsonToken.NULL) {
						this.r40BootCount = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40BootCount = null;
					break;
				case 254:
					if (token != JsonToken.NULL) {
						this.r40CoreBlocksDetectionTries = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40CoreBlocksDetectionTries = null;
					break;
				case 315:
					if (token != JsonToken.NULL) {
						this.r40CombiningTries = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40CombiningTries = null;
					break;
				case 337:
					if (token != JsonToken.NULL) {
						this.r40CoreBlocksValid = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40CoreBlocksValid = null;
					break;
				// Ids 360 and 507 map to to and from here and in R36ModuleData.
				case 360:
					if (token != JsonToken.NULL) {
						// a boolean token is taken as its text
						this.to = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.to = null;
					break;
				case 430:
					if (token != JsonToken.NULL) {
						this.r40RfSerial = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40RfSerial = null;
					break;
				case 453:
					if (token != JsonToken.NULL) {
						this.r40Boots = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40Boots = null;
					break;
				case 455:
					if (token != JsonToken.NULL) {
						this.r40TempFpga = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40TempFpga = null;
					break;
				case 459:
					if (token != JsonToken.NULL) {
						this.r40Crc14Mode = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40Crc14Mode = null;
					break;
				case 507:
					if (token != JsonToken.NULL) {
						// nextString also returns a number token as its text, so 12 becomes "12".
						// An object or array token here makes nextString throw
						// IllegalStateException.
						this.from = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.from = null;
					break;
				case 538:
					if (token != JsonToken.NULL) {
						this.r40UserBlocksValid = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40UserBlocksValid = null;
					break;
				case 543:
					if (token != JsonToken.NULL) {
						this.r40CombiningValid = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r40CombiningValid = null;
					break;
				default:
					// Skipping keeps the reader aligned on the next key, whatever the size of the
					// unknown value.
					jsonReader.skipValue();
					continue;
				}
				// Consumes the null token left unread by a null branch.
				jsonReader.nextNull();
			}
			// Ends the object once hasNext reports no more entries.
			jsonReader.endObject();
		}

		// Getters
		public String getFrom() {
			// Returns the attribute text as stored, with no parsing.
			return from;
		}
		public Integer getR40AdCalibrationValues() {
			return r40AdCalibrationValues;
		}
		public Integer getR40BootCount() {
			return r40BootCount;
		}
		public Integer getR40Boots() {
			return r40Boots;
		}
		public Integer getR40CombiningTries() {
			return r40CombiningTries;
		}
		public Integer getR40CombiningValid() {
			return r40CombiningValid;
		}
		public Integer getR40CoreBlocksDetectionTries() {
			return r40CoreBlocksDetectionTries;
		}
		public Integer getR40CoreBlocksValid() {
			return r40CoreBlocksValid;
		}
		public Integer getR40Crc14Mode() {
			return r40Crc14Mode;
		}
		public Integer getR40DigSerial() {
			return r40DigSerial;
		}
		public Integer getR40LoCount() {
			return r40LoCount;
		}
		public Integer getR40RfSerial() {
			return r40RfSerial;
		}
		public Integer getR40TempDsp() {
			return r40TempDsp;
		}
		public Integer getR40TempFpga() {
			return r40TempFpga;
		}
		public Integer getR40UserBlocksValid() {
			return r40UserBlocksValid;
		}
		public String getTo() {
			// Returns null after a JSON null or before any value is set.
			return to;
		}

		// Setters
		public void setFrom(String from) {
			// Any text is accepted, including an empty string and null.
			this.from = from;
		}
		public void setR40AdCalibrationValues(Integer r40AdCalibrationValues) {
			this.r40AdCalibrationValues = r40AdCalibrationValues;
		}
		public void setR40BootCount(Integer r40BootCount) {
			this.r40BootCount = r40BootCount;
		}
		public void setR40Boots(Integer r40Boots) {
			this.r40Boots = r40Boots;
		}
		public void setR40CombiningTries(Integer r40CombiningTries) {
			this.r40CombiningTries = r40CombiningTries;
		}
		public void setR40CombiningValid(Integer r40CombiningValid) {
			this.r40CombiningValid = r40CombiningValid;
		}
		public void setR40CoreBlocksDetectionTries(Integer r40CoreBlocksDetectionTries) {
			this.r40CoreBlocksDetectionTries = r40CoreBlocksDetectionTries;
		}
		public void setR40CoreBlocksValid(Integer r40CoreBlocksValid) {
			this.r40CoreBlocksValid = r40CoreBlocksValid;
		}
		public void setR40Crc14Mode(Integer r40Crc14Mode) {
			this.r40Crc14Mode = r40Crc14Mode;
		}
		public void setR40DigSerial(Integer r40DigSerial) {
			this.r40DigSerial = r40DigSerial;
		}
		public void setR40LoCount(Integer r40LoCount) {
			this.r40LoCount = r40LoCount;
		}
		public void setR40RfSerial(Integer r40RfSerial) {
			this.r40RfSerial = r40RfSerial;
		}
		public void setR40TempDsp(Integer r40TempDsp) {
			this.r40TempDsp = r40TempDsp;
		}
		public void setR40TempFpga(Integer r40TempFpga) {
			this.r40TempFpga = r40TempFpga;
		}
		public void setR40UserBlocksValid(Integer r40UserBlocksValid) {
			this.r40UserBlocksValid = r40UserBlocksValid;
		}
		public void setTo(String to) {
			// Any text is accepted, with no check against from.
			this.to = to;
		}

	}

	// Maps to an XML element with eleven required children and an optional r36BidiAddress, in the
	// listed order. r36Mode and r36BidiAddress are free text.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {}, elements = {
		"r36Mode", 
		"r36CommunicationType", 
		"r36BidiEnabled", 
		"r36DebugModeEnabled", 
		"r36MbrMode", 
		"r36ApplicationFirmwareValid", 
		"r36FirmwareMainVersion", 
		"r36FirmwareBootloaderVersion", 
		"r36FirmwareAppVersion", 
		"r36TxEnabled", 
		"r36RxEnabled", 
		"r36BidiAddress"
	})
	@Root(name = "r36ModuleState")
	public static class R36ModuleState {

		// Fields

		@Element(name = "r36Mode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36Mode;

		// This field and r36MbrMode have types from other packages. Both move in JSON only through
		// Gson adapters, under ids 87 and 309.
		@Element(name = "r36CommunicationType", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrCommunicationType r36CommunicationType;

		@Element(name = "r36BidiEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36BidiEnabled;

		@Element(name = "r36DebugModeEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36DebugModeEnabled;

		@Element(name = "r36MbrMode", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private DmMbrMode r36MbrMode;

		@Element(name = "r36ApplicationFirmwareValid", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36ApplicationFirmwareValid;

		@Element(name = "r36FirmwareMainVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareMainVersion;

		@Element(name = "r36FirmwareBootloaderVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareBootloaderVersion;

		@Element(name = "r36FirmwareAppVersion", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36FirmwareAppVersion;

		@Element(name = "r36TxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36TxEnabled;

		@Element(name = "r36RxEnabled", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Boolean r36RxEnabled;

		// The only optional member of this class. It is null when absent in XML, but writeFields
		// still emits id 547 with a JSON null.
		@Element(name = "r36BidiAddress", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String r36BidiAddress;

		// Public text constants. setR36Mode and readFields store any text they receive, so nothing
		// in this class limits r36Mode to these two values.
		public static final String DM_MBR_RADIO_MODE_S_MODE = "S-MODE";
		public static final String DM_MBR_RADIO_MODE_T_MODE = "T-MODE";

		// Writes twelve fields in XML order with ids 178, 87, 534, 82, 309, 26, 281, 399, 52, 35,
		// 519 and 547. The two text fields and the five Boolean fields go straight to
		// JsonWriter.value. The two typed fields and the three Integer fields go through adapters.
		public final void writeFields (Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException
		{
			jsonWriter.beginObject();
			final Object THIS = this;
			// The locals hold the two text fields and four of the five Boolean fields.
			// r36DebugModeEnabled is read from the field itself further down.
			final String r36Mode = this.r36Mode;
			final Boolean r36BidiEnabled = this.r36BidiEnabled;
			final Boolean r36ApplicationFirmwareValid = this.r36ApplicationFirmwareValid;
			final Boolean r36TxEnabled = this.r36TxEnabled;
			final Boolean r36RxEnabled = this.r36RxEnabled;
			final String r36BidiAddress = this.r36BidiAddress;
			if (THIS != r36Mode)
			{
				fieldIdWriter.writeId(jsonWriter, 178);
				// A null r36Mode is written as a JSON null, not skipped.
				jsonWriter.value(r36Mode);
			}
			if (THIS != r36CommunicationType)
			{
				fieldIdWriter.writeId(jsonWriter, 87);
				TypeAdapterLookup.<DmMbrCommunicationType>adapterFor(gson, DmMbrCommunicationType.class, r36CommunicationType).write(jsonWriter, r36CommunicationType);
			}
			if (THIS != r36BidiEnabled)
			{
				fieldIdWriter.writeId(jsonWriter, 534);
				jsonWriter.value(r36BidiEnabled);
			}
			if (THIS != r36DebugModeEnabled)
			{
				fieldIdWriter.writeId(jsonWriter, 82);
				jsonWriter.value(r36DebugModeEnabled);
			}
			if (THIS != r36MbrMode)
			{
				fieldIdWriter.writeId(jsonWriter, 309);
				TypeAdapterLookup.<DmMbrMode>adapterFor(gson, DmMbrMode.class, r36MbrMode).write(jsonWriter, r36MbrMode);
			}
			if (THIS != r36ApplicationFirmwareValid)
			{
				fieldIdWriter.writeId(jsonWriter, 26);
				jsonWriter.value(r36ApplicationFirmwareValid);
			}
			if (THIS != r36FirmwareMainVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 281);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36FirmwareMainVersion).write(jsonWriter, r36FirmwareMainVersion);
			}
			if (THIS != r36FirmwareBootloaderVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 399);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36FirmwareBootloaderVersion).write(jsonWriter, r36FirmwareBootloaderVersion);
			}
			if (THIS != r36FirmwareAppVersion)
			{
				fieldIdWriter.writeId(jsonWriter, 52);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36FirmwareAppVersion).write(jsonWriter, r36FirmwareAppVersion);
			}
			if (THIS != r36TxEnabled)
			{
				fieldIdWriter.writeId(jsonWriter, 35);
				jsonWriter.value(r36TxEnabled);
			}
			if (THIS != r36RxEnabled)
			{
				fieldIdWriter.writeId(jsonWriter, 519);
				jsonWriter.value(r36RxEnabled);
			}
			if (THIS != r36BidiAddress)
			{
				fieldIdWriter.writeId(jsonWriter, 547);
				jsonWriter.value(r36BidiAddress);
			}
			jsonWriter.endObject();
		}

		// Applies the same merge rules as the other readFields methods. r36CommunicationType and
		// r36MbrMode are read with Gson's adapter for their classes, and a null token sets them to
		// null.
		public final void readFields (Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException
		{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				final int fieldId = fieldIdReader.readId(jsonReader);
				JsonToken token = jsonReader.peek();
				switch (fieldId)
				{
				case 26:
					if (token != JsonToken.NULL) {
						this.r36ApplicationFirmwareValid = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r36ApplicationFirmwareValid = null;
					break;
				case 35:
					if (token != JsonToken.NULL) {
						this.r36TxEnabled = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r36TxEnabled = null;
					break;
				case 52:
					if (token != JsonToken.NULL) {
						this.r36FirmwareAppVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36FirmwareAppVersion = null;
					break;
				case 82:
					if (token != JsonToken.NULL) {
						this.r36DebugModeEnabled = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r36DebugModeEnabled = null;
					break;
				case 87:
					if (token != JsonToken.NULL) {
						this.r36CommunicationType = gson.getAdapter(DmMbrCommunicationType.class).read(jsonReader);
						continue;
					}
					this.r36CommunicationType = null;
					break;
				case 178:
					if (token != JsonToken.NULL) {
						// a boolean token is taken as its text
						this.r36Mode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.r36Mode = null;
					break;
				case 281:
					if (token != JsonToken.NULL) {
						this.r36FirmwareMainVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36FirmwareMainVersion = null;
					break;
				case 309:
					if (token != JsonToken.NULL) {
						// The value replaces the previous reference. A null token instead falls to
						// the break and nextNull.
						this.r36MbrMode = gson.getAdapter(DmMbrMode.class).read(jsonReader);
						continue;
					}
					this.r36MbrMode = null;
					break;
				case 399:
					if (token != JsonToken.NULL) {
						this.r36FirmwareBootloaderVersion = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36FirmwareBootloaderVersion = null;
					break;
				case 519:
					if (token != JsonToken.NULL) {
						this.r36RxEnabled = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r36RxEnabled = null;
					break;
				case 534:
					if (token != JsonToken.NULL) {
						this.r36BidiEnabled = gson.getAdapter(Boolean.class).read(jsonReader);
						continue;
					}
					this.r36BidiEnabled = null;
					break;
				// As with r36Mode, a boolean or number token is stored as its text, so 42 becomes
				// "42".
				case 547:
					if (token != JsonToken.NULL) {
						this.r36BidiAddress = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.r36BidiAddress = null;
					break;
				default:
					jsonReader.skipValue();
					continue;
				}
				// Consumes the null token left unread by a null branch.
				jsonReader.nextNull();
			}
			// Closes the object once all entries are read.
			jsonReader.endObject();
		}

		// Getters
		public Boolean getR36ApplicationFirmwareValid() {
			return r36ApplicationFirmwareValid;
		}
		// Null when the element was absent in XML or null in JSON.
		public String getR36BidiAddress() {
			return r36BidiAddress;
		}
		public Boolean getR36BidiEnabled() {
			return r36BidiEnabled;
		}
		public DmMbrCommunicationType getR36CommunicationType() {
			return r36CommunicationType;
		}
		public Boolean getR36DebugModeEnabled() {
			return r36DebugModeEnabled;
		}
		public Integer getR36FirmwareAppVersion() {
			return r36FirmwareAppVersion;
		}
		public Integer getR36FirmwareBootloaderVersion() {
			return r36FirmwareBootloaderVersion;
		}
		public Integer getR36FirmwareMainVersion() {
			return r36FirmwareMainVersion;
		}
		public DmMbrMode getR36MbrMode() {
			return r36MbrMode;
		}
		public String getR36Mode() {
			return r36Mode;
		}
		public Boolean getR36RxEnabled() {
			return r36RxEnabled;
		}
		public Boolean getR36TxEnabled() {
			return r36TxEnabled;
		}

		// Setters
		public void setR36ApplicationFirmwareValid(Boolean r36ApplicationFirmwareValid) {
			this.r36ApplicationFirmwareValid = r36ApplicationFirmwareValid;
		}
		public void setR36BidiAddress(String r36BidiAddress) {
			this.r36BidiAddress = r36BidiAddress;
		}
		public void setR36BidiEnabled(Boolean r36BidiEnabled) {
			this.r36BidiEnabled = r36BidiEnabled;
		}
		public void setR36CommunicationType(DmMbrCommunicationType r36CommunicationType) {
			this.r36CommunicationType = r36CommunicationType;
		}
		public void setR36DebugModeEnabled(Boolean r36DebugModeEnabled) {
			this.r36DebugModeEnabled = r36DebugModeEnabled;
		}
		public void setR36FirmwareAppVersion(Integer r36FirmwareAppVersion) {
			this.r36FirmwareAppVersion = r36FirmwareAppVersion;
		}
		public void setR36FirmwareBootloaderVersion(Integer r36FirmwareBootloaderVersion) {
			this.r36FirmwareBootloaderVersion = r36FirmwareBootloaderVersion;
		}
		public void setR36FirmwareMainVersion(Integer r36FirmwareMainVersion) {
			this.r36FirmwareMainVersion = r36FirmwareMainVersion;
		}
		public void setR36MbrMode(DmMbrMode r36MbrMode) {
			this.r36MbrMode = r36MbrMode;
		}
		public void setR36Mode(String r36Mode) {
			// Any string is accepted here, not only the two constants above.
			this.r36Mode = r36Mode;
		}
		public void setR36RxEnabled(Boolean r36RxEnabled) {
			this.r36RxEnabled = r36RxEnabled;
		}
		public void setR36TxEnabled(Boolean r36TxEnabled) {
			this.r36TxEnabled = r36TxEnabled;
		}

	}

	// Maps to an XML element with two required text attributes, to and from, and four required
	// Integer children in the listed order.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {
		"to", 
		"from"
	}, elements = {
		"r36RxOk", 
		"r36RxBadCrc", 
		"r36RxCodingError", 
		"r36RxFifoOverflow"
	})
	@Root(name = "r36ModuleData")
	public static class R36ModuleData {

		// Fields

		@Attribute(name = "to", required = true)
		private String to;

		@Attribute(name = "from", required = true)
		private String from;

		@Element(name = "r36RxOk", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxOk;

		@Element(name = "r36RxBadCrc", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxBadCrc;

		@Element(name = "r36RxCodingError", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxCodingError;

		@Element(name = "r36RxFifoOverflow", required = true)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer r36RxFifoOverflow;


		// Writes ids 316, 294, 355 and 169 for the Integer fields, then 360 and 507 for to and
		// from. Example: with r36RxOk 10, to "a" and the rest null, 316 carries 10, the other
		// Integer ids carry the adapter's null output, 360 carries "a" and 507 carries a JSON
		// null.
		public final void writeFields (Gson gson, JsonWriter jsonWriter, FieldIdWriter fieldIdWriter) throws IOException
		{
			jsonWriter.beginObject();
			final Object THIS = this;
			// The strings are copied to locals. JsonWriter.value(String) writes null as a JSON
			// null.
			final String to = this.to;
			final String from = this.from;
			if (THIS != r36RxOk)
			{
				fieldIdWriter.writeId(jsonWriter, 316);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36RxOk).write(jsonWriter, r36RxOk);
			}
			if (THIS != r36RxBadCrc)
			{
				fieldIdWriter.writeId(jsonWriter, 294);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36RxBadCrc).write(jsonWriter, r36RxBadCrc);
			}
			if (THIS != r36RxCodingError)
			{
				fieldIdWriter.writeId(jsonWriter, 355);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36RxCodingError).write(jsonWriter, r36RxCodingError);
			}
			if (THIS != r36RxFifoOverflow)
			{
				fieldIdWriter.writeId(jsonWriter, 169);
				TypeAdapterLookup.<Integer>adapterFor(gson, Integer.class, r36RxFifoOverflow).write(jsonWriter, r36RxFifoOverflow);
			}
			if (THIS != to)
			{
				fieldIdWriter.writeId(jsonWriter, 360);
				jsonWriter.value(to);
			}
			if (THIS != from)
			{
				fieldIdWriter.writeId(jsonWriter, 507);
				jsonWriter.value(from);
			}
			jsonWriter.endObject();
		}

		// Applies the same merge rules as the other readFields methods. The ids here do not
		// overlap the Integer ids of R40ModuleData, so feeding that class's JSON to this method
		// fills only to and from and skips the rest.
		public final void readFields (Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException
		{
			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				final int fieldId = fieldIdReader.readId(jsonReader);
				JsonToken token = jsonReader.peek();
				switch (fieldId)
				{
				case 169:
					if (token != JsonToken.NULL) {
						this.r36RxFifoOverflow = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36RxFifoOverflow = null;
					break;
				case 294:
					if (token != JsonToken.NULL) {
						this.r36RxBadCrc = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36RxBadCrc = null;
					break;
				case 316:
					if (token != JsonToken.NULL) {
						this.r36RxOk = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36RxOk = null;
					break;
				case 355:
					if (token != JsonToken.NULL) {
						this.r36RxCodingError = gson.getAdapter(Integer.class).read(jsonReader);
						continue;
					}
					this.r36RxCodingError = null;
					break;
				// A boolean token is converted by Boolean.toString, and a number token comes back
				// from nextString as its text.
				case 360:
					if (token != JsonToken.NULL) {
						// a boolean token is taken as its text
						this.to = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.to = null;
					break;
				case 507:
					if (token != JsonToken.NULL) {
						this.from = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString()
								: Boolean.toString(jsonReader.nextBoolean());
						continue;
					}
					this.from = null;
					break;
				default:
					// Unknown ids are consumed whole and ignored.
					jsonReader.skipValue();
					continue;
				}
				// Consumes the null token left unread by a null branch.
				jsonReader.nextNull();
			}
			// Ends the object once hasNext reports no more entries.
			jsonReader.endObject();
		}

		// Getters
		public String getFrom() {
			// Returns the attribute text as stored.
			return from;
		}
		public Integer getR36RxBadCrc() {
			return r36RxBadCrc;
		}
		public Integer getR36RxCodingError() {
			return r36RxCodingError;
		}
		public Integer getR36RxFifoOverflow() {
			return r36RxFifoOverflow;
		}
		public Integer getR36RxOk() {
			return r36RxOk;
		}
		public String getTo() {
			return to;
		}

		// Setters
		public void setFrom(String from) {
			// Any text is accepted, null included.
			this.from = from;
		}
		public void setR36RxBadCrc(Integer r36RxBadCrc) {
			this.r36RxBadCrc = r36RxBadCrc;
		}
		public void setR36RxCodingError(Integer r36RxCodingError) {
			this.r36RxCodingError = r36RxCodingError;
		}
		public void setR36RxFifoOverflow(Integer r36RxFifoOverflow) {
			this.r36RxFifoOverflow = r36RxFifoOverflow;
		}
		public void setR36RxOk(Integer r36RxOk) {
			this.r36RxOk = r36RxOk;
		}
		public void setTo(String to) {
			// Any text is accepted, with no check against from.
			this.to = to;
		}

	}

}
