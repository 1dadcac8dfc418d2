/*
 * Requests the current device lifetime: the outgoing PDU nests an empty GET_DEVICE_LIFETIME under
 * the device_list choice of a device management message. A DeviceLifetimeResponseTelegram is the
 * reply it expects. Because the request has no payload, decoding only extracts the element and
 * maps nothing.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.devicelist;

import com.bridetra.metering.asn1.ti2.GET_DEVICE_LIFETIME;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * To read the current device lifetime the get message is added to a device
 * management message.
 */
public final class DeviceLifetimeGetTelegram extends AbstractTertiaryRequestTelegram<GET_DEVICE_LIFETIME> {

	@Override
	public void performMappingFromAsn1(final GET_DEVICE_LIFETIME msg) {
		// nothing to do
	}

	@Override
	public GET_DEVICE_LIFETIME performExtractFromAsn1(final PDU pdu) {
		// Walks device management, device_list and the get element without null checks, so the PDU
		// must already be a device list management message.
		return pdu.getMessage().getDevice_management().getDevice_list().getGet_device_lifetime();
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType deviceManagementType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType();
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType deviceListType = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Device_listChoiceType();
		// Choices are filled inside out: the innermost element is selected first, then each
		// enclosing choice, and finally the message is set on the PDU.
		deviceListType.selectGet_device_lifetime(new GET_DEVICE_LIFETIME());
		deviceManagementType.selectDevice_list(deviceListType);
		messageChoice.selectDevice_management(deviceManagementType);
		pdu.setMessage(messageChoice);
	}

	@Override
	public int getType() {
		return 0x00;
	}

	@Override
	public Class<GET_DEVICE_LIFETIME> getMessageType() {
		return GET_DEVICE_LIFETIME.class;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new DeviceLifetimeResponseTelegram();
	}

}
