/*
 * Carries the system time between a RESP_SYS_TIME element and a plain long. Decoding unwraps the
 * value nested three levels deep into systemTime. Encoding wraps systemTime back the same way and
 * selects it as the system response in a PDU. Lombok generates the public getter and setter for
 * systemTime, so callers read the decoded time or set one before encoding.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.POSIX_TIME;
import com.bridetra.metering.asn1.ti2.RESP_SYS_TIME;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * This class is used to provide Cyble time information.
 */
@Getter
@Setter(AccessLevel.PUBLIC)
public final class SystemTimeResponseTelegram
   extends AbstractTertiaryResponseTelegram<RESP_SYS_TIME>
{
   /**
    * The cyble system time in seconds from 1/1/1970.
    */
   private long systemTime;

   /**
    * The constructor.
    */
   public SystemTimeResponseTelegram()
   {
      super();
   }

   /**
    * Unwraps RESP_SYS_TIME to POSIX_TIME to UINT32 to a long, and each level must be present,
    * since every getValue result is dereferenced.
    */
   @Override
   public void performMappingFromAsn1(final RESP_SYS_TIME asn1MessageElementData)
   {
      // retrieve the current system time 
      this.systemTime = asn1MessageElementData.getValue()
            .getValue()
            .getValue();
   }

   @Override
   public RESP_SYS_TIME performExtractFromAsn1(final PDU asn1Message)
   {
      return asn1Message.getMessage().getSystem()
            .getResponse_system_time();
   }

   @Override
   public Class<RESP_SYS_TIME> getMessageType()
   {
      return RESP_SYS_TIME.class;
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      final RESP_SYS_TIME telegram = new RESP_SYS_TIME();
      final POSIX_TIME posix_time = new POSIX_TIME();
      // For example, a systemTime of 1000 is wrapped as UINT32(1000) inside a POSIX_TIME, the same
      // nesting that decoding unwraps.
      posix_time.setValue(new UINT32(this.systemTime));
      telegram.setValue(posix_time);
      system.selectResponse_system_time(telegram);

      message.selectSystem(system);

      asn1Message.setMessage(message);
   }
}
