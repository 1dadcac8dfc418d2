package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/*
 * Nested choice types for the network message alternatives (WLAN interface, SFTP servers
 * and firewall rules). Each select method sets one alternative and clears its siblings.
 */
@ASN1PreparedElement
@ASN1Sequence( name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {
	/**
	 * Outer message choice. The network choice and its nested WLAN, SFTP and firewall choices are
	 * declared inside it as static types.
	 */
	@ASN1PreparedElement
	@ASN1Choice( name = "message" )
	public static class MessageChoiceType implements IASN1PreparedElement {
		/**
		 * Network choice. Every alternative shown here is itself a nested choice and is therefore
		 * explicitly tagged.
		 */
		@ASN1PreparedElement
		@ASN1Choice( name = "network" )
		public static class NetworkChoiceType implements IASN1PreparedElement {
			/**
			 * Explicit tagging is required here because the value is itself a CHOICE. Under BER an
			 * implicit tag would replace the inner alternative's own tag, and the decoder could no
			 * longer tell which WLAN alternative follows. Tag 8 must stay distinct from every
			 * other alternative of this network choice.
			 */
			@ASN1Element( name = "wlan-interface", isImplicitTag = false, hasTag = true, tag = 8, hasDefaultValue = false, isOptional =  false )
			private Wlan_interfaceChoiceType wlan_interface = null;
			/**
			 * Same explicit wrapping as wlan-interface, under tag 11. Changing either number
			 * changes the encoded bytes, so peers still using the old tag can no longer decode the
			 * message.
			 */
			@ASN1Element( name = "sftp-servers", isImplicitTag = false, hasTag = true, tag = 11, hasDefaultValue = false, isOptional =  false )
			private Sftp_serversChoiceType sftp_servers = null;


			/**
			 * Keeps the network choice exclusive. It stores sftp_servers and nulls every sibling,
			 * so at most one alternative is non-null when encoding. Passing null leaves no
			 * alternative selected at all.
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
			 * Same one-of-many rule for the WLAN branch. Any alternative added to this choice has
			 * to be nulled here and in every other select method, or two alternatives can end up
			 * set at once.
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
			@ASN1PreparedElement
			@ASN1Choice( name = "firewall" )
			public static class FirewallChoiceType implements IASN1PreparedElement {
				/**
				 * Built once when the class loads and shared by every instance. getPreparedData
				 * returns this same object, so it carries type metadata only, never per-message
				 * state.
				 */
				private static IASN1PreparedElementData preparedData_FirewallChoiceType = CoderFactory.getInstance().newPreparedElementData( FirewallChoiceType.class );
				/**
				 * Context tags 0 to 5 only need to differ from each other within this choice. The
				 * enclosing explicit tag already marks which nested choice is present, so each
				 * nested choice can number its own alternatives from 0. Renumbering changes the
				 * wire format.
				 */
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
				 * Setters are private so outside code can change alternatives only through the
				 * select methods. Those methods are what keep at most one field non-null.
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
				 * Returns null unless clear-firewall-rules is the selected alternative. The single
				 * non-null getter is what identifies the alternative in use.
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


				/**
				 * No alternative declares a default value, so there is nothing to fill in. A fresh
				 * instance has no alternative selected.
				 */
				@Override
				public void initWithDefaults() {}


				/**
				 * Sets clear-firewall-rules and nulls the other five alternatives, so the choice
				 * stays one of six even if another alternative was selected before. The sibling
				 * methods below follow the same pattern, each nulling exactly the five it does not
				 * set.
				 */
				public void selectClear_firewall_rules(CLEAR_FIREWALL_RULES clear_firewall_rules) {
					this.clear_firewall_rules = clear_firewall_rules;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				public void selectGet_firewall_rules(GET_FIREWALL_RULES get_firewall_rules) {
					this.get_firewall_rules = get_firewall_rules;
					setSet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				public void selectGet_firewall_rules_desc(GET_FIREWALL_RULES_DESC get_firewall_rules_desc) {
					this.get_firewall_rules_desc = get_firewall_rules_desc;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setResponse_firewall_rules_desc( null );
				}


				public void selectResponse_firewall_rules(RESP_FIREWALL_RULES response_firewall_rules) {
					this.response_firewall_rules = response_firewall_rules;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}


				public void selectResponse_firewall_rules_desc(RESP_FIREWALL_RULES_DESC response_firewall_rules_desc) {
					this.response_firewall_rules_desc = response_firewall_rules_desc;
					setSet_firewall_rules( null );
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
				}


				/**
				 * Selecting set-firewall-rules discards any previously chosen get, response, clear
				 * or desc alternative on this instance.
				 */
				public void selectSet_firewall_rules(SET_FIREWALL_RULES set_firewall_rules) {
					this.set_firewall_rules = set_firewall_rules;
					setGet_firewall_rules( null );
					setResponse_firewall_rules( null );
					setClear_firewall_rules( null );
					setGet_firewall_rules_desc( null );
					setResponse_firewall_rules_desc( null );
				}

			}
			@ASN1PreparedElement
			@ASN1Choice( name = "sftp-servers" )
			public static class Sftp_serversChoiceType implements IASN1PreparedElement {
				private static IASN1PreparedElementData preparedData_Sftp_serversChoiceType = CoderFactory.getInstance().newPreparedElementData( Sftp_serversChoiceType.class );
				/**
				 * Tags 0 to 7 cover the server operations and the test exchange together, so
				 * exec-sftp-test and response-sftp-test must not reuse any of the lower numbers.
				 */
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
				 * With eight alternatives, each select method must null all seven others. Leaving
				 * one out would let two alternatives be non-null at the same time.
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
				 * Selecting exec-sftp-test also clears response-sftp-test, so a reused instance
				 * never carries a test request and its response together.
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
				 * Nulls exec-sftp-test as well, keeping the request and the response of the test
				 * as separate alternatives.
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

			}
			@ASN1PreparedElement
			@ASN1Choice( name = "wlan-interface" )
			public static class Wlan_interfaceChoiceType implements IASN1PreparedElement {
				/**
				 * Same per-class prepared data as the other nested choices, created once and
				 * shared.
				 */
				private static IASN1PreparedElementData preparedData_Wlan_interfaceChoiceType = CoderFactory.getInstance().newPreparedElementData( Wlan_interfaceChoiceType.class );
				/**
				 * Only three alternatives, with tags 0 to 2. Any new WLAN alternative needs an
				 * unused tag here and must be nulled in all three select methods.
				 */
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
				 * Nulls the set and response alternatives, so only the get request remains in the
				 * choice.
				 */
				public void selectGet_wlan_interface_main(GET_WLAN_INTERFACE_MAIN get_wlan_interface_main) {
					this.get_wlan_interface_main = get_wlan_interface_main;
					setSet_wlan_interface_main( null );
					setResponse_wlan_interface_main( null );
				}


				/**
				 * Nulls the set and get alternatives, so only the response remains in the choice.
				 */
				public void selectResponse_wlan_interface_main(RESP_WLAN_INTERFACE_MAIN response_wlan_interface_main) {
					this.response_wlan_interface_main = response_wlan_interface_main;
					setSet_wlan_interface_main( null );
					setGet_wlan_interface_main( null );
				}


				/**
				 * Nulls the get and response alternatives, so only the set request remains in the
				 * choice.
				 */
				public void selectSet_wlan_interface_main(SET_WLAN_INTERFACE_MAIN set_wlan_interface_main) {
					this.set_wlan_interface_main = set_wlan_interface_main;
					setGet_wlan_interface_main( null );
					setResponse_wlan_interface_main( null );
				}

			}

		}

	}


}
