package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * The top-level unit, encoded as an ASN.1 SEQUENCE (isSet is false), so the header comes before
 * the message on the wire. Both fields are mandatory and start as null.
 */
@ASN1PreparedElement
@ASN1Sequence(name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {
	
	/**
	 * The ASN.1 CHOICE carried in the message field. Each field is one alternative, grouped by
	 * subject, and exactly one should be set through its select method.
	 */
	@ASN1PreparedElement
	@ASN1Choice(name = "message" )
	public static class MessageChoiceType implements IASN1PreparedElement {
		/**
		 * The coder's prepared metadata for this type. It is built once, when the class is
		 * initialized, and shared by every instance, so annotations are read once rather than on
		 * each encode or decode.
		 */
		private static IASN1PreparedElementData preparedData_MessageChoiceType = CoderFactory.getInstance().newPreparedElementData(MessageChoiceType.class);
		
		/**
		 * A nested CHOICE reached through alternative 11 of the outer message. Its six
		 * alternatives use their own tags 0 to 5, which are independent of the outer tags.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "telegram-selection" )
		public static class Telegram_selectionChoiceType implements IASN1PreparedElement {
			private static IASN1PreparedElementData preparedData_Telegram_selectionChoiceType = CoderFactory.getInstance().newPreparedElementData(Telegram_selectionChoiceType.class);
			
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
			 * Nothing to fill in, because no alternative declares a default value.
			 */
			@Override
			public void initWithDefaults() {}
			
			public GET_TELEGRAM_SELECTION getGet_telegram_selection() { return this.get_telegram_selection; }
			public SET_TELEGRAM_SELECTION getSet_telegram_selection() { return this.set_telegram_selection; }
			public RESP_TELEGRAM_SELECTION getResp_telegram_selection() { return this.resp_telegram_selection; }
			public CLEAR_TELEGRAM_SELECTION getClear_telegram_selection() { return this.clear_telegram_selection; }
			public GET_TELEGRAM_SELECTION_DESC getGet_telegram_selection_desc() { return this.get_telegram_selection_desc; }
			public RESP_TELEGRAM_SELECTION_DESC getResp_telegram_selection_desc() { return this.resp_telegram_selection_desc; }
			
			/**
			 * Private setters used by the select methods. Outside code has to go through select,
			 * which keeps the single-alternative rule.
			 */
			private void setGet_telegram_selection(GET_TELEGRAM_SELECTION value) { this.get_telegram_selection = value; }
			private void setSet_telegram_selection(SET_TELEGRAM_SELECTION value) { this.set_telegram_selection = value; }
			private void setResp_telegram_selection(RESP_TELEGRAM_SELECTION value) { this.resp_telegram_selection = value; }
			private void setClear_telegram_selection(CLEAR_TELEGRAM_SELECTION value) { this.clear_telegram_selection = value; }
			private void setGet_telegram_selection_desc(GET_TELEGRAM_SELECTION_DESC value) { this.get_telegram_selection_desc = value; }
			private void setResp_telegram_selection_desc(RESP_TELEGRAM_SELECTION_DESC value) { this.resp_telegram_selection_desc = value; }
			
			/**
			 * This method sets one alternative and clears the other five, keeping the choice to a
			 * single member. Passing null clears every alternative. Tags 0 to 5 are the only thing
			 * that identifies the chosen member in the encoding.
			 */
			public void selectGet_telegram_selection(GET_TELEGRAM_SELECTION value) {
				this.get_telegram_selection = value;
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			public void selectSet_telegram_selection(SET_TELEGRAM_SELECTION value) {
				this.set_telegram_selection = value;
				setGet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			public void selectResp_telegram_selection(RESP_TELEGRAM_SELECTION value) {
				this.resp_telegram_selection = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			public void selectClear_telegram_selection(CLEAR_TELEGRAM_SELECTION value) {
				this.clear_telegram_selection = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setGet_telegram_selection_desc(null);
				setResp_telegram_selection_desc(null);
			}
			public void selectGet_telegram_selection_desc(GET_TELEGRAM_SELECTION_DESC value) {
				this.get_telegram_selection_desc = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setResp_telegram_selection_desc(null);
			}
			public void selectResp_telegram_selection_desc(RESP_TELEGRAM_SELECTION_DESC value) {
				this.resp_telegram_selection_desc = value;
				setGet_telegram_selection(null);
				setSet_telegram_selection(null);
				setResp_telegram_selection(null);
				setClear_telegram_selection(null);
				setGet_telegram_selection_desc(null);
			}
			
			/**
			 * Returns the shared static instance, so no per-object metadata is kept.
			 */
			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_Telegram_selectionChoiceType;
			}
		}
		
		/**
		 * Alternatives are told apart on the wire only by their context tags 0 to 11. Renumbering
		 * or reusing a tag changes the encoding and breaks exchange with any peer built from the
		 * same definition. The tags are explicit because each alternative is itself a CHOICE, and
		 * ASN.1 does not allow a CHOICE to be implicitly tagged.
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
		@ASN1Element( name = "telegram-selection", isOptional =  false , hasTag =  true, tag = 11, isImplicitTag = false, hasDefaultValue =  false)
		private Telegram_selectionChoiceType telegram_selection = null;
		
		@Override
		public void initWithDefaults() {}
		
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
		 * These are private so that callers change the choice only through the select methods,
		 * which clear the other alternatives.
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
		 * Each select method stores its value and nulls every other alternative, so at most one
		 * field is ever non-null. A new alternative must be added to every select method here, or
		 * an old value can survive next to the new one. Passing null leaves no alternative set.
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
		
		@Override
		public IASN1PreparedElementData getPreparedData() {
			return preparedData_MessageChoiceType;
		}
	}
	
	/**
	 * Prepared metadata for PDU. It is built once at class initialization from the annotations
	 * above, and getPreparedData returns it for every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PDU.class);
	
	/**
	 * The header is tagged 0 and is not optional, so it must be set before this PDU is encoded.
	 */
	@ASN1Element( name = "header", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false)
	private PDU_HEAD header = null;
	/**
	 * The message is a CHOICE, so it carries an explicit tag 1 wrapped around the tag of the
	 * chosen alternative. It is not optional and must hold exactly one selected alternative before
	 * encoding.
	 */
	@ASN1Element( name = "message", isOptional =  false , hasTag =  true, tag = 1, isImplicitTag = false, hasDefaultValue =  false)
	private MessageChoiceType message = null;
	
	/**
	 * Empty because neither field declares a default value, so both stay null until set.
	 */
	@Override
	public void initWithDefaults() {}
	
	public PDU_HEAD getHeader() { return this.header; }
	public MessageChoiceType getMessage() { return this.message; }
	
	/**
	 * The setters check nothing. A null header or message is accepted here but leaves a mandatory
	 * field unset.
	 */
	public void setHeader(PDU_HEAD value) { this.header = value; }
	public void setMessage(MessageChoiceType value) { this.message = value; }
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
}
