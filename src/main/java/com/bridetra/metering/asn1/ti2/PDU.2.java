package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

// Nested choice types for the message alternatives
// (device management, target-specific, metering data reception and transceiver modules).
// Each choice type stores one selected alternative and offers accessors and select methods.
@ASN1PreparedElement
@ASN1Sequence( name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {
	
	

	/**
	 * CHOICE wrapper for the message alternatives. As in every choice type here, at most one
	 * alternative field is meant to be non-null at a time, and the coder picks which alternative
	 * to encode or decode from that one field.
	 */
	@ASN1Choice(name = "message")
	@ASN1PreparedElement
	public static class MessageChoiceType implements IASN1PreparedElement {

		/**
		 * CHOICE that groups the device-management alternatives. Each alternative is itself a
		 * CHOICE, so two tag levels identify a device-management message.
		 */
		@ASN1Choice(name = "device-management")
		@ASN1PreparedElement
		public static class Device_managementChoiceType implements IASN1PreparedElement {
			
			/**
			 * CHOICE over the radio-reception-list operations. Context tags 0 to 4 tell the
			 * alternatives apart on the wire, so they must stay unique here. Renumbering one
			 * changes the encoding that the peer expects.
			 */
			@ASN1Choice(name = "radio-reception-list")
			@ASN1PreparedElement
			public static class Radio_reception_listChoiceType implements IASN1PreparedElement {

				@ASN1Element(name = "get-radio-reception-list", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
				private GET_RADIO_RECEPTION_LIST get_radio_reception_list = null;

				@ASN1Element(name = "response-radio-reception-list", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
				private RESP_RADIO_RECEPTION_LIST response_radio_reception_list = null;

				@ASN1Element(name = "clear-radio-reception-list", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
				private CLEAR_RADIO_RECEPTION_LIST clear_radio_reception_list = null;

				@ASN1Element(name = "get-radio-reception-list-desc", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
				private GET_RADIO_RECEPTION_LIST_DESC get_radio_reception_list_desc = null;

				@ASN1Element(name = "response-radio-reception-list-desc", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
				private RESP_RADIO_RECEPTION_LIST_DESC response_radio_reception_list_desc = null;

				/**
				 * Built once, when the class is initialised, from this class's annotations. It is
				 * shared by all instances, so the coder does not have to re-read the annotations
				 * for every message.
				 */
				static private IASN1PreparedElementData preparedData_Radio_reception_listChoiceType = CoderFactory.getInstance().newPreparedElementData(Radio_reception_listChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Radio_reception_listChoiceType;
				}

				/**
				 * Nothing to set, because no alternative has a default value. A new instance has
				 * no alternative selected until a select method is called.
				 */
				public void initWithDefaults() {
				}

				/**
				 * Returns null whenever another alternative is selected. Callers find the active
				 * alternative by testing the getters for non-null.
				 */
				public CLEAR_RADIO_RECEPTION_LIST getClear_radio_reception_list() {
					return clear_radio_reception_list;
				}

				/**
				 * The setters are private so that outside code can only change the alternative
				 * through the select methods. Those methods keep the one-of rule.
				 */
				private void setClear_radio_reception_list(CLEAR_RADIO_RECEPTION_LIST value) {
					this.clear_radio_reception_list = value;
				}

				public GET_RADIO_RECEPTION_LIST getGet_radio_reception_list() {
					return get_radio_reception_list;
				}

				private void setGet_radio_reception_list(GET_RADIO_RECEPTION_LIST value) {
					this.get_radio_reception_list = value;
				}

				private void setGet_radio_reception_list_desc(GET_RADIO_RECEPTION_LIST_DESC value) {
					this.get_radio_reception_list_desc = value;
				}

				public RESP_RADIO_RECEPTION_LIST getResponse_radio_reception_list() {
					return response_radio_reception_list;
				}

				private void setResponse_radio_reception_list(RESP_RADIO_RECEPTION_LIST value) {
					this.response_radio_reception_list = value;
				}

				private void setResponse_radio_reception_list_desc(RESP_RADIO_RECEPTION_LIST_DESC value) {
					this.response_radio_reception_list_desc = value;
				}

				/**
				 * Makes this the only selected alternative by clearing the other four. Passing
				 * null leaves the choice with nothing selected, which cannot be encoded as a valid
				 * CHOICE.
				 */
				public void selectGet_radio_reception_list(GET_RADIO_RECEPTION_LIST val) {
					this.get_radio_reception_list = val;
					this.setResponse_radio_reception_list(null);
					this.setClear_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}

				public void selectResponse_radio_reception_list(RESP_RADIO_RECEPTION_LIST val) {
					this.response_radio_reception_list = val;
					this.setGet_radio_reception_list(null);
					this.setClear_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}

				public void selectClear_radio_reception_list(CLEAR_RADIO_RECEPTION_LIST val) {
					this.clear_radio_reception_list = val;
					this.setGet_radio_reception_list(null);
					this.setResponse_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}
			}

			/**
			 * CHOICE over the device-list and device-lifetime operations, with context tags 0 to
			 * 4. Tags restart at 0 in each choice because they only need to be unique among
			 * siblings.
			 */
			@ASN1Choice(name = "device-list")
			@ASN1PreparedElement
			public static class Device_listChoiceType implements IASN1PreparedElement {

				@ASN1Element(name = "get-devices", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
				private GET_DEVICES get_devices = null;

				@ASN1Element(name = "response-devices", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
				private RESP_DEVICES response_devices = null;

				@ASN1Element(name = "set-device-lifetime", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
				private SET_DEVICE_LIFETIME set_device_lifetime = null;

				@ASN1Element(name = "get-device-lifetime", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
				private GET_DEVICE_LIFETIME get_device_lifetime = null;

				@ASN1Element(name = "response-device-lifetime", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
				private RESP_DEVICE_LIFETIME response_device_lifetime = null;

				/**
				 * Shared per-class coder metadata, built once when the class is initialised.
				 */
				static private IASN1PreparedElementData preparedData_Device_listChoiceType = CoderFactory.getInstance().newPreparedElementData(Device_listChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Device_listChoiceType;
				}

				/**
				 * Empty because no alternative declares a default value.
				 */
				public void initWithDefaults() {
				}

				public GET_DEVICE_LIFETIME getGet_device_lifetime() {
					return get_device_lifetime;
				}

				private void setGet_device_lifetime(GET_DEVICE_LIFETIME value) {
					this.get_device_lifetime = value;
				}

				public GET_DEVICES getGet_devices() {
					return get_devices;
				}

				private void setGet_devices(GET_DEVICES value) {
					this.get_devices = value;
				}

				public RESP_DEVICE_LIFETIME getResponse_device_lifetime() {
					return response_device_lifetime;
				}

				private void setResponse_device_lifetime(RESP_DEVICE_LIFETIME value) {
					this.response_device_lifetime = value;
				}

				public RESP_DEVICES getResponse_devices() {
					return response_devices;
				}

				private void setResponse_devices(RESP_DEVICES value) {
					this.response_devices = value;
				}

				public SET_DEVICE_LIFETIME getSet_device_lifetime() {
					return this.set_device_lifetime;
				}

				private void setSet_device_lifetime(SET_DEVICE_LIFETIME value) {
					this.set_device_lifetime = value;
				}

				/**
				 * Each select method stores its argument and then nulls the other four fields. The
				 * order does not matter because every step writes a different field. Adding an
				 * alternative means clearing its field in every select method here.
				 */
				public void selectGet_device_lifetime(GET_DEVICE_LIFETIME val) {
					this.get_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				public void selectGet_devices(GET_DEVICES val) {
					this.get_devices = val;
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				public void selectResponse_device_lifetime(RESP_DEVICE_LIFETIME val) {
					this.response_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					return;
				}

				public void selectResponse_devices(RESP_DEVICES val) {
					this.response_devices = val;
					this.setGet_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				public void selectSet_device_lifetime(SET_DEVICE_LIFETIME val) {
					this.set_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}
			}

			/**
			 * The tag is explicit because this alternative is itself a CHOICE. A CHOICE has no tag
			 * of its own to replace, and the inner alternative's tag must stay on the wire so the
			 * decoder can tell which inner operation follows.
			 */
			@ASN1Element(name = "radio-reception-list", isOptional = false, hasTag = true, isImplicitTag = false, tag = 0, hasDefaultValue = false)
			private Radio_reception_listChoiceType radio_reception_list = null;
			@ASN1Element(name = "device-list", isOptional = false, hasTag = true, isImplicitTag = false, tag = 1, hasDefaultValue = false)
			private Device_listChoiceType device_list = null;

			/**
			 * Shared per-class coder metadata, built once when the class is initialised.
			 */
			static private IASN1PreparedElementData preparedData_Device_managementChoiceType = CoderFactory.getInstance().newPreparedElementData(Device_managementChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Device_managementChoiceType;
			}

			public void initWithDefaults() {
			}

			public Device_listChoiceType getDevice_list() {
				return device_list;
			}

			private void setDevice_list(Device_listChoiceType value) {
				this.device_list = value;
			}

			public Radio_reception_listChoiceType getRadio_reception_list() {
				return radio_reception_list;
			}

			private void setRadio_reception_list(Radio_reception_listChoiceType value) {
				this.radio_reception_list = value;
			}

			/**
			 * Two alternatives only, so selecting one clears just the other. A null argument
			 * leaves neither selected.
			 */
			public void selectDevice_list(Device_listChoiceType val) {
				this.device_list = val;
				this.setRadio_reception_list(null);
				return;
			}

			public void selectRadio_reception_list(Radio_reception_listChoiceType val) {
				this.radio_reception_list = val;
				this.setDevice_list(null);
				return;
			}
		}

		/**
		 * CHOICE over target commands and their responses at three levels (system, service, user),
		 * with tags 0 to 5. The alternatives come in pairs: each even tag holds a command and the
		 * odd tag after it holds the matching response.
		 */
		@ASN1Choice(name = "target-specific")
		@ASN1PreparedElement
		public static class Target_specificChoiceType implements IASN1PreparedElement {

			@ASN1Element(name = "exec-target-command-system", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
			private EXEC_TARGET_CMD_SYSTEM exec_target_command_system = null;

			@ASN1Element(name = "response-target-data-system", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
			private RESP_TARGET_DATA_SYSTEM response_target_data_system = null;

			@ASN1Element(name = "exec-target-command-service", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
			private EXEC_TARGET_CMD_SERVICE exec_target_command_service = null;

			@ASN1Element(name = "response-target-data-service", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
			private RESP_TARGET_DATA_SERVICE response_target_data_service = null;

			@ASN1Element(name = "exec-target-command-user", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
			private EXEC_TARGET_CMD_USER exec_target_command_user = null;

			@ASN1Element(name = "response-target-data-user", isOptional = false, hasTag = true, tag = 5, hasDefaultValue = false)
			private RESP_TARGET_DATA_USER response_target_data_user = null;

			/**
			 * Shared per-class coder metadata, built once when the class is initialised.
			 */
			static private IASN1PreparedElementData preparedData_Target_specificChoiceType = CoderFactory.getInstance().newPreparedElementData(Target_specificChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Target_specificChoiceType;
			}

			public void initWithDefaults() {
			}
		}

		/**
		 * CHOICE over the reception-filter operations, with context tags 0 to 5. Each select
		 * method below clears the other five fields, so exactly one alternative stays set when the
		 * argument is non-null.
		 */
		@ASN1Choice(name = "metering-data-reception")
		@ASN1PreparedElement
		public static class Metering_data_receptionChoiceType implements IASN1PreparedElement {

			@ASN1Element(name = "set-reception-filters", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
			private SET_REC_FILTERS set_reception_filters = null;

			@ASN1Element(name = "get-reception-filters", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
			private GET_REC_FILTERS get_reception_filters = null;

			@ASN1Element(name = "response-reception-filters", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
			private RESP_REC_FILTERS response_reception_filters = null;

			@ASN1Element(name = "clear-reception-filters", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
			private CLEAR_REC_FILTERS clear_reception_filters = null;

			@ASN1Element(name = "get-reception-filters-desc", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
			private GET_REC_FILTERS_DESC get_reception_filters_desc = null;

			@ASN1Element(name = "response-reception-filters-desc", isOptional = false, hasTag = true, tag = 5, hasDefaultValue = false)
			private RESP_REC_FILTERS_DESC response_reception_filters_desc = null;

			/**
			 * Shared per-class coder metadata, built once when the class is initialised.
			 */
			static private IASN1PreparedElementData preparedData_Metering_data_receptionChoiceType = CoderFactory.getInstance().newPreparedElementData(Metering_data_receptionChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Metering_data_receptionChoiceType;
			}

			public void initWithDefaults() {
			}

			public CLEAR_REC_FILTERS getClear_reception_filters() {
				return clear_reception_filters;
			}

			private void setClear_reception_filters(CLEAR_REC_FILTERS value) {
				this.clear_reception_filters = value;
			}

			public GET_REC_FILTERS getGet_reception_filters() {
				return get_reception_filters;
			}

			private void setGet_reception_filters(GET_REC_FILTERS value) {
				this.get_reception_filters = value;
			}

			private void setGet_reception_filters_desc(GET_REC_FILTERS_DESC value) {
				this.get_reception_filters_desc = value;
			}

			public RESP_REC_FILTERS getResponse_reception_filters() {
				return response_reception_filters;
			}

			private void setResponse_reception_filters(RESP_REC_FILTERS value) {
				this.response_reception_filters = value;
			}

			public GET_REC_FILTERS_DESC getGet_reception_filters_desc() {
				return get_reception_filters_desc;
			}

			public RESP_REC_FILTERS_DESC getResponse_reception_filters_desc() {
				return response_reception_filters_desc;
			}

			private void setResponse_reception_filters_desc(RESP_REC_FILTERS_DESC value) {
				this.response_reception_filters_desc = value;
			}

			public SET_REC_FILTERS getSet_reception_filters() {
				return set_reception_filters;
			}

			private void setSet_reception_filters(SET_REC_FILTERS value) {
				this.set_reception_filters = value;
			}

			/**
			 * Stores the set request and clears all five other alternatives. A leftover non-null
			 * field would leave two alternatives set at once.
			 */
			public void selectSet_reception_filters(SET_REC_FILTERS val) {
				this.set_reception_filters = val;
				this.setGet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			public void selectGet_reception_filters(GET_REC_FILTERS val) {
				this.get_reception_filters = val;
				this.setSet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			public void selectResponse_reception_filters(RESP_REC_FILTERS val) {
				this.response_reception_filters = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			public void selectClear_reception_filters(CLEAR_REC_FILTERS val) {
				this.clear_reception_filters = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			/**
			 * Clears all five other alternatives, including the non-desc get request, so the desc
			 * and non-desc variants are never both set.
			 */
			public void selectGet_reception_filters_desc(GET_REC_FILTERS_DESC val) {
				this.get_reception_filters_desc = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			public void selectResponse_reception_filters_desc(RESP_REC_FILTERS_DESC val) {
				this.response_reception_filters_desc = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				return;
			}
		}

		/**
		 * CHOICE that groups transceiver-module operations by module family. It has one
		 * alternative, explicitly tagged 0.
		 */
		@ASN1Choice(name = "transceiver-modules")
		@ASN1PreparedElement
		public static class Transceiver_modulesChoiceType implements IASN1PreparedElement {

			/**
			 * CHOICE over the r36 module operations, with context tags 0 to 5 covering module
			 * listing, reset and options.
			 */
			@ASN1Choice(name = "r36")
			@ASN1PreparedElement
			public static class R36ChoiceType implements IASN1PreparedElement {

				@ASN1Element(name = "get-r36-modules", isOptional = false, hasTag = true, tag = 0, hasDefaultValue = false)
				private GET_R36_MODS get_r36_modules = null;

				@ASN1Element(name = "response-r36-modules", isOptional = false, hasTag = true, tag = 1, hasDefaultValue = false)
				private RESP_R36_MODS response_r36_modules = null;

				@ASN1Element(name = "exec-r36-module-reset", isOptional = false, hasTag = true, tag = 2, hasDefaultValue = false)
				private EXEC_R36_MOD_RESET exec_r36_module_reset = null;

				@ASN1Element(name = "set-r36-module-options", isOptional = false, hasTag = true, tag = 3, hasDefaultValue = false)
				private SET_R36_MOD_OPTIONS set_r36_module_options = null;

				@ASN1Element(name = "get-r36-module-options", isOptional = false, hasTag = true, tag = 4, hasDefaultValue = false)
				private GET_R36_MOD_OPTIONS get_r36_module_options = null;

				@ASN1Element(name = "response-r36-module-options", isOptional = false, hasTag = true, tag = 5, hasDefaultValue = false)
				private RESP_R36_MOD_OPTIONS response_r36_module_options = null;

				/**
				 * Shared per-class coder metadata, built once when the class is initialised.
				 */
				static private IASN1PreparedElementData preparedData_R36ChoiceType = CoderFactory.getInstance().newPreparedElementData(R36ChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_R36ChoiceType;
				}

				public void initWithDefaults() {
				}
			}

			/**
			 * The tag is explicit for the same reason as the other nested CHOICE alternatives: the
			 * inner r36 alternative's tag has to remain visible on the wire.
			 */
			@ASN1Element(name = "r36", isOptional = false, hasTag = true, isImplicitTag = false, tag = 0, hasDefaultValue = false)
			private R36ChoiceType r36 = null;

			/**
			 * Shared per-class coder metadata, built once when the class is initialised.
			 */
			static private IASN1PreparedElementData preparedData_Transceiver_modulesChoiceType = CoderFactory.getInstance().newPreparedElementData(Transceiver_modulesChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Transceiver_modulesChoiceType;
			}

			/**
			 * Empty because the only alternative has no default value.
			 */
			public void initWithDefaults() {
			}
		}

	}

}// class
