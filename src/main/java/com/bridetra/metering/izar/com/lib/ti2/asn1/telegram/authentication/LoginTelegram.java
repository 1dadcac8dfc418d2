/*
 * Login request carrying a password and a user level. Outgoing, it encodes the stored password as
 * UTF-8 into a PASSWORD and adds the user level's TI2 value. Incoming, it decodes both back into
 * its fields. A UserLevelResponseTelegram is the expected reply, and static helpers compare a
 * password with the placeholder defaults.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.authentication;

import com.bridetra.metering.asn1.ti2.LOGIN;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

import org.apache.commons.lang3.StringUtils;

public final class LoginTelegram extends AbstractTertiaryRequestTelegram<LOGIN> {
	/**
	 * Initial value of the password field; the isDefaultPasswordSet checks compare against it.
	 */
	public static final String DEFAULT = "<DEFAULT_SERVICE_PASSWORD>";
	public static final String DEFAULT_SYS = "<DEFAULT_SYSTEM_PASSWORD>";

	@Getter
	@Setter
	private UserLevel userLevel = UserLevel.USERLEVEL_NONE;
	/**
	 * Starts as DEFAULT, so write() sends that value unless a non-empty password was set or one
	 * was read.
	 */
	private String pwt = DEFAULT;

	@Override
	public void performMappingFromAsn1(final LOGIN ti2Message) {
		// A decoded password replaces pwt directly, without the emptiness check that
		// setUserPassword applies.
		final String password = UTF8StringUtils.decode(ti2Message.getPassword().getValue());
		this.pwt = password;

		this.userLevel = UserLevel.searchById(ti2Message.getUser().getValue());
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new UserLevelResponseTelegram();
	}

	@Override
	public Class<LOGIN> getMessageType() {
		return LOGIN.class;
	}

	@Override
	public LOGIN performExtractFromAsn1(final PDU message) {
		return message.getMessage().getAuthentication().getLogin();
	}

	@Override
	public void performMappingToAsn1(final PDU ti2Message) {
		final PDU.MessageChoiceType messageChoiceType = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.AuthenticationChoiceType authenticationChoiceType = new PDU.MessageChoiceType.AuthenticationChoiceType();

		final LOGIN login = new LOGIN();

		final PASSWORD password = new PASSWORD();
		password.setValue(UTF8StringUtils.encode(pwt));
		login.setPassword(password);

		// The level is sent in its TI2 form, the same form that searchById maps back when reading.
		login.setUser(userLevel.getTi2UserLevel());

		authenticationChoiceType.selectLogin(login);
		messageChoiceType.selectAuthentication(authenticationChoiceType);

		ti2Message.setMessage(messageChoiceType);
	}

	/**
	 * Null or empty input is ignored and keeps the previous password, so the field never becomes
	 * empty through this setter.
	 */
	public void setUserPassword(final String pwt) {
		if (StringUtils.isNotEmpty(pwt)) {
			this.pwt = pwt;
		}
	}

	public String getUserPassword() {
		return pwt;
	}

	@Override
	public int getType() {
		// Same type value as LogoutTelegram.
		return 5;
	}

	public static boolean isDefaultPasswordSet(final String password) {
		return DEFAULT.equals(password);
	}

	/**
	 * Only the pairs service with DEFAULT and system with DEFAULT_SYS match; the comparisons are
	 * case-sensitive, and null arguments give false.
	 */
	public static boolean isDefaultPasswordSet(final String login, final String password) {
		return ("service".equals(login) && DEFAULT.equals(password)) || ("system".equals(login) && DEFAULT_SYS.equals(password));
	}
}
