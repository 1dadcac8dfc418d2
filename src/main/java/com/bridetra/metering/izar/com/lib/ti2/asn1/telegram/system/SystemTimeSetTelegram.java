/*
 * Builds and reads the request that sets the system time. performMappingToAsn1 wraps systemTime in
 * UINT32, then POSIX_TIME, then SET_SYS_TIME, and selects it in the system branch of a PDU.
 * performMappingFromAsn1 unwraps the same nesting back into systemTime. Lombok supplies the public
 * accessors, so a caller sets systemTime before encoding. getExpectedResponseTelegram returns an
 * AckTelegram, so the reply is decoded as an acknowledgement rather than as a time value.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.POSIX_TIME;
import com.bridetra.metering.asn1.ti2.SET_SYS_TIME;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

/**
 * This class is used to configure the Cyble time.
 */
@Getter
@Setter(AccessLevel.PUBLIC)
public final class SystemTimeSetTelegram
   extends AbstractTertiaryRequestTelegram<SET_SYS_TIME>
{
   /**
    * The cyble system time in seconds from 1/1/1970.
    */
   private long systemTime;

   /**
    * The constructor.
    */
   public SystemTimeSetTelegram()
   {
      super();
   }

   /**
    * Each nested value must be present, as every getValue result is dereferenced; for example, a
    * UINT32 holding 1000 yields a systemTime of 1000.
    */
   @Override
   public void performMappingFromAsn1(final SET_SYS_TIME asn1MessageElementData)
   {
      // retrieve the current system time 
      this.systemTime = asn1MessageElementData.getValue()
            .getValue()
            .getValue();
   }

   @Override
   public SET_SYS_TIME performExtractFromAsn1(final PDU asn1Message)
   {
      return asn1Message.getMessage().getSystem()
            .getSet_system_time();
   }

   @Override
   public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
   {
      // A fresh AckTelegram is made on each call, so each request has its own reply object.
      return new AckTelegram();
   }

   @Override
   public Class<SET_SYS_TIME> getMessageType()
   {
      return SET_SYS_TIME.class;
   }

   @Override
   public int getType()
   {
      return 1;
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      final SET_SYS_TIME telegram = new SET_SYS_TIME();
      final POSIX_TIME posix_time = new POSIX_TIME();
      // systemTime goes in as stored, so whatever the caller set, including zero, is sent with no
      // check made here.
      posix_time.setValue(new UINT32(this.systemTime));
      telegram.setValue(posix_time);
      system.selectSet_system_time(telegram);

      message.selectSystem(system);

      asn1Message.setMessage(message);
   }
}
