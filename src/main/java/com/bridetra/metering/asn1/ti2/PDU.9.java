package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * ASN.1 SEQUENCE (isSet = false), so its components are encoded in declaration order.
 */
@ASN1PreparedElement
@ASN1Sequence(isSet = false, name = "PDU")
public class PDU implements IASN1PreparedElement {
	/**
	 * Top-level CHOICE of the PDU. Each nested class is itself a CHOICE that groups related
	 * messages.
	 */
	@ASN1PreparedElement
	@ASN1Choice(name = "message")
	public static class MessageChoiceType implements IASN1PreparedElement {

		/**
		 * CHOICE between asking for the feature set and answering with it.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "features")
		public static class FeaturesChoiceType implements IASN1PreparedElement {
			/**
			 * Built once when the class loads and shared by all instances. The coder reads the
			 * annotations through this object instead of reflecting on every encode or decode.
			 */
			private static IASN1PreparedElementData preparedData_FeaturesChoiceType = CoderFactory
					.getInstance().newPreparedElementData(
							FeaturesChoiceType.class);

			/**
			 * Context tags 0 and 1 are what tell the alternatives apart on the wire. Changing or
			 * reusing a tag breaks compatibility with existing peers.
			 */
			@ASN1Element(name = "get-feature-set", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
			private GET_FEATURE_SET get_feature_set = null;

			@ASN1Element(name = "response-feature-set", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
			private RESP_FEATURE_SET response_feature_set = null;

			/**
			 * Empty because no alternative declares a default value.
			 */
			public void initWithDefaults() {
			}

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_FeaturesChoiceType;
			}

			public GET_FEATURE_SET getGet_feature_set() {
				return get_feature_set;
			}

			/**
			 * Setters are private so callers can only change the value through the select methods,
			 * which keep the one-alternative rule.
			 */
			private void setGet_feature_set(GET_FEATURE_SET get_feature_set) {
				this.get_feature_set = get_feature_set;
			}

			public RESP_FEATURE_SET getResponse_feature_set() {
				return response_feature_set;
			}

			private void setResponse_feature_set(
					RESP_FEATURE_SET response_feature_set) {
				this.response_feature_set = response_feature_set;
			}

			/**
			 * Choosing one alternative nulls the other, so at most one field is ever set. Passing
			 * null leaves the choice with no alternative selected, which the coder cannot encode.
			 */
			public void selectGet_feature_set(GET_FEATURE_SET get_feature_set) {
				this.get_feature_set = get_feature_set;
				setResponse_feature_set(null);
			}

			public void selectResponse_feature_set(
					RESP_FEATURE_SET response_feature_set) {
				this.response_feature_set = response_feature_set;
				setGet_feature_set(null);
			}

		}

