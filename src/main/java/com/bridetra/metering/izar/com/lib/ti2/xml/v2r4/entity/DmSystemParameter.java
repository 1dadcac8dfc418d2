package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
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

/**
 * Holds one block of system parameters in two forms. The Simple XML annotations map it to XML, and
 * serialize/deserialize map it to a JSON object keyed by numeric field ids. All five parts are
 * optional in both forms, so any getter may return null.
 */
@Root(name = "DmSystemParameter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements"})
public class DmSystemParameter {

	@Element(name = "sysTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private SysTime sysTime;

	@Element(name = "sysTemperature", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private SysTemperature sysTemperature;

	@Element(name = "sysRssi", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private SysRssi sysRssi;

	@Element(name = "sysCounter", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private SysCounter sysCounter;

	@Element(name = "deviceSpecificElements", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceSpecificElements deviceSpecificElements;

	/**
	 * Gets the value of the deviceSpecificElements property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DmDeviceSpecificElements }
	 *     
	 */
	public DmDeviceSpecificElements getDeviceSpecificElements() {
		return deviceSpecificElements;
	}

	/**
	 * Gets the value of the sysCounter property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SysCounter }
	 *     
	 */
	public SysCounter getSysCounter() {
		return sysCounter;
	}

	/**
	 * Gets the value of the sysRssi property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SysRssi }
	 *     
	 */
	public SysRssi getSysRssi() {
		return sysRssi;
	}

	/**
	 * Gets the value of the sysTemperature property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SysTemperature }
	 *     
	 */
	public SysTemperature getSysTemperature() {
		return sysTemperature;
	}

	/**
	 * Gets the value of the sysTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SysTime }
	 *     
	 */
	public SysTime getSysTime() {
		return sysTime;
	}

	/**
	 * Sets the value of the deviceSpecificElements property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DmDeviceSpecificElements }
	 *     
	 */
	public void setDeviceSpecificElements(DmDeviceSpecificElements value) {
		this.deviceSpecificElements = value;
	}

	/**
	 * Sets the value of the sysCounter property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SysCounter }
	 *     
	 */
	public void setSysCounter(SysCounter value) {
		this.sysCounter = value;
	}

	/**
	 * Sets the value of the sysRssi property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SysRssi }
	 *     
	 */
	public void setSysRssi(SysRssi value) {
		this.sysRssi = value;
	}

	/**
	 * Sets the value of the sysTemperature property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SysTemperature }
	 *     
	 */
	public void setSysTemperature(SysTemperature value) {
		this.sysTemperature = value;
	}

	/**
	 * Sets the value of the sysTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SysTime }
	 *     
	 */
	public void setSysTime(SysTime value) {
		this.sysTime = value;
	}

	// Time part, with an optional time string and an optional upTime integer.
	@Root(name = "sysTime")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = {"time", "upTime"})
	public static class SysTime {

		@Element(name = "time", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private String time;

		@Element(name = "upTime", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer upTime;

		/**
		 * Gets the value of the time property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getTime() {
			return time;
		}

		/**
		 * Gets the value of the upTime property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getUpTime() {
			return upTime;
		}

		/**
		 * Sets the value of the time property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setTime(String value) {
			this.time = value;
		}

		/**
		 * Sets the value of the upTime property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setUpTime(Integer value) {
			this.upTime = value;
		}

		// Writes time under id 421 and then upTime under id 290, both even when null. These two
		// numbers must stay equal to the case labels in deserialize.
		public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
			writer.beginObject();

			// Comparing with this never matches, so every field is written, null or not.
			if ((Object) this != this.time) {
				fieldIdWriter.writeId(writer, 421);
				writer.value(this.time);
			}

			if ((Object) this != this.upTime) {
				fieldIdWriter.writeId(writer, 290);
				Class<Integer> clazz = Integer.class;
				Integer val = this.upTime;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			writer.endObject();
		}

		// Same reading rules as the outer deserialize: ids in any order, unknown ids skipped,
		// absent ids leave the field unchanged, and a repeated id keeps the last value.
		public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
			reader.beginObject();

			while (reader.hasNext()) {
				int fieldId = fieldIdReader.readId(reader);
				boolean present = reader.peek() != JsonToken.NULL;
				switch (fieldId) {
					case 290:
						if (present) {
							this.upTime = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.upTime = null;
							reader.nextNull();
						}
						break;
					case 421:
						if (present) {
							// A string field also accepts a JSON boolean, stored as "true" or
							// "false". nextString returns a number token as its text, so 12
							// becomes "12". An object or array here makes nextString throw.
							this.time = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						} else {
							this.time = null;
							reader.nextNull();
						}
						break;
					default:
						reader.skipValue();
				}
			}
			reader.endObject();
		}

	}

	// Temperature part with two optional integers, written as id 480 (cpuTemp) and id 490
	// (housingTemp).
	@Root(name = "sysTemperature")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = {"cpuTemp", "housingTemp"})
	public static class SysTemperature {

		@Element(name = "cpuTemp", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer cpuTemp;

		@Element(name = "housingTemp", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer housingTemp;

		/**
		 * Gets the value of the cpuTemp property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getCpuTemp() {
			return cpuTemp;
		}

		/**
		 * Gets the value of the housingTemp property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getHousingTemp() {
			return housingTemp;
		}

		/**
		 * Sets the value of the cpuTemp property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setCpuTemp(Integer value) {
			this.cpuTemp = value;
		}

		/**
		 * Sets the value of the housingTemp property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setHousingTemp(Integer value) {
			this.housingTemp = value;
		}

		// Writes cpuTemp and then housingTemp, each with its id even when null. The ids must match
		// the case labels below.
		public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
			writer.beginObject();

			if ((Object) this != this.cpuTemp) {
				fieldIdWriter.writeId(writer, 480);
				Class<Integer> clazz = Integer.class;
				Integer val = this.cpuTemp;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			if ((Object) this != this.housingTemp) {
				fieldIdWriter.writeId(writer, 490);
				Class<Integer> clazz = Integer.class;
				Integer val = this.housingTemp;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			writer.endObject();
		}

		// Same reading rules as SysTime: ids in any order, unknown ids skipped, null stored as
		// null, absent ids leave the field as it was.
		public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
			reader.beginObject();

			while (reader.hasNext()) {
				int fieldId = fieldIdReader.readId(reader);
				boolean present = reader.peek() != JsonToken.NULL;
				switch (fieldId) {
					case 480:
						if (present) {
							this.cpuTemp = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.cpuTemp = null;
							reader.nextNull();
						}
						break;
					case 490:
						if (present) {
							this.housingTemp = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.housingTemp = null;
							reader.nextNull();
						}
						break;
					default:
						reader.skipValue();
				}
			}
			reader.endObject();
		}

	}

	// Signal part with two optional integers, written as id 55 (rssi) and id 204 (snr).
	@Root(name = "sysRssi")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(elements = {"rssi", "snr"})
	public static class SysRssi {

		@Element(name = "rssi", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer rssi;

		@Element(name = "snr", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer snr;

		/**
		 * Gets the value of the rssi property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getRssi() {
			return rssi;
		}

		/**
		 * Gets the value of the snr property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getSnr() {
			return snr;
		}

		/**
		 * Sets the value of the rssi property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setRssi(Integer value) {
			this.rssi = value;
		}

		/**
		 * Sets the value of the snr property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setSnr(Integer value) {
			this.snr = value;
		}

		// Writes rssi and then snr, each with its id even when null. The ids must match the case
		// labels below.
		public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
			writer.beginObject();

			if ((Object) this != this.rssi) {
				fieldIdWriter.writeId(writer, 55);
				Class<Integer> clazz = Integer.class;
				Integer val = this.rssi;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			if ((Object) this != this.snr) {
				fieldIdWriter.writeId(writer, 204);
				Class<Integer> clazz = Integer.class;
				Integer val = this.snr;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			writer.endObject();
		}

		public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
			reader.beginObject();

			while (reader.hasNext()) {
				int fieldId = fieldIdReader.readId(reader);
				boolean present = reader.peek() != JsonToken.NULL;
				switch (fieldId) {
					case 55:
						if (present) {
							this.rssi = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.rssi = null;
							reader.nextNull();
						}
						break;
					case 204:
						if (present) {
							this.snr = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.snr = null;
							reader.nextNull();
						}
						break;
					default:
						reader.skipValue();
				}
			}
			reader.endObject();
		}

	}

	// lastBootTime and lastUpgradeTime are XML attributes, while bootCount and fwUpgradeCount are
	// XML elements. In JSON all four are plain ids with no such distinction.
	@Root(name = "sysCounter")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Order(attributes = {"lastBootTime", "lastUpgradeTime"}, elements = {"bootCount", "fwUpgradeCount"})
	public static class SysCounter {

		@Element(name = "bootCount", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer bootCount;

		@Element(name = "fwUpgradeCount", required = false)
		@Namespace(reference = "http://www.bridetra-metering.com/")
		private Integer fwUpgradeCount;

		@Attribute(name = "lastBootTime", required = false)
		private String lastBootTime;

		@Attribute(name = "lastUpgradeTime", required = false)
		private String lastUpgradeTime;

		/**
		 * Gets the value of the bootCount property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getBootCount() {
			return bootCount;
		}

		/**
		 * Gets the value of the fwUpgradeCount property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Integer }
		 *     
		 */
		public Integer getFwUpgradeCount() {
			return fwUpgradeCount;
		}

		/**
		 * Gets the value of the lastBootTime property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getLastBootTime() {
			return lastBootTime;
		}

		/**
		 * Gets the value of the lastUpgradeTime property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getLastUpgradeTime() {
			return lastUpgradeTime;
		}

		/**
		 * Sets the value of the bootCount property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setBootCount(Integer value) {
			this.bootCount = value;
		}

		/**
		 * Sets the value of the fwUpgradeCount property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link Integer }
		 *     
		 */
		public void setFwUpgradeCount(Integer value) {
			this.fwUpgradeCount = value;
		}

		/**
		 * Sets the value of the lastBootTime property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setLastBootTime(String value) {
			this.lastBootTime = value;
		}

		/**
		 * Sets the value of the lastUpgradeTime property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setLastUpgradeTime(String value) {
			this.lastUpgradeTime = value;
		}

		// Writes bootCount (463), fwUpgradeCount (311), lastBootTime (148) and lastUpgradeTime
		// (424) in that order. Deserialize accepts them in any order.
		public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
			writer.beginObject();

			if ((Object) this != this.bootCount) {
				fieldIdWriter.writeId(writer, 463);
				Class<Integer> clazz = Integer.class;
				Integer val = this.bootCount;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			if ((Object) this != this.fwUpgradeCount) {
				fieldIdWriter.writeId(writer, 311);
				Class<Integer> clazz = Integer.class;
				Integer val = this.fwUpgradeCount;
				TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
			}

			if ((Object) this != this.lastBootTime) {
				fieldIdWriter.writeId(writer, 148);
				writer.value(this.lastBootTime);
			}

			if ((Object) this != this.lastUpgradeTime) {
				fieldIdWriter.writeId(writer, 424);
				writer.value(this.lastUpgradeTime);
			}

			writer.endObject();
		}

		public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
			reader.beginObject();

			while (reader.hasNext()) {
				int fieldId = fieldIdReader.readId(reader);
				boolean present = reader.peek() != JsonToken.NULL;
				// The case labels are sorted by id rather than by field order. What must stay in
				// step with serialize is the pairing of each id with its field.
				switch (fieldId) {
					case 148:
						if (present) {
							// A boolean token becomes "true" or "false", and a number token
							// becomes its text.
							this.lastBootTime = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						} else {
							this.lastBootTime = null;
							reader.nextNull();
						}
						break;
					case 311:
						if (present) {
							this.fwUpgradeCount = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.fwUpgradeCount = null;
							reader.nextNull();
						}
						break;
					case 424:
						if (present) {
							this.lastUpgradeTime = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
						} else {
							this.lastUpgradeTime = null;
							reader.nextNull();
						}
						break;
					case 463:
						if (present) {
							this.bootCount = gson.<Integer>getAdapter(Integer.class).read(reader);
						} else {
							this.bootCount = null;
							reader.nextNull();
						}
						break;
					default:
						reader.skipValue();
				}
			}
			reader.endObject();
		}

	}

    // Writes one JSON object with the five parts in the same order as @Order. Each id written here
    // must equal the case label that deserialize reads for that field (475 for sysTime, 481 for
    // deviceSpecificElements and so on). An id that doesn't match is skipped on read and the value
    // is lost. Nested parts go through the adapter that TypeAdapterLookup returns rather than
    // through their own serialize method.
    public final void serialize(Gson gson, JsonWriter writer, FieldIdWriter fieldIdWriter) throws IOException {
        writer.beginObject();

        // Comparing with this never matches, so every field is written, null or not.
        if ((Object) this != this.sysTime) {
            // The id is written even when sysTime is null. What goes out for the null value is
            // decided by the adapter.
            fieldIdWriter.writeId(writer, 475);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTime> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTime.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTime val = this.sysTime;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        if ((Object) this != this.sysTemperature) {
            fieldIdWriter.writeId(writer, 226);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTemperature> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTemperature.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysTemperature val = this.sysTemperature;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        if ((Object) this != this.sysRssi) {
            fieldIdWriter.writeId(writer, 99);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysRssi> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysRssi.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysRssi val = this.sysRssi;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        if ((Object) this != this.sysCounter) {
            fieldIdWriter.writeId(writer, 246);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysCounter> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysCounter.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmSystemParameter.SysCounter val = this.sysCounter;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        if ((Object) this != this.deviceSpecificElements) {
            fieldIdWriter.writeId(writer, 481);
            Class<com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceSpecificElements> clazz = com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceSpecificElements.class;
            com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceSpecificElements val = this.deviceSpecificElements;
            TypeAdapterLookup.adapterFor(gson, clazz, val).write(writer, val);
        }

        writer.endObject();
    }

    // Reads an object written by serialize. Ids may arrive in any order, and an id not listed
    // below is skipped together with its value, so input with extra ids still reads. A field whose
    // id never appears keeps whatever this instance already held, so reusing an instance can leave
    // earlier values in place. If an id repeats, the last value wins.
    public final void deserialize(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
        reader.beginObject();

        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readId(reader);
            // Peeking before the switch lets a JSON null be consumed with nextNull and stored as a
            // null field. Without it the null would be handed to an adapter.
            boolean present = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 99:
                    if (present) {
                        // Nested parts are read through whatever adapter gson returns for their
                        // class. The format on this side is therefore set by that adapter, and it
                        // must agree with what serialize wrote.
                        this.sysRssi = gson.<SysRssi>getAdapter(SysRssi.class).read(reader);
                    } else {
                        this.sysRssi = null;
                        reader.nextNull();
                    }
                    break;
                case 226:
                    if (present) {
                        this.sysTemperature = gson.<SysTemperature>getAdapter(SysTemperature.class).read(reader);
                    } else {
                        this.sysTemperature = null;
                        reader.nextNull();
                    }
                    break;
                case 246:
                    if (present) {
                        this.sysCounter = gson.<SysCounter>getAdapter(SysCounter.class).read(reader);
                    } else {
                        this.sysCounter = null;
                        reader.nextNull();
                    }
                    break;
                case 475:
                    if (present) {
                        this.sysTime = gson.<SysTime>getAdapter(SysTime.class).read(reader);
                    } else {
                        this.sysTime = null;
                        reader.nextNull();
                    }
                    break;
                case 481:
                    if (present) {
                        this.deviceSpecificElements = gson.<DmDeviceSpecificElements>getAdapter(DmDeviceSpecificElements.class).read(reader);
                    } else {
                        this.deviceSpecificElements = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // skipValue consumes a whole nested object or array as well as a plain value,
                    // so an unknown id never leaves the reader partway through a value.
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

}
