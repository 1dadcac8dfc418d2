package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device;

/**
 * Messages shown to the user while a device is handled. The existing comments describe ASK_
 * entries as warnings or questions and INFORM_ entries as notices.
 */
@Deprecated
public enum EnumDeviceMessage {
   ASK_USER_CHANGED_SECURITY_PROFILE_A_TO_B,
   ASK_CHANGE_UNIT_KOMMA,
   ASK_DELETE_VALUES_AND_LOG,
   ASK_DELETE_ERROR_LOGS,
   ASK_RESET_ALARMS,
   ASK_RESET_LOGS,
   ASK_RESET_DUE_DATES,
   ASK_RESET_DUE_DATES_AND_LOGS,
   /**
    * Warn the customer, that OMS certification will be lost in terms of some device settings.
    */
   ASK_LOOSE_OMS_CERTIFICATION,
   /**
    * Warn the customer, that some volume digits will be faded out when writing new unit and comma configuration.
    */
   ASK_DIGIT_WARNING_OVERRUN,

   /**
    * Inform the customer, that not enough battery credits are available on the device for next join operation.
    */
   INFORM_NOT_ENOUGH_TWO_WAY_CREDITS,
   /**
    * Warn the customer, that not enough battery credits maybe are available on the device for next join operation.
    */
   ASK_MAYBE_NOT_ENOUGH_TWO_WAY_CREDITS,
   /**
    * Ask the customer to enter how many credits were consumed, after a lora join operation.
    */
   ASK_TWO_WAY_CREDITS_CONSUMPTION,
   /**
    * Inform the customer, that the lora join operation take some time.
    */
   ASK_LORA_JOIN_WILL_TAKE_SOME_TIME,
   /**
    * This semicolon closes the constant list, so new constants can go above it without editing the
    * last entry.
    */
   ;
}
