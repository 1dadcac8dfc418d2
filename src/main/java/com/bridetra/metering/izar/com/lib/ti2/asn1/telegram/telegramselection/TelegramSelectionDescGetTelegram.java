/*
 * Builds the request that asks a device which telegram-selection criteria it supports. Like the
 * clear request, it carries an empty payload placed in the PDU's telegram-selection choice. Its
 * reply is parsed by a new TelegramSelectionDescResponseTelegram, whose flags report support for
 * device id, medium and alarming.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.GET_TELEGRAM_SELECTION_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Asn1 communication object for GET_TELEGRAM_SELECTION_DESC
 *
 */
public final class TelegramSelectionDescGetTelegram
				extends AbstractTertiaryRequestTelegram<GET_TELEGRAM_SELECTION_DESC> {

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public Class<GET_TELEGRAM_SELECTION_DESC> getMessageType() {
		return GET_TELEGRAM_SELECTION_DESC.class;
	}

	@Override
	public GET_TELEGRAM_SELECTION_DESC performExtractFromAsn1(PDU pdu) {
		return pdu.getMessage().getTelegram_selection().getGet_telegram_selection_desc();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {

		// The outer message is replaced as a whole, so any earlier content of the PDU is dropped.
		MessageChoiceType message = new MessageChoiceType();
		MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

		// No fields are sent; the selected alternative alone names the request.
		subMessage.selectGet_telegram_selection_desc(new GET_TELEGRAM_SELECTION_DESC());

		message.selectTelegram_selection(subMessage);
		pdu.setMessage(message);
	}

	@Override
	public void performMappingFromAsn1(GET_TELEGRAM_SELECTION_DESC data) {
		// nothing to read out
	}

	/**
	 * Pairs this request with the description reply type and returns a new instance on each call.
	 */
	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new TelegramSelectionDescResponseTelegram();
	}
}
