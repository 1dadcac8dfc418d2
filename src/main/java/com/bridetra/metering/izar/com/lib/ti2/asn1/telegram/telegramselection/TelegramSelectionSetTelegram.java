/*
 * Builds the request that writes a telegram selection to a device and decodes that same request on
 * the receiving side. The selection is held by a TelegramSelectionHelper whose methods are exposed
 * through Lombok's @Delegate, so it is set through those delegated methods before encoding.
 * performMappingToAsn1 packs helper.write() into a SET_TELEGRAM_SELECTION, and
 * performMappingFromAsn1 feeds the received value to helper.read. The device answers with an
 * AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.SET_TELEGRAM_SELECTION;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.experimental.Delegate;

import org.bn.coders.IASN1PreparedElement;

/**
 * Asn1 communication object for SET_TELEGRAM_SELECTION
 *
 */
public final class TelegramSelectionSetTelegram extends AbstractTertiaryRequestTelegram<SET_TELEGRAM_SELECTION> {

	@Delegate
	private TelegramSelectionHelper helper = new TelegramSelectionHelper();

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public Class<SET_TELEGRAM_SELECTION> getMessageType() {
		return SET_TELEGRAM_SELECTION.class;
	}

	@Override
	public SET_TELEGRAM_SELECTION performExtractFromAsn1(PDU pdu) {
		// No null check on the telegram-selection step, unlike TelegramSelectionResponseTelegram.
		return pdu.getMessage().getTelegram_selection().getSet_telegram_selection();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {

		final MessageChoiceType message = new MessageChoiceType();
		final MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

		final SET_TELEGRAM_SELECTION selection = new SET_TELEGRAM_SELECTION();
		// The value is produced from the helper at mapping time, not kept as a field of this
		// class.
		selection.setValue(helper.write());

		subMessage.selectSet_telegram_selection(selection);

		message.selectTelegram_selection(subMessage);
		pdu.setMessage(message);

	}

	@Override
	public void performMappingFromAsn1(SET_TELEGRAM_SELECTION data) {
		// Applying the decoded value through the same helper lets a received set request be
		// inspected with the delegated methods used to build one.
		helper.read(data.getValue());
	}

	/**
	 * Each call returns a new AckTelegram.
	 */
	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}
}
