package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

/**
 * Encoded as an ASN.1 SEQUENCE (isSet=false), so its components go on the wire in declaration
 * order, not in any order as a SET would allow.
 */
@ASN1Sequence(name="PDU", isSet=false)
@ASN1PreparedElement
public class PDU implements IASN1PreparedElement  {


  /**
   * The "message" choice. The system operations are grouped in the nested SystemChoiceType, so one
   * message carries at most one of them.
   */
  @ASN1Choice(name = "message")
  @ASN1PreparedElement
  public static class MessageChoiceType implements IASN1PreparedElement {

/**
 * A choice of 22 system operations, tagged 0 through 21. The class keeps the rule that at most one
 * field is non-null: every field starts null, the setters are private, and each public select
 * method stores one field and nulls the other 21. A freshly built instance has nothing selected,
 * so every getter returns null until a select method is called.
 */
@ASN1Choice(name = "system")
@ASN1PreparedElement
public static class SystemChoiceType implements IASN1PreparedElement {

    /**
     * Built once, when the class is initialised, from this class's annotations. It is shared by
     * every instance through getPreparedData, so it describes the type, not the values an instance
     * holds.
     */
    private static IASN1PreparedElementData preparedData_SystemChoiceType = CoderFactory.getInstance().newPreparedElementData(SystemChoiceType.class);

    /**
     * The tag numbers tell the alternatives apart in the encoding. They must stay unique within
     * this choice, and renumbering, reusing or reordering them changes the bytes produced, so
     * peers encoding the same choice would no longer agree. isOptional is false because a choice
     * always encodes exactly the one selected alternative.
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
     * Returns null unless firmware update is the selected alternative.
     */
    public EXEC_SYS_FW_UPDATE getExec_system_firmware_update () { 
        return exec_system_firmware_update;
    }

    /**
     * The private setters only store the value and clear nothing, so calling one alone could leave
     * two alternatives set. Within this class they are called only with null, to clear the
     * alternatives a select method is not choosing.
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
     
     // The field is written directly, and its own setter is left out of the clearing calls that
     // follow. Those calls run after the assignment, so including it would wipe out the value just
     // stored. Adding an alternative to this choice means adding its clearing call to every select
     // method, or an old value could survive next to the new one and two alternatives would be set
     // at once.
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
     
     // The same pattern applies as for firmware update: the other 21 alternatives are cleared, and
     // reboot is not. Passing null therefore leaves the whole choice empty rather than keeping an
     // earlier selection.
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
     
     // Of the 22 fields, only get_log is missing from the clearing list below. If it were listed,
     // the value assigned here would be lost.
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
     
     // The clearing list below skips only get_log_level, which is the field just assigned.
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
     
     // Both set_ssh_service and response_ssh_service are cleared here, so selecting the query
     // drops any SSH setting or response held before.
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
     
     // The clearing list below skips only get_system_time, which is the field just assigned. It
     // still clears set-system-time and response-system-time.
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
     
     // The clearing list below skips only response_log. get_log and stream_log are cleared as
     // well, so only one of the three log alternatives can be held at a time.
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
     
     // The clearing list below skips only response_log_level, which is the field just assigned.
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
     
     // The clearing list below skips only response_system_time. Any set-system-time value held
     // before is cleared by this call.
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
     
     // The clearing list below skips only set_log_level. get-log-level and response-log-level are
     // cleared.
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
     
     // The clearing list below skips only set_ssh_service, which is the field just assigned.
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
   public void selectSet_system_time (SET_SYS_TIME element) {
     
     // The clearing list below skips only set_system_time. get-system-time and
     // response-system-time are cleared.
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
     
     // The clearing list below skips only stream_log. get_log and response_log are both cleared.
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
            // The same static instance is returned for every object of this class. Its metadata
            // covers all 22 alternatives, whichever one is selected.
            return preparedData_SystemChoiceType;
        }
    }

}
}
