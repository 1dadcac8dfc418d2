package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * PDU is encoded as an ordered SEQUENCE (isSet = false), so its components go on the wire in
 * declaration order. The nested types model the message, network and per-interface CHOICE levels.
 */
@ASN1PreparedElement
@ASN1Sequence(name = "PDU", isSet = false )
public class PDU implements IASN1PreparedElement {

    /**
     * This is the CHOICE named message, with the network choice types nested inside it.
     */
    @ASN1PreparedElement
    @ASN1Choice(name = "message")
    public static class MessageChoiceType implements IASN1PreparedElement {

        /**
         * This is the CHOICE named network. Each nested class is one interface group with its own
         * set, get and response alternatives.
         */
        @ASN1PreparedElement
        @ASN1Choice(name = "network")
        public static class NetworkChoiceType implements IASN1PreparedElement {

            /**
             * This is a CHOICE over LAN interface requests and responses: set, get and response,
             * plus the get and response -desc variants.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "lan-interface")
            public static class Lan_interfaceChoiceType implements IASN1PreparedElement {

                /**
                 * This is built once per class from the annotations and shared by every instance.
                 * getPreparedData hands it back, so the coder does not re-read the annotations on
                 * each encode or decode.
                 */
                private static IASN1PreparedElementData preparedData_Lan_interfaceChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Lan_interfaceChoiceType.class);

                /**
                 * Tags 0 to 4 are context tags on the wire and must stay in step with the ASN.1
                 * definition. Renumbering or reordering them changes the encoding, and peers using
                 * the old numbering can no longer decode it.
                 */
                @ASN1Element(name = "set-lan-interface-main", isOptional = false , hasTag = true, tag = 0, hasDefaultValue = false, isImplicitTag = false )
                private SET_LAN_INTERFACE_MAIN set_lan_interface_main;
                @ASN1Element(name = "get-lan-interface-main", isOptional = false , hasTag = true, tag = 1, hasDefaultValue = false )
                private GET_LAN_INTERFACE_MAIN get_lan_interface_main;
                /**
                 * This element and tag 0 state isImplicitTag = false explicitly. Tags 1, 3 and 4
                 * take the annotation's default, so a change to that default would alter only
                 * their encoding.
                 */
                @ASN1Element(name = "response-lan-interface-main", isOptional = false , hasTag = true, tag = 2, hasDefaultValue = false, isImplicitTag = false )
                private RESP_LAN_INTERFACE_MAIN response_lan_interface_main;
                @ASN1Element(name = "get-lan-interface-main-desc", isOptional = false , hasTag = true, tag = 3, hasDefaultValue = false )
                private GET_LAN_INTERFACE_MAIN_DESC get_lan_interface_main_desc;
                @ASN1Element(name = "response-lan-interface-main-desc", isOptional = false , hasTag = true, tag = 4, hasDefaultValue = false )
                private RESP_LAN_INTERFACE_MAIN_DESC response_lan_interface_main_desc;

                /**
                 * This returns null whenever another alternative is the selected one.
                 */
                public SET_LAN_INTERFACE_MAIN getSet_lan_interface_main () {
                    return this.set_lan_interface_main;
                }

                /**
                 * This is kept private so callers cannot set one alternative without clearing the
                 * others. The public select methods are the only way in.
                 */
                private void setSet_lan_interface_main (SET_LAN_INTERFACE_MAIN value) {
                    this.set_lan_interface_main = value;
                }

                /**
                 * Selecting an alternative nulls every sibling, so at most one field of this
                 * CHOICE is ever non-null. The encoder writes whichever field is set, so two set
                 * fields would make the chosen alternative ambiguous. Passing null here clears all
                 * five fields and leaves no alternative selected.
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

                public void selectResponse_lan_interface_main_desc (RESP_LAN_INTERFACE_MAIN_DESC value) {
                    this.response_lan_interface_main_desc = value;
                    setSet_lan_interface_main(null);
                    setGet_lan_interface_main(null);
                    setResponse_lan_interface_main(null);
                    setGet_lan_interface_main_desc(null);
                }

                /**
                 * This always returns the shared per-class instance, never a per-object copy.
                 */
                @Override
                public IASN1PreparedElementData getPreparedData() {
                    return preparedData_Lan_interfaceChoiceType;
                }

                /**
                 * This is empty because every alternative has hasDefaultValue = false, so there is
                 * nothing to initialise.
                 */
                @Override
                public void initWithDefaults() {}

            }

            /**
             * This follows the same pattern as the LAN choice but has six alternatives.
             * clear-proxy-servers takes tag 3, which pushes the -desc pair to tags 4 and 5.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "proxy-servers")
            public static class Proxy_serversChoiceType implements IASN1PreparedElement {

                /**
                 * This is shared and built once per class, in the same way as the LAN choice's
                 * prepared data.
                 */
                private static IASN1PreparedElementData preparedData_Proxy_serversChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Proxy_serversChoiceType.class);

                /**
                 * Tags 0 to 5 must match the ASN.1 definition. None of these elements states
                 * isImplicitTag, so all six use the annotation's default.
                 */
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
                 * This clears the other five alternatives. A new alternative added to this choice
                 * needs a matching null-out call in every select method here, or two alternatives
                 * can end up set at once.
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
                 * Selecting clear-proxy-servers still sends tag 3 carrying its own value. That
                 * differs from selecting null, which leaves no alternative set at all.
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

            }

            /**
             * This is a CHOICE over cellular modem interface and state messages: five alternatives
             * on tags 0 to 4, following the same rule that selecting one clears its siblings.
             */
            @ASN1PreparedElement
            @ASN1Choice(name = "cellular-modem-interface")
            public static class Cellular_modem_interfaceChoiceType implements IASN1PreparedElement {

                private static IASN1PreparedElementData preparedData_Cellular_modem_interfaceChoiceType = CoderFactory.getInstance()
                        .newPreparedElementData(Cellular_modem_interfaceChoiceType.class);

                /**
                 * No element in this choice states isImplicitTag, so all five use the annotation's
                 * default, unlike tags 0 and 2 of the LAN choice.
                 */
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
                 * The state and interface alternatives share one choice. Selecting a state
                 * response therefore discards any interface request or response this object was
                 * holding.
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

            }

        }

    }

}
