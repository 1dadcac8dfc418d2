package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * Outer ASN.1 type named "PDU". isSet = false makes it a SEQUENCE rather than a SET, so its
 * components keep their declared order on the wire.
 */
@ASN1PreparedElement
@ASN1Sequence( name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {

	/**
	 * Top-level "message" CHOICE. Its nested choice types group the operations by area, such as
	 * network settings and scheduling.
	 */
	@ASN1PreparedElement
	@ASN1Choice(name = "message")
	public static class MessageChoiceType implements IASN1PreparedElement {

		/**
		 * CHOICE of network operations. Alternatives are told apart on the wire only by their
		 * context tags 0 to 12. Tags must therefore stay unique within this type, and renumbering
		 * one changes the encoding every peer expects.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "network")
		public static class NetworkChoiceType implements IASN1PreparedElement {

			 
			/**
			 * Request and response alternatives carry only their context tag; tag 0 marks this
			 * one.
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
			 * This alternative is itself a CHOICE, and ASN.1 requires a tagged CHOICE to be tagged
			 * explicitly. An implicit tag would replace the tag that says which inner alternative
			 * follows, so isImplicitTag = false keeps the outer tag 3 wrapped around the inner
			 * one.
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
			 * Tags 9 and 10 continue the numbering after the interface choices. A new alternative
			 * needs a tag not yet used in this type, such as 13.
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
			 * Built once when the class loads and shared by every instance. It holds the coder
			 * metadata taken from the annotations on this class, so a change to an annotation
			 * affects all instances alike.
			 */
			private static IASN1PreparedElementData preparedData_NetworkChoiceType=
			CoderFactory.getInstance().newPreparedElementData(NetworkChoiceType.class);

			/**
			 * getter for set_main_network_interface
			 */
			public com.bridetra.metering.asn1.ti2.SET_MAIN_NETWORK_INTERFACE getSet_main_network_interface() {
				// Returns null unless this alternative was the one selected or decoded. A caller
				// finds the present alternative by checking the getters for a non-null result.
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
				// Setters are private, so outside code can change the choice only through the
				// select methods, which keep at most one alternative set.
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
				// A choice holds one alternative, so selecting one stores it and clears all the
				// others. A value left over from an earlier select would otherwise sit beside the
				// new one, and the object would no longer describe a single alternative. Passing
				// null clears every field and leaves no alternative chosen.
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
				// The nested choice is stored as a whole, and every sibling field is set to null,
				// as in the other select methods.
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
			 * Hands the coder the shared metadata built at class load, instead of reading the
			 * annotations again for each instance.
			 */
			@Override
			public IASN1PreparedElementData getPreparedData() {
				return preparedData_NetworkChoiceType;
			}

		}

		/**
		 * CHOICE for scheduling operations; the timer CHOICE is declared inside it.
		 */
		@ASN1PreparedElement
		@ASN1Choice(name = "scheduling")
		public static class SchedulingChoiceType implements IASN1PreparedElement {

			/**
			 * CHOICE of timer operations with tags 0 to 6. Tags are counted per choice type, so
			 * tag 0 here and tag 0 in the network choice do not clash; each tag is read only
			 * within the choice that declares it.
			 */
			@ASN1PreparedElement
			@ASN1Choice(name = "timer")
			public static class TimerChoiceType implements IASN1PreparedElement {

				 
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
				 * Every select method below sets this field to null, so selecting any other timer
				 * operation drops a previously stored exec_schedule_timer.
				 */
				@ASN1Element( name = "exec-schedule-timer"
			 			, isOptional = false, hasTag = true, tag = 6, hasDefaultValue=false)
				private EXEC_SCD_TIMER exec_schedule_timer = null; 

				/**
				 * As in the network choice, the metadata is built once per class and shared by all
				 * instances.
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
					// Clears all six sibling alternatives so that only set_schedule_timers
					// remains. With null as value, no timer alternative is left chosen.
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
					this.response_schedule_timers_desc = value;
					setSet_schedule_timers(null);
					setGet_schedule_timers(null);
					setResponse_schedule_timers(null);
					setClear_schedule_timers(null);
					setGet_schedule_timers_desc(null);
					setExec_schedule_timer(null);
				}

				/**
				 * Returns the shared metadata built at class load.
				 */
				@Override
				public IASN1PreparedElementData getPreparedData() {
					return preparedData_TimerChoiceType;
				}

			}

		}

	}

}
