/*
 * Sends a new device lifetime to the device and expects an AckTelegram in reply. The lifetime is
 * kept as an int and nested on encoding as UINT32 inside MINUTE inside DEVICE_LIFETIME inside
 * SET_DEVICE_LIFETIME. That element is selected in the device list choice of a new device
 * management message, and decoding walks the same path back. Its type value 0x01 differs from the
 * 0x00 of the get requests.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist;

import com.bridetra.metering.asn1.ti2.DEVICE_LIFETIME;
import com.bridetra.metering.asn1.ti2.MINUTE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.SET_DEVICE_LIFETIME;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

@Getter
@Setter
public final class DeviceLifetimeSetTelegram extends AbstractTertiaryRequestTelegram<SET_DEVICE_LIFETIME> {

	/**
	 * Set this before performMappingToAsn1; it defaults to 0, which would be encoded as a lifetime
	 * of 0.
	 */
	private int deviceLifetime;

	@Override
	public SET_DEVICE_LIFETIME performExtractFromAsn1(final PDU pdu) {
		// Needs a PDU that holds a device list management message, since no step is null-checked.
		return pdu.getMessage().getDevice_management().getDevice_list().getSet_device_lifetime();
	}

	@Override
	public void performMappingFromAsn1(final SET_DEVICE_LIFETIME msg) {
		// Mirrors the response telegram: four getValue calls reach the Long inside UINT32, e.g. a
		// set of 60 decodes to 60.
		this.deviceLifetime = msg.getValue().getValue().getValue().getValue().intValue();
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType deviceListType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType();
		final SET_DEVICE_LIFETIME setDeviceLifeTime = new SET_DEVICE_LIFETIME();
		final DEVICE_LIFETIME device_lifetime = new DEVICE_LIFETIME();
		final MINUTE minute = new MINUTE();
		minute.setValue(new UINT32(Long.valueOf(this.deviceLifetime)));
		device_lifetime.setValue(minute);
		setDeviceLifeTime.setValue(device_lifetime);
		deviceListType.selectSet_device_lifetime(setDeviceLifeTime);
		deviceManagementType.selectDevice_list(deviceListType);
		messageChoice.selectDevice_management(deviceManagementType);
		pdu.setMessage(messageChoice);
	}

	@Override
	public int getType() {
		return 0x01;
	}

	@Override
	public Class<SET_DEVICE_LIFETIME> getMessageType() {
		return SET_DEVICE_LIFETIME.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

}
