/*
 * Holds the reply that describes which selection criteria a device supports, as three boolean
 * flags in a TELEGRAM_SELECTION_DESC. Decoding extracts the reply from the PDU's
 * telegram-selection choice and adopts its value object. Encoding wraps the current value in a new
 * reply, and setData fills the flags on the sending side. The is...Supported methods read the same
 * value, so they reflect whichever of decoding or setData ran last.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_TELEGRAM_SELECTION_DESC;
import com.bridetra.metering.asn1.ti2.TELEGRAM_SELECTION_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;

/**
 * Asn1 communication object for RESP_TELEGRAM_SELECTION_DESC
 *
 */
public final class TelegramSelectionDescResponseTelegram
				extends AbstractTertiaryResponseTelegram<RESP_TELEGRAM_SELECTION_DESC> {

	/**
	 * Starts as an empty description so setData can write into it before any decoding. The Lombok
	 * getter hands out this same object, not a copy.
	 */
	@Getter
	private TELEGRAM_SELECTION_DESC value = new TELEGRAM_SELECTION_DESC();

	@Override
	public RESP_TELEGRAM_SELECTION_DESC performExtractFromAsn1(PDU pdu) {
		return pdu.getMessage().getTelegram_selection().getResp_telegram_selection_desc();
	}

	@Override
	public void performMappingFromAsn1(RESP_TELEGRAM_SELECTION_DESC data) {
		// The decoded object itself becomes the state instead of having its fields copied in, so a
		// later setData call changes that object.
		value = data.getValue();
	}

	@Override
	public Class<RESP_TELEGRAM_SELECTION_DESC> getMessageType() {
		return RESP_TELEGRAM_SELECTION_DESC.class;
	}

	public boolean isAlarmingSupported() {
		return value.getSupports_alarming();
	}

	public boolean isDeviceIdSupported() {
		return value.getSupports_device_id();
	}

	public boolean isMediumSupported() {
		return value.getSupports_medium();
	}

	@Override
	public void performMappingToAsn1(PDU pdu) {

		MessageChoiceType message = new MessageChoiceType();
		MessageChoiceType.Telegram_selectionChoiceType subMessage = new MessageChoiceType.Telegram_selectionChoiceType();

		RESP_TELEGRAM_SELECTION_DESC resp = new RESP_TELEGRAM_SELECTION_DESC();
		resp.setValue(value);
		subMessage.selectResp_telegram_selection_desc(resp);

		message.selectTelegram_selection(subMessage);
		pdu.setMessage(message);

	}

	/**
	 * Parameters come in the order device id, medium, alarming, which differs from the order of
	 * the is...Supported methods above. Each flag is written into the current value in place.
	 */
	public void setData(boolean isSupportingDevId, boolean isSupportingMedium, boolean isSupportingAlarming) {
		value.setSupports_device_id(isSupportingDevId);
		value.setSupports_medium(isSupportingMedium);
		value.setSupports_alarming(isSupportingAlarming);
	}

}
