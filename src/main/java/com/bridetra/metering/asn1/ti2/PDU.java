/*
 * Models one protocol data unit as annotated Java objects that the org.bn ASN.1 coder can encode
 * and decode. The unit is a sequence of a header and a message choice. The message choice picks
 * one of twelve command groups, and each group is itself a choice, sometimes nested one level
 * deeper, ending in leaf message types defined elsewhere in the package. The choice classes share
 * one scheme: a private field per alternative with null meaning not chosen, select methods that
 * store one value and null the rest, and is...Selected tests for non-null. Each class also keeps
 * one static metadata object from CoderFactory, which getPreparedData returns.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * Top-level SEQUENCE with two components marked non-optional: the header at context tag 0 and the
 * message choice at tag 1. Unlike the choice classes nested below, both components are held at
 * once. The setters are plain and public, so a caller builds a PDU by filling header and message
 * separately. Both start null, and nothing in this class fills them in.
 */
@ASN1PreparedElement
@ASN1Sequence(name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {
	
	/**
	 * CHOICE of the twelve message groups, tagged 0 to 11 in field order, each field holding a
	 * nested choice class. A non-null field marks the chosen group. Its select methods store the
	 * given group and null the eleven others. To read a message, test the is...Selected methods
	 * and then descend with the matching getter into the inner choice, which has its own selection
	 * tests.
	 */
	@ASN1PreparedElement
	@ASN1Choice(name = "message" )
	public static class MessageChoiceType implements IASN1PreparedElement {
		/**
		 * Coder metadata for this class, created once by CoderFactory when the class is
		 * initialized and shared by every instance. getPreparedData returns this reference instead
		 * of building metadata per object.
		 */
		private static IASN1PreparedElementData preparedData_MessageChoiceType = CoderFactory.getInstance().newPreparedElementData(MessageChoiceType.class);
		
		/**
		 * CHOICE of six telegram-selection messages at context tags 0 to 5. Every alternative is a
		 * leaf message type, so these fields leave isImplicitTag at the annotation default, while
		 * the enclosing message choice forces explicit tags on its nested-choice fields.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "telegram-selection" )
		public static class Telegram_selectionChoiceType implements IASN1PreparedElement {
			/**
			 * Shared per-class metadata, built once at class initialization and handed out by
			 * getPreparedData in this class.
			 */
			private static IASN1PreparedElementData preparedData_Telegram_selectionChoiceType = CoderFactory.getInstance().newPreparedElementData(Telegram_selectionChoiceType.class);
			
			/**
			 * Context tag 0. In ASN.1 the alternatives of a CHOICE are told apart by their tags,
			 * so the six tag numbers here must stay distinct; changing one changes the encoding
			 * that peers expect.
			 */
			@ASN1Element( name = "get-telegram-selection", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
			private GET_TELEGRAM_SELECTION get_telegram_selection = null;
			@ASN1Element( name = "set-telegram-selection", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false)
			private SET_TELEGRAM_SELECTION set_telegram_selection = null;
			@ASN1Element( name = "resp-telegram-selection", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false)
			private RESP_TELEGRAM_SELECTION resp_telegram_selection = null;
			@ASN1Element( name = "clear-telegram-selection", isOptional =  false , hasTag =  true, tag = 3, hasDefaultValue =  false)
			private CLEAR_TELEGRAM_SELECTION clear_telegram_selection = null;
			@ASN1Element( name = "get-telegram-selection-desc", isOptional =  false , hasTag =  true, tag = 4, hasDefaultValue =  false)
			private GET_TELEGRAM_SELECTION_DESC get_telegram_selection_desc = null;
			@ASN1Element( name = "resp-telegram-selection-desc", isOptional =  false , hasTag =  true, tag = 5, hasDefaultValue =  false)
			private RESP_TELEGRAM_SELECTION_DESC resp_telegram_selection_desc = null;
			
			/**
			 * A choice carries no default values, so nothing is set here and a fresh instance has
			 * all six alternatives null, with every selection test false.
			 */
			@Override
			public void initWithDefaults() {}
			
			/**
			 * Each getter returns the stored value, or null when that alternative is not the
			 * chosen one. Test the matching is...Selected method first to tell the cases apart.
			 */
			public GET_TELEGRAM_SELECTION getGet_telegram_selection() { return this.get_telegram_selection; }
			public SET_TELEGRAM_SELECTION getSet_telegram_selection() { return this.set_telegram_selection; }
			public RESP_TELEGRAM_SELECTION getResp_telegram_selection() { return this.resp_telegram_selection; }
			public CLEAR_TELEGRAM_SELECTION getClear_telegram_selection() { return this.clear_telegram_selection; }
			public GET_TELEGRAM_SELECTION_DESC getGet_telegram_selection_desc() { return this.get_telegram_selection_desc; }
			public RESP_TELEGRAM_SELECTION_DESC getResp_telegram_selection_desc() { return this.resp_telegram_selection_desc; }
			
			/**
			 * Private setters that only the select methods below call, to clear the alternatives
			 * not chosen. They write their own field and nothing else, so from ordinary outside
			 * code the state changes through the select methods alone.
			 */
			private void setGet_telegram_selection(GET_TELEGRAM_SELECTION value) { this.get_telegram_selection = value; }
			private void setSet_telegram_selection(SET_TELEGRAM_SELECTION value) { this.set_telegram_selection = value; }
			private void setResp_telegram_selection(RESP_TELEGRAM_SELECTION value) { this.resp_telegram_selection = value; }
			private void setClear_telegram_selection(CLEAR_TELEGRAM_SELECTION value) { this.clear_telegram_selection = value; }
			private void setGet_telegram_selection_desc(GET_TELEGRAM_SELECTION_DESC value) { this.get_telegram_selection_desc = value; }
			private void setResp_telegram_selection_desc(RESP_TELEGRAM_SELECTION_DESC value) { this.resp_telegram_selection_desc = value; }
			
			/**
			 * Stores the value as the chosen alternative, then nulls the other five. Example:
			 * after selectSet_telegram_selection(s) followed by selectGet_telegram_selection(g),
			 * getSet_telegram_selection returns null and only isGet_telegram_selectionSelected is
			 * true. Passing null clears every alternative and leaves no selection.
			 */
			public void selectGet_telegram_selection(GET_TELEGRAM_SELECTION value) {
				this.get_telegram_selection = value;
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			/**
			 * Same pattern for tag 1. Stores the set message and clears the remaining five fields,
			 * so any get, response, clear or description message chosen earlier is dropped.
			 */
			public void selectSet_telegram_selection(SET_TELEGRAM_SELECTION value) {
				this.set_telegram_selection = value;
				setGet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			/**
			 * Chooses the response alternative at tag 2 and nulls the five others. The object
			 * passed here becomes the only non-null field.
			 */
			public void selectResp_telegram_selection(RESP_TELEGRAM_SELECTION value) {
				this.resp_telegram_selection = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			/**
			 * Chooses the clear alternative at tag 3 and clears the other five, so only the clear
			 * message remains selected.
			 */
			public void selectClear_telegram_selection(CLEAR_TELEGRAM_SELECTION value) {
				this.clear_telegram_selection = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			/**
			 * Chooses the description request at tag 4 and clears the others. The order of the
			 * clearing calls does not matter, because each call writes only its own field.
			 */
			public void selectGet_telegram_selection_desc(GET_TELEGRAM_SELECTION_DESC value) {
				this.get_telegram_selection_desc = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setResp_telegram_selection_desc(null);
			}
			/**
			 * Chooses the description response at tag 5. The five clearing calls cover every other
			 * field, so after this call isResp_telegram_selection_descSelected is true exactly
			 * when the argument is non-null.
			 */
			public void selectResp_telegram_selection_desc(RESP_TELEGRAM_SELECTION_DESC value) {
				this.resp_telegram_selection_desc = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
			}
			
			/**
			 * Returns the class-wide metadata built once at class initialization. All instances
			 * return the same object.
			 */
			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Telegram_selectionChoiceType;
			}
		
		/**
		 * Each selection test compares one field with null. After any select call at most one of
		 * these six returns true. All six return false on a fresh instance or after a null was
		 * selected.
		 */
		public boolean isGet_telegram_selectionSelected() { return this.get_telegram_selection != null; }

		public boolean isSet_telegram_selectionSelected() { return this.set_telegram_selection != null; }

		public boolean isResp_telegram_selectionSelected() { return this.resp_telegram_selection != null; }

		public boolean isClear_telegram_selectionSelected() { return this.clear_telegram_selection != null; }

		public boolean isGet_telegram_selection_descSelected() { return this.get_telegram_selection_desc != null; }

		public boolean isResp_telegram_selection_descSelected() { return this.resp_telegram_selection_desc != null; }
}
		
		/**
		 * Tag 0 with isImplicitTag = false. This alternative is itself a CHOICE, and ASN.1 never
		 * tags a CHOICE implicitly, because the inner alternative's own tag has to stay visible.
		 * The context tag therefore wraps it explicitly. All twelve fields of this class carry the
		 * same setting.
		 */
		@ASN1Element( name = "authentication", isOptional =  false , hasTag =  true, tag = 0, isImplicitTag = false, hasDefaultValue =  false)
		private AuthenticationChoiceType authentication = null;
		@ASN1Element( name = "confirmation", isOptional =  false , hasTag =  true, tag = 1, isImplicitTag = false, hasDefaultValue =  false)
		private ConfirmationChoiceType confirmation = null;
		@ASN1Element( name = "identification", isOptional =  false , hasTag =  true, tag = 2, isImplicitTag = false, hasDefaultValue =  false)
		private IdentificationChoiceType identification = null;
		@ASN1Element( name = "features", isOptional =  false , hasTag =  true, tag = 3, isImplicitTag = false, hasDefaultValue =  false)
		private FeaturesChoiceType features = null;
		@ASN1Element( name = "system", isOptional =  false , hasTag =  true, tag = 4, isImplicitTag = false, hasDefaultValue =  false)
		private SystemChoiceType system = null;
		@ASN1Element( name = "network", isOptional =  false , hasTag =  true, tag = 5, isImplicitTag = false, hasDefaultValue =  false)
		private NetworkChoiceType network = null;
		@ASN1Element( name = "scheduling", isOptional =  false , hasTag =  true, tag = 6, isImplicitTag = false, hasDefaultValue =  false)
		private SchedulingChoiceType scheduling = null;
		@ASN1Element( name = "transceiver-modules", isOptional =  false , hasTag =  true, tag = 7, isImplicitTag = false, hasDefaultValue =  false)
		private Transceiver_modulesChoiceType transceiver_modules = null;
		@ASN1Element( name = "metering-data-reception", isOptional =  false , hasTag =  true, tag = 8, isImplicitTag = false, hasDefaultValue =  false)
		private Metering_data_receptionChoiceType metering_data_reception = null;
		@ASN1Element( name = "target-specific", isOptional =  false , hasTag =  true, tag = 9, isImplicitTag = false, hasDefaultValue =  false)
		private Target_specificChoiceType target_specific = null;
		@ASN1Element( name = "device-management", isOptional =  false , hasTag =  true, tag = 10, isImplicitTag = false, hasDefaultValue =  false)
		private Device_managementChoiceType device_management = null;
		/**
		 * Tag 11 is the last group. Any further group needs a tag number distinct from 0 to 11 so
		 * that decoding can still tell the alternatives apart.
		 */
		@ASN1Element( name = "telegram-selection", isOptional =  false , hasTag =  true, tag = 11, isImplicitTag = false, hasDefaultValue =  false)
		private Telegram_selectionChoiceType telegram_selection = null;
		
		/**
		 * A choice has no defaults, so a new message choice starts with all twelve group fields
		 * null.
		 */
		@Override
		public void initWithDefaults() {}
		
		/**
		 * Each getter returns the nested choice object for the chosen group, or null otherwise.
		 * The getters for transceiver-modules and target-specific are declared at the end of this
		 * class, after the selection tests.
		 */
		public AuthenticationChoiceType getAuthentication() { return this.authentication; }
		public ConfirmationChoiceType getConfirmation() { return this.confirmation; }
		public IdentificationChoiceType getIdentification() { return this.identification; }
		public FeaturesChoiceType getFeatures() { return this.features; }
		public SystemChoiceType getSystem() { return this.system; }
		public NetworkChoiceType getNetwork() { return this.network; }
		public SchedulingChoiceType getScheduling() { return this.scheduling; }
		public Metering_data_receptionChoiceType getMetering_data_reception() { return this.metering_data_reception; }
		public Device_managementChoiceType getDevice_management() { return this.device_management; }
		public Telegram_selectionChoiceType getTelegram_selection() { return this.telegram_selection; }
		
		/**
		 * Private setters that the select methods use to null the groups not chosen. They do no
		 * clearing of their own, so a call to one alone would not uphold the one-group rule; only
		 * the select methods combine them into that rule.
		 */
		private void setAuthentication(AuthenticationChoiceType value) { this.authentication = value; }
		private void setConfirmation(ConfirmationChoiceType value) { this.confirmation = value; }
		private void setIdentification(IdentificationChoiceType value) { this.identification = value; }
		private void setFeatures(FeaturesChoiceType value) { this.features = value; }
		private void setSystem(SystemChoiceType value) { this.system = value; }
		private void setNetwork(NetworkChoiceType value) { this.network = value; }
		private void setScheduling(SchedulingChoiceType value) { this.scheduling = value; }
		private void setTransceiver_modules(Transceiver_modulesChoiceType value) { this.transceiver_modules = value; }
		private void setMetering_data_reception(Metering_data_receptionChoiceType value) { this.metering_data_reception = value; }
		private void setTarget_specific(Target_specificChoiceType value) { this.target_specific = value; }
		private void setDevice_management(Device_managementChoiceType value) { this.device_management = value; }
		private void setTelegram_selection(Telegram_selectionChoiceType value) { this.telegram_selection = value; }
		
		/**
		 * Stores the authentication group and nulls the other eleven. Example: a message built
		 * with selectSystem(s) and then selectAuthentication(a) ends with getSystem returning null
		 * and isAuthenticationSelected true. selectAuthentication(null) instead leaves no group
		 * chosen.
		 */
		public void selectAuthentication(AuthenticationChoiceType value) {
			this.authentication = value;
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the confirmation group at tag 1 and clears the other eleven group fields.
		 */
		public void selectConfirmation(ConfirmationChoiceType value) {
			this.confirmation = value;
			setAuthentication(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the identification group at tag 2. The same eleven-way clearing keeps at most
		 * one group set.
		 */
		public void selectIdentification(IdentificationChoiceType value) {
			this.identification = value;
			setAuthentication(null);
			setConfirmation(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the features group at tag 3 and nulls every other group field.
		 */
		public void selectFeatures(FeaturesChoiceType value) {
			this.features = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the system group at tag 4 and clears the rest. The SystemChoiceType passed in is
		 * stored as given, and its own inner selection is left untouched.
		 */
		public void selectSystem(SystemChoiceType value) {
			this.system = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the network group at tag 5 and clears the other eleven fields.
		 */
		public void selectNetwork(NetworkChoiceType value) {
			this.network = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the scheduling group at tag 6. The clearing list skips only the scheduling field
		 * being set.
		 */
		public void selectScheduling(SchedulingChoiceType value) {
			this.scheduling = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the metering-data-reception group at tag 8. The fields cleared include tag 7
		 * (transceiver modules) and tag 9 (target specific) along with the rest.
		 */
		public void selectMetering_data_reception(Metering_data_receptionChoiceType value) {
			this.metering_data_reception = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setTarget_specific(null);
			setDevice_management(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the device-management group at tag 10 and nulls the eleven other groups.
		 */
		public void selectDevice_management(Device_managementChoiceType value) {
			this.device_management = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setTelegram_selection(null);
		}
		/**
		 * Chooses the telegram-selection group at tag 11, the last in tag order, and nulls groups
		 * 0 to 10.
		 */
		public void selectTelegram_selection(Telegram_selectionChoiceType value) {
			this.telegram_selection = value;
			setAuthentication(null);
			setConfirmation(null);
			setIdentification(null);
			setFeatures(null);
			setSystem(null);
			setNetwork(null);
			setScheduling(null);
			setTransceiver_modules(null);
			setMetering_data_reception(null);
			setTarget_specific(null);
			setDevice_management(null);
		}
		
		/**
		 * Returns the metadata object created once for this class. Every instance returns the same
		 * reference.
		 */
		@Override
		public IASN1PreparedElementData getPreparedData() {
			return preparedData_MessageChoiceType;
		}

		/**
		 * CHOICE between two nested choices: radio-reception-list at tag 0 and device-list at tag
		 * 1. Both are explicitly tagged because they are CHOICE types themselves. Each of the two
		 * select methods nulls the other field.
		 */
		@ASN1Choice(name = "device-management")
		@ASN1PreparedElement
		public static class Device_managementChoiceType implements IASN1PreparedElement {
			
			/**
			 * CHOICE of five radio-reception-list messages at tags 0 to 4: get, response, clear,
			 * and a description request and response. Its select methods null the four fields they
			 * do not set.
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
				 * Static metadata declared after the instance fields. Static initialization runs
				 * when the class is first used, whatever its place among the instance field
				 * declarations.
				 */
				static private IASN1PreparedElementData preparedData_Radio_reception_listChoiceType = CoderFactory.getInstance().newPreparedElementData(Radio_reception_listChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Radio_reception_listChoiceType;
				}

				/**
				 * A choice has no defaults, so all five fields start null.
				 */
				public void initWithDefaults() {
				}

				/**
				 * Getters and private setters are interleaved here. The setters exist so that the
				 * select methods can null the alternatives not chosen.
				 */
				public CLEAR_RADIO_RECEPTION_LIST getClear_radio_reception_list() {
					return clear_radio_reception_list;
				}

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
				 * Stores the get request at tag 0 and nulls the response, the clear request and
				 * both description fields. Example: after selectClear_radio_reception_list(c) and
				 * then this call with g, isClear_radio_reception_listSelected is false and
				 * isGet_radio_reception_listSelected is true.
				 */
				public void selectGet_radio_reception_list(GET_RADIO_RECEPTION_LIST val) {
					this.get_radio_reception_list = val;
					this.setResponse_radio_reception_list(null);
					this.setClear_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}

				/**
				 * Chooses the response at tag 1 and clears the get request, the clear request and
				 * both description fields.
				 */
				public void selectResponse_radio_reception_list(RESP_RADIO_RECEPTION_LIST val) {
					this.response_radio_reception_list = val;
					this.setGet_radio_reception_list(null);
					this.setClear_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}

				/**
				 * Chooses the clear request at tag 2 and clears the other four alternatives,
				 * including the two description fields at tags 3 and 4.
				 */
				public void selectClear_radio_reception_list(CLEAR_RADIO_RECEPTION_LIST val) {
					this.clear_radio_reception_list = val;
					this.setGet_radio_reception_list(null);
					this.setResponse_radio_reception_list(null);
					this.setGet_radio_reception_list_desc(null);
					this.setResponse_radio_reception_list_desc(null);
					return;
				}
			
		/**
		 * Non-null tests for each of the five alternatives. A fresh instance answers false to all
		 * of them.
		 */
		public boolean isGet_radio_reception_listSelected() { return this.get_radio_reception_list != null; }

		public boolean isResponse_radio_reception_listSelected() { return this.response_radio_reception_list != null; }

		public boolean isClear_radio_reception_listSelected() { return this.clear_radio_reception_list != null; }

		public boolean isGet_radio_reception_list_descSelected() { return this.get_radio_reception_list_desc != null; }

		public boolean isResponse_radio_reception_list_descSelected() { return this.response_radio_reception_list_desc != null; }

	/**
	 * Getters for the two description alternatives at tags 3 and 4. Each returns null unless that
	 * field holds the current value.
	 */
	public GET_RADIO_RECEPTION_LIST_DESC getGet_radio_reception_list_desc() { return this.get_radio_reception_list_desc; }

	public RESP_RADIO_RECEPTION_LIST_DESC getResponse_radio_reception_list_desc() { return this.response_radio_reception_list_desc; }
}

			/**
			 * CHOICE of five device-list messages at tags 0 to 4, covering device listing and
			 * device lifetime get, set and response. The fields are declared in tag order, while
			 * the accessors below are grouped by name.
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
				 * Shared per-class coder metadata, created once at class initialization.
				 */
				static private IASN1PreparedElementData preparedData_Device_listChoiceType = CoderFactory.getInstance().newPreparedElementData(Device_listChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Device_listChoiceType;
				}

				/**
				 * A choice has no defaults, so the five fields stay null until a select call.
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
				 * Chooses get-device-lifetime (tag 3) and nulls the other four. Example: after
				 * selectGet_devices(d) and then this call with l, getGet_devices returns null and
				 * getGet_device_lifetime returns l.
				 */
				public void selectGet_device_lifetime(GET_DEVICE_LIFETIME val) {
					this.get_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				/**
				 * Chooses get-devices at tag 0 and clears the response, both lifetime requests and
				 * the lifetime response.
				 */
				public void selectGet_devices(GET_DEVICES val) {
					this.get_devices = val;
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				/**
				 * Chooses the lifetime response at tag 4. The four clearing calls reach every
				 * other field.
				 */
				public void selectResponse_device_lifetime(RESP_DEVICE_LIFETIME val) {
					this.response_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					return;
				}

				/**
				 * Chooses the device-list response at tag 1 and clears the four other fields.
				 */
				public void selectResponse_devices(RESP_DEVICES val) {
					this.response_devices = val;
					this.setGet_devices(null);
					this.setSet_device_lifetime(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}

				/**
				 * Chooses set-device-lifetime at tag 2 and nulls the other four alternatives.
				 */
				public void selectSet_device_lifetime(SET_DEVICE_LIFETIME val) {
					this.set_device_lifetime = val;
					this.setGet_devices(null);
					this.setResponse_devices(null);
					this.setGet_device_lifetime(null);
					this.setResponse_device_lifetime(null);
					return;
				}
			
		/**
		 * Selection tests by non-null check. After a select call at most one of the five is true.
		 */
		public boolean isGet_devicesSelected() { return this.get_devices != null; }

		public boolean isResponse_devicesSelected() { return this.response_devices != null; }

		public boolean isSet_device_lifetimeSelected() { return this.set_device_lifetime != null; }

		public boolean isGet_device_lifetimeSelected() { return this.get_device_lifetime != null; }

		public boolean isResponse_device_lifetimeSelected() { return this.response_device_lifetime != null; }
}

			/**
			 * Explicit tag 0 wraps the nested radio-reception choice. Explicit tagging keeps the
			 * inner alternative's own tag in the encoding, as ASN.1 requires for a tagged CHOICE.
			 */
			@ASN1Element(name = "radio-reception-list", isOptional = false, hasTag = true, isImplicitTag = false, tag = 0, hasDefaultValue = false)
			private Radio_reception_listChoiceType radio_reception_list = null;
			/**
			 * Explicit tag 1 for the nested device-list choice, by the same rule.
			 */
			@ASN1Element(name = "device-list", isOptional = false, hasTag = true, isImplicitTag = false, tag = 1, hasDefaultValue = false)
			private Device_listChoiceType device_list = null;

			/**
			 * Per-class metadata, built once and shared by all instances.
			 */
			static private IASN1PreparedElementData preparedData_Device_managementChoiceType = CoderFactory.getInstance().newPreparedElementData(Device_managementChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Device_managementChoiceType;
			}

			/**
			 * A choice has no defaults, so both nested choice fields start null.
			 */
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
			 * Stores the device-list choice and nulls the radio-reception field, so at most one of
			 * the two nested choices is set afterward.
			 */
			public void selectDevice_list(Device_listChoiceType val) {
				this.device_list = val;
				this.setRadio_reception_list(null);
				return;
			}

			/**
			 * Stores the radio-reception choice and nulls the device-list field. Passing null
			 * leaves neither set.
			 */
			public void selectRadio_reception_list(Radio_reception_listChoiceType val) {
				this.radio_reception_list = val;
				this.setDevice_list(null);
				return;
			}
		
		/**
		 * Non-null tests for the two nested choices. Both are false on a fresh instance.
		 */
		public boolean isRadio_reception_listSelected() { return this.radio_reception_list != null; }

		public boolean isDevice_listSelected() { return this.device_list != null; }
}

		/**
		 * CHOICE of six target-specific alternatives at tags 0 to 5. For each of three levels
		 * named system, service and user, it pairs an exec command with a response. The class
		 * exposes getters and selection tests for these fields.
		 */
		@ASN1Choice(name = "target-specific")
		@ASN1PreparedElement
		public static class Target_specificChoiceType implements IASN1PreparedElement {

			/**
			 * Context tag 0. The six distinct tags are what identify each alternative in the
			 * encoding.
			 */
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
			 * Metadata created once for this class when it is initialized, and shared by all
			 * instances.
			 */
			static private IASN1PreparedElementData preparedData_Target_specificChoiceType = CoderFactory.getInstance().newPreparedElementData(Target_specificChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Target_specificChoiceType;
			}

			/**
			 * A choice has no defaults, so every field starts null.
			 */
			public void initWithDefaults() {
			}
		
		/**
		 * Each test is true only when its field is non-null. A fresh instance answers false to all
		 * six.
		 */
		public boolean isExec_target_command_systemSelected() { return this.exec_target_command_system != null; }

		public boolean isResponse_target_data_systemSelected() { return this.response_target_data_system != null; }

		public boolean isExec_target_command_serviceSelected() { return this.exec_target_command_service != null; }

		public boolean isResponse_target_data_serviceSelected() { return this.response_target_data_service != null; }

		public boolean isExec_target_command_userSelected() { return this.exec_target_command_user != null; }

		public boolean isResponse_target_data_userSelected() { return this.response_target_data_user != null; }

	/**
	 * Each getter returns its field, or null when that alternative is not the chosen one.
	 */
	public EXEC_TARGET_CMD_SYSTEM getExec_target_command_system() { return this.exec_target_command_system; }

	public RESP_TARGET_DATA_SYSTEM getResponse_target_data_system() { return this.response_target_data_system; }

	public EXEC_TARGET_CMD_SERVICE getExec_target_command_service() { return this.exec_target_command_service; }

	public RESP_TARGET_DATA_SERVICE getResponse_target_data_service() { return this.response_target_data_service; }

	public EXEC_TARGET_CMD_USER getExec_target_command_user() { return this.exec_target_command_user; }

	public RESP_TARGET_DATA_USER getResponse_target_data_user() { return this.response_target_data_user; }
}

		/**
		 * CHOICE of six reception-filter messages at tags 0 to 5: set, get, response, clear, and a
		 * description request and response. Each select method keeps one field and nulls the other
		 * five.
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
			 * Shared coder metadata for this class, created at class initialization.
			 */
			static private IASN1PreparedElementData preparedData_Metering_data_receptionChoiceType = CoderFactory.getInstance().newPreparedElementData(Metering_data_receptionChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Metering_data_receptionChoiceType;
			}

			/**
			 * A choice has no defaults, so a fresh instance selects nothing.
			 */
			public void initWithDefaults() {
			}

			/**
			 * Getters return null for any alternative not currently chosen. The private setters
			 * beside them serve only the select methods.
			 */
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
			 * Stores the set-filters message at tag 0 and nulls the other five. Example:
			 * selectGet_reception_filters(g) followed by selectSet_reception_filters(s) leaves
			 * getGet_reception_filters returning null and getSet_reception_filters returning s.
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

			/**
			 * Chooses get-filters at tag 1 and clears set, response, clear and both description
			 * fields.
			 */
			public void selectGet_reception_filters(GET_REC_FILTERS val) {
				this.get_reception_filters = val;
				this.setSet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			/**
			 * Chooses the filter response at tag 2. The clearing covers the five other fields.
			 */
			public void selectResponse_reception_filters(RESP_REC_FILTERS val) {
				this.response_reception_filters = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				this.setResponse_reception_filters_desc(null);
				return;
			}

			/**
			 * Chooses clear-filters at tag 3 and nulls the other five alternatives.
			 */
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
			 * Chooses the description request at tag 4 and nulls the rest, including the
			 * description response at tag 5.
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

			/**
			 * Chooses the description response at tag 5. Passing null clears all six fields.
			 */
			public void selectResponse_reception_filters_desc(RESP_REC_FILTERS_DESC val) {
				this.response_reception_filters_desc = val;
				this.setSet_reception_filters(null);
				this.setGet_reception_filters(null);
				this.setResponse_reception_filters(null);
				this.setClear_reception_filters(null);
				this.setGet_reception_filters_desc(null);
				return;
			}
		
		/**
		 * Non-null tests. After any select call at most one is true.
		 */
		public boolean isSet_reception_filtersSelected() { return this.set_reception_filters != null; }

		public boolean isGet_reception_filtersSelected() { return this.get_reception_filters != null; }

		public boolean isResponse_reception_filtersSelected() { return this.response_reception_filters != null; }

		public boolean isClear_reception_filtersSelected() { return this.clear_reception_filters != null; }

		public boolean isGet_reception_filters_descSelected() { return this.get_reception_filters_desc != null; }

		public boolean isResponse_reception_filters_descSelected() { return this.response_reception_filters_desc != null; }
}

		/**
		 * CHOICE with one alternative, r36 at explicit tag 0, which is itself a nested choice.
		 * isR36Selected and getR36 read that single field.
		 */
		@ASN1Choice(name = "transceiver-modules")
		@ASN1PreparedElement
		public static class Transceiver_modulesChoiceType implements IASN1PreparedElement {

			/**
			 * CHOICE of six r36 messages at tags 0 to 5: module listing and its response, module
			 * reset, and module options set, get and response.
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
				 * Per-class metadata, built once at initialization.
				 */
				static private IASN1PreparedElementData preparedData_R36ChoiceType = CoderFactory.getInstance().newPreparedElementData(R36ChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_R36ChoiceType;
				}

				/**
				 * A choice has no defaults, so all six fields start null.
				 */
				public void initWithDefaults() {
				}
			
		/**
		 * Non-null tests for each alternative. They are false on a fresh instance.
		 */
		public boolean isGet_r36_modulesSelected() { return this.get_r36_modules != null; }

		public boolean isResponse_r36_modulesSelected() { return this.response_r36_modules != null; }

		public boolean isExec_r36_module_resetSelected() { return this.exec_r36_module_reset != null; }

		public boolean isSet_r36_module_optionsSelected() { return this.set_r36_module_options != null; }

		public boolean isGet_r36_module_optionsSelected() { return this.get_r36_module_options != null; }

		public boolean isResponse_r36_module_optionsSelected() { return this.response_r36_module_options != null; }

	/**
	 * Each getter returns null unless that alternative's field holds a value.
	 */
	public GET_R36_MODS getGet_r36_modules() { return this.get_r36_modules; }

	public RESP_R36_MODS getResponse_r36_modules() { return this.response_r36_modules; }

	public EXEC_R36_MOD_RESET getExec_r36_module_reset() { return this.exec_r36_module_reset; }

	public SET_R36_MOD_OPTIONS getSet_r36_module_options() { return this.set_r36_module_options; }

	public GET_R36_MOD_OPTIONS getGet_r36_module_options() { return this.get_r36_module_options; }

	public RESP_R36_MOD_OPTIONS getResponse_r36_module_options() { return this.response_r36_module_options; }
}

			/**
			 * Explicit tag 0, because the alternative is itself a CHOICE. The tag wraps the inner
			 * choice's own tag rather than replacing it.
			 */
			@ASN1Element(name = "r36", isOptional = false, hasTag = true, isImplicitTag = false, tag = 0, hasDefaultValue = false)
			private R36ChoiceType r36 = null;

			/**
			 * Metadata shared by all instances, built once at class initialization.
			 */
			static private IASN1PreparedElementData preparedData_Transceiver_modulesChoiceType = CoderFactory.getInstance().newPreparedElementData(Transceiver_modulesChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Transceiver_modulesChoiceType;
			}

			/**
			 * This single-alternative choice has no defaults, so r36 starts null.
			 */
			public void initWithDefaults() {
			}
		
		/**
		 * True only when the r36 field is non-null.
		 */
		public boolean isR36Selected() { return this.r36 != null; }

	public R36ChoiceType getR36() { return this.r36; }
}

		/**
		 * CHOICE of three nested scheduling choices: timer at tag 0, data-export at tag 1 and
		 * data-import at tag 2, each explicitly tagged. The nested timer class is declared after
		 * the fields that use it, which Java allows for static nested classes.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name="scheduling")
		public static class SchedulingChoiceType implements IASN1PreparedElement{

			/**
			 * CHOICE of six data-import messages at tags 0 to 5. Each field is followed by its
			 * private setter and public getter. The select methods further down keep one field set
			 * and null the others.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name="data-import")
			public static class Data_importChoiceType implements IASN1PreparedElement{

				/**
				 * Tag 0. A null value means the set message is not the chosen alternative.
				 */
				@ASN1Element( name = "set-data-imports" , isOptional =  false , hasTag =  true, tag =  0, hasDefaultValue =  false )
				private SET_DATA_IMPORTS set_data_imports = null;

				private void setSet_data_imports(SET_DATA_IMPORTS value) {
					this.set_data_imports = value;
				}
				public SET_DATA_IMPORTS getSet_data_imports() {
					return set_data_imports;
				}

				@ASN1Element( name = "get-data-imports" , isOptional =  false , hasTag =  true, tag =  1, hasDefaultValue =  false )
				private GET_DATA_IMPORTS get_data_imports = null;

				private void setGet_data_imports(GET_DATA_IMPORTS value) {
					this.get_data_imports = value;
				}
				public GET_DATA_IMPORTS getGet_data_imports() {
					return get_data_imports;
				}

				@ASN1Element( name = "response-data-imports" , isOptional =  false , hasTag =  true, tag =  2, hasDefaultValue =  false )
				private RESP_DATA_IMPORTS response_data_imports = null;

				private void setResponse_data_imports(RESP_DATA_IMPORTS value) {
					this.response_data_imports = value;
				}
				public RESP_DATA_IMPORTS getResponse_data_imports() {
					return response_data_imports;
				}

				@ASN1Element( name = "clear-data-imports" , isOptional =  false , hasTag =  true, tag =  3, hasDefaultValue =  false )
				private CLEAR_DATA_IMPORTS clear_data_imports = null;

				private void setClear_data_imports(CLEAR_DATA_IMPORTS value) {
					this.clear_data_imports = value;
				}
				public CLEAR_DATA_IMPORTS getClear_data_imports() {
					return clear_data_imports;
				}

				@ASN1Element( name = "get-data-imports-desc" , isOptional =  false , hasTag =  true, tag =  4, hasDefaultValue =  false )
				private GET_DATA_IMPORTS_DESC get_data_imports_desc = null;

				private void setGet_data_imports_desc(GET_DATA_IMPORTS_DESC value) {
					this.get_data_imports_desc = value;
				}
				public GET_DATA_IMPORTS_DESC getGet_data_imports_desc() {
					return get_data_imports_desc;
				}

				@ASN1Element( name = "response-data-imports-desc" , isOptional =  false , hasTag =  true, tag =  5, hasDefaultValue =  false )
				private RESP_DATA_IMPORTS_DESC response_data_imports_desc = null;

				private void setResponse_data_imports_desc(RESP_DATA_IMPORTS_DESC value) {
					this.response_data_imports_desc = value;
				}
				public RESP_DATA_IMPORTS_DESC getResponse_data_imports_desc() {
					return response_data_imports_desc;
				}

				/**
				 * A choice has no defaults, so all six fields start null.
				 */
				@Override
				public void initWithDefaults() {
				
				}

				/**
				 * Metadata created once per class. It is declared after the fields, which does not
				 * affect initialization because it is static.
				 */
				private static IASN1PreparedElementData preparedData_Data_importChoiceType = CoderFactory.getInstance().newPreparedElementData(Data_importChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Data_importChoiceType;
				}

				/**
				 * Stores set-data-imports and nulls the other five. Example: after
				 * selectClear_data_imports(c) and then this call with s,
				 * isClear_data_importsSelected is false and isSet_data_importsSelected is true.
				 */
				public void selectSet_data_imports(SET_DATA_IMPORTS value){
					this.set_data_imports=value;
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				/**
				 * Chooses get-data-imports at tag 1 and clears the other five fields.
				 */
				public void selectGet_data_imports(GET_DATA_IMPORTS value){
					this.get_data_imports=value;
					setSet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				/**
				 * Chooses the response at tag 2 and nulls set, get, clear and both description
				 * fields.
				 */
				public void selectResponse_data_imports(RESP_DATA_IMPORTS value){
					this.response_data_imports=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				/**
				 * Chooses clear-data-imports at tag 3 and clears the rest.
				 */
				public void selectClear_data_imports(CLEAR_DATA_IMPORTS value){
					this.clear_data_imports=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setGet_data_imports_desc(null);
					setResponse_data_imports_desc(null);
				}

				/**
				 * Chooses the description request at tag 4. The fields cleared include the
				 * description response at tag 5.
				 */
				public void selectGet_data_imports_desc(GET_DATA_IMPORTS_DESC value){
					this.get_data_imports_desc=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setResponse_data_imports_desc(null);
				}

				/**
				 * Chooses the description response at tag 5. Passing null leaves no alternative
				 * set.
				 */
				public void selectResponse_data_imports_desc(RESP_DATA_IMPORTS_DESC value){
					this.response_data_imports_desc=value;
					setSet_data_imports(null);
					setGet_data_imports(null);
					setResponse_data_imports(null);
					setClear_data_imports(null);
					setGet_data_imports_desc(null);
				}
			
		/**
		 * Non-null tests. At most one is true after a select call.
		 */
		public boolean isSet_data_importsSelected() { return this.set_data_imports != null; }

		public boolean isGet_data_importsSelected() { return this.get_data_imports != null; }

		public boolean isResponse_data_importsSelected() { return this.response_data_imports != null; }

		public boolean isClear_data_importsSelected() { return this.clear_data_imports != null; }

		public boolean isGet_data_imports_descSelected() { return this.get_data_imports_desc != null; }

		public boolean isResponse_data_imports_descSelected() { return this.response_data_imports_desc != null; }
}

			/**
			 * CHOICE of eleven data-export messages at tags 0 to 10. Tags 0 to 5 are the set, get,
			 * response, clear and description pair for exports; tags 6 to 10 are the same kinds
			 * for export options. Each select method keeps one field and nulls all ten others, so
			 * a new alternative needs its clearing call added to every select method.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name="data-export")
			public static class Data_exportChoiceType implements IASN1PreparedElement{

				/**
				 * Tag 0. Each field's private setter and public getter follow it directly.
				 */
				@ASN1Element( name = "set-data-exports" , isOptional =  false , hasTag =  true, tag =  0, hasDefaultValue =  false )
				private SET_DATA_EXPORTS set_data_exports = null;

				private void setSet_data_exports(SET_DATA_EXPORTS value) {
					this.set_data_exports = value;
				}
				public SET_DATA_EXPORTS getSet_data_exports() {
					return set_data_exports;
				}

				@ASN1Element( name = "get-data-exports" , isOptional =  false , hasTag =  true, tag =  1, hasDefaultValue =  false )
				private GET_DATA_EXPORTS get_data_exports = null;

				private void setGet_data_exports(GET_DATA_EXPORTS value) {
					this.get_data_exports = value;
				}
				public GET_DATA_EXPORTS getGet_data_exports() {
					return get_data_exports;
				}

				@ASN1Element( name = "response-data-exports" , isOptional =  false , hasTag =  true, tag =  2, hasDefaultValue =  false )
				private RESP_DATA_EXPORTS response_data_exports = null;

				private void setResponse_data_exports(RESP_DATA_EXPORTS value) {
					this.response_data_exports = value;
				}
				public RESP_DATA_EXPORTS getResponse_data_exports() {
					return response_data_exports;
				}

				@ASN1Element( name = "clear-data-exports" , isOptional =  false , hasTag =  true, tag =  3, hasDefaultValue =  false )
				private CLEAR_DATA_EXPORTS clear_data_exports = null;

				private void setClear_data_exports(CLEAR_DATA_EXPORTS value) {
					this.clear_data_exports = value;
				}
				public CLEAR_DATA_EXPORTS getClear_data_exports() {
					return clear_data_exports;
				}

				@ASN1Element( name = "get-data-exports-desc" , isOptional =  false , hasTag =  true, tag =  4, hasDefaultValue =  false )
				private GET_DATA_EXPORTS_DESC get_data_exports_desc = null;

				private void setGet_data_exports_desc(GET_DATA_EXPORTS_DESC value) {
					this.get_data_exports_desc = value;
				}
				public GET_DATA_EXPORTS_DESC getGet_data_exports_desc() {
					return get_data_exports_desc;
				}

				@ASN1Element( name = "response-data-exports-desc" , isOptional =  false , hasTag =  true, tag =  5, hasDefaultValue =  false )
				private RESP_DATA_EXPORTS_DESC response_data_exports_desc = null;

				private void setResponse_data_exports_desc(RESP_DATA_EXPORTS_DESC value) {
					this.response_data_exports_desc = value;
				}
				public RESP_DATA_EXPORTS_DESC getResponse_data_exports_desc() {
					return response_data_exports_desc;
				}

				/**
				 * Tag 6 starts the export-option alternatives. They sit in the same choice as the
				 * export ones, so choosing an option message also clears any export message.
				 */
				@ASN1Element( name = "set-data-export-options" , isOptional =  false , hasTag =  true, tag =  6, hasDefaultValue =  false )
				private SET_DATA_EXPORT_OPTIONS set_data_export_options = null;

				private void setSet_data_export_options(SET_DATA_EXPORT_OPTIONS value) {
					this.set_data_export_options = value;
				}
				public SET_DATA_EXPORT_OPTIONS getSet_data_export_options() {
					return set_data_export_options;
				}

				@ASN1Element( name = "get-data-export-options" , isOptional =  false , hasTag =  true, tag =  7, hasDefaultValue =  false )
				private GET_DATA_EXPORT_OPTIONS get_data_export_options = null;

				private void setGet_data_export_options(GET_DATA_EXPORT_OPTIONS value) {
					this.get_data_export_options = value;
				}
				public GET_DATA_EXPORT_OPTIONS getGet_data_export_options() {
					return get_data_export_options;
				}

				@ASN1Element( name = "response-data-export-options" , isOptional =  false , hasTag =  true, tag =  8, hasDefaultValue =  false )
				private RESP_DATA_EXPORT_OPTIONS response_data_export_options = null;

				private void setResponse_data_export_options(RESP_DATA_EXPORT_OPTIONS value) {
					this.response_data_export_options = value;
				}
				public RESP_DATA_EXPORT_OPTIONS getResponse_data_export_options() {
					return response_data_export_options;
				}

				@ASN1Element( name = "get-data-export-options-desc" , isOptional =  false , hasTag =  true, tag =  9, hasDefaultValue =  false )
				private GET_DATA_EXPORT_OPTIONS_DESC get_data_export_options_desc = null;

				private void setGet_data_export_options_desc(GET_DATA_EXPORT_OPTIONS_DESC value) {
					this.get_data_export_options_desc = value;
				}
				public GET_DATA_EXPORT_OPTIONS_DESC getGet_data_export_options_desc() {
					return get_data_export_options_desc;
				}

				@ASN1Element( name = "response-data-export-options-desc" , isOptional =  false , hasTag =  true, tag =  10, hasDefaultValue =  false )
				private RESP_DATA_EXPORT_OPTIONS_DESC response_data_export_options_desc = null;

				private void setResponse_data_export_options_desc(RESP_DATA_EXPORT_OPTIONS_DESC value) {
					this.response_data_export_options_desc = value;
				}
				public RESP_DATA_EXPORT_OPTIONS_DESC getResponse_data_export_options_desc() {
					return response_data_export_options_desc;
				}

				/**
				 * A choice has no defaults, so all eleven fields start null.
				 */
				@Override
				public void initWithDefaults() {
				
				}

				/**
				 * Per-class metadata, built once when the class is initialized.
				 */
				private static IASN1PreparedElementData preparedData_Data_exportChoiceType = CoderFactory.getInstance().newPreparedElementData(Data_exportChoiceType.class);

				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Data_exportChoiceType;
				}

				/**
				 * Stores set-data-exports and nulls the ten others. Example:
				 * selectGet_data_export_options(o) followed by selectSet_data_exports(s) leaves
				 * getGet_data_export_options returning null and only isSet_data_exportsSelected
				 * true.
				 */
				public void selectSet_data_exports(SET_DATA_EXPORTS value){
					this.set_data_exports=value;
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses get-data-exports at tag 1 and clears the other ten fields.
				 */
				public void selectGet_data_exports(GET_DATA_EXPORTS value){
					this.get_data_exports=value;
					setSet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the exports response at tag 2 and nulls the ten other alternatives.
				 */
				public void selectResponse_data_exports(RESP_DATA_EXPORTS value){
					this.response_data_exports=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses clear-data-exports at tag 3. The export-option fields are cleared as
				 * well.
				 */
				public void selectClear_data_exports(CLEAR_DATA_EXPORTS value){
					this.clear_data_exports=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the exports description request at tag 4 and clears the other ten
				 * fields.
				 */
				public void selectGet_data_exports_desc(GET_DATA_EXPORTS_DESC value){
					this.get_data_exports_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the exports description response at tag 5 and clears the rest, options
				 * included.
				 */
				public void selectResponse_data_exports_desc(RESP_DATA_EXPORTS_DESC value){
					this.response_data_exports_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses set-data-export-options at tag 6 and nulls the six export fields and the
				 * four other option fields.
				 */
				public void selectSet_data_export_options(SET_DATA_EXPORT_OPTIONS value){
					this.set_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses get-data-export-options at tag 7 and clears the other ten.
				 */
				public void selectGet_data_export_options(GET_DATA_EXPORT_OPTIONS value){
					this.get_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the options response at tag 8 and nulls every other field.
				 */
				public void selectResponse_data_export_options(RESP_DATA_EXPORT_OPTIONS value){
					this.response_data_export_options=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setGet_data_export_options_desc(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the options description request at tag 9 and clears the other ten.
				 */
				public void selectGet_data_export_options_desc(GET_DATA_EXPORT_OPTIONS_DESC value){
					this.get_data_export_options_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setResponse_data_export_options_desc(null);
				}

				/**
				 * Chooses the options description response at tag 10. Passing null leaves all
				 * eleven fields null.
				 */
				public void selectResponse_data_export_options_desc(RESP_DATA_EXPORT_OPTIONS_DESC value){
					this.response_data_export_options_desc=value;
					setSet_data_exports(null);
					setGet_data_exports(null);
					setResponse_data_exports(null);
					setClear_data_exports(null);
					setGet_data_exports_desc(null);
					setResponse_data_exports_desc(null);
					setSet_data_export_options(null);
					setGet_data_export_options(null);
					setResponse_data_export_options(null);
					setGet_data_export_options_desc(null);
				}
			
		/**
		 * Non-null tests for the eleven alternatives. After a select call at most one is true.
		 */
		public boolean isSet_data_exportsSelected() { return this.set_data_exports != null; }

		public boolean isGet_data_exportsSelected() { return this.get_data_exports != null; }

		public boolean isResponse_data_exportsSelected() { return this.response_data_exports != null; }

		public boolean isClear_data_exportsSelected() { return this.clear_data_exports != null; }

		public boolean isGet_data_exports_descSelected() { return this.get_data_exports_desc != null; }

		public boolean isResponse_data_exports_descSelected() { return this.response_data_exports_desc != null; }

		public boolean isSet_data_export_optionsSelected() { return this.set_data_export_options != null; }

		public boolean isGet_data_export_optionsSelected() { return this.get_data_export_options != null; }

		public boolean isResponse_data_export_optionsSelected() { return this.response_data_export_options != null; }

		public boolean isGet_data_export_options_descSelected() { return this.get_data_export_options_desc != null; }

		public boolean isResponse_data_export_options_descSelected() { return this.response_data_export_options_desc != null; }
}

			/**
			 * Explicit tag 0 on the nested timer choice, so its inner alternative tag stays in the
			 * encoding.
			 */
			@ASN1Element( name = "timer" , isOptional =  false , hasTag =  true, tag =  0, isImplicitTag = false, hasDefaultValue =  false )
			private TimerChoiceType timer = null;

			private void setTimer(TimerChoiceType value) {
				this.timer = value;
			}
			public TimerChoiceType getTimer() {
				return timer;
			}

			/**
			 * Explicit tag 1 for the nested data-export choice, for the same reason.
			 */
			@ASN1Element( name = "data-export" , isOptional =  false , hasTag =  true, tag =  1, isImplicitTag = false, hasDefaultValue =  false )
			private Data_exportChoiceType data_export = null;

			private void setData_export(Data_exportChoiceType value) {
				this.data_export = value;
			}
			public Data_exportChoiceType getData_export() {
				return data_export;
			}

			/**
			 * Explicit tag 2 for the nested data-import choice.
			 */
			@ASN1Element( name = "data-import" , isOptional =  false , hasTag =  true, tag =  2, isImplicitTag = false, hasDefaultValue =  false )
			private Data_importChoiceType data_import = null;

			private void setData_import(Data_importChoiceType value) {
				this.data_import = value;
			}
			public Data_importChoiceType getData_import() {
				return data_import;
			}

			/**
			 * A choice has no defaults, so all three nested fields start null.
			 */
			@Override
			public void initWithDefaults() {
			
			}

			/**
			 * Metadata shared by all instances, created once at class initialization.
			 */
			private static IASN1PreparedElementData preparedData_SchedulingChoiceType = CoderFactory.getInstance().newPreparedElementData(SchedulingChoiceType.class);

			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_SchedulingChoiceType;
			}

			/**
			 * Stores the timer choice and nulls data-export and data-import. Example:
			 * selectData_import(i) followed by selectTimer(t) leaves getData_import returning null
			 * and isTimerSelected true.
			 */
			public void selectTimer(TimerChoiceType value){
				this.timer=value;
				setData_export(null);
				setData_import(null);
			}

			/**
			 * Stores the data-export choice and clears timer and data-import.
			 */
			public void selectData_export(Data_exportChoiceType value){
				this.data_export=value;
				setTimer(null);
				setData_import(null);
			}

			/**
			 * Stores the data-import choice and clears timer and data-export. Passing null clears
			 * all three.
			 */
			public void selectData_import(Data_importChoiceType value){
				this.data_import=value;
				setTimer(null);
				setData_export(null);
			}

			/**
			 * CHOICE of seven schedule-timer messages at tags 0 to 6: set, get, response, clear, a
			 * description request and response, and exec-schedule-timer. Each select method nulls
			 * the six fields it does not set, exec-schedule-timer included.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "timer")
			public static class TimerChoiceType implements IASN1PreparedElement {

				 
				/**
				 * Tag 0. The annotation is split across lines but carries the same attributes as
				 * the other leaf alternatives.
				 */
				@ASN1Element( name = "set-schedule-timers"
			 			, isOptional = false, hasTag = true, tag = 0, hasDefaultValue=false)
				private SET_SCD_TIMERS set_schedule_timers = null; 

				 
				@ASN1Element( name = "get-schedule-timers"
			 			, isOptional = false, hasTag = true, tag = 1, hasDefaultValue=false)
				private GET_SCD_TIMERS get_schedule_timers = null; 

				 
				@ASN1Element( name = "response-schedule-timers"
			 			, isOptional = false, hasTag = true, tag = 2, hasDefaultValue=false)
				private RESP_SCD_TIMERS response_schedule_timers = null; 

				 
				@ASN1Element( name = "clear-schedule-timers"
			 			, isOptional = false, hasTag = true, tag = 3, hasDefaultValue=false)
				private CLEAR_SCD_TIMERS clear_schedule_timers = null; 

				 
				@ASN1Element( name = "get-schedule-timers-desc"
			 			, isOptional = false, hasTag = true, tag = 4, hasDefaultValue=false)
				private GET_SCD_TIMERS_DESC get_schedule_timers_desc = null; 

				 
				@ASN1Element( name = "response-schedule-timers-desc"
			 			, isOptional = false, hasTag = true, tag = 5, hasDefaultValue=false)
				private RESP_SCD_TIMERS_DESC response_schedule_timers_desc = null; 

				 
				/**
				 * Tag 6. Its getter is declared at the end of the class, after the selection
				 * tests.
				 */
				@ASN1Element( name = "exec-schedule-timer"
			 			, isOptional = false, hasTag = true, tag = 6, hasDefaultValue=false)
				private EXEC_SCD_TIMER exec_schedule_timer = null; 

				/**
				 * Per-class metadata, built once at class initialization and returned by
				 * getPreparedData.
				 */
				private static IASN1PreparedElementData preparedData_TimerChoiceType=
				CoderFactory.getInstance().newPreparedElementData(TimerChoiceType.class);

				/**
				 * getter for clear_schedule_timers
				 */
				public com.bridetra.metering.asn1.ti2.CLEAR_SCD_TIMERS getClear_schedule_timers() {
					return clear_schedule_timers;
				}

				/**
				 * getter for get_schedule_timers
				 */
				public com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS getGet_schedule_timers() {
					return get_schedule_timers;
				}

				/**
				 * getter for get_schedule_timers_desc
				 */
				public com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS_DESC getGet_schedule_timers_desc() {
					return get_schedule_timers_desc;
				}

				/**
				 * getter for response_schedule_timers
				 */
				public com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS getResponse_schedule_timers() {
					return response_schedule_timers;
				}

				/**
				 * getter for response_schedule_timers_desc
				 */
				public com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS_DESC getResponse_schedule_timers_desc() {
					return response_schedule_timers_desc;
				}

				/**
				 * getter for set_schedule_timers
				 */
				public com.bridetra.metering.asn1.ti2.SET_SCD_TIMERS getSet_schedule_timers() {
					return set_schedule_timers;
				}

				/**
				 * setter for clear_schedule_timers
				 */
				private void setClear_schedule_timers(com.bridetra.metering.asn1.ti2.CLEAR_SCD_TIMERS value) {
					this.clear_schedule_timers = value;
				}

				/**
				 * setter for exec_schedule_timer
				 */
				private void setExec_schedule_timer(EXEC_SCD_TIMER value) {
					this.exec_schedule_timer = value;
				}

				/**
				 * setter for get_schedule_timers
				 */
				private void setGet_schedule_timers(com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS value) {
					this.get_schedule_timers = value;
				}

				/** 
				 * This choice has no default values to set. 
				 */
				@Override
				public void initWithDefaults() {
				}

				/**
				 * setter for get_schedule_timers_desc
				 */
				private void setGet_schedule_timers_desc(com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS_DESC value) {
					this.get_schedule_timers_desc = value;
				}

				/**
				 * setter for response_schedule_timers
				 */
				private void setResponse_schedule_timers(com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS value) {
					this.response_schedule_timers = value;
				}

				/**
				 * setter for response_schedule_timers_desc
				 */
				private void setResponse_schedule_timers_desc(com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS_DESC value) {
					this.response_schedule_timers_desc = value;
				}

				/**
				 * setter for set_schedule_timers
				 */
				private void setSet_schedule_timers(com.bridetra.metering.asn1.ti2.SET_SCD_TIMERS value) {
					this.set_schedule_timers = value;
				}

				/** 
				 * Select the element set_schedule_timers. 
				 */
				public void selectSet_schedule_timers(com.bridetra.metering.asn1.ti2.SET_SCD_TIMERS value) {
					// Stores set-schedule-timers and nulls the six others, exec-schedule-timer
					// included. Example: after selectGet_schedule_timers(g) and then this call
					// with s, getGet_schedule_timers returns null and getSet_schedule_timers
					// returns s.
					this.set_schedule_timers = value;
					setGet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setClear_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setResponse_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/** 
				 * Select the element get_schedule_timers. 
				 */
				public void selectGet_schedule_timers(com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS value) {
					// Chooses get-schedule-timers at tag 1 and clears the six other fields.
					this.get_schedule_timers = value;
					setSet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setClear_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setResponse_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/** 
				 * Select the element response_schedule_timers. 
				 */
				public void selectResponse_schedule_timers(com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS value) {
					// Chooses the timers response at tag 2 and clears the rest, exec included.
					this.response_schedule_timers = value;
					setSet_schedule_timers(null);
					setGet_schedule_timers(null);
					setClear_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setResponse_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/** 
				 * Select the element clear_schedule_timers. 
				 */
				public void selectClear_schedule_timers(com.bridetra.metering.asn1.ti2.CLEAR_SCD_TIMERS value) {
					// Chooses clear-schedule-timers at tag 3 and nulls the other six.
					this.clear_schedule_timers = value;
					setSet_schedule_timers(null);
					setGet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setResponse_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/** 
				 * Select the element get_schedule_timers_desc. 
				 */
				public void selectGet_schedule_timers_desc(com.bridetra.metering.asn1.ti2.GET_SCD_TIMERS_DESC value) {
					// Chooses the description request at tag 4 and clears the rest.
					this.get_schedule_timers_desc = value;
					setSet_schedule_timers(null);
					setGet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setClear_schedule_timers(null);
					setResponse_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/** 
				 * Select the element response_schedule_timers_desc. 
				 */
				public void selectResponse_schedule_timers_desc(com.bridetra.metering.asn1.ti2.RESP_SCD_TIMERS_DESC value) {
					// Chooses the description response at tag 5. Passing null clears all seven
					// fields.
					this.response_schedule_timers_desc = value;
					setSet_schedule_timers(null);
					setGet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setClear_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/**
				 * Returns the shared metadata object for this class. All instances return the same
				 * reference.
				 */
				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_TimerChoiceType;
				}

			
		/**
		 * Non-null tests for the seven timer alternatives. At most one is true after a select
		 * call.
		 */
		public boolean isSet_schedule_timersSelected() { return this.set_schedule_timers != null; }

		public boolean isGet_schedule_timersSelected() { return this.get_schedule_timers != null; }

		public boolean isResponse_schedule_timersSelected() { return this.response_schedule_timers != null; }

		public boolean isClear_schedule_timersSelected() { return this.clear_schedule_timers != null; }

		public boolean isGet_schedule_timers_descSelected() { return this.get_schedule_timers_desc != null; }

		public boolean isResponse_schedule_timers_descSelected() { return this.response_schedule_timers_desc != null; }

		public boolean isExec_schedule_timerSelected() { return this.exec_schedule_timer != null; }

	public EXEC_SCD_TIMER getExec_schedule_timer() { return this.exec_schedule_timer; }
}
		
		/**
		 * Non-null tests for the three nested scheduling choices.
		 */
		public boolean isTimerSelected() { return this.timer != null; }

		public boolean isData_exportSelected() { return this.data_export != null; }

		public boolean isData_importSelected() { return this.data_import != null; }
}

		/**
		 * CHOICE of thirteen network alternatives at tags 0 to 12. The three main-interface
		 * messages and the two description messages (tags 9 and 10) are leaf types. The other
		 * eight, such as lan-interface and firewall, are nested choices and carry isImplicitTag =
		 * false. Every select method here nulls the twelve fields it does not set.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "network")
		public static class NetworkChoiceType implements IASN1PreparedElement {

			 
			/**
			 * Tag 0 leaf alternative. isImplicitTag is not set, so it keeps the annotation's
			 * default tagging.
			 */
			@ASN1Element( name = "set-main-network-interface"
		 			, isOptional = false, hasTag = true, tag = 0, hasDefaultValue=false)
			private SET_MAIN_NETWORK_INTERFACE set_main_network_interface = null; 

			 
			@ASN1Element( name = "get-main-network-interface"
		 			, isOptional = false, hasTag = true, tag = 1, hasDefaultValue=false)
			private GET_MAIN_NETWORK_INTERFACE get_main_network_interface = null; 

			 
			@ASN1Element( name = "response-main-network-interface"
		 			, isOptional = false, hasTag = true, tag = 2, hasDefaultValue=false)
			private RESP_MAIN_NETWORK_INTERFACE response_main_network_interface = null; 

			/**
			 * Tag 3 holds a nested CHOICE, so it is tagged explicitly to keep the inner
			 * alternative's tag in the encoding. The same holds for tags 4 to 8, 11 and 12.
			 */
			@ASN1Element( name = "lan-interface"
		 			, isOptional = false, hasTag = true, tag = 3, hasDefaultValue=false, isImplicitTag = false)
			private Lan_interfaceChoiceType lan_interface = null; 

			 
			@ASN1Element( name = "cellular-modem-interface"
		 			, isOptional = false, hasTag = true, tag = 4, hasDefaultValue=false, isImplicitTag = false)
			private Cellular_modem_interfaceChoiceType cellular_modem_interface = null; 

			 
			@ASN1Element( name = "proxy-servers"
		 			, isOptional = false, hasTag = true, tag = 5, hasDefaultValue=false, isImplicitTag = false)
			private Proxy_serversChoiceType proxy_servers = null; 

			 
			@ASN1Element( name = "ftp-servers"
		 			, isOptional = false, hasTag = true, tag = 6, hasDefaultValue=false, isImplicitTag = false)
			private Ftp_serversChoiceType ftp_servers = null; 

			 
			@ASN1Element( name = "ntp-servers"
		 			, isOptional = false, hasTag = true, tag = 7, hasDefaultValue=false, isImplicitTag = false)
			private Ntp_serversChoiceType ntp_servers = null; 

			 
			@ASN1Element( name = "wlan-interface"
		 			, isOptional = false, hasTag = true, tag = 8, hasDefaultValue=false, isImplicitTag = false)
			private Wlan_interfaceChoiceType wlan_interface = null; 

			 
			/**
			 * Tags 9 and 10 are leaf messages again, so like tags 0 to 2 they omit isImplicitTag.
			 */
			@ASN1Element( name = "get-main-network-interface-desc"
		 			, isOptional = false, hasTag = true, tag = 9, hasDefaultValue=false)
			private GET_MAIN_NETWORK_INTERFACE_DESC get_main_network_interface_desc = null; 

			 
			@ASN1Element( name = "response-main-network-interface-desc"
		 			, isOptional = false, hasTag = true, tag = 10, hasDefaultValue=false)
			private RESP_MAIN_NETWORK_INTERFACE_DESC response_main_network_interface_desc = null; 

			 
			@ASN1Element( name = "sftp-servers"
		 			, isOptional = false, hasTag = true, tag = 11, hasDefaultValue=false, isImplicitTag = false)
			private Sftp_serversChoiceType sftp_servers = null; 

			 
			@ASN1Element( name = "firewall"
		 			, isOptional = false, hasTag = true, tag = 12, hasDefaultValue=false, isImplicitTag = false)
			private FirewallChoiceType firewall = null; 

			/**
			 * Metadata shared by all instances, created once at class initialization.
			 */
			private static IASN1PreparedElementData preparedData_NetworkChoiceType=
			CoderFactory.getInstance().newPreparedElementData(NetworkChoiceType.class);

			/**
			 * getter for set_main_network_interface
			 */
			public com.bridetra.metering.asn1.ti2.SET_MAIN_NETWORK_INTERFACE getSet_main_network_interface() {
				return set_main_network_interface;
			}

			/**
			 * getter for get_main_network_interface
			 */
			public com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE getGet_main_network_interface() {
				return get_main_network_interface;
			}

			/**
			 * getter for response_main_network_interface
			 */
			public com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE getResponse_main_network_interface() {
				return response_main_network_interface;
			}

			/**
			 * getter for lan_interface
			 */
			public Lan_interfaceChoiceType getLan_interface() {
				// Getters for nested alternatives return the inner choice object. Its own
				// selection is read separately through that object's is...Selected methods.
				return lan_interface;
			}

			/**
			 * getter for cellular_modem_interface
			 */
			public Cellular_modem_interfaceChoiceType getCellular_modem_interface() {
				return cellular_modem_interface;
			}

			/**
			 * getter for proxy_servers
			 */
			public Proxy_serversChoiceType getProxy_servers() {
				return proxy_servers;
			}

			/**
			 * getter for ftp_servers
			 */
			public Ftp_serversChoiceType getFtp_servers() {
				return ftp_servers;
			}

			/**
			 * getter for ntp_servers
			 */
			public Ntp_serversChoiceType getNtp_servers() {
				return ntp_servers;
			}

			/**
			 * getter for wlan_interface
			 */
			public Wlan_interfaceChoiceType getWlan_interface() {
				return wlan_interface;
			}

			/**
			 * getter for get_main_network_interface_desc
			 */
			public com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE_DESC getGet_main_network_interface_desc() {
				return get_main_network_interface_desc;
			}

			/**
			 * getter for response_main_network_interface_desc
			 */
			public com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE_DESC getResponse_main_network_interface_desc() {
				return response_main_network_interface_desc;
			}

			/**
			 * getter for sftp_servers
			 */
			public Sftp_serversChoiceType getSftp_servers() {
				return sftp_servers;
			}

			/**
			 * getter for firewall
			 */
			public FirewallChoiceType getFirewall() {
				return firewall;
			}

			/**
			 * setter for set_main_network_interface
			 */
			private void setSet_main_network_interface(com.bridetra.metering.asn1.ti2.SET_MAIN_NETWORK_INTERFACE value) {
				// Private setters used only for clearing by the select methods. Each writes its
				// own field and touches no other.
				this.set_main_network_interface = value;
			}

			/** 
			 * This choice has no default values to set. 
			 */
			@Override
			public void initWithDefaults() {
			}

			/**
			 * setter for get_main_network_interface
			 */
			private void setGet_main_network_interface(com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE value) {
				this.get_main_network_interface = value;
			}

			/**
			 * setter for response_main_network_interface
			 */
			private void setResponse_main_network_interface(com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE value) {
				this.response_main_network_interface = value;
			}

			/**
			 * setter for lan_interface
			 */
			private void setLan_interface(Lan_interfaceChoiceType value) {
				this.lan_interface = value;
			}

			/**
			 * setter for cellular_modem_interface
			 */
			private void setCellular_modem_interface(Cellular_modem_interfaceChoiceType value) {
				this.cellular_modem_interface = value;
			}

			/**
			 * setter for proxy_servers
			 */
			private void setProxy_servers(Proxy_serversChoiceType value) {
				this.proxy_servers = value;
			}

			/**
			 * setter for ftp_servers
			 */
			private void setFtp_servers(Ftp_serversChoiceType value) {
				this.ftp_servers = value;
			}

			/**
			 * setter for ntp_servers
			 */
			private void setNtp_servers(Ntp_serversChoiceType value) {
				this.ntp_servers = value;
			}

			/**
			 * setter for wlan_interface
			 */
			private void setWlan_interface(Wlan_interfaceChoiceType value) {
				this.wlan_interface = value;
			}

			/**
			 * setter for get_main_network_interface_desc
			 */
			private void setGet_main_network_interface_desc(com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE_DESC value) {
				this.get_main_network_interface_desc = value;
			}

			/**
			 * setter for response_main_network_interface_desc
			 */
			private void setResponse_main_network_interface_desc(com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE_DESC value) {
				this.response_main_network_interface_desc = value;
			}

			/**
			 * setter for sftp_servers
			 */
			private void setSftp_servers(Sftp_serversChoiceType value) {
				this.sftp_servers = value;
			}

			/**
			 * setter for firewall
			 */
			private void setFirewall(FirewallChoiceType value) {
				this.firewall = value;
			}

			/** 
			 * Select the element set_main_network_interface. 
			 */
			public void selectSet_main_network_interface(com.bridetra.metering.asn1.ti2.SET_MAIN_NETWORK_INTERFACE value) {
				// Stores set-main-network-interface and nulls the other twelve. Example: after
				// selectFirewall(f) and then this call with s, isFirewallSelected is false and
				// isSet_main_network_interfaceSelected is true.
				this.set_main_network_interface = value;
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element get_main_network_interface. 
			 */
			public void selectGet_main_network_interface(com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE value) {
				// Chooses get-main-network-interface at tag 1 and clears the twelve other fields.
				this.get_main_network_interface = value;
				setSet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element response_main_network_interface. 
			 */
			public void selectResponse_main_network_interface(com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE value) {
				// Chooses the main-interface response at tag 2 and clears the rest.
				this.response_main_network_interface = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element lan_interface. 
			 */
			public void selectLan_interface(Lan_interfaceChoiceType value) {
				// Chooses the nested lan-interface choice at tag 3. The inner choice object is
				// stored as passed, and its own selection is unchanged.
				this.lan_interface = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element cellular_modem_interface. 
			 */
			public void selectCellular_modem_interface(Cellular_modem_interfaceChoiceType value) {
				// Chooses the cellular modem choice at tag 4 and nulls the twelve others.
				this.cellular_modem_interface = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element proxy_servers. 
			 */
			public void selectProxy_servers(Proxy_serversChoiceType value) {
				// Chooses the proxy-servers choice at tag 5 and clears every other field.
				this.proxy_servers = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element ftp_servers. 
			 */
			public void selectFtp_servers(Ftp_serversChoiceType value) {
				// Chooses the ftp-servers choice at tag 6 and nulls the twelve other alternatives,
				// sftp-servers included.
				this.ftp_servers = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element ntp_servers. 
			 */
			public void selectNtp_servers(Ntp_serversChoiceType value) {
				// Chooses the ntp-servers choice at tag 7 and clears the rest.
				this.ntp_servers = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element get_main_network_interface_desc. 
			 */
			public void selectGet_main_network_interface_desc(com.bridetra.metering.asn1.ti2.GET_MAIN_NETWORK_INTERFACE_DESC value) {
				// Chooses the main-interface description request at tag 9 and clears the other
				// twelve.
				this.get_main_network_interface_desc = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element response_main_network_interface_desc. 
			 */
			public void selectResponse_main_network_interface_desc(com.bridetra.metering.asn1.ti2.RESP_MAIN_NETWORK_INTERFACE_DESC value) {
				// Chooses the main-interface description response at tag 10 and nulls every other
				// alternative.
				this.response_main_network_interface_desc = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setSftp_servers(null);
				setFirewall(null);
			}

			/** 
			 * Select the element firewall. 
			 */
			public void selectFirewall(FirewallChoiceType value) {
				// Chooses the firewall choice at tag 12 and clears tags 0 to 11.
				this.firewall = value;
				setSet_main_network_interface(null);
				setGet_main_network_interface(null);
				setResponse_main_network_interface(null);
				setLan_interface(null);
				setCellular_modem_interface(null);
				setProxy_servers(null);
				setFtp_servers(null);
				setNtp_servers(null);
				setWlan_interface(null);
				setGet_main_network_interface_desc(null);
				setResponse_main_network_interface_desc(null);
				setSftp_servers(null);
			}

			/**
			 * Returns the shared network-choice metadata built once when the class was
			 * initialized.
			 */
			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_NetworkChoiceType;
			}


			/**
			 * Chooses the sftp-servers choice at tag 11. Although it is declared after
			 * getPreparedData, it clears the same twelve other fields as the other select methods.
			 */
			public void selectSftp_servers(Sftp_serversChoiceType sftp_servers) {
				this.sftp_servers = sftp_servers;
				setSet_main_network_interface( null );
				setGet_main_network_interface( null );
				setResponse_main_network_interface( null );
				setLan_interface( null );
				setCellular_modem_interface( null );
				setProxy_servers( null );
				setFtp_servers( null );
				setNtp_servers( null );
				setWlan_interface( null );
				setGet_main_network_interface_desc( null );
				setResponse_main_network_interface_desc( null );
				setFirewall( null );
			}


			/**
			 * Chooses the wlan-interface choice at tag 8 and nulls the other twelve fields, sftp
			 * and firewall included.
			 */
			public void selectWlan_interface(Wlan_interfaceChoiceType wlan_interface) {
				this.wlan_interface = wlan_interface;
				setSet_main_network_interface( null );
				setGet_main_network_interface( null );
				setResponse_main_network_interface( null );
				setLan_interface( null );
				setCellular_modem_interface( null );
				setProxy_servers( null );
				setFtp_servers( null );
				setNtp_servers( null );
				setGet_main_network_interface_desc( null );
				setResponse_main_network_interface_desc( null );
				setSftp_servers( null );
				setFirewall( null );
			}
			/**
			 * CHOICE of six firewall-rule messages at tags 0 to 5: set, get, response, clear, and
			 * a description request and response. The metadata field comes first here. Each select
			 * method nulls the five other fields.
			 */
			@ASN1PreparedElement
			@ASN1Choice( name = "firewall" )
			public static class FirewallChoiceType implements IASN1PreparedElement {
				/**
				 * Per-class metadata created once at class initialization.
				 */
				private static IASN1PreparedElementData preparedData_FirewallChoiceType = CoderFactory.getInstance().newPreparedElementData( FirewallChoiceType.class );
				@ASN1Element( name = "set-firewall-rules", hasTag = true, tag = 0, hasDefaultValue = false, isOptional =  false )
				private SET_FIREWALL_RULES set_firewall_rules = null;
				@ASN1Element( name = "get-firewall-rules", hasTag = true, tag = 1, hasDefaultValue = false, isOptional =  false )
				private GET_FIREWALL_RULES get_firewall_rules = null;
				@ASN1Element( name = "response-firewall-rules", hasTag = true, tag = 2, hasDefaultValue = false, isOptional =  false )
				private RESP_FIREWALL_RULES response_firewall_rules = null;
				@ASN1Element( name = "clear-firewall-rules", hasTag = true, tag = 3, hasDefaultValue = false, isOptional =  false )
				private CLEAR_FIREWALL_RULES clear_firewall_rules = null;
				@ASN1Element( name = "get-firewall-rules-desc", hasTag = true, tag = 4, hasDefaultValue = false, isOptional =  false )
				private GET_FIREWALL_RULES_DESC get_firewall_rules_desc = null;
				@ASN1Element( name = "response-firewall-rules-desc", hasTag = true, tag = 5, hasDefaultValue = false, isOptional =  false )
				private RESP_FIREWALL_RULES_DESC response_firewall_rules_desc = null;


				/**
				 * Private setters used by the select methods to null the alternatives not chosen.
				 */
				private void setClear_firewall_rules(CLEAR_FIREWALL_RULES clear_firewall_rules) {
					this.clear_firewall_rules = clear_firewall_rules;
				}


				private void setGet_firewall_rules(GET_FIREWALL_RULES get_firewall_rules) {
					this.get_firewall_rules = get_firewall_rules;
				}


				private void setGet_firewall_rules_desc(GET_FIREWALL_RULES_DESC get_firewall_rules_desc) {
					this.get_firewall_rules_desc = get_firewall_rules_desc;
				}


				private void setResponse_firewall_rules(RESP_FIREWALL_RULES response_firewall_rules) {
					this.response_firewall_rules = response_firewall_rules;
				}


				private void setResponse_firewall_rules_desc(RESP_FIREWALL_RULES_DESC response_firewall_rules_desc) {
					this.response_firewall_rules_desc = response_firewall_rules_desc;
				}


				private void setSet_firewall_rules(SET_FIREWALL_RULES set_firewall_rules) {
					this.set_firewall_rules = set_firewall_rules;
				}


				/**
				 * Each getter returns the field, or null when that alternative is not the chosen
				 * one.
				 */
				public CLEAR_FIREWALL_RULES getClear_firewall_rules() {
					return clear_firewall_rules;
				}


				public GET_FIREWALL_RULES getGet_firewall_rules() {
					return get_firewall_rules;
				}


				public GET_FIREWALL_RULES_DESC getGet_firewall_rules_desc() {
					return get_firewall_rules_desc;
				}


				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_FirewallChoiceType;
				}


				public RESP_FIREWALL_RULES getResponse_firewall_rules() {
					return response_firewall_rules;
				}


				public RESP_FIREWALL_RULES_DESC getResponse_firewall_rules_desc() {
					return response_firewall_rules_desc;
				}


				public SET_FIREWALL_RULES getSet_firewall_rules() {
					return set_firewall_rules;
				}


				@Override
				public void initWithDefaults() {}


				/**
				 * Chooses clear-firewall-rules at tag 3 and nulls the other five. Example: after
				 * selectSet_firewall_rules(s) and then this call with c, getSet_firewall_rules
				 * returns null and getClear_firewall_rules returns c.
				 */
				public void selectClear_firewall_rules(CLEAR_FIREWALL_RULES clear_firewall_rules) {
					this.clear_firewall_rules = clear_firewall_rules;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				/**
				 * Chooses get-firewall-rules at tag 1 and clears the five other fields.
				 */
				public void selectGet_firewall_rules(GET_FIREWALL_RULES get_firewall_rules) {
					this.get_firewall_rules = get_firewall_rules;
					setSet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				/**
				 * Chooses the rules description request at tag 4 and clears the rest.
				 */
				public void selectGet_firewall_rules_desc(GET_FIREWALL_RULES_DESC get_firewall_rules_desc) {
					this.get_firewall_rules_desc = get_firewall_rules_desc;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setResponse_firewall_rules_desc( null );
				}


				/**
				 * Chooses the rules response at tag 2 and nulls the other five.
				 */
				public void selectResponse_firewall_rules(RESP_FIREWALL_RULES response_firewall_rules) {
					this.response_firewall_rules = response_firewall_rules;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				/**
				 * Chooses the rules description response at tag 5 and clears the other
				 * alternatives.
				 */
				public void selectResponse_firewall_rules_desc(RESP_FIREWALL_RULES_DESC response_firewall_rules_desc) {
					this.response_firewall_rules_desc = response_firewall_rules_desc;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
				}


				/**
				 * Chooses set-firewall-rules at tag 0. Passing null leaves all six fields null.
				 */
				public void selectSet_firewall_rules(SET_FIREWALL_RULES set_firewall_rules) {
					this.set_firewall_rules = set_firewall_rules;
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}

			
		/**
		 * Non-null tests for the six firewall alternatives.
		 */
		public boolean isSet_firewall_rulesSelected() { return this.set_firewall_rules != null; }

		public boolean isGet_firewall_rulesSelected() { return this.get_firewall_rules != null; }

		public boolean isResponse_firewall_rulesSelected() { return this.response_firewall_rules != null; }

		public boolean isClear_firewall_rulesSelected() { return this.clear_firewall_rules != null; }

		public boolean isGet_firewall_rules_descSelected() { return this.get_firewall_rules_desc != null; }

		public boolean isResponse_firewall_rules_descSelected() { return this.response_firewall_rules_desc != null; }
}
			/**
			 * CHOICE of eight sftp-server messages at tags 0 to 7: set, get, response, clear, a
			 * description pair, and exec-sftp-test with its response. Each select method nulls the
			 * seven fields it does not set.
			 */
			@ASN1PreparedElement
			@ASN1Choice( name = "sftp-servers" )
			public static class Sftp_serversChoiceType implements IASN1PreparedElement {
				/**
				 * Per-class metadata, built once and shared by all instances.
				 */
				private static IASN1PreparedElementData preparedData_Sftp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData( Sftp_serversChoiceType.class );
				@ASN1Element( name = "set-sftp-servers", hasTag = true, tag = 0, hasDefaultValue = false, isOptional =  false )
				private SET_SFTP_SERVERS set_sftp_servers = null;
				@ASN1Element( name = "get-sftp-servers", hasTag = true, tag = 1, hasDefaultValue = false, isOptional =  false )
				private GET_SFTP_SERVERS get_sftp_servers = null;
				@ASN1Element( name = "response-sftp-servers", hasTag = true, tag = 2, hasDefaultValue = false, isOptional =  false )
				private RESP_SFTP_SERVERS response_sftp_servers = null;
				@ASN1Element( name = "clear-sftp-servers", hasTag = true, tag = 3, hasDefaultValue = false, isOptional =  false )
				private CLEAR_SFTP_SERVERS clear_sftp_servers = null;
				@ASN1Element( name = "get-sftp-servers-desc", hasTag = true, tag = 4, hasDefaultValue = false, isOptional =  false )
				private GET_SFTP_SERVERS_DESC get_sftp_servers_desc = null;
				@ASN1Element( name = "response-sftp-servers-desc", hasTag = true, tag = 5, hasDefaultValue = false, isOptional =  false )
				private RESP_SFTP_SERVERS_DESC response_sftp_servers_desc = null;
				@ASN1Element( name = "exec-sftp-test", hasTag = true, tag = 6, hasDefaultValue = false, isOptional =  false )
				private EXEC_SFTP_TEST exec_sftp_test = null;
				@ASN1Element( name = "response-sftp-test", hasTag = true, tag = 7, hasDefaultValue = false, isOptional =  false )
				private RESP_SFTP_TEST response_sftp_test = null;


				/**
				 * Private setters. The select methods call them to clear the alternatives not
				 * chosen.
				 */
				private void setClear_sftp_servers(CLEAR_SFTP_SERVERS clear_sftp_servers) {
					this.clear_sftp_servers = clear_sftp_servers;
				}


				private void setExec_sftp_test(EXEC_SFTP_TEST exec_sftp_test) {
					this.exec_sftp_test = exec_sftp_test;
				}


				private void setGet_sftp_servers(GET_SFTP_SERVERS get_sftp_servers) {
					this.get_sftp_servers = get_sftp_servers;
				}


				private void setGet_sftp_servers_desc(GET_SFTP_SERVERS_DESC get_sftp_servers_desc) {
					this.get_sftp_servers_desc = get_sftp_servers_desc;
				}


				private void setResponse_sftp_servers(RESP_SFTP_SERVERS response_sftp_servers) {
					this.response_sftp_servers = response_sftp_servers;
				}


				private void setResponse_sftp_servers_desc(RESP_SFTP_SERVERS_DESC response_sftp_servers_desc) {
					this.response_sftp_servers_desc = response_sftp_servers_desc;
				}


				private void setResponse_sftp_test(RESP_SFTP_TEST response_sftp_test) {
					this.response_sftp_test = response_sftp_test;
				}


				private void setSet_sftp_servers(SET_SFTP_SERVERS set_sftp_servers) {
					this.set_sftp_servers = set_sftp_servers;
				}


				public CLEAR_SFTP_SERVERS getClear_sftp_servers() {
					return clear_sftp_servers;
				}


				public EXEC_SFTP_TEST getExec_sftp_test() {
					return exec_sftp_test;
				}


				public GET_SFTP_SERVERS getGet_sftp_servers() {
					return get_sftp_servers;
				}


				public GET_SFTP_SERVERS_DESC getGet_sftp_servers_desc() {
					return get_sftp_servers_desc;
				}


				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Sftp_serversChoiceType;
				}


				public RESP_SFTP_SERVERS getResponse_sftp_servers() {
					return response_sftp_servers;
				}


				public RESP_SFTP_SERVERS_DESC getResponse_sftp_servers_desc() {
					return response_sftp_servers_desc;
				}


				public RESP_SFTP_TEST getResponse_sftp_test() {
					return response_sftp_test;
				}


				public SET_SFTP_SERVERS getSet_sftp_servers() {
					return set_sftp_servers;
				}


				@Override
				public void initWithDefaults() {}


				/**
				 * Chooses clear-sftp-servers at tag 3 and nulls the seven others, the test request
				 * and its response included.
				 */
				public void selectClear_sftp_servers(CLEAR_SFTP_SERVERS clear_sftp_servers) {
					this.clear_sftp_servers = clear_sftp_servers;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses exec-sftp-test at tag 6. The test response at tag 7 is among the fields
				 * cleared, so a request and its response are never held together after this call.
				 */
				public void selectExec_sftp_test(EXEC_SFTP_TEST exec_sftp_test) {
					this.exec_sftp_test = exec_sftp_test;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses get-sftp-servers at tag 1 and clears the other seven fields.
				 */
				public void selectGet_sftp_servers(GET_SFTP_SERVERS get_sftp_servers) {
					this.get_sftp_servers = get_sftp_servers;
					setSet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses the description request at tag 4 and clears the rest.
				 */
				public void selectGet_sftp_servers_desc(GET_SFTP_SERVERS_DESC get_sftp_servers_desc) {
					this.get_sftp_servers_desc = get_sftp_servers_desc;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses the servers response at tag 2 and nulls the seven others.
				 */
				public void selectResponse_sftp_servers(RESP_SFTP_SERVERS response_sftp_servers) {
					this.response_sftp_servers = response_sftp_servers;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses the description response at tag 5 and clears every other field.
				 */
				public void selectResponse_sftp_servers_desc(RESP_SFTP_SERVERS_DESC response_sftp_servers_desc) {
					this.response_sftp_servers_desc = response_sftp_servers_desc;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}


				/**
				 * Chooses the test response at tag 7 and clears the exec-sftp-test request at tag
				 * 6 along with the rest.
				 */
				public void selectResponse_sftp_test(RESP_SFTP_TEST response_sftp_test) {
					this.response_sftp_test = response_sftp_test;
					setSet_sftp_servers( null );
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
				}


				/**
				 * Chooses set-sftp-servers at tag 0. Example: after selectExec_sftp_test(t), this
				 * call with s makes getExec_sftp_test return null.
				 */
				public void selectSet_sftp_servers(SET_SFTP_SERVERS set_sftp_servers) {
					this.set_sftp_servers = set_sftp_servers;
					setGet_sftp_servers( null );
					setResponse_sftp_servers( null );
					setClear_sftp_servers( null );
					setGet_sftp_servers_desc( null );
					setResponse_sftp_servers_desc( null );
					setExec_sftp_test( null );
					setResponse_sftp_test( null );
				}

			
		/**
		 * Non-null tests for the eight alternatives.
		 */
		public boolean isSet_sftp_serversSelected() { return this.set_sftp_servers != null; }

		public boolean isGet_sftp_serversSelected() { return this.get_sftp_servers != null; }

		public boolean isResponse_sftp_serversSelected() { return this.response_sftp_servers != null; }

		public boolean isClear_sftp_serversSelected() { return this.clear_sftp_servers != null; }

		public boolean isGet_sftp_servers_descSelected() { return this.get_sftp_servers_desc != null; }

		public boolean isResponse_sftp_servers_descSelected() { return this.response_sftp_servers_desc != null; }

		public boolean isExec_sftp_testSelected() { return this.exec_sftp_test != null; }

		public boolean isResponse_sftp_testSelected() { return this.response_sftp_test != null; }
}
			/**
			 * CHOICE of three wlan main-interface messages: set at tag 0, get at tag 1 and
			 * response at tag 2. Each select method nulls the two others.
			 */
			@ASN1PreparedElement
			@ASN1Choice( name = "wlan-interface" )
			public static class Wlan_interfaceChoiceType implements IASN1PreparedElement {
				/**
				 * Per-class metadata built once at class initialization.
				 */
				private static IASN1PreparedElementData preparedData_Wlan_interfaceChoiceType = CoderFactory.getInstance().newPreparedElementData( Wlan_interfaceChoiceType.class );
				@ASN1Element( name = "set-wlan-interface-main", hasTag = true, tag = 0, hasDefaultValue = false, isOptional =  false )
				private SET_WLAN_INTERFACE_MAIN set_wlan_interface_main = null;
				@ASN1Element( name = "get-wlan-interface-main", hasTag = true, tag = 1, hasDefaultValue = false, isOptional =  false )
				private GET_WLAN_INTERFACE_MAIN get_wlan_interface_main = null;
				@ASN1Element( name = "response-wlan-interface-main", hasTag = true, tag = 2, hasDefaultValue = false, isOptional =  false )
				private RESP_WLAN_INTERFACE_MAIN response_wlan_interface_main = null;


				private void setGet_wlan_interface_main(GET_WLAN_INTERFACE_MAIN get_wlan_interface_main) {
					this.get_wlan_interface_main = get_wlan_interface_main;
				}


				private void setResponse_wlan_interface_main(RESP_WLAN_INTERFACE_MAIN response_wlan_interface_main) {
					this.response_wlan_interface_main = response_wlan_interface_main;
				}


				private void setSet_wlan_interface_main(SET_WLAN_INTERFACE_MAIN set_wlan_interface_main) {
					this.set_wlan_interface_main = set_wlan_interface_main;
				}


				public GET_WLAN_INTERFACE_MAIN getGet_wlan_interface_main() {
					return get_wlan_interface_main;
				}


				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Wlan_interfaceChoiceType;
				}


				public RESP_WLAN_INTERFACE_MAIN getResponse_wlan_interface_main() {
					return response_wlan_interface_main;
				}


				public SET_WLAN_INTERFACE_MAIN getSet_wlan_interface_main() {
					return set_wlan_interface_main;
				}


				@Override
				public void initWithDefaults() {}


				/**
				 * Chooses the get message and nulls set and response. Example: after
				 * selectSet_wlan_interface_main(s) and then this call with g,
				 * isSet_wlan_interface_mainSelected is false.
				 */
				public void selectGet_wlan_interface_main(GET_WLAN_INTERFACE_MAIN get_wlan_interface_main) {
					this.get_wlan_interface_main = get_wlan_interface_main;
					setSet_wlan_interface_main( null );
					setResponse_wlan_interface_main( null );
				}


				/**
				 * Chooses the response at tag 2 and clears set and get.
				 */
				public void selectResponse_wlan_interface_main(RESP_WLAN_INTERFACE_MAIN response_wlan_interface_main) {
					this.response_wlan_interface_main = response_wlan_interface_main;
					setSet_wlan_interface_main( null );
					setGet_wlan_interface_main( null );
				}


				/**
				 * Chooses the set message at tag 0. Passing null leaves all three fields null.
				 */
				public void selectSet_wlan_interface_main(SET_WLAN_INTERFACE_MAIN set_wlan_interface_main) {
					this.set_wlan_interface_main = set_wlan_interface_main;
					setGet_wlan_interface_main( null );
					setResponse_wlan_interface_main( null );
				}

			
		/**
		 * Non-null tests for the three wlan alternatives.
		 */
		public boolean isSet_wlan_interface_mainSelected() { return this.set_wlan_interface_main != null; }

		public boolean isGet_wlan_interface_mainSelected() { return this.get_wlan_interface_main != null; }

		public boolean isResponse_wlan_interface_mainSelected() { return this.response_wlan_interface_main != null; }
}
			
			/**
			 * CHOICE of nine ntp messages at tags 0 to 8: set, get, response, clear, a description
			 * pair, set-ntp-active, and get-ntp-state with its response. Each select method nulls
			 * the eight fields it does not set.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "ntp-servers")
			public static class Ntp_serversChoiceType implements IASN1PreparedElement  {

				/**
				 * Shared per-class metadata, created once at initialization.
				 */
				private static IASN1PreparedElementData preparedData_Ntp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData(Ntp_serversChoiceType.class);

				@ASN1Element(name = "set-ntp-servers", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false )
				private SET_NTP_SERVERS set_ntp_servers = null;
			
				@ASN1Element(name = "get-ntp-servers", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false )
				private GET_NTP_SERVERS get_ntp_servers = null;
			
				@ASN1Element(name = "response-ntp-servers", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false )
				private RESP_NTP_SERVERS response_ntp_servers = null;
			
				@ASN1Element(name = "clear-ntp-servers", isOptional =  false , hasTag =  true, tag = 3, hasDefaultValue =  false )
				private CLEAR_NTP_SERVERS clear_ntp_servers = null;
			
				@ASN1Element(name = "get-ntp-servers-desc", isOptional =  false , hasTag =  true, tag = 4, hasDefaultValue =  false )
				private GET_NTP_SERVERS_DESC get_ntp_servers_desc = null;
			
				@ASN1Element(name = "response-ntp-servers-desc", isOptional =  false , hasTag =  true, tag = 5, hasDefaultValue =  false )
				private RESP_NTP_SERVERS_DESC response_ntp_servers_desc = null;
			
				@ASN1Element(name = "set-ntp-active", isOptional =  false , hasTag =  true, tag = 6, hasDefaultValue =  false )
				private SET_NTP_ACTIVE set_ntp_active = null;
			
				@ASN1Element(name = "get-ntp-state", isOptional =  false , hasTag =  true, tag = 7, hasDefaultValue =  false )
				private GET_NTP_STATE get_ntp_state = null;
			
				@ASN1Element(name = "response-ntp-state", isOptional =  false , hasTag =  true, tag = 8, hasDefaultValue =  false )
				private RESP_NTP_STATE response_ntp_state = null;
			

				/**
				 * Private setters used by the select methods to clear the other alternatives.
				 */
				private void setClear_ntp_servers(CLEAR_NTP_SERVERS clear_ntp_servers) {
					this.clear_ntp_servers = clear_ntp_servers;
				}

				private void setGet_ntp_servers(GET_NTP_SERVERS get_ntp_servers) {
					this.get_ntp_servers = get_ntp_servers;
				}

				private void setGet_ntp_servers_desc(GET_NTP_SERVERS_DESC get_ntp_servers_desc) {
					this.get_ntp_servers_desc = get_ntp_servers_desc;
				}

				private void setGet_ntp_state(GET_NTP_STATE get_ntp_state) {
					this.get_ntp_state = get_ntp_state;
				}

				private void setResponse_ntp_servers(RESP_NTP_SERVERS response_ntp_servers) {
					this.response_ntp_servers = response_ntp_servers;
				}

				private void setResponse_ntp_servers_desc(RESP_NTP_SERVERS_DESC response_ntp_servers_desc) {
					this.response_ntp_servers_desc = response_ntp_servers_desc;
				}

				private void setResponse_ntp_state(RESP_NTP_STATE response_ntp_state) {
					this.response_ntp_state = response_ntp_state;
				}

				private void setSet_ntp_active(SET_NTP_ACTIVE set_ntp_active) {
					this.set_ntp_active = set_ntp_active;
				}

				private void setSet_ntp_servers(SET_NTP_SERVERS set_ntp_servers) {
					this.set_ntp_servers = set_ntp_servers;
				}

				/**
				 * Each getter returns its field, or null when another alternative or none is
				 * selected.
				 */
				public CLEAR_NTP_SERVERS getClear_ntp_servers() {
					return this.clear_ntp_servers;
				}

				public GET_NTP_SERVERS getGet_ntp_servers() {
					return this.get_ntp_servers;
				}

				public GET_NTP_SERVERS_DESC getGet_ntp_servers_desc() {
					return this.get_ntp_servers_desc;
				}

				public GET_NTP_STATE getGet_ntp_state() {
					return this.get_ntp_state;
				}
				
				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Ntp_serversChoiceType;
				}

				public RESP_NTP_SERVERS getResponse_ntp_servers() {
					return this.response_ntp_servers;
				}

				public RESP_NTP_SERVERS_DESC getResponse_ntp_servers_desc() {
					return this.response_ntp_servers_desc;
				}

				public RESP_NTP_STATE getResponse_ntp_state() {
					return this.response_ntp_state;
				}

				public SET_NTP_ACTIVE getSet_ntp_active() {
					return this.set_ntp_active;
				}

				public SET_NTP_SERVERS getSet_ntp_servers() {
					return this.set_ntp_servers;
				}

				/**
				 * A choice has no defaults, so all nine fields start null.
				 */
				@Override
				public void initWithDefaults() {
					
				}
			
				/**
				 * Chooses clear-ntp-servers at tag 3 and nulls the eight others. Example: after
				 * selectSet_ntp_active(a) and then this call with c, getSet_ntp_active returns
				 * null.
				 */
				public void selectClear_ntp_servers(CLEAR_NTP_SERVERS clear_ntp_servers) {
					this.clear_ntp_servers = clear_ntp_servers;
					setSet_ntp_servers(null);
					setGet_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses get-ntp-servers at tag 1 and clears the eight other fields.
				 */
				public void selectGet_ntp_servers(GET_NTP_SERVERS get_ntp_servers) {
					this.get_ntp_servers = get_ntp_servers;
					setSet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses the servers description request at tag 4 and clears the rest.
				 */
				public void selectGet_ntp_servers_desc(GET_NTP_SERVERS_DESC get_ntp_servers_desc) {
					this.get_ntp_servers_desc = get_ntp_servers_desc;
					setSet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses get-ntp-state at tag 7 and clears the eight others, including the state
				 * response at tag 8.
				 */
				public void selectGet_ntp_state(GET_NTP_STATE get_ntp_state) {
					this.get_ntp_state = get_ntp_state;
					setSet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setGet_ntp_servers(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses the servers response at tag 2 and nulls every other field.
				 */
				public void selectResponse_ntp_servers(RESP_NTP_SERVERS response_ntp_servers) {
					this.response_ntp_servers = response_ntp_servers;
					setSet_ntp_servers(null);
					setGet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses the servers description response at tag 5 and clears the other eight.
				 */
				public void selectResponse_ntp_servers_desc(RESP_NTP_SERVERS_DESC response_ntp_servers_desc) {
					this.response_ntp_servers_desc = response_ntp_servers_desc;
					setSet_ntp_servers(null);
					setGet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses the state response at tag 8 and clears the get-ntp-state request along
				 * with the rest.
				 */
				public void selectResponse_ntp_state(RESP_NTP_STATE response_ntp_state) {
					this.response_ntp_state = response_ntp_state;
					setSet_ntp_servers(null);
					setGet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
				}
			
				/**
				 * Chooses set-ntp-active at tag 6 and nulls the eight other alternatives.
				 */
				public void selectSet_ntp_active(SET_NTP_ACTIVE set_ntp_active) {
					this.set_ntp_active = set_ntp_active;
					setSet_ntp_servers(null);
					setGet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}
			
				/**
				 * Chooses set-ntp-servers at tag 0. Passing null clears all nine fields.
				 */
				public void selectSet_ntp_servers(SET_NTP_SERVERS set_ntp_servers) {
					this.set_ntp_servers = set_ntp_servers;
					setGet_ntp_servers(null);
					setClear_ntp_servers(null);
					setGet_ntp_servers_desc(null);
					setResponse_ntp_servers(null);
					setResponse_ntp_servers_desc(null);
					setSet_ntp_active(null);
					setGet_ntp_state(null);
					setResponse_ntp_state(null);
				}

			
		/**
		 * Non-null tests for the nine ntp alternatives. At most one is true after a select call.
		 */
		public boolean isSet_ntp_serversSelected() { return this.set_ntp_servers != null; }

		public boolean isGet_ntp_serversSelected() { return this.get_ntp_servers != null; }

		public boolean isResponse_ntp_serversSelected() { return this.response_ntp_servers != null; }

		public boolean isClear_ntp_serversSelected() { return this.clear_ntp_servers != null; }

		public boolean isGet_ntp_servers_descSelected() { return this.get_ntp_servers_desc != null; }

		public boolean isResponse_ntp_servers_descSelected() { return this.response_ntp_servers_desc != null; }

		public boolean isSet_ntp_activeSelected() { return this.set_ntp_active != null; }

		public boolean isGet_ntp_stateSelected() { return this.get_ntp_state != null; }

		public boolean isResponse_ntp_stateSelected() { return this.response_ntp_state != null; }
}


			/**
			 * CHOICE of eight ftp-server messages at tags 0 to 7, in the same layout as the sftp
			 * choice: set, get, response, clear, a description pair, and exec-ftp-test with its
			 * response. Each select method nulls the seven fields it does not set.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "ftp-servers")
			public static class Ftp_serversChoiceType implements IASN1PreparedElement  {

				/**
				 * Per-class metadata created once at initialization.
				 */
				private static IASN1PreparedElementData preparedData_Ftp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData(Ftp_serversChoiceType.class);

				@ASN1Element(name = "set-ftp-servers", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false )
				private SET_FTP_SERVERS set_ftp_servers = null;
			
				@ASN1Element(name = "get-ftp-servers", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false )
				private GET_FTP_SERVERS get_ftp_servers = null;
			
				@ASN1Element(name = "response-ftp-servers", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false )
				private RESP_FTP_SERVERS response_ftp_servers = null;
			
				@ASN1Element(name = "clear-ftp-servers", isOptional =  false , hasTag =  true, tag = 3, hasDefaultValue =  false )
				private CLEAR_FTP_SERVERS clear_ftp_servers = null;
			
				@ASN1Element(name = "get-ftp-servers-desc", isOptional =  false , hasTag =  true, tag = 4, hasDefaultValue =  false )
				private GET_FTP_SERVERS_DESC get_ftp_servers_desc = null;
			
				@ASN1Element(name = "response-ftp-servers-desc", isOptional =  false , hasTag =  true, tag = 5, hasDefaultValue =  false )
				private RESP_FTP_SERVERS_DESC response_ftp_servers_desc = null;
			
				@ASN1Element(name = "exec-ftp-test", isOptional =  false , hasTag =  true, tag = 6, hasDefaultValue =  false )
				private EXEC_FTP_TEST exec_ftp_test = null;
			
				@ASN1Element(name = "response-ftp-test", isOptional =  false , hasTag =  true, tag = 7, hasDefaultValue =  false )
				private RESP_FTP_TEST response_ftp_test = null;

				/**
				 * Private setters that serve the select methods' clearing.
				 */
				private void setClear_ftp_servers(CLEAR_FTP_SERVERS clear_ftp_servers) {
					this.clear_ftp_servers = clear_ftp_servers;
				}

				private void setExec_ftp_test(EXEC_FTP_TEST exec_ftp_test) {
					this.exec_ftp_test = exec_ftp_test;
				}

				private void setGet_ftp_servers(GET_FTP_SERVERS get_ftp_servers) {
					this.get_ftp_servers = get_ftp_servers;
				}

				private void setGet_ftp_servers_desc(GET_FTP_SERVERS_DESC get_ftp_servers_desc) {
					this.get_ftp_servers_desc = get_ftp_servers_desc;
				}

				private void setResponse_ftp_servers(RESP_FTP_SERVERS response_ftp_servers) {
					this.response_ftp_servers = response_ftp_servers;
				}

				private void setResponse_ftp_servers_desc(RESP_FTP_SERVERS_DESC response_ftp_servers_desc) {
					this.response_ftp_servers_desc = response_ftp_servers_desc;
				}

				private void setResponse_ftp_test(RESP_FTP_TEST response_ftp_test) {
					this.response_ftp_test = response_ftp_test;
				}

				private void setSet_ftp_servers(SET_FTP_SERVERS set_ftp_servers) {
					this.set_ftp_servers = set_ftp_servers;
				}

				/**
				 * Each getter returns its field, or null when that alternative is not the chosen
				 * one.
				 */
				public CLEAR_FTP_SERVERS getClear_ftp_servers() {
					return this.clear_ftp_servers;
				}

				public EXEC_FTP_TEST getExec_ftp_test() {
					return this.exec_ftp_test;
				}

				public GET_FTP_SERVERS getGet_ftp_servers() {
					return this.get_ftp_servers;
				}

				public GET_FTP_SERVERS_DESC getGet_ftp_servers_desc() {
					return this.get_ftp_servers_desc;
				}
				
				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_Ftp_serversChoiceType;
				}

				public RESP_FTP_SERVERS getResponse_ftp_servers() {
					return this.response_ftp_servers;
				}

				public RESP_FTP_SERVERS_DESC getResponse_ftp_servers_desc() {
					return this.response_ftp_servers_desc;
				}

				public RESP_FTP_TEST getResponse_ftp_test() {
					return this.response_ftp_test;
				}

				public SET_FTP_SERVERS getSet_ftp_servers() {
					return this.set_ftp_servers;
				}

				/**
				 * A choice has no defaults, so all eight fields start null.
				 */
				@Override
				public void initWithDefaults() {
					
				}
			
				/**
				 * Chooses clear-ftp-servers at tag 3 and nulls the seven others.
				 */
				public void selectClear_ftp_servers(CLEAR_FTP_SERVERS clear_ftp_servers) {
					this.clear_ftp_servers = clear_ftp_servers;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses exec-ftp-test at tag 6 and clears the test response at tag 7 along with
				 * the rest.
				 */
				public void selectExec_ftp_test(EXEC_FTP_TEST exec_ftp_test) {
					this.exec_ftp_test = exec_ftp_test;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses get-ftp-servers at tag 1 and clears the other seven fields.
				 */
				public void selectGet_ftp_servers(GET_FTP_SERVERS get_ftp_servers) {
					this.get_ftp_servers = get_ftp_servers;
					setSet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses the description request at tag 4 and clears the rest.
				 */
				public void selectGet_ftp_servers_desc(GET_FTP_SERVERS_DESC get_ftp_servers_desc) {
					this.get_ftp_servers_desc = get_ftp_servers_desc;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses the servers response at tag 2 and nulls the seven others.
				 */
				public void selectResponse_ftp_servers(RESP_FTP_SERVERS response_ftp_servers) {
					this.response_ftp_servers = response_ftp_servers;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses the description response at tag 5 and clears every other field.
				 */
				public void selectResponse_ftp_servers_desc(RESP_FTP_SERVERS_DESC response_ftp_servers_desc) {
					this.response_ftp_servers_desc = response_ftp_servers_desc;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}
			
				/**
				 * Chooses the test response at tag 7 and clears the exec-ftp-test request.
				 */
				public void selectResponse_ftp_test(RESP_FTP_TEST response_ftp_test) {
					this.response_ftp_test = response_ftp_test;
					setSet_ftp_servers(null);
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
				}
			
				/**
				 * Chooses set-ftp-servers at tag 0. Example: after selectGet_ftp_servers(g), this
				 * call with s makes isGet_ftp_serversSelected false.
				 */
				public void selectSet_ftp_servers(SET_FTP_SERVERS set_ftp_servers) {
					this.set_ftp_servers = set_ftp_servers;
					setGet_ftp_servers(null);
					setResponse_ftp_servers(null);
					setClear_ftp_servers(null);
					setGet_ftp_servers_desc(null);
					setResponse_ftp_servers_desc(null);
					setExec_ftp_test(null);
					setResponse_ftp_test(null);
				}

			
		/**
		 * Non-null tests for the eight ftp alternatives.
		 */
		public boolean isSet_ftp_serversSelected() { return this.set_ftp_servers != null; }

		public boolean isGet_ftp_serversSelected() { return this.get_ftp_servers != null; }

		public boolean isResponse_ftp_serversSelected() { return this.response_ftp_servers != null; }

		public boolean isClear_ftp_serversSelected() { return this.clear_ftp_servers != null; }

		public boolean isGet_ftp_servers_descSelected() { return this.get_ftp_servers_desc != null; }

		public boolean isResponse_ftp_servers_descSelected() { return this.response_ftp_servers_desc != null; }

		public boolean isExec_ftp_testSelected() { return this.exec_ftp_test != null; }

		public boolean isResponse_ftp_testSelected() { return this.response_ftp_test != null; }
}

            /**
             * CHOICE of five lan main-interface messages at tags 0 to 4: set, get, response, and a
             * description request and response. The fields have no initializer, but Java reference
             * fields default to null, so a fresh instance selects nothing, just as in the classes
             * with explicit nulls.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "lan-interface")
            public static class Lan_interfaceChoiceType implements IASN1PreparedElement {

                /**
                 * Per-class metadata, built once at class initialization.
                 */
                private static IASN1PreparedElementData preparedData_Lan_interfaceChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Lan_interfaceChoiceType.class);

                /**
                 * Set and response, at tags 0 and 2, state isImplicitTag = false. Get and the
                 * description pair, at tags 1, 3 and 4, leave it at the annotation default, so the
                 * two groups may differ in tagging on the wire.
                 */
                @ASN1Element(name = "set-lan-interface-main", isOptional = false , hasTag = true, tag = 0, hasDefaultValue = false, isImplicitTag = false )
                private SET_LAN_INTERFACE_MAIN set_lan_interface_main;
                @ASN1Element(name = "get-lan-interface-main", isOptional = false , hasTag = true, tag = 1, hasDefaultValue = false )
                private GET_LAN_INTERFACE_MAIN get_lan_interface_main;
                @ASN1Element(name = "response-lan-interface-main", isOptional = false , hasTag = true, tag = 2, hasDefaultValue = false, isImplicitTag = false )
                private RESP_LAN_INTERFACE_MAIN response_lan_interface_main;
                @ASN1Element(name = "get-lan-interface-main-desc", isOptional = false , hasTag = true, tag = 3, hasDefaultValue = false )
                private GET_LAN_INTERFACE_MAIN_DESC get_lan_interface_main_desc;
                @ASN1Element(name = "response-lan-interface-main-desc", isOptional = false , hasTag = true, tag = 4, hasDefaultValue = false )
                private RESP_LAN_INTERFACE_MAIN_DESC response_lan_interface_main_desc;

                /**
                 * Each alternative's getter, private setter and select method are grouped together
                 * here.
                 */
                public SET_LAN_INTERFACE_MAIN getSet_lan_interface_main () {
                    return this.set_lan_interface_main;
                }

                private void setSet_lan_interface_main (SET_LAN_INTERFACE_MAIN value) {
                    this.set_lan_interface_main = value;
                }

                /**
                 * Stores the set message and nulls the four others. Example: after
                 * selectGet_lan_interface_main(g) and then this call with s,
                 * getGet_lan_interface_main returns null.
                 */
                public void selectSet_lan_interface_main (SET_LAN_INTERFACE_MAIN value) {
                    this.set_lan_interface_main = value;
                    setGet_lan_interface_main(null);
                    setResponse_lan_interface_main(null);
                    setGet_lan_interface_main_desc(null);
                    setResponse_lan_interface_main_desc(null);
                }

                public GET_LAN_INTERFACE_MAIN getGet_lan_interface_main () {
                    return this.get_lan_interface_main;
                }

                private void setGet_lan_interface_main (GET_LAN_INTERFACE_MAIN value) {
                    this.get_lan_interface_main = value;
                }

                /**
                 * Chooses the get message at tag 1 and clears the four other fields.
                 */
                public void selectGet_lan_interface_main (GET_LAN_INTERFACE_MAIN value) {
                    this.get_lan_interface_main = value;
                    setSet_lan_interface_main(null);
                    setResponse_lan_interface_main(null);
                    setGet_lan_interface_main_desc(null);
                    setResponse_lan_interface_main_desc(null);
                }

                public RESP_LAN_INTERFACE_MAIN getResponse_lan_interface_main () {
                    return this.response_lan_interface_main;
                }

                private void setResponse_lan_interface_main (RESP_LAN_INTERFACE_MAIN value) {
                    this.response_lan_interface_main = value;
                }

                /**
                 * Chooses the response at tag 2 and clears the rest.
                 */
                public void selectResponse_lan_interface_main (RESP_LAN_INTERFACE_MAIN value) {
                    this.response_lan_interface_main = value;
                    setSet_lan_interface_main(null);
                    setGet_lan_interface_main(null);
                    setGet_lan_interface_main_desc(null);
                    setResponse_lan_interface_main_desc(null);
                }

                public GET_LAN_INTERFACE_MAIN_DESC getGet_lan_interface_main_desc () {
                    return this.get_lan_interface_main_desc;
                }

                private void setGet_lan_interface_main_desc (GET_LAN_INTERFACE_MAIN_DESC value) {
                    this.get_lan_interface_main_desc = value;
                }

                /**
                 * Chooses the description request at tag 3 and nulls the other four.
                 */
                public void selectGet_lan_interface_main_desc (GET_LAN_INTERFACE_MAIN_DESC value) {
                    this.get_lan_interface_main_desc = value;
                    setSet_lan_interface_main(null);
                    setGet_lan_interface_main(null);
                    setResponse_lan_interface_main(null);
                    setResponse_lan_interface_main_desc(null);
                }

                public RESP_LAN_INTERFACE_MAIN_DESC getResponse_lan_interface_main_desc () {
                    return this.response_lan_interface_main_desc;
                }

                private void setResponse_lan_interface_main_desc (RESP_LAN_INTERFACE_MAIN_DESC value) {
                    this.response_lan_interface_main_desc = value;
                }

                /**
                 * Chooses the description response at tag 4. Passing null leaves all five fields
                 * null.
                 */
                public void selectResponse_lan_interface_main_desc (RESP_LAN_INTERFACE_MAIN_DESC value) {
                    this.response_lan_interface_main_desc = value;
                    setSet_lan_interface_main(null);
                    setGet_lan_interface_main(null);
                    setResponse_lan_interface_main(null);
                    setGet_lan_interface_main_desc(null);
                }

                /**
                 * Returns the shared metadata for this class.
                 */
                @Override
                public IASN1PreparedElementData getPreparedData() {
                    return preparedData_Lan_interfaceChoiceType;
                }

                @Override
                public void initWithDefaults() {}

            
		/**
		 * Non-null tests for the five lan alternatives.
		 */
		public boolean isSet_lan_interface_mainSelected() { return this.set_lan_interface_main != null; }

		public boolean isGet_lan_interface_mainSelected() { return this.get_lan_interface_main != null; }

		public boolean isResponse_lan_interface_mainSelected() { return this.response_lan_interface_main != null; }

		public boolean isGet_lan_interface_main_descSelected() { return this.get_lan_interface_main_desc != null; }

		public boolean isResponse_lan_interface_main_descSelected() { return this.response_lan_interface_main_desc != null; }
}

            /**
             * CHOICE of six proxy-server messages at tags 0 to 5: set, get, response, clear, and a
             * description request and response. The fields default to null without an initializer.
             * Each select method nulls the five others.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "proxy-servers")
            public static class Proxy_serversChoiceType implements IASN1PreparedElement {

                /**
                 * Shared metadata, created once when the class is initialized.
                 */
                private static IASN1PreparedElementData preparedData_Proxy_serversChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Proxy_serversChoiceType.class);

                @ASN1Element(name = "set-proxy-servers", isOptional = false , hasTag = true, tag = 0, hasDefaultValue = false )
                private SET_PROXY_SERVERS set_proxy_servers;
                @ASN1Element(name = "get-proxy-servers", isOptional = false , hasTag = true, tag = 1, hasDefaultValue = false )
                private GET_PROXY_SERVERS get_proxy_servers;
                @ASN1Element(name = "response-proxy-servers", isOptional = false , hasTag = true, tag = 2, hasDefaultValue = false )
                private RESP_PROXY_SERVERS response_proxy_servers;
                @ASN1Element(name = "clear-proxy-servers", isOptional = false , hasTag = true, tag = 3, hasDefaultValue = false )
                private CLEAR_PROXY_SERVERS clear_proxy_servers;
                @ASN1Element(name = "get-proxy-servers-desc", isOptional = false , hasTag = true, tag = 4, hasDefaultValue = false )
                private GET_PROXY_SERVERS_DESC get_proxy_servers_desc;
                @ASN1Element(name = "response-proxy-servers-desc", isOptional = false , hasTag = true, tag = 5, hasDefaultValue = false )
                private RESP_PROXY_SERVERS_DESC response_proxy_servers_desc;

                public SET_PROXY_SERVERS getSet_proxy_servers () {
                    return this.set_proxy_servers;
                }

                private void setSet_proxy_servers (SET_PROXY_SERVERS value) {
                    this.set_proxy_servers = value;
                }

                /**
                 * Stores the set message and nulls the five others. Example: after
                 * selectClear_proxy_servers(c) and then this call with s,
                 * isClear_proxy_serversSelected is false.
                 */
                public void selectSet_proxy_servers (SET_PROXY_SERVERS value) {
                    this.set_proxy_servers = value;
                    setGet_proxy_servers(null);
                    setResponse_proxy_servers(null);
                    setClear_proxy_servers(null);
                    setGet_proxy_servers_desc(null);
                    setResponse_proxy_servers_desc(null);
                }

                public GET_PROXY_SERVERS getGet_proxy_servers () {
                    return this.get_proxy_servers;
                }

                private void setGet_proxy_servers (GET_PROXY_SERVERS value) {
                    this.get_proxy_servers = value;
                }

                /**
                 * Chooses the get message at tag 1 and clears the other five.
                 */
                public void selectGet_proxy_servers (GET_PROXY_SERVERS value) {
                    this.get_proxy_servers = value;
                    setSet_proxy_servers(null);
                    setResponse_proxy_servers(null);
                    setClear_proxy_servers(null);
                    setGet_proxy_servers_desc(null);
                    setResponse_proxy_servers_desc(null);
                }

                public RESP_PROXY_SERVERS getResponse_proxy_servers () {
                    return this.response_proxy_servers;
                }

                private void setResponse_proxy_servers (RESP_PROXY_SERVERS value) {
                    this.response_proxy_servers = value;
                }

                /**
                 * Chooses the response at tag 2 and nulls the rest.
                 */
                public void selectResponse_proxy_servers (RESP_PROXY_SERVERS value) {
                    this.response_proxy_servers = value;
                    setSet_proxy_servers(null);
                    setGet_proxy_servers(null);
                    setClear_proxy_servers(null);
                    setGet_proxy_servers_desc(null);
                    setResponse_proxy_servers_desc(null);
                }

                public CLEAR_PROXY_SERVERS getClear_proxy_servers () {
                    return this.clear_proxy_servers;
                }

                private void setClear_proxy_servers (CLEAR_PROXY_SERVERS value) {
                    this.clear_proxy_servers = value;
                }

                /**
                 * Chooses the clear message at tag 3 and clears the five other fields.
                 */
                public void selectClear_proxy_servers (CLEAR_PROXY_SERVERS value) {
                    this.clear_proxy_servers = value;
                    setSet_proxy_servers(null);
                    setGet_proxy_servers(null);
                    setResponse_proxy_servers(null);
                    setGet_proxy_servers_desc(null);
                    setResponse_proxy_servers_desc(null);
                }

                public GET_PROXY_SERVERS_DESC getGet_proxy_servers_desc () {
                    return this.get_proxy_servers_desc;
                }

                private void setGet_proxy_servers_desc (GET_PROXY_SERVERS_DESC value) {
                    this.get_proxy_servers_desc = value;
                }

                /**
                 * Chooses the description request at tag 4 and clears the rest.
                 */
                public void selectGet_proxy_servers_desc (GET_PROXY_SERVERS_DESC value) {
                    this.get_proxy_servers_desc = value;
                    setSet_proxy_servers(null);
                    setGet_proxy_servers(null);
                    setResponse_proxy_servers(null);
                    setClear_proxy_servers(null);
                    setResponse_proxy_servers_desc(null);
                }

                public RESP_PROXY_SERVERS_DESC getResponse_proxy_servers_desc () {
                    return this.response_proxy_servers_desc;
                }

                private void setResponse_proxy_servers_desc (RESP_PROXY_SERVERS_DESC value) {
                    this.response_proxy_servers_desc = value;
                }

                /**
                 * Chooses the description response at tag 5. Passing null clears all six fields.
                 */
                public void selectResponse_proxy_servers_desc (RESP_PROXY_SERVERS_DESC value) {
                    this.response_proxy_servers_desc = value;
                    setSet_proxy_servers(null);
                    setGet_proxy_servers(null);
                    setResponse_proxy_servers(null);
                    setClear_proxy_servers(null);
                    setGet_proxy_servers_desc(null);
                }

                @Override
                public IASN1PreparedElementData getPreparedData() {
                    return preparedData_Proxy_serversChoiceType;
                }

                @Override
                public void initWithDefaults() {}

            
		/**
		 * Non-null tests for the six proxy alternatives.
		 */
		public boolean isSet_proxy_serversSelected() { return this.set_proxy_servers != null; }

		public boolean isGet_proxy_serversSelected() { return this.get_proxy_servers != null; }

		public boolean isResponse_proxy_serversSelected() { return this.response_proxy_servers != null; }

		public boolean isClear_proxy_serversSelected() { return this.clear_proxy_servers != null; }

		public boolean isGet_proxy_servers_descSelected() { return this.get_proxy_servers_desc != null; }

		public boolean isResponse_proxy_servers_descSelected() { return this.response_proxy_servers_desc != null; }
}

            /**
             * CHOICE of five cellular-modem messages at tags 0 to 4: interface set, get and
             * response, and modem state get and response. Each select method nulls the four fields
             * it does not set.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "cellular-modem-interface")
            public static class Cellular_modem_interfaceChoiceType implements IASN1PreparedElement {

                /**
                 * Per-class metadata, built once at class initialization.
                 */
                private static IASN1PreparedElementData preparedData_Cellular_modem_interfaceChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Cellular_modem_interfaceChoiceType.class);

                @ASN1Element(name = "set-cellular-modem-interface-main", isOptional = false , hasTag = true, tag = 0, hasDefaultValue = false )
                private SET_CELL_MODEM_INTERFACE_MAIN set_cellular_modem_interface_main;
                @ASN1Element(name = "get-cellular-modem-interface-main", isOptional = false , hasTag = true, tag = 1, hasDefaultValue = false )
                private GET_CELL_MODEM_INTERFACE_MAIN get_cellular_modem_interface_main;
                @ASN1Element(name = "response-cellular-modem-interface-main", isOptional = false , hasTag = true, tag = 2, hasDefaultValue = false )
                private RESP_CELL_MODEM_INTERFACE_MAIN response_cellular_modem_interface_main;
                @ASN1Element(name = "get-cellular-modem-state-main", isOptional = false , hasTag = true, tag = 3, hasDefaultValue = false )
                private GET_CELL_MODEM_STATE_MAIN get_cellular_modem_state_main;
                @ASN1Element(name = "response-cellular-modem-state-main", isOptional = false , hasTag = true, tag = 4, hasDefaultValue = false )
                private RESP_CELL_MODEM_STATE_MAIN response_cellular_modem_state_main;

                public SET_CELL_MODEM_INTERFACE_MAIN getSet_cellular_modem_interface_main () {
                    return this.set_cellular_modem_interface_main;
                }

                private void setSet_cellular_modem_interface_main (SET_CELL_MODEM_INTERFACE_MAIN value) {
                    this.set_cellular_modem_interface_main = value;
                }

                /**
                 * Stores the interface set message and nulls the four others. Example: after
                 * selectGet_cellular_modem_state_main(q) and then this call with s,
                 * getGet_cellular_modem_state_main returns null.
                 */
                public void selectSet_cellular_modem_interface_main (SET_CELL_MODEM_INTERFACE_MAIN value) {
                    this.set_cellular_modem_interface_main = value;
                    setGet_cellular_modem_interface_main(null);
                    setResponse_cellular_modem_interface_main(null);
                    setGet_cellular_modem_state_main(null);
                    setResponse_cellular_modem_state_main(null);
                }

                public GET_CELL_MODEM_INTERFACE_MAIN getGet_cellular_modem_interface_main () {
                    return this.get_cellular_modem_interface_main;
                }

                private void setGet_cellular_modem_interface_main (GET_CELL_MODEM_INTERFACE_MAIN value) {
                    this.get_cellular_modem_interface_main = value;
                }

                /**
                 * Chooses the interface get message at tag 1 and clears the other four.
                 */
                public void selectGet_cellular_modem_interface_main (GET_CELL_MODEM_INTERFACE_MAIN value) {
                    this.get_cellular_modem_interface_main = value;
                    setSet_cellular_modem_interface_main(null);
                    setResponse_cellular_modem_interface_main(null);
                    setGet_cellular_modem_state_main(null);
                    setResponse_cellular_modem_state_main(null);
                }

                public RESP_CELL_MODEM_INTERFACE_MAIN getResponse_cellular_modem_interface_main () {
                    return this.response_cellular_modem_interface_main;
                }

                private void setResponse_cellular_modem_interface_main (RESP_CELL_MODEM_INTERFACE_MAIN value) {
                    this.response_cellular_modem_interface_main = value;
                }

                /**
                 * Chooses the interface response at tag 2 and clears the rest.
                 */
                public void selectResponse_cellular_modem_interface_main (RESP_CELL_MODEM_INTERFACE_MAIN value) {
                    this.response_cellular_modem_interface_main = value;
                    setSet_cellular_modem_interface_main(null);
                    setGet_cellular_modem_interface_main(null);
                    setGet_cellular_modem_state_main(null);
                    setResponse_cellular_modem_state_main(null);
                }

                public GET_CELL_MODEM_STATE_MAIN getGet_cellular_modem_state_main () {
                    return this.get_cellular_modem_state_main;
                }

                private void setGet_cellular_modem_state_main (GET_CELL_MODEM_STATE_MAIN value) {
                    this.get_cellular_modem_state_main = value;
                }

                /**
                 * Chooses the state request at tag 3 and nulls the other four, including the state
                 * response.
                 */
                public void selectGet_cellular_modem_state_main (GET_CELL_MODEM_STATE_MAIN value) {
                    this.get_cellular_modem_state_main = value;
                    setSet_cellular_modem_interface_main(null);
                    setGet_cellular_modem_interface_main(null);
                    setResponse_cellular_modem_interface_main(null);
                    setResponse_cellular_modem_state_main(null);
                }

                public RESP_CELL_MODEM_STATE_MAIN getResponse_cellular_modem_state_main () {
                    return this.response_cellular_modem_state_main;
                }

                private void setResponse_cellular_modem_state_main (RESP_CELL_MODEM_STATE_MAIN value) {
                    this.response_cellular_modem_state_main = value;
                }

                /**
                 * Chooses the state response at tag 4 and clears the state request and the three
                 * interface fields.
                 */
                public void selectResponse_cellular_modem_state_main (RESP_CELL_MODEM_STATE_MAIN value) {
                    this.response_cellular_modem_state_main = value;
                    setSet_cellular_modem_interface_main(null);
                    setGet_cellular_modem_interface_main(null);
                    setResponse_cellular_modem_interface_main(null);
                    setGet_cellular_modem_state_main(null);
                }

                @Override
                public IASN1PreparedElementData getPreparedData() {
                    return preparedData_Cellular_modem_interfaceChoiceType;
                }

                @Override
                public void initWithDefaults() {}

            
		/**
		 * Non-null tests for the five cellular alternatives.
		 */
		public boolean isSet_cellular_modem_interface_mainSelected() { return this.set_cellular_modem_interface_main != null; }

		public boolean isGet_cellular_modem_interface_mainSelected() { return this.get_cellular_modem_interface_main != null; }

		public boolean isResponse_cellular_modem_interface_mainSelected() { return this.response_cellular_modem_interface_main != null; }

		public boolean isGet_cellular_modem_state_mainSelected() { return this.get_cellular_modem_state_main != null; }

		public boolean isResponse_cellular_modem_state_mainSelected() { return this.response_cellular_modem_state_main != null; }
}

		
		/**
		 * Non-null tests for the thirteen network alternatives. After a select call at most one
		 * returns true.
		 */
		public boolean isSet_main_network_interfaceSelected() { return this.set_main_network_interface != null; }

		public boolean isGet_main_network_interfaceSelected() { return this.get_main_network_interface != null; }

		public boolean isResponse_main_network_interfaceSelected() { return this.response_main_network_interface != null; }

		public boolean isLan_interfaceSelected() { return this.lan_interface != null; }

		public boolean isCellular_modem_interfaceSelected() { return this.cellular_modem_interface != null; }

		public boolean isProxy_serversSelected() { return this.proxy_servers != null; }

		public boolean isFtp_serversSelected() { return this.ftp_servers != null; }

		public boolean isNtp_serversSelected() { return this.ntp_servers != null; }

		public boolean isWlan_interfaceSelected() { return this.wlan_interface != null; }

		public boolean isGet_main_network_interface_descSelected() { return this.get_main_network_interface_desc != null; }

		public boolean isResponse_main_network_interface_descSelected() { return this.response_main_network_interface_desc != null; }

		public boolean isSftp_serversSelected() { return this.sftp_servers != null; }

		public boolean isFirewallSelected() { return this.firewall != null; }
}

/**
 * CHOICE of twenty-two system messages at tags 0 to 21, covering reboot, shutdown and firmware
 * update commands and set, get and response messages for up time, temperature, system time, an
 * encryption key, log level, logs and an ssh service. Every select method declared here nulls the
 * twenty-one fields it does not set.
 */
@ASN1Choice(name = "system")
@ASN1PreparedElement
public static class SystemChoiceType implements IASN1PreparedElement {

    /**
     * Per-class metadata, created once at class initialization and returned by getPreparedData.
     */
    private static IASN1PreparedElementData preparedData_SystemChoiceType = CoderFactory.getInstance().newPreparedElementData(SystemChoiceType.class);

    /**
     * Tag 0. The twenty-two tags run in field order, and each must stay distinct for the
     * alternatives to be told apart.
     */
    @ASN1Element(name = "exec-system-reboot", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
    private EXEC_SYS_REBOOT exec_system_reboot = null;

    @ASN1Element(name = "exec-system-shutdown", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false)
    private EXEC_SYS_SHUTDOWN exec_system_shutdown = null;

    @ASN1Element(name = "exec-system-firmware-update", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false)
    private EXEC_SYS_FW_UPDATE exec_system_firmware_update = null;

    @ASN1Element(name = "get-up-time", isOptional =  false , hasTag =  true, tag = 3, hasDefaultValue =  false)
    private GET_UP_TIME get_up_time = null;

    @ASN1Element(name = "response-up-time", isOptional =  false , hasTag =  true, tag = 4, hasDefaultValue =  false)
    private RESP_UP_TIME response_up_time = null;

    @ASN1Element(name = "get-system-temperature", isOptional =  false , hasTag =  true, tag = 5, hasDefaultValue =  false)
    private GET_SYS_TEMP get_system_temperature = null;

    @ASN1Element(name = "response-system-temperature", isOptional =  false , hasTag =  true, tag = 6, hasDefaultValue =  false)
    private RESP_SYS_TEMP response_system_temperature = null;

    @ASN1Element(name = "set-system-time", isOptional =  false , hasTag =  true, tag = 7, hasDefaultValue =  false)
    private SET_SYS_TIME set_system_time = null;

    @ASN1Element(name = "get-system-time", isOptional =  false , hasTag =  true, tag = 8, hasDefaultValue =  false)
    private GET_SYS_TIME get_system_time = null;

    @ASN1Element(name = "response-system-time", isOptional =  false , hasTag =  true, tag = 9, hasDefaultValue =  false)
    private RESP_SYS_TIME response_system_time = null;

    @ASN1Element(name = "set-aes-128-encryption-key", isOptional =  false , hasTag =  true, tag = 10, hasDefaultValue =  false)
    private SET_AES_128_ENCRYPTION_KEY set_aes_128_encryption_key = null;

    @ASN1Element(name = "get-aes-128-encryption-key", isOptional =  false , hasTag =  true, tag = 11, hasDefaultValue =  false)
    private GET_AES_128_ENCRYPTION_KEY get_aes_128_encryption_key = null;

    @ASN1Element(name = "response-aes-128-encryption-key", isOptional =  false , hasTag =  true, tag = 12, hasDefaultValue =  false)
    private RESP_AES_128_ENCRYPTION_KEY response_aes_128_encryption_key = null;

    @ASN1Element(name = "set-log-level", isOptional =  false , hasTag =  true, tag = 13, hasDefaultValue =  false)
    private SET_LOG_LEVEL set_log_level = null;

    @ASN1Element(name = "get-log-level", isOptional =  false , hasTag =  true, tag = 14, hasDefaultValue =  false)
    private GET_LOG_LEVEL get_log_level = null;

    @ASN1Element(name = "response-log-level", isOptional =  false , hasTag =  true, tag = 15, hasDefaultValue =  false)
    private RESP_LOG_LEVEL response_log_level = null;

    @ASN1Element(name = "get-log", isOptional =  false , hasTag =  true, tag = 16, hasDefaultValue =  false)
    private GET_LOG get_log = null;

    @ASN1Element(name = "stream-log", isOptional =  false , hasTag =  true, tag = 17, hasDefaultValue =  false)
    private STREAM_LOG stream_log = null;

    @ASN1Element(name = "response-log", isOptional =  false , hasTag =  true, tag = 18, hasDefaultValue =  false)
    private RESP_LOG response_log = null;

    @ASN1Element(name = "set-ssh-service", isOptional =  false , hasTag =  true, tag = 19, hasDefaultValue =  false)
    private SET_SSH_SERVICE set_ssh_service = null;

    @ASN1Element(name = "get-ssh-service", isOptional =  false , hasTag =  true, tag = 20, hasDefaultValue =  false)
    private GET_SSH_SERVICE get_ssh_service = null;

    @ASN1Element(name = "response-ssh-service", isOptional =  false , hasTag =  true, tag = 21, hasDefaultValue =  false)
    private RESP_SSH_SERVICE response_ssh_service = null;

    /**
     * Getters and private setters here are in alphabetical order, not tag order. The remaining
     * getters are declared at the end of the class.
     */
    public EXEC_SYS_FW_UPDATE getExec_system_firmware_update () { 
        return exec_system_firmware_update;
    }

    /**
     * Private setters write only their own field. The select methods below combine them to null
     * the alternatives not chosen.
     */
    private void setExec_system_firmware_update (EXEC_SYS_FW_UPDATE exec_system_firmware_update) {
        
        this.exec_system_firmware_update = exec_system_firmware_update;
    }

    public EXEC_SYS_REBOOT getExec_system_reboot () { 
        return exec_system_reboot;
    }

    private void setExec_system_reboot (EXEC_SYS_REBOOT exec_system_reboot) {
        
        this.exec_system_reboot = exec_system_reboot;
    }

    private void setExec_system_shutdown (EXEC_SYS_SHUTDOWN exec_system_shutdown) {
        
        this.exec_system_shutdown = exec_system_shutdown;
    }

    private void setGet_aes_128_encryption_key (GET_AES_128_ENCRYPTION_KEY get_aes_128_encryption_key) {
        
        this.get_aes_128_encryption_key = get_aes_128_encryption_key;
    }

    public GET_LOG getGet_log () { 
        return get_log;
    }

    private void setGet_log (GET_LOG get_log) {
        
        this.get_log = get_log;
    }

    public GET_LOG_LEVEL getGet_log_level () { 
        return get_log_level;
    }

    private void setGet_log_level (GET_LOG_LEVEL get_log_level) {
        
        this.get_log_level = get_log_level;
    }

    public GET_SSH_SERVICE getGet_ssh_service () { 
        return get_ssh_service;
    }

    private void setGet_ssh_service (GET_SSH_SERVICE get_ssh_service) {
        
        this.get_ssh_service = get_ssh_service;
    }

    private void setGet_system_temperature (GET_SYS_TEMP get_system_temperature) {
        
        this.get_system_temperature = get_system_temperature;
    }

    public GET_SYS_TIME getGet_system_time () { 
        return get_system_time;
    }

    private void setGet_system_time (GET_SYS_TIME get_system_time) {
        
        this.get_system_time = get_system_time;
    }

    private void setGet_up_time (GET_UP_TIME get_up_time) {
        
        this.get_up_time = get_up_time;
    }

    private void setResponse_aes_128_encryption_key (RESP_AES_128_ENCRYPTION_KEY response_aes_128_encryption_key) {
        
        this.response_aes_128_encryption_key = response_aes_128_encryption_key;
    }

    public RESP_LOG getResponse_log () { 
        return response_log;
    }

    private void setResponse_log (RESP_LOG response_log) {
        
        this.response_log = response_log;
    }

    public RESP_LOG_LEVEL getResponse_log_level () { 
        return response_log_level;
    }

    private void setResponse_log_level (RESP_LOG_LEVEL response_log_level) {
        
        this.response_log_level = response_log_level;
    }

    public RESP_SSH_SERVICE getResponse_ssh_service () { 
        return response_ssh_service;
    }

    private void setResponse_ssh_service (RESP_SSH_SERVICE response_ssh_service) {
        
        this.response_ssh_service = response_ssh_service;
    }

    private void setResponse_system_temperature (RESP_SYS_TEMP response_system_temperature) {
        
        this.response_system_temperature = response_system_temperature;
    }

    public RESP_SYS_TIME getResponse_system_time () { 
        return response_system_time;
    }

    private void setResponse_system_time (RESP_SYS_TIME response_system_time) {
        
        this.response_system_time = response_system_time;
    }

    private void setResponse_up_time (RESP_UP_TIME response_up_time) {
        
        this.response_up_time = response_up_time;
    }

    private void setSet_aes_128_encryption_key (SET_AES_128_ENCRYPTION_KEY set_aes_128_encryption_key) {
        
        this.set_aes_128_encryption_key = set_aes_128_encryption_key;
    }

    public SET_LOG_LEVEL getSet_log_level () { 
        return set_log_level;
    }

    private void setSet_log_level (SET_LOG_LEVEL set_log_level) {
        
        this.set_log_level = set_log_level;
    }

    public SET_SSH_SERVICE getSet_ssh_service () { 
        return set_ssh_service;
    }

    private void setSet_ssh_service (SET_SSH_SERVICE set_ssh_service) {
        
        this.set_ssh_service = set_ssh_service;
    }

    public SET_SYS_TIME getSet_system_time () { 
        return set_system_time;
    }

    private void setSet_system_time (SET_SYS_TIME set_system_time) {
        
        this.set_system_time = set_system_time;
    }

    public STREAM_LOG getStream_log () { 
        return stream_log;
    }

    private void setStream_log (STREAM_LOG stream_log) {
        
        this.stream_log = stream_log;
    }
    
    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectExec_system_firmware_update (EXEC_SYS_FW_UPDATE element) {
     
     // Stores the firmware-update command at tag 2, then the twenty-one calls below null every
     // other alternative. Example: after selectGet_log(g), this call with u leaves getGet_log
     // returning null and isExec_system_firmware_updateSelected true.
     this.exec_system_firmware_update = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectExec_system_reboot (EXEC_SYS_REBOOT element) {
     
     // Stores the reboot command at tag 0 and clears the twenty-one other fields, the shutdown and
     // firmware-update commands included.
     this.exec_system_reboot = element;
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectGet_log (GET_LOG element) {
     
     // Stores get-log at tag 16 and clears the rest, including stream-log at tag 17 and the log
     // response at tag 18.
     this.get_log = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectGet_log_level (GET_LOG_LEVEL element) {
     
     // Stores get-log-level at tag 14 and clears the other twenty-one fields, the set and response
     // for log level included.
     this.get_log_level = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectGet_ssh_service (GET_SSH_SERVICE element) {
     
     // Stores get-ssh-service at tag 20 and clears every other field, including the ssh set and
     // response.
     this.get_ssh_service = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectGet_system_time (GET_SYS_TIME element) {
     
     // Stores get-system-time at tag 8 and clears the rest, including set-system-time and its
     // response.
     this.get_system_time = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectResponse_log (RESP_LOG element) {
     
     // Stores the log response at tag 18 and clears the other twenty-one fields, get-log and
     // stream-log included.
     this.response_log = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectResponse_log_level (RESP_LOG_LEVEL element) {
     
     // Stores the log-level response at tag 15 and nulls every other alternative.
     this.response_log_level = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectResponse_system_time (RESP_SYS_TIME element) {
     
     // Stores the system-time response at tag 9 and clears the twenty-one others.
     this.response_system_time = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectSet_log_level (SET_LOG_LEVEL element) {
     
     // Stores set-log-level at tag 13 and clears every other field.
     this.set_log_level = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectSet_ssh_service (SET_SSH_SERVICE element) {
     
     // Stores set-ssh-service at tag 19 and clears the rest, including the ssh get and response.
     this.set_ssh_service = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectResponse_ssh_service (RESP_SSH_SERVICE element) {
     
     // The clearing list below skips only response_ssh_service, which is the field just assigned.
     this.response_ssh_service = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectSet_system_time (SET_SYS_TIME element) {
     
     // Stores set-system-time at tag 7 and nulls the twenty-one other alternatives.
     this.set_system_time = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setStream_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

    /**
    * Selects the element and clears all other alternatives.
    * @param element
    *           if you pass null - no element is selected.
    */
   public void selectStream_log (STREAM_LOG element) {
     
     // Stores stream-log at tag 17 and clears the rest, get-log and the log response included.
     this.stream_log = element;
     setExec_system_reboot (null);
     setExec_system_shutdown (null);
     setExec_system_firmware_update (null);
     setGet_up_time (null);
     setResponse_up_time (null);
     setGet_system_temperature (null);
     setResponse_system_temperature (null);
     setSet_system_time (null);
     setGet_system_time (null);
     setResponse_system_time (null);
     setSet_aes_128_encryption_key (null);
     setGet_aes_128_encryption_key (null);
     setResponse_aes_128_encryption_key (null);
     setSet_log_level (null);
     setGet_log_level (null);
     setResponse_log_level (null);
     setGet_log (null);
     setResponse_log (null);
     setSet_ssh_service (null);
     setGet_ssh_service (null);
     setResponse_ssh_service (null);
   }

        /**
         * Choice elements have no default values to set.
         */
        public void initWithDefaults() {
        }
        
        
        /**
        * Returns data container to access meta data of this element
        */
        public IASN1PreparedElementData getPreparedData() {
            // Returns the single metadata object built when this class was initialized.
            return preparedData_SystemChoiceType;
        }
    
		/**
		 * Non-null tests for the twenty-two system alternatives. After a select call at most one
		 * is true.
		 */
		public boolean isExec_system_rebootSelected() { return this.exec_system_reboot != null; }

		public boolean isExec_system_shutdownSelected() { return this.exec_system_shutdown != null; }

		public boolean isExec_system_firmware_updateSelected() { return this.exec_system_firmware_update != null; }

		public boolean isGet_up_timeSelected() { return this.get_up_time != null; }

		public boolean isResponse_up_timeSelected() { return this.response_up_time != null; }

		public boolean isGet_system_temperatureSelected() { return this.get_system_temperature != null; }

		public boolean isResponse_system_temperatureSelected() { return this.response_system_temperature != null; }

		public boolean isSet_system_timeSelected() { return this.set_system_time != null; }

		public boolean isGet_system_timeSelected() { return this.get_system_time != null; }

		public boolean isResponse_system_timeSelected() { return this.response_system_time != null; }

		public boolean isSet_aes_128_encryption_keySelected() { return this.set_aes_128_encryption_key != null; }

		public boolean isGet_aes_128_encryption_keySelected() { return this.get_aes_128_encryption_key != null; }

		public boolean isResponse_aes_128_encryption_keySelected() { return this.response_aes_128_encryption_key != null; }

		public boolean isSet_log_levelSelected() { return this.set_log_level != null; }

		public boolean isGet_log_levelSelected() { return this.get_log_level != null; }

		public boolean isResponse_log_levelSelected() { return this.response_log_level != null; }

		public boolean isGet_logSelected() { return this.get_log != null; }

		public boolean isStream_logSelected() { return this.stream_log != null; }

		public boolean isResponse_logSelected() { return this.response_log != null; }

		public boolean isSet_ssh_serviceSelected() { return this.set_ssh_service != null; }

		public boolean isGet_ssh_serviceSelected() { return this.get_ssh_service != null; }

		public boolean isResponse_ssh_serviceSelected() { return this.response_ssh_service != null; }

	/**
	 * Getters declared after the selection tests. Each returns null unless its field is set.
	 */
	public EXEC_SYS_SHUTDOWN getExec_system_shutdown() { return this.exec_system_shutdown; }

	public GET_UP_TIME getGet_up_time() { return this.get_up_time; }

	public RESP_UP_TIME getResponse_up_time() { return this.response_up_time; }

	public GET_SYS_TEMP getGet_system_temperature() { return this.get_system_temperature; }

	public RESP_SYS_TEMP getResponse_system_temperature() { return this.response_system_temperature; }

	public SET_AES_128_ENCRYPTION_KEY getSet_aes_128_encryption_key() { return this.set_aes_128_encryption_key; }

	public GET_AES_128_ENCRYPTION_KEY getGet_aes_128_encryption_key() { return this.get_aes_128_encryption_key; }

	public RESP_AES_128_ENCRYPTION_KEY getResponse_aes_128_encryption_key() { return this.response_aes_128_encryption_key; }
}

		/**
		 * CHOICE of two feature-set messages: get at tag 0 and response at tag 1. Each select
		 * method nulls the other field.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "features")
		public static class FeaturesChoiceType implements IASN1PreparedElement {
			/**
			 * Per-class metadata, built once at class initialization.
			 */
			private static IASN1PreparedElementData preparedData_FeaturesChoiceType = CoderFactory
					.getInstance().newPreparedElementData(
							FeaturesChoiceType.class);

			@ASN1Element(name = "get-feature-set", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false)
			private GET_FEATURE_SET get_feature_set = null;

			@ASN1Element(name = "response-feature-set", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false)
			private RESP_FEATURE_SET response_feature_set = null;

			/**
			 * A choice has no defaults, so both fields start null.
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
			 * Stores the get request and nulls the response. Example: after
			 * selectResponse_feature_set(r) and then this call with g, getResponse_feature_set
			 * returns null.
			 */
			public void selectGet_feature_set(GET_FEATURE_SET get_feature_set) {
				this.get_feature_set = get_feature_set;
				setResponse_feature_set(null);
			}

			/**
			 * Stores the response and nulls the get request. Passing null leaves neither set.
			 */
			public void selectResponse_feature_set(
					RESP_FEATURE_SET response_feature_set) {
				this.response_feature_set = response_feature_set;
				setGet_feature_set(null);
			}

		
		/**
		 * Non-null tests for the two feature alternatives.
		 */
		public boolean isGet_feature_setSelected() { return this.get_feature_set != null; }

		public boolean isResponse_feature_setSelected() { return this.response_feature_set != null; }
}

		/**
		 * CHOICE of six identification messages at tags 0 to 5: get, response,
		 * set-identification-name, and set, get and response for way-of-life. Each select method
		 * shown nulls the five fields it does not set.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "identification")
		public static class IdentificationChoiceType implements
				IASN1PreparedElement {
			/**
			 * Shared per-class metadata, created at class initialization.
			 */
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

			/**
			 * A choice has no defaults, so all six fields start null.
			 */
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
			 * Stores get-identification and nulls the five others. Example: after
			 * selectSet_identification_name(n) and then this call with g,
			 * getSet_identification_name returns null.
			 */
			public void selectGet_identification(GET_IDENT get_identification) {
				this.get_identification = get_identification;
				setResponse_identification(null);
				setSet_identification_name(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

			/**
			 * Stores the identification response at tag 1 and clears the five other fields, the
			 * way-of-life ones included.
			 */
			public void selectResponse_identification(
					RESP_IDENT response_identification) {
				this.response_identification = response_identification;
				setGet_identification(null);
				setSet_identification_name(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

			/**
			 * Stores set-identification-name at tag 2 and clears the rest.
			 */
			public void selectSet_identification_name(
					SET_IDENT_NAME set_identification_name) {
				this.set_identification_name = set_identification_name;
				setGet_identification(null);
				setResponse_identification(null);
				setSet_way_of_life(null);
				setGet_way_of_life(null);
				setResponse_way_of_life(null);
			}

		
		/**
		 * Non-null tests for the six identification alternatives.
		 */
		public boolean isGet_identificationSelected() { return this.get_identification != null; }

		public boolean isResponse_identificationSelected() { return this.response_identification != null; }

		public boolean isSet_identification_nameSelected() { return this.set_identification_name != null; }

		public boolean isSet_way_of_lifeSelected() { return this.set_way_of_life != null; }

		public boolean isGet_way_of_lifeSelected() { return this.get_way_of_life != null; }

		public boolean isResponse_way_of_lifeSelected() { return this.response_way_of_life != null; }

	/**
	 * Getters for the way-of-life alternatives at tags 3 to 5. Each returns null unless its field
	 * is set.
	 */
	public SET_WAY_OF_LIFE getSet_way_of_life() { return this.set_way_of_life; }

	public GET_WAY_OF_LIFE getGet_way_of_life() { return this.get_way_of_life; }

	public RESP_WAY_OF_LIFE getResponse_way_of_life() { return this.response_way_of_life; }
}

		/**
		 * CHOICE of four confirmation messages: acknowledge at tag 0, not-acknowledge at 1, apply
		 * at 2 and abort at 3. Each select method nulls the three others.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "confirmation")
		public static class ConfirmationChoiceType implements
				IASN1PreparedElement {
			/**
			 * Per-class metadata, built once at class initialization.
			 */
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
			 * Abort is the only field here with isImplicitTag = false, so its tag 3 is encoded
			 * explicitly around the abort value, unlike the other three confirmation alternatives.
			 */
			@ASN1Element(name = "abort", hasTag = true, tag = 3, hasDefaultValue = false, isImplicitTag = false, isOptional = false)
			private ABORT abort = null;

			/**
			 * A choice has no defaults, so all four fields start null.
			 */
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

			/**
			 * Stores acknowledge and nulls the three others. Example: after
			 * selectNot_acknowledge(n) and then this call with a, isNot_acknowledgeSelected is
			 * false and isAcknowledgeSelected is true.
			 */
			public void selectAcknowledge(ACK acknowledge) {
				this.acknowledge = acknowledge;
				setNot_acknowledge(null);
				setApply(null);
				setAbort(null);
			}

			/**
			 * Stores not-acknowledge at tag 1 and clears acknowledge, apply and abort.
			 */
			public void selectNot_acknowledge(NACK not_acknowledge) {
				this.not_acknowledge = not_acknowledge;
				setAcknowledge(null);
				setApply(null);
				setAbort(null);
			}

			/**
			 * Stores apply at tag 2 and clears the three other fields.
			 */
			public void selectApply(APPLY apply) {
				this.apply = apply;
				setAcknowledge(null);
				setNot_acknowledge(null);
				setAbort(null);
			}

			/**
			 * Stores abort at tag 3 and clears the rest. Passing null leaves all four fields null.
			 */
			public void selectAbort(ABORT abort) {
				this.abort = abort;
				setAcknowledge(null);
				setNot_acknowledge(null);
				setApply(null);
			}

		
		/**
		 * Non-null tests for the four confirmation alternatives.
		 */
		public boolean isAcknowledgeSelected() { return this.acknowledge != null; }

		public boolean isNot_acknowledgeSelected() { return this.not_acknowledge != null; }

		public boolean isApplySelected() { return this.apply != null; }

		public boolean isAbortSelected() { return this.abort != null; }
}

		/**
		 * CHOICE of seven authentication messages at tags 0 to 6: login, logout, user-level get
		 * and response, and three password setters. Each select method shown nulls the six fields
		 * it does not set.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "authentication")
		public static class AuthenticationChoiceType implements
				IASN1PreparedElement {
			/**
			 * Shared metadata, created once when the class is initialized.
			 */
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

			/**
			 * A choice has no defaults, so all seven fields start null.
			 */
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
			 * Stores login and nulls the six others. Example: after selectLogout(o) and then this
			 * call with l, getLogout returns null and isLoginSelected is true.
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

			/**
			 * Stores logout at tag 1 and clears the other six fields.
			 */
			public void selectLogout(LOGOUT logout) {
				this.logout = logout;
				setLogin(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			/**
			 * Stores the user-level response at tag 3 and clears the rest, the get-user-level
			 * request included.
			 */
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

			/**
			 * Stores set-system-password at tag 4 and nulls the six other alternatives.
			 */
			public void selectSet_system_password(SET_SYS_PWD set_system_password) {
				this.set_system_password = set_system_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_service_password(null);
				setSet_user_password(null);
			}

			/**
			 * Stores set-service-password at tag 5 and clears the rest.
			 */
			public void selectSet_service_password(SET_SVC_PWD set_service_password) {
				this.set_service_password = set_service_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_user_password(null);
			}

			/**
			 * Stores set-user-password at tag 6 and clears tags 0 to 5.
			 */
			public void selectSet_user_password(SET_USER_PWD set_user_password) {
				this.set_user_password = set_user_password;
				setLogin(null);
				setLogout(null);
				setGet_user_level(null);
				setResponse_user_level(null);
				setSet_system_password(null);
				setSet_service_password(null);
			}

		
		/**
		 * Non-null tests for the seven authentication alternatives.
		 */
		public boolean isLoginSelected() { return this.login != null; }

		public boolean isLogoutSelected() { return this.logout != null; }

		public boolean isGet_user_levelSelected() { return this.get_user_level != null; }

		public boolean isResponse_user_levelSelected() { return this.response_user_level != null; }

		public boolean isSet_system_passwordSelected() { return this.set_system_password != null; }

		public boolean isSet_service_passwordSelected() { return this.set_service_password != null; }

		public boolean isSet_user_passwordSelected() { return this.set_user_password != null; }

	/**
	 * Getter for the user-level request at tag 2. It returns null unless that field is set.
	 */
	public GET_USER_LEVEL getGet_user_level() { return this.get_user_level; }
}
	
		/**
		 * Non-null tests for the twelve message groups. After a select call at most one returns
		 * true, and all return false on a fresh instance.
		 */
		public boolean isAuthenticationSelected() { return this.authentication != null; }

		public boolean isConfirmationSelected() { return this.confirmation != null; }

		public boolean isIdentificationSelected() { return this.identification != null; }

		public boolean isFeaturesSelected() { return this.features != null; }

		public boolean isSystemSelected() { return this.system != null; }

		public boolean isNetworkSelected() { return this.network != null; }

		public boolean isSchedulingSelected() { return this.scheduling != null; }

		public boolean isTransceiver_modulesSelected() { return this.transceiver_modules != null; }

		public boolean isMetering_data_receptionSelected() { return this.metering_data_reception != null; }

		public boolean isTarget_specificSelected() { return this.target_specific != null; }

		public boolean isDevice_managementSelected() { return this.device_management != null; }

		public boolean isTelegram_selectionSelected() { return this.telegram_selection != null; }

	/**
	 * Getters for the transceiver-modules and target-specific groups. Each returns null unless
	 * that group is the current one.
	 */
	public Transceiver_modulesChoiceType getTransceiver_modules() { return this.transceiver_modules; }

	public Target_specificChoiceType getTarget_specific() { return this.target_specific; }
}
	
	/**
	 * Metadata for the outer PDU class, created once at class initialization. It is declared after
	 * the nested classes, which have their own static metadata and are initialized on their own
	 * first use.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PDU.class);
	
	/**
	 * Header at context tag 0 with no isImplicitTag setting, so it takes the annotation's default
	 * tagging.
	 */
	@ASN1Element( name = "header", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
	private PDU_HEAD header = null;
	/**
	 * Message at tag 1 with isImplicitTag = false, because the message is a CHOICE, and a tag on a
	 * CHOICE has to be explicit so that the chosen group's tag remains in the encoding.
	 */
	@ASN1Element( name = "message", isOptional =  false , hasTag =  true, tag = 1, isImplicitTag = false, hasDefaultValue =  false)
	private MessageChoiceType message = null;
	
	/**
	 * Neither component has a default value, so nothing is set here and both stay null until the
	 * setters run.
	 */
	@Override
	public void initWithDefaults() {}
	
	/**
	 * Each getter returns its component, or null if it has not been set or decoded yet.
	 */
	public PDU_HEAD getHeader() { return this.header; }
	public MessageChoiceType getMessage() { return this.message; }
	
	/**
	 * Plain public setters with no clearing. A sequence holds both components at once, unlike the
	 * choices above.
	 */
	public void setHeader(PDU_HEAD value) { this.header = value; }
	public void setMessage(MessageChoiceType value) { this.message = value; }
	
	/**
	 * Returns the PDU metadata built once at class initialization and shared by every instance.
	 */
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
}
