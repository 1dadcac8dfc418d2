/*
 * Groups three optional nested capability objects (all, device and deviceType) and serializes them
 * to XML and to id-keyed JSON. Each nested object is written and read through a Gson adapter
 * obtained for its class, so the nested encoding is decided by whatever adapters the Gson context
 * holds. writeFields always emits ids 244, 332 and 13 in that order. readFields takes them in any
 * order, sets a field to null on a JSON null and keeps the old value for any id it never sees.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigDataSourceTypeCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "all", "device", "deviceType" }, attributes = {})
public class DmConfigDataSourceTypeCapabilities {

	// All three elements are optional in XML, so Simple XML reading leaves a missing one null; the
	// JSON side still writes all three, as null when unset.
	@Element(name = "all", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSourceAllCapabilities	all;

	@Element(name = "device", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSourceDeviceCapabilities	device;

	@Element(name = "deviceType", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataSourceDeviceTypeCapabilities	deviceType;

	public final void writeFields(final Gson pContext, final JsonWriter pWriter, final FieldIdWriter pId)
			throws IOException {
		pWriter.beginObject();
		// never equal, so the fields are written even when they are null
		if ((Object) this != this.all) {
			pId.writeFieldId(pWriter, 244);
			// The adapter is looked up with both the declared class and the current value, so the
			// lookup can take the runtime object into account; for a null field, the adapter is
			// handed a null.
			TypeAdapterLookup.adapterFor(pContext, DmConfigDataSourceAllCapabilities.class, this.all)
					.write(pWriter, this.all);
		}
		if ((Object) this != this.device) {
			pId.writeFieldId(pWriter, 332);
			TypeAdapterLookup.adapterFor(pContext, DmConfigDataSourceDeviceCapabilities.class,
					this.device).write(pWriter, this.device);
		}
		if ((Object) this != this.deviceType) {
			// deviceType uses id 13 and is read by case 13 below; changing the number on one side
			// only would make the reader skip the value and leave deviceType unchanged.
			pId.writeFieldId(pWriter, 13);
			TypeAdapterLookup.adapterFor(pContext, DmConfigDataSourceDeviceTypeCapabilities.class,
					this.deviceType).write(pWriter, this.deviceType);
		}
		pWriter.endObject();
	}

	public final void readFields(final Gson pContext, final JsonReader pReader, final FieldIdReader pId)
			throws IOException {
		pReader.beginObject();
		while (pReader.hasNext()) {
			int id = pId.readFieldId(pReader);
			boolean notNull = pReader.peek() != JsonToken.NULL;
			switch (id) {
			// The cases follow numeric id order rather than the write order, so the layout of this
			// switch says nothing about the order on the wire.
			case 13:
				if (notNull) {
					// The nested object is built by the Gson adapter registered for its class, so
					// it is a new instance each time the id appears; a repeated id replaces the
					// earlier one.
					this.deviceType = pContext.getAdapter(DmConfigDataSourceDeviceTypeCapabilities.class)
							.read(pReader);
				} else {
					this.deviceType = null;
					pReader.nextNull();
				}
				break;
			case 244:
				if (notNull) {
					this.all = pContext.getAdapter(DmConfigDataSourceAllCapabilities.class).read(pReader);
				} else {
					this.all = null;
					pReader.nextNull();
				}
				break;
			case 332:
				if (notNull) {
					this.device = pContext.getAdapter(DmConfigDataSourceDeviceCapabilities.class)
							.read(pReader);
				} else {
					this.device = null;
					pReader.nextNull();
				}
				break;
			default:
				// skipValue also consumes a nested object or array under an unknown id, so the
				// reader stays aligned for the next id.
				pReader.skipValue();
				break;
			}
		}
		pReader.endObject();
	}

	/**
	 * @return the all
	 */
	public DmConfigDataSourceAllCapabilities
	getAll() {
		return all;
	}

	/**
	 * @return the device
	 */
	public DmConfigDataSourceDeviceCapabilities
	getDevice() {
		return device;
	}

	/**
	 * @return the deviceType
	 */
	public DmConfigDataSourceDeviceTypeCapabilities
	getDeviceType() {
		return deviceType;
	}

	/**
	 * @param pAll
	 *            the all to set
	 */
	public void
	setAll(final DmConfigDataSourceAllCapabilities pAll) {
		this.all = pAll;
	}

	/**
	 * @param pDevice
	 *            the device to set
	 */
	public void
	setDevice(final DmConfigDataSourceDeviceCapabilities pDevice) {
		this.device = pDevice;
	}

	/**
	 * @param pDeviceType
	 *            the deviceType to set
	 */
	public void
	setDeviceType(final DmConfigDataSourceDeviceTypeCapabilities pDeviceType) {
		this.deviceType = pDeviceType;
	}

}
