/*
 * Maps each dictionary key of the metering readout to an i18n value key, an optional address or
 * historic context and an optional M-Bus semantic, and offers reverse lookups from a constant
 * name, a semantic string, a semantic object or a value key. Constants given a SemanticValueMBus
 * build a SemanticStrImpl from it at construction and cache its main and full ids as strings, so
 * later lookups compare those strings. Each lookup loop scans the constants in declaration order
 * and stops at its first hit, so when several constants share a value key or semantic the earliest
 * one is found first. getFromCode searches only the list from getMobileRelevantValues, which
 * leaves out eleven constants, and falls back to METERDEVICE_METERNUMBER. Dictionary entries are
 * fetched from DefaultDictionary by value key alone.
 */
package com.bridetra.metering.izar.system.data.dictionary.entity;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.system.data.dictionary.impl.DefaultDictionary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * this enum is semantic enum for dictionary entry.
 */
public enum EnumDictionaryKey {
	/**
	 * Billing contact fields use the shared "contact.*" value keys that the location, consumer and
	 * location contact groups also use, so only the ADDR_BILLINGCONTACT context tells these
	 * constants apart. Because this group is declared first, getFromValueKey("contact.city")
	 * returns DEVICE_LOCATION_BILLINGCONTACT_CITY.
	 */
	DEVICE_LOCATION_BILLINGCONTACT_CITY("contact.city", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_CONTACTID("contact.contactId", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_COUNTRY("contact.country", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_EMAIL("contact.email", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_FAX("contact.fax", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_FIRSTNAME("contact.firstname", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_FLOOR("contact.floor", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_INFO("contact.info", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_LASTNAME("contact.lastname", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_MIDDLENAME("contact.middlename", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_MOBILEPHONE("contact.mobilephone", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_PHONE("contact.phone", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_POSTCODE("contact.postcode", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_ROOM("contact.room", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_STREET("contact.street", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_STREETNUMBER("contact.streetnumber", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	DEVICE_LOCATION_BILLINGCONTACT_TITLE("contact.title", EnumDictionaryContext.ADDR_BILLINGCONTACT),
	/**
	 * Device location fields under ADDR_LOCATIONDEVICE mix their own "location.*" keys with shared
	 * "contact.*" keys. This group has no contactId, email, fax, name, phone or title entries.
	 */
	DEVICE_LOCATION_BUILDING("location.building", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_CITY("contact.city", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_COUNTRY("contact.country", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_DIGICODE("location.digicode", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_FLOOR("contact.floor", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_INFO("contact.info", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_LABEL("location.label", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_ALT("location.alt", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_AREA("location.area", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_LAT("location.lat", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_LNG("location.lng", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_PITNAME("location.pitname", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_PITNUMBER("location.pitnumber", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_POSTCODE("contact.postcode", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_ROOM("contact.room", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_STREET("contact.street", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	DEVICE_LOCATION_STREETNUMBER("contact.streetnumber", EnumDictionaryContext.ADDR_LOCATIONDEVICE),
	/**
	 * Consumer contact fields under ADDR_CONSUMERCONTACT cover the same seventeen contact value
	 * keys as the billing group.
	 */
	DEVICE_LOCATION_CONSUMERCONTACT_CITY("contact.city", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_CONTACTID("contact.contactId", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_COUNTRY("contact.country", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_EMAIL("contact.email", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_FAX("contact.fax", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_FIRSTNAME("contact.firstname", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_FLOOR("contact.floor", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_INFO("contact.info", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_LASTNAME("contact.lastname",
			EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_MIDDLENAME("contact.middlename",
			EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_MOBILEPHONE("contact.mobilephone",
			EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_PHONE("contact.phone", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_POSTCODE("contact.postcode",
			EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_ROOM("contact.room", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_STREET("contact.street", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_STREETNUMBER("contact.streetnumber",
			EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	DEVICE_LOCATION_CONSUMERCONTACT_TITLE("contact.title", EnumDictionaryContext.ADDR_CONSUMERCONTACT),
	/**
	 * Location contact fields under ADDR_LOCATIONCONTACT repeat the same seventeen contact value
	 * keys once more.
	 */
	DEVICE_LOCATION_LOCATIONCONTACT_CITY("contact.city", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_CONTACTID("contact.contactId", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_COUNTRY("contact.country", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_EMAIL("contact.email", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_FAX("contact.fax", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_FIRSTNAME("contact.firstname", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_FLOOR("contact.floor", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_INFO("contact.info", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_LASTNAME("contact.lastname",
			EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_MIDDLENAME("contact.middlename",
			EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_MOBILEPHONE("contact.mobilephone",
			EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_PHONE("contact.phone", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_POSTCODE("contact.postcode",
			EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_ROOM("contact.room", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_STREET("contact.street", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_STREETNUMBER("contact.streetnumber",
			EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	DEVICE_LOCATION_LOCATIONCONTACT_TITLE("contact.title", EnumDictionaryContext.ADDR_LOCATIONCONTACT),
	/**
	 * From here to TASK_TO the constants carry only a value key. Their context, semantic objects
	 * and both semantic ids stay null, so none of the semantic lookups can return them.
	 */
	DEVICE_ADDITIONALINFO("device.additionalinfo"),
	DEVICE_CANCELINFO("device.cancelinfo"),
	DEVICE_DEVICEKEY("device.devicekey"),
	DEVICE_MANUFACTURER("device.manufacturer"),
	DEVICE_SERIALNO("device.serialNo"),
	DEVICE_TYPE("device.type"),
	DEVICE_VERSION("device.version"),
	EVENT_RECEPTION_ALT("event.reception.alt"),
	EVENT_RECEPTION_LAT("event.reception.lat"),
	EVENT_RECEPTION_LNG("event.reception.lng"),
	IS_DONE("is.done"),
	METERDEVICE_DINADDRESS("meterDevice.dinAddress"),
	METERDEVICE_MEDIUM("meterDevice.medium"),
	METERDEVICE_METERNUMBER("meterDevice.meterNumber"),
	METERDEVICE_SPDE("meterDevice.spde"),
	METERDEVICE_ID("meterDevice.id"),
	TOURDEVICEENTRY_POSITION("device.tours.position"),
	TOUR_NAME("tour.name"),
	TASK_FROM("task.from"),
	TASK_TO("task.to"),
	/**
	 * Device identification values tied to an M-Bus description. Each such constant derives its
	 * SemanticStrImpl from the SemanticValueMBus, which fills mainSemanticId and fullSemanticId.
	 */
	HARDWARE_VERSION("hardware_version", new SemanticValueMBus(EnumDescription.HARDWARE_VERSION)),
	SOFTWARE_VERSION("software_version", new SemanticValueMBus(EnumDescription.FIRMWARE_VERSION)),
	OTHER_SOFTWARE_VERSION("other_software_version",
			new SemanticValueMBus(EnumDescription.OTHER_SOFTWARE_VERSION)),
	OWNERSHIP_NUMBER("ownership_number", new SemanticValueMBus(EnumDescription.OSNUMBER)),
	BUS_ADDRESS("bus_address", new SemanticValueMBus(EnumDescription.ADDRESS)),
	NOMINALDATATRANSMISSIONPERIOD("nominaldatatransmissionperiod", new SemanticValueMBus(EnumDescription.TRANSMIT_PERIOD)),
	ENHANCED_IDENTIFICATION("enhanced_identification", new SemanticValueMBus(EnumDescription.EXTENDED_IDENTIFICATION)),
	MODEL_VERSION("model_version", new SemanticValueMBus(EnumDescription.MODEL_VERSION)),
	BATTERY_CHANGE("battery_change", new SemanticValueMBus(EnumDescription.BATTERY_CHANGE)),
	/**
	 * The three alarm keys have no semantic, so only getFromCode and getFromValueKey can find
	 * them.
	 */
	VALUES_ALARM("values.alarm"),
	ALARM_SEVERITIES("values.alarm.severities"),
	VALUES_SPEC_ALARM("alarms.device.specific"),
	VALUES_BATTERY_LIFETIME("values.battery_lifetime",
			new SemanticValueMBus(EnumDescription.REMAINING_BATTERY_LIFE_TIME)),
	VALUES_CURRENT("values.current", new SemanticValueMBus(EnumDescription.CURRENT)),
	VALUES_DIGITAL_INPUT("values.digital_input", new SemanticValueMBus(EnumDescription.DIGITAL_INPUT)),
	VALUES_DIGITAL_OUTPUT("values.digital_output", new SemanticValueMBus(EnumDescription.DIGITAL_OUTPUT)),
	/**
	 * A second argument narrows the description. It is either a description extension
	 * (accumulation direction, leakage, base or meter conditions, overflow) or a function field
	 * such as MAX or MIN.
	 */
	VALUES_ENERGY_ACCNEG("values.energy.accneg",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	VALUES_ENERGY_ACCPOS("values.energy.accpos",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumDescriptionExt.ACCUMULATION_POSITIV)),
	VALUES_ENERGY_HCA("values.energy.hca", new SemanticValueMBus(EnumDescription.H_C_A)),
	VALUES_ENERGY_MAIN("values.energy.main",
			new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY)),
	VALUES_ENERGY_MAX("values.energy.max",
			new SemanticValueMBus(
					EnumDescription.ENERGY, EnumFunctionField.MAX)),
	VALUES_ENERGY_MIN("values.energy.min",
			new SemanticValueMBus(EnumDescription.ENERGY,
					EnumFunctionField.MIN)),
	/**
	 * Tariff keys pass INSTANT plus two numbers. The last number runs from 1 to 4 and matches the
	 * tarif suffix of the value key, while the third argument is 0 for every tariff constant.
	 */
	VALUES_ENERGY_TARIF_1("values.energy.tarif.1",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 1)),
	VALUES_ENERGY_TARIF_2("values.energy.tarif.2",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 2)),
	VALUES_ENERGY_TARIF_3("values.energy.tarif.3",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 3)),
	VALUES_ENERGY_TARIF_4("values.energy.tarif.4",
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 4)),
	VALUES_ERROR_DAY("values.error_day"),
	VALUES_FLOW("values.flow", new SemanticValueMBus(EnumDescription.VOLUME_FLOW)),
	VALUES_FLOW_LEAKAGE("values.flow.leakage",
			new SemanticValueMBus(
					EnumDescription.VOLUME_FLOW, EnumDescriptionExt.LEAKAGE_VALUES)),
	VALUES_FLOW_MAX("values.flow.max",
			new SemanticValueMBus(EnumDescription.VOLUME_FLOW,
					EnumFunctionField.MAX)),
	VALUES_FLOW_MIN("values.flow.min",
			new SemanticValueMBus(EnumDescription.VOLUME_FLOW,
					EnumFunctionField.MIN)),
	VALUES_FLOW_VB("values.flow.vb",
			new SemanticValueMBus(
					EnumDescription.VOLUME_FLOW, EnumDescriptionExt.BASE_CONDITIONS)),
	VALUES_FLOW_VM("values.flow.vm",
			new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumDescriptionExt.METER_CONDITIONS)),
	VALUES_HOUR_RUN("values.hour_run", new SemanticValueMBus(EnumDescription.OPERATING_TIME)),
	VALUES_UP_TIME("values.uptime", new SemanticValueMBus(EnumDescription.ON_TIME)),
	VALUES_HUMIDITY("values.humidity", new SemanticValueMBus(EnumDescription.REL_HUMIDITY)),
	VALUES_HUMIDITY_MAX("values.humidity.max",
			new SemanticValueMBus(
					EnumDescription.REL_HUMIDITY, EnumFunctionField.MAX)),
	VALUES_HUMIDITY_MIN("values.humidity.min",
			new SemanticValueMBus(
					EnumDescription.REL_HUMIDITY, EnumFunctionField.MIN)),
	FABRICATION_NUMBER("fabrication_number", new SemanticValueMBus(EnumDescription.FABRICATION_NO)),
	VALUES_INFO_CODE("values.info_code", new SemanticValueMBus(EnumDescription.ERRORFLAGS)),
	VALUES_MASS("values.mass", new SemanticValueMBus(EnumDescription.MASS)),
	VALUES_NO_VALUE("values.no_value"),
	/**
	 * VALUES_FLOW_AVG has no semantic, unlike the flow MAX and MIN keys beside it, so semantic
	 * lookups cannot reach it.
	 */
	VALUES_FLOW_AVG("values.flow.avg"),
	VALUES_POWER("values.power", new SemanticValueMBus(EnumDescription.POWER)),
	/**
	 * Power tariffs follow the same pattern as the energy tariffs but stop at tariff 3.
	 */
	VALUES_POWER_TARIFF_1("values.power.tariff.1",
			new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.INSTANT, 0, 1)),
	VALUES_POWER_TARIFF_2("values.power.tariff.2",
			new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.INSTANT, 0, 2)),
	VALUES_POWER_TARIFF_3("values.power.tariff.3",
			new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.INSTANT, 0, 3)),
	VALUES_POWER_MAX("values.power.max",
			new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.MAX)),
	VALUES_POWER_MIN("values.power.min",
			new SemanticValueMBus(EnumDescription.POWER, EnumFunctionField.MIN)),
	VALUES_PRESSURE("values.pressure", new SemanticValueMBus(EnumDescription.PRESSURE)),
	VALUES_PRESSURE_MAX("values.pressure.max",
			new SemanticValueMBus(EnumDescription.PRESSURE, EnumFunctionField.MAX)),
	VALUES_PRESSURE_MIN("values.pressure.min",
			new SemanticValueMBus(EnumDescription.PRESSURE, EnumFunctionField.MIN)),
	VALUES_REFERENCE_VALUE("values.reference_value", new SemanticValueMBus(EnumDescription.RF_LEVEL)),
	VALUES_RSSI("values.rssi"),
	VALUES_SNR("values.snr"),
	VALUES_TAG_WITHOUT_UNIT("values.tag_without_unit"),
	VALUES_TEMP("values.temp", new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE)),
	VALUES_TEMP_DIFF("values.temp.diff",
			new SemanticValueMBus(EnumDescription.TEMPERATURE_DIFFERENCE)),
	VALUES_TEMP_FLOW("values.temp.flow", new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE)),
	VALUES_TEMP_FLOW_MAX("values.temp.flow.max",
			new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MAX)),
	/**
	 * Mean temperatures use their own descriptions rather than a function field, unlike the MAX
	 * and MIN keys around them.
	 */
	VALUES_TEMP_FLOW_MEAN("values.temp.flow.mean", new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE_MEAN)),
	VALUES_TEMP_FLOW_MIN("values.temp.flow.min",
			new SemanticValueMBus(EnumDescription.FLOW_TEMPERATURE, EnumFunctionField.MIN)),
	VALUES_TEMP_MAX("values.temp.max",
			new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MAX)),
	VALUES_TEMP_MIN("values.temp.min",
			new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.MIN)),
	VALUES_TEMP_RETURN("values.temp.return", new SemanticValueMBus(EnumDescription.RETURN_TEMPERATURE)),
	VALUES_TEMP_RETURN_MAX("values.temp.return.max",
			new SemanticValueMBus(EnumDescription.RETURN_TEMPERATURE, EnumFunctionField.MAX)),
	VALUES_TEMP_RETURN_MEAN("values.temp.return.mean", new SemanticValueMBus(EnumDescription.RETURN_TEMPERATURE_MEAN)),
	VALUES_TEMP_RETURN_MIN("values.temp.return.min",
			new SemanticValueMBus(EnumDescription.RETURN_TEMPERATURE,EnumFunctionField.MIN)),
	VALUES_TEMP_TARIF_1("values.temp.tarif.1", 
			new SemanticValueMBus(EnumDescription.EXTERNAL_TEMPERATURE, EnumFunctionField.INSTANT, 0, 1)),
	/**
	 * VALUES_TIMESTAMP is the first of three constants with the value key "values.timestamp", so
	 * getFromValueKey returns this one and never the historic ones.
	 */
	VALUES_TIMESTAMP("values.timestamp"),
	VALUES_TIMESTAMP_FUTURE("values.timestamp.future"),
	VALUES_VOLTAGE("values.voltage", new SemanticValueMBus(EnumDescription.VOLTAGE)),
	VALUES_VOLUME_ACCNEG("values.volume.accneg",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
	VALUES_VOLUME_ACCPOS("values.volume.accpos",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_POSITIV)),
	VALUES_VOLUME_MAIN("values.volume.main",
			new SemanticValueMBus(EnumDescription.VOLUME)),
	VALUES_VOLUME_MAIN_VB("values.volume.main.vb",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.BASE_CONDITIONS)),
	VALUES_VOLUME_MAIN_VM("values.volume.main.vm",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.METER_CONDITIONS)),
	VALUES_VOLUME_TARIF_1("values.volume.tarif.1",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 0, 1)),
	VALUES_VOLUME_TARIF_2("values.volume.tarif.2",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 0, 2)),
	VALUES_VOLUME_TARIF_3("values.volume.tarif.3",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 0, 3)),
	VALUES_VOLUME_TARIF_4("values.volume.tarif.4",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumFunctionField.INSTANT, 0, 4)),
	VALUES_VOLUME_LEAKAGE("values.volume.leakage",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.LEAKAGE_VALUES)),
	VALUES_VOLUME_OVERFLOW("values.volume.overflow",
			new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.OVERFLOW_VALUES)),
	VALUES_VOLUME_LOWERLIMIT("values.volume.lowerlimit"),
	VALUES_MANUAL_SOURCE("values.manual.source"),
	VALUES_STORAGEINTERVAL("values.storageinterval", new SemanticValueMBus(EnumDescription.STORAGE_INTERVALL)),
	/**
	 * Historic set 1 repeats value keys and semantic arguments of the current values and adds the
	 * HISTORIC_1 context. getFromValueKey returns the earlier context-free constant instead, and
	 * each semantic pass reaches these constants only when no earlier constant matches in that
	 * pass.
	 */
	H1_VALUES_TIMESTAMP("values.timestamp", EnumDictionaryContext.HISTORIC_1),
	H1_VALUES_VOLUME_MAIN("values.volume.main",
			EnumDictionaryContext.HISTORIC_1, new SemanticValueMBus(EnumDescription.VOLUME)),
	H1_VALUES_ENERGY_MAIN("values.energy.main",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY)),
	H1_VALUES_FLOW_MIN(
			"values.flow.min",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.VOLUME_FLOW,
					EnumFunctionField.MIN)),
	H1_VALUES_FLOW_MAX(
			"values.flow.max",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.VOLUME_FLOW,
					EnumFunctionField.MAX)),
	H1_VALUES_POWER_MAX("values.power.max",
			EnumDictionaryContext.HISTORIC_1, new SemanticValueMBus(EnumDescription.POWER,
					EnumFunctionField.MAX)),
	H1_VALUES_VOLUME_MAIN_VM("values.volume.main.vm",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.VOLUME,
					EnumDescriptionExt.METER_CONDITIONS)),
	H1_VALUES_VOLUME_MAIN_VB("values.volume.main.vb",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.VOLUME,
					EnumDescriptionExt.BASE_CONDITIONS)),
	H1_VALUES_ENERGY_TARIF_1("values.energy.tarif.1",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 1)),
	H1_VALUES_ENERGY_TARIF_2("values.energy.tarif.2",
			EnumDictionaryContext.HISTORIC_1,
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 2)),
	/**
	 * Historic set 2 mirrors set 1 entry for entry under HISTORIC_2 and is declared after it, so
	 * within each lookup pass it can only be hit after set 1 fails to match.
	 */
	H2_VALUES_TIMESTAMP("values.timestamp", EnumDictionaryContext.HISTORIC_2),
	H2_VALUES_VOLUME_MAIN("values.volume.main",
			EnumDictionaryContext.HISTORIC_2, new SemanticValueMBus(EnumDescription.VOLUME)),
	H2_VALUES_ENERGY_MAIN("values.energy.main",
			EnumDictionaryContext.HISTORIC_2,new SemanticValueMBus(EnumDescription.ENERGY)),
	H2_VALUES_FLOW_MIN(
			"values.flow.min",
			EnumDictionaryContext.HISTORIC_2,new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
	H2_VALUES_FLOW_MAX("values.flow.max",
			EnumDictionaryContext.HISTORIC_2,new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
	H2_VALUES_POWER_MAX("values.power.max",
			EnumDictionaryContext.HISTORIC_2, new SemanticValueMBus(EnumDescription.POWER,EnumFunctionField.MAX)),
	H2_VALUES_VOLUME_MAIN_VB("values.volume.main.vb",
			EnumDictionaryContext.HISTORIC_2,new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.BASE_CONDITIONS)),
	H2_VALUES_VOLUME_MAIN_VM("values.volume.main.vm",
			EnumDictionaryContext.HISTORIC_2,new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.METER_CONDITIONS)),
	H2_VALUES_ENERGY_TARIF_1("values.energy.tarif.1",
			EnumDictionaryContext.HISTORIC_2,
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 1)),
	H2_VALUES_ENERGY_TARIF_2("values.energy.tarif.2",
			EnumDictionaryContext.HISTORIC_2,
			new SemanticValueMBus(EnumDescription.ENERGY, EnumFunctionField.INSTANT, 0, 2)),

	UNIQUE_TELEGRAM_ID (
			"values.unique_telegram_id",
			new SemanticValueMBus(EnumDescription.ACCESS_NUMBER)),
	/**
	 * The six leakage keys carry M-Bus semantics but are removed in getMobileRelevantValues, so
	 * getFromCode never returns them.
	 */
	LEAKAGE_CUMULATION_VOLUME("leakage.cumulation.volume",
			new SemanticValueMBus(EnumDescription.LEAKAGE_CUMULATION_VOLUME)),
	LEAKAGE_LAST_COUNTER_TIME("leakage.last.counter.time",
			new SemanticValueMBus(EnumDescription.LEAKAGE_LAST_COUNTER_TIME)),
	LEAKAGE_TIMEPOINT_START("leakage.timepoint.start",
			new SemanticValueMBus(EnumDescription.LEAKAGE_TIMEPOINT_START)),
	LEAKAGE_VOLUME("leakage.volume",
			new SemanticValueMBus(EnumDescription.LEAKAGE_VOLUME)),
	LEAKAGE_CUMULATION_COUNTER_TIME("leakage.cumulation.counter.time",
			new SemanticValueMBus(EnumDescription.LEAKAGE_CUMULATION_COUNTER_TIME)),
	LEAKAGE_EVENTCOUNTER("leakage.eventcounter",
			new SemanticValueMBus(EnumDescription.LEAKAGE_EVENTCOUNTER)),
	
	TARIF_DURATION("tarif.duration",
			new SemanticValueMBus(EnumDescription.TARIF_DURATION)),
	/**
	 * The overflow counters carry only a value key and no semantic.
	 */
	OVERFLOW_EVENT_COUNTER("values.overflow_event_counter"),
	OVERFLOW_SECONDS_COUNTER("values.overflow_seconds_counter"),
	/**
	 * This is the only constant built from a ready SemanticStrImpl, passed first with the value
	 * key second. It has no SemanticValueMBus, so the uid passes skip it and it is found only
	 * through its main or full id or through SemanticStrImpl equality.
	 */
	CONNECTED_DEVICE_IDENT(new SemanticStrImpl("identification.of.connected.device", "identification.of.connected.device"),"connected_device_identification"),
	EVENT_TIMESTAMP("event.timestamp"),
	ALARM_DETAILS_EVENT_COUNTER("alarm.details.event.counter"),
	/**
	 * This is the last constant. The two alarm detail keys and EVENT_TIMESTAMP are removed from
	 * the mobile-relevant list.
	 */
	ALARM_DETAILS_EVENT_LASTS_TIME("alarm.details.event.lasts.time")
	;
	

	/**
	 * i18n key and DefaultDictionary lookup key. It is not unique across constants; for example,
	 * "contact.city" appears four times.
	 */
	private final String valueKey;

	/**
	 * Null for every constant built without a context.
	 */
	private final EnumDictionaryContext context;

	/**
	 * Not final, so constructors that never assign it leave it null. It is set only when a
	 * SemanticValueMBus is passed in.
	 */
	private SemanticValueMBus semanticValueMbus;

	/**
	 * Either derived from the SemanticValueMBus or given directly. Equality against it drives the
	 * first pass of getFromSemanticStrImpl.
	 */
	private SemanticStrImpl semanticStrImpl;

	/**
	 * Read once from semanticStrImpl at construction and null when there is none.
	 * getFromSemanticStr and getFromFullSemanticStr compare against these cached strings.
	 */
	private final String mainSemanticId;
	private final String fullSemanticId;

	/**
	 * Value-key-only form. semanticStrImpl and semanticValueMbus are not assigned and keep their
	 * default null.
	 */
	private EnumDictionaryKey(final String valueKey) {
		this.valueKey = valueKey;
		mainSemanticId = null;
		 fullSemanticId = null;
		context = null;
	}

	/**
	 * Value key plus context, used by the address groups and the historic timestamps. All semantic
	 * fields stay null.
	 */
	private EnumDictionaryKey(String valueKey, EnumDictionaryContext context) {
		this.valueKey = valueKey;
		mainSemanticId = null;
		semanticStrImpl = null;
		fullSemanticId = null;
		this.context = context;
	}

	/**
	 * semanticStrImpl must be non-null, since its ids are read right away. A null here would throw
	 * during enum initialization and make the whole enum unusable.
	 */
	private EnumDictionaryKey(SemanticStrImpl semanticStrImpl, String valueKey) {
		this.valueKey = valueKey;
		context = null;
		semanticValueMbus = null;
		this.semanticStrImpl = semanticStrImpl;
		this.mainSemanticId = this.semanticStrImpl.getMainIdStr();
		this.fullSemanticId = this.semanticStrImpl.getUid();
	}

	/**
	 * Context plus semantic, used by the historic value keys. Both ids follow from the
	 * SemanticStrImpl built from the given SemanticValueMBus.
	 */
	private EnumDictionaryKey(String valueKey, EnumDictionaryContext context, SemanticValueMBus value) {
		this.valueKey = valueKey;
		this.context = context;
		this.semanticValueMbus = value;
		this.semanticStrImpl = new SemanticStrImpl(this.semanticValueMbus);
		this.mainSemanticId = this.semanticStrImpl.getMainIdStr();
		this.fullSemanticId = this.semanticStrImpl.getUid();
		
	}

	/**
	 * Same derivation as the context form, with context left null. Most semantic constants use
	 * this constructor.
	 */
	private EnumDictionaryKey(final String valueKey, SemanticValueMBus value) {
		this.valueKey = valueKey;
		context = null;
		this.semanticValueMbus = value;
		this.semanticStrImpl = new SemanticStrImpl(this.semanticValueMbus);
		this.mainSemanticId = this.semanticStrImpl.getMainIdStr();
		this.fullSemanticId = this.semanticStrImpl.getUid();
	}


	/**
	 * @param code the enum constant name to look up, ignoring case
	 * @return the matching mobile relevant key, or METERDEVICE_METERNUMBER if none matches
	 */
	public static EnumDictionaryKey getFromCode(final String code) {
		// Default result when nothing matches. A null code also ends here, because
		// equalsIgnoreCase(null) returns false.
		EnumDictionaryKey enumDictionaryKey = METERDEVICE_METERNUMBER;
		// Matching runs only over the mobile-relevant list, which is rebuilt on every call. A code
		// such as "meterdevice_medium" returns METERDEVICE_MEDIUM, but "leakage_volume" falls back
		// to METERDEVICE_METERNUMBER, because LEAKAGE_VOLUME is excluded.
		List<EnumDictionaryKey> mobileRelleventValues = getMobileRelevantValues();
		for (EnumDictionaryKey value : mobileRelleventValues) {
			if (value.name().equalsIgnoreCase(code)) {
				enumDictionaryKey = value;
				break;
			}
		}
		return enumDictionaryKey;
	}

	/**
	 * @return the semanticId
	 */
	@Deprecated
	public final String getSemanticId() {
		// Returns the cached main id, which is null for constants without a semantic.
		return mainSemanticId;
	}

	/**
	 * @return the context
	 */
	public final EnumDictionaryContext getContext() {
		return context;
	}

	/**
	 * Looks up the dictionary entry for this key's value key.
	 * 
	 * @return {@link Entry}
	 * @see {@link DefaultDictionary}
	 */
	public final Entry getDicEntry() {
		// Keys that share a value key, such as DEVICE_LOCATION_CITY and
		// DEVICE_LOCATION_BILLINGCONTACT_CITY, both pass "contact.city" here, so their context
		// does not reach the dictionary.
		return DefaultDictionary.getEntry(valueKey);
	}

	/**
	 * This method can be used by module to render the corresponding i18n data
	 * 
	 * @return valueKey
	 */
	public final String getI18NKey() {
		return valueKey;
	}

	/**
	 * @return the semantic identifier of this key
	 */
	public final SemanticStrImpl getSemanticStrImpl() {
		return semanticStrImpl;
	}

	/**
	 * @return the semanticValue
	 */
	public final SemanticValueMBus getSemanticValueMBus() {
		return semanticValueMbus;
	}

	/**
	 * @param semanticStr main semantic id or M-Bus semantic uid
	 * @return the matching key, or null
	 */
	public static EnumDictionaryKey getFromSemanticStr(String semanticStr) {
		// Works in two passes: first by main semantic id, then by the uid of the
		// SemanticValueMBus. The uid pass runs only when no main id matched, and null is returned
		// if neither pass hits.
		EnumDictionaryKey result = null;
		EnumDictionaryKey[] values = EnumDictionaryKey.values();
		for (EnumDictionaryKey dictionaryKey : values) {
			// The null check on semanticStr avoids a NullPointerException from calling equals on
			// it. Constants whose mainSemanticId is null can never match here.
			if (semanticStr != null && semanticStr.equals(dictionaryKey.mainSemanticId)) {
				result = dictionaryKey;
				break;
			}
		}
		
		if (result == null) {
			for (EnumDictionaryKey dictionaryKey : values) {
				// The comparison is called on the stored uid, so a null semanticStr simply fails
				// to match and the method returns null.
				if (dictionaryKey.getSemanticValueMBus() != null && dictionaryKey.getSemanticValueMBus().getUid().equals(semanticStr)) {
					result = dictionaryKey;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * @param fullSemantic full semantic id or M-Bus semantic uid
	 * @return the matching key, or null
	 */
	public static EnumDictionaryKey getFromFullSemanticStr(String fullSemantic) {
		EnumDictionaryKey result = null;
		EnumDictionaryKey[] values = EnumDictionaryKey.values();
		// Same two-pass scheme as getFromSemanticStr, but the first pass compares fullSemanticId.
		// A uid match is used only when no full id matched.
		for (EnumDictionaryKey dictionaryKey : values) {
			if (fullSemantic != null && fullSemantic.equals(dictionaryKey.fullSemanticId)) {
				result = dictionaryKey;
				break;
			}
		}
		
		if (result == null) {
			for (EnumDictionaryKey dictionaryKey : values) {
				// Constants without a SemanticValueMBus, including CONNECTED_DEVICE_IDENT, are
				// skipped in this pass.
				if (dictionaryKey.getSemanticValueMBus() != null && dictionaryKey.getSemanticValueMBus().getUid().equals(fullSemantic)) {
					result = dictionaryKey;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * A key whose M-Bus semantic uid matches takes precedence over one whose
	 * semantic equals the given one.
	 * 
	 * @param semantic the semantic to look up
	 * @return the matching key, or null
	 */
	public static EnumDictionaryKey getFromSemanticStrImpl(SemanticStrImpl semantic) {
		// Unlike the string lookups, the uid pass always runs and overwrites a result from the
		// equality pass, so a uid match wins. If no uid matches, the equality result stands, and a
		// null semantic returns null without scanning.
		EnumDictionaryKey result = null;
		if (semantic != null) {
			EnumDictionaryKey[] values = EnumDictionaryKey.values();
			for (EnumDictionaryKey dictionaryKey : values) {
				// For value-key-only constants the argument is null, which equals rejects, so only
				// constants with a SemanticStrImpl can match.
				if (semantic.equals(dictionaryKey.getSemanticStrImpl())) {
					result = dictionaryKey;
					break;
				}
			}
			for (EnumDictionaryKey dictionaryKey : values) {
				// CONNECTED_DEVICE_IDENT and all value-key-only constants have no
				// SemanticValueMBus and are skipped in this pass.
				if (dictionaryKey.getSemanticValueMBus() != null && dictionaryKey.getSemanticValueMBus().getUid().equals(semantic.getUid())) {
					result = dictionaryKey;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * @param valueKey the i18n value key
	 * @return the first key with this value key, or null
	 */
	public static EnumDictionaryKey getFromValueKey(String valueKey) {
		EnumDictionaryKey result = null;
		// Null or empty input returns null without scanning, because StringUtils.isNotEmpty is
		// false for both.
		if(StringUtils.isNotEmpty(valueKey)) {
			EnumDictionaryKey[] values = EnumDictionaryKey.values();
			for (EnumDictionaryKey dictionaryKey : values) {
				// Returns the first match in declaration order. "values.volume.main" gives
				// VALUES_VOLUME_MAIN, never the H1 or H2 constant, and "contact.city" gives the
				// billing contact constant.
				if (valueKey.equals(dictionaryKey.valueKey)) {
					result = dictionaryKey;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Copies values() into a new ArrayList on each call, because the list from Arrays.asList is
	 * fixed-size and rejects remove. Callers may therefore change the result freely.
	 */
	public static List<EnumDictionaryKey> getMobileRelevantValues() {
		List<EnumDictionaryKey> mobileRelleventValues = new ArrayList<>(
				Arrays.asList(EnumDictionaryKey.values()));
		// Removes eleven constants by identity: EVENT_TIMESTAMP, FABRICATION_NUMBER, the six
		// leakage keys, TARIF_DURATION and the two alarm detail keys. The rest keep their
		// declaration order.
		mobileRelleventValues.remove(EnumDictionaryKey.EVENT_TIMESTAMP);
		mobileRelleventValues.remove(EnumDictionaryKey.FABRICATION_NUMBER);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_CUMULATION_VOLUME);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_LAST_COUNTER_TIME);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_TIMEPOINT_START);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_VOLUME);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_CUMULATION_COUNTER_TIME);
		mobileRelleventValues.remove(EnumDictionaryKey.LEAKAGE_EVENTCOUNTER);
		mobileRelleventValues.remove(EnumDictionaryKey.TARIF_DURATION);
		mobileRelleventValues.remove(EnumDictionaryKey.ALARM_DETAILS_EVENT_COUNTER);
		mobileRelleventValues.remove(EnumDictionaryKey.ALARM_DETAILS_EVENT_LASTS_TIME);
		return mobileRelleventValues;
	}

}
