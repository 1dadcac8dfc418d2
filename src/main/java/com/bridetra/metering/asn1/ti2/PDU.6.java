package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * This sequence holds nested choice types. The coding layout comes from the element annotations
 * rather than from the Java nesting.
 */
@ASN1PreparedElement
@ASN1Sequence(name = "PDU", isSet = false)
public class PDU implements IASN1PreparedElement  {
	
	/**
	 * The nested choices are static classes, so each can be created and encoded without an
	 * enclosing instance.
	 */
	@ASN1PreparedElement
	@ASN1Choice(name = "message")
	public static class MessageChoiceType implements IASN1PreparedElement  {
		
		@ASN1PreparedElement
		@ASN1Choice(name = "network")
		public static class NetworkChoiceType implements IASN1PreparedElement  {
			
			/**
			 * Nine alternatives share this choice, covering set, get, clear, descriptor and state
			 * requests along with their responses.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "ntp-servers")
			public static class Ntp_serversChoiceType implements IASN1PreparedElement  {

				/**
				 * This is built once per class from the annotations on its fields and shared by
				 * every instance. Adding, removing or retagging a field changes what it describes.
				 */
				private static IASN1PreparedElementData preparedData_Ntp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData(Ntp_serversChoiceType.class);

				/**
				 * The context tags 0 to 8 are what tell the alternatives apart in the encoded
				 * form. Each must stay unique within this choice. Renumbering or reusing one
				 * changes which alternative a peer decodes.
				 */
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
				 * The setters are private so that callers can only change a field through a select
				 * method. That is what keeps the one-alternative rule from being broken from
				 * outside.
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
				 * Each getter returns null unless its own alternative was the last one selected.
				 * Callers must check which getter is non-null to learn the chosen alternative.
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
				
				/**
				 * This returns the shared per-class data rather than building new data for each
				 * instance.
				 */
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
				 * No alternative declares a default value, so there is nothing to fill in. A fresh
				 * instance has no alternative chosen.
				 */
				@Override
				public void initWithDefaults() {
					
				}
			
				/**
				 * Each select method keeps the choice rule: at most one alternative field is
				 * non-null. It stores the argument, then nulls the other eight. The order of these
				 * steps does not matter, because each touches a different field.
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
				 * This method nulls the other alternatives in a different order from its siblings.
				 * Only the set of fields cleared matters, and it is the same set.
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

			}


			/**
			 * Eight alternatives share this choice. It follows the same pattern as the ntp choice
			 * and adds a test request with its response.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "ftp-servers")
			public static class Ftp_serversChoiceType implements IASN1PreparedElement  {

				/**
				 * This is shared per class in the same way as the ntp prepared data, and it is
				 * derived from this class's field annotations.
				 */
				private static IASN1PreparedElementData preparedData_Ftp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData(Ftp_serversChoiceType.class);

				/**
				 * These tags run from 0 to 7 and are scoped to this choice only. Tag 6 here is
				 * exec-ftp-test, while tag 6 in the ntp choice is set-ntp-active, and the two do
				 * not clash.
				 */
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
				 * These setters are private for the same reason as in the ntp choice: outside code
				 * must go through a select method, which clears the other alternatives.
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
				 * As in the ntp choice, only the getter for the selected alternative returns
				 * non-null.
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
				 * This is empty for the same reason: no alternative has a default, so every field
				 * stays null until a select method is called.
				 */
				@Override
				public void initWithDefaults() {
					
				}
			
				/**
				 * The same rule applies here as in the ntp choice. The argument is stored and the
				 * other seven alternatives are nulled, so a later select always replaces an
				 * earlier one rather than adding to it.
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
				 * This method clears every alternative except response-ftp-test, so selecting it
				 * drops any pending exec-ftp-test value.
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

			}

		}

	}

}
