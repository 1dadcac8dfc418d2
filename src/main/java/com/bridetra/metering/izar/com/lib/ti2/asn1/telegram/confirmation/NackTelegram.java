/*
 * Holds the reason of a negative acknowledgement as a NACK enum value and maps it between that
 * field and the PDU's confirmation branch. Decoding extracts the not_acknowledge element,
 * returning null when the PDU has no confirmation, and copies its enum into nackType. Each isX
 * query then compares nackType against one enum constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation;

import com.bridetra.metering.asn1.ti2.NACK;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class NackTelegram extends AbstractTertiaryResponseTelegram<com.bridetra.metering.asn1.ti2.NACK> {

	/**
	 * Null until decoded or set; while it is null, every isX reason query returns false.
	 */
	private NACK.EnumType nackType;

	@Override
	public com.bridetra.metering.asn1.ti2.NACK performExtractFromAsn1(final PDU pdu) {
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmation = pdu.getMessage().getConfirmation();
		if (confirmation != null) {
			return confirmation.getNot_acknowledge();
		}
		return null;
	}

	@Override
	public void performMappingFromAsn1(final com.bridetra.metering.asn1.ti2.NACK msg) {
		this.nackType = msg.getValue();
	}

	@Override
	public Class<com.bridetra.metering.asn1.ti2.NACK> getMessageType() {
		return com.bridetra.metering.asn1.ti2.NACK.class;
	}

	public void setFailed() {
		// Shortcut for encoding a generic failure, e.g. setFailed() followed by
		// performMappingToAsn1 produces a NACK whose value is failed.
		this.nackType = NACK.EnumType.failed;
	}

	public boolean isAlreadyDone() {
		// Enum constants compare by identity here, so a null nackType simply yields false.
		return NACK.EnumType.already_done == nackType;
	}

	public boolean isAuthenticationFailed() {
		return NACK.EnumType.authentication == nackType;
	}

	public boolean isBusy() {
		return NACK.EnumType.busy == nackType;
	}

	public boolean isFailed() {
		return NACK.EnumType.failed == nackType;
	}

	@Override
	public boolean isNackTelegram() {
		return true;
	}

	public boolean isNotSupported() {
		return NACK.EnumType.not_supported == nackType;
	}

	public boolean isOther() {
		return NACK.EnumType.other == nackType;
	}

	public boolean isOutOfRange() {
		return NACK.EnumType.out_of_range == nackType;
	}

	public boolean isTimeout() {
		return NACK.EnumType.timeout == nackType;
	}

	public boolean isWrongParams() {
		return NACK.EnumType.wrong_params == nackType;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu) {
		final com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType messageChoice = new com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType();
		final PDU.MessageChoiceType.ConfirmationChoiceType confirmation = new PDU.MessageChoiceType.ConfirmationChoiceType();
		final com.bridetra.metering.asn1.ti2.NACK nack = new com.bridetra.metering.asn1.ti2.NACK();
		// nackType goes in unchanged, so set it first; a fresh instance passes null here.
		nack.setValue(this.nackType);
		confirmation.selectNot_acknowledge(nack);
		messageChoice.selectConfirmation(confirmation);
		pdu.setMessage(messageChoice);
	}

}