		/**
		 * CHOICE of identification and way-of-life messages, tagged 0 to 5 in declaration order.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "identification")
		public static class IdentificationChoiceType implements
				IASN1PreparedElement {
			private static IASN1PreparedElementData preparedData_IdentificationChoiceType = CoderFactory
					.getInstance().newPreparedElementData(
							IdentificationChoiceType.class);

			@ASN1Element(name = "get-identification", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
			private GET_IDENT get_identification = null;

			@ASN1Element(name = "response-identification", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
			private RESP_IDENT response_identification = null;

			@ASN1Element(name = "set-identification-name", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
			private SET_IDENT_NAME set_identification_name = null;

			@ASN1Element(name = "set-way-of-life", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false)
			private SET_WAY_OF_LIFE set_way_of_life = null;

			@ASN1Element(name = "get-way-of-life", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = false)
			private GET_WAY_OF_LIFE get_way_of_life = null;

			@ASN1Element(name = "response-way-of-life", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = false)
			private RESP_WAY_OF_LIFE response_way_of_life = null;

			public void initWithDefaults() {
			}

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_IdentificationChoiceType;
			}

			public GET_IDENT getGet_identification() {
				return get_identification;
			}

			private void setGet_identification(GET_IDENT get_identification) {
				this.get_identification = get_identification;
			}

			public RESP_IDENT getResponse_identification() {
				return response_identification;
			}

			private void setResponse_identification(
					RESP_IDENT response_identification) {
				this.response_identification = response_identification;
			}

			public SET_IDENT_NAME getSet_identification_name() {
				return set_identification_name;
			}

			private void setSet_identification_name(
					SET_IDENT_NAME set_identification_name) {
				this.set_identification_name = set_identification_name;
			}

			private void setSet_way_of_life(SET_WAY_OF_LIFE set_way_of_life) {
				this.set_way_of_life = set_way_of_life;
			}

			private void setGet_way_of_life(GET_WAY_OF_LIFE get_way_of_life) {
				this.get_way_of_life = get_way_of_life;
			}

			private void setResponse_way_of_life(
					RESP_WAY_OF_LIFE response_way_of_life) {
				this.response_way_of_life = response_way_of_life;
			}

			/**
			 * Selecting one identification alternative clears all five others, including the
			 * way-of-life fields, so a getter returns null unless its own alternative was selected
			 * last.
			 */
			public void selectGet_identification(GET_IDENT get_identification) {
				this.get_identification = get_identification;
				setResponse_identification(null);
				setSet_identification_name(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

			public void selectResponse_identification(
					RESP_IDENT response_identification) {
				this.response_identification = response_identification;
				setGet_identification(null);
				setSet_identification_name(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

			public void selectSet_identification_name(
					SET_IDENT_NAME set_identification_name) {
				this.set_identification_name = set_identification_name;
				setGet_identification(null);
				setResponse_identification(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

		}

		/**
		 * CHOICE of confirmation replies, tagged 0 to 3.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "confirmation")
		public static class ConfirmationChoiceType implements
				IASN1PreparedElement {
			private static IASN1PreparedElementData preparedData_ConfirmationChoiceType = CoderFactory
					.getInstance().newPreparedElementData(
							ConfirmationChoiceType.class);

			@ASN1Element(name = "acknowledge", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
			private ACK acknowledge = null;

			@ASN1Element(name = "not-acknowledge", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
			private NACK not_acknowledge = null;

			@ASN1Element(name = "apply", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
			private APPLY apply = null;

			/**
			 * Unlike the other alternatives, abort sets isImplicitTag = false, so tag 3 is encoded
			 * explicitly and wraps the ABORT encoding instead of replacing its own tag. A decoder
			 * must expect that extra layer for this alternative only.
			 */
			@ASN1Element(name = "abort", hasTag = true, tag = 3, hasDefaultValue = false, isImplicitTag = false, isOptional = false)
			private ABORT abort = null;

			public void initWithDefaults() {
			}

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_ConfirmationChoiceType;
			}

			public ACK getAcknowledge() {
				return acknowledge;
			}

			private void setAcknowledge(ACK acknowledge) {
				this.acknowledge = acknowledge;
			}

			public NACK getNot_acknowledge() {
				return not_acknowledge;
			}

			private void setNot_acknowledge(NACK not_acknowledge) {
				this.not_acknowledge = not_acknowledge;
			}

			public APPLY getApply() {
				return apply;
			}

			private void setApply(APPLY apply) {
				this.apply = apply;
			}

			public ABORT getAbort() {
				return abort;
			}

			private void setAbort(ABORT abort) {
				this.abort = abort;
			}

			public void selectAcknowledge(ACK acknowledge) {
				this.acknowledge = acknowledge;
				setNot_acknowledge(null);
				setApply(null);
				setAbort(null);
			}

			public void selectNot_acknowledge(NACK not_acknowledge) {
				this.not_acknowledge = not_acknowledge;
				setAcknowledge(null);
				setApply(null);
				setAbort(null);
			}

			public void selectApply(APPLY apply) {
				this.apply = apply;
				setAcknowledge(null);
				setNot_acknowledge(null);
				setAbort(null);
			}

			public void selectAbort(ABORT abort) {
				this.abort = abort;
				setAcknowledge(null);
				setNot_acknowledge(null);
				setApply(null);
			}

		}

		/**
		 * CHOICE of login, logout, user-level and password messages, tagged 0 to 6. Tags must stay
		 * unique within this choice.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "authentication")
		public static class AuthenticationChoiceType implements
				IASN1PreparedElement {
			private static IASN1PreparedElementData preparedData_AuthenticationChoiceType = CoderFactory
					.getInstance().newPreparedElementData(
							AuthenticationChoiceType.class);

			@ASN1Element(name = "login", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
			private LOGIN login = null;

			@ASN1Element(name = "logout", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
			private LOGOUT logout = null;

			@ASN1Element(name = "get-user-level", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false)
			private GET_USER_LEVEL get_user_level = null;

			@ASN1Element(name = "response-user-level", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false)
			private RESP_USER_LEVEL response_user_level = null;

			@ASN1Element(name = "set-system-password", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = false)
			private SET_SYS_PWD set_system_password = null;

			@ASN1Element(name = "set-service-password", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = false)
			private SET_SVC_PWD set_service_password = null;

			@ASN1Element(name = "set-user-password", hasTag = true, tag = 6, hasDefaultValue = false, isOptional = false)
			private SET_USER_PWD set_user_password = null;

			public void initWithDefaults() {
			}

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_AuthenticationChoiceType;
			}

			public LOGIN getLogin() {
				return login;
			}

			private void setLogin(LOGIN login) {
				this.login = login;
			}

			public LOGOUT getLogout() {
				return logout;
			}

			private void setLogout(LOGOUT logout) {
				this.logout = logout;
			}

			private void setGet_user_level(GET_USER_LEVEL get_user_level) {
				this.get_user_level = get_user_level;
			}

			public RESP_USER_LEVEL getResponse_user_level() {
				return response_user_level;
			}

			private void setResponse_user_level(
					RESP_USER_LEVEL response_user_level) {
				this.response_user_level = response_user_level;
			}

			public SET_SYS_PWD getSet_system_password() {
				return set_system_password;
			}

			private void setSet_system_password(SET_SYS_PWD set_system_password) {
				this.set_system_password = set_system_password;
			}

			public SET_SVC_PWD getSet_service_password() {
				return set_service_password;
			}

			private void setSet_service_password(SET_SVC_PWD set_service_password) {
				this.set_service_password = set_service_password;
			}

			public SET_USER_PWD getSet_user_password() {
				return set_user_password;
			}

			private void setSet_user_password(SET_USER_PWD set_user_password) {
				this.set_user_password = set_user_password;
			}

			/**
			 * Each select here clears the other six alternatives, including get-user-level, so
			 * exactly the chosen field stays non-null.
			 */
			public void selectLogin(LOGIN login) {
				this.login = login;
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			public void selectLogout(LOGOUT logout) {
				this.logout = logout;
				setLogin(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			public void selectResponse_user_level(
					RESP_USER_LEVEL response_user_level) {
				this.response_user_level = response_user_level;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			public void selectSet_system_password(SET_SYS_PWD set_system_password) {
				this.set_system_password = set_system_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			public void selectSet_service_password(SET_SVC_PWD set_service_password) {
				this.set_service_password = set_service_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_user_password(null);
			}

			public void selectSet_user_password(SET_USER_PWD set_user_password) {
				this.set_user_password = set_user_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
			}

		}
	}
}
