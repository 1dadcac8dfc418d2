/*
 * Builds and reads the request telegram that asks for the main cellular modem interface settings.
 * The request carries no payload, so performMappingToAsn1 only nests an empty GET value in the
 * cellular modem interface choice, then the network choice, then the message, and sets that on the
 * PDU. performExtractFromAsn1 walks the same path back. The reply is read with
 * CellModemInterfaceMainResponseTelegram, and getType reports 0, whereas the matching set telegram
 * reports 1.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.cellularmodeminterface;

import com.bridetra.metering.asn1.ti2.GET_CELL_MODEM_INTERFACE_MAIN;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class CellModemInterfaceMainGetTelegram extends
		AbstractTertiaryRequestTelegram<GET_CELL_MODEM_INTERFACE_MAIN> {

	/**
	 * Left empty because the GET value has no fields to copy into this telegram.
	 */
	@Override
	public final void performMappingFromAsn1(GET_CELL_MODEM_INTERFACE_MAIN asn1Value) {

	}

	@Override
	public final GET_CELL_MODEM_INTERFACE_MAIN performExtractFromAsn1(PDU pdu) {
		// Expects the PDU to hold exactly this message, network and cellular modem interface
		// choice path.
		return pdu.getMessage().getNetwork().getCellular_modem_interface().getGet_cellular_modem_interface_main();
	}

	@Override
	public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new instance is returned on each call, so every request is paired with its own
		// response object.
		return new CellModemInterfaceMainResponseTelegram();
	}

	@Override
	public final Class<GET_CELL_MODEM_INTERFACE_MAIN> getMessageType() {
		return GET_CELL_MODEM_INTERFACE_MAIN.class;
	}

	@Override
	public final int getType() {
		return 0;
	}

	@Override
	public final void performMappingToAsn1(final PDU targetAsn1Value) {
		final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final Cellular_modem_interfaceChoiceType cellularModemInterface = new PDU.MessageChoiceType.NetworkChoiceType.Cellular_modem_interfaceChoiceType();
		final GET_CELL_MODEM_INTERFACE_MAIN getCellularModemInterfaceMain = new GET_CELL_MODEM_INTERFACE_MAIN();
		// The choice objects are filled from the innermost level outward, and only the fully built
		// message is attached to the PDU at the end.
		cellularModemInterface.selectGet_cellular_modem_interface_main(getCellularModemInterfaceMain);
		networkChoice.selectCellular_modem_interface(cellularModemInterface);
		message.selectNetwork(networkChoice);
		targetAsn1Value.setMessage(message);
	}

}
