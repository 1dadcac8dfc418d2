/*
 * Builds and reads the request for the system time. performMappingToAsn1 places an empty
 * GET_SYS_TIME in the system branch of a PDU, and performExtractFromAsn1 reads that element back.
 * getExpectedResponseTelegram names SystemTimeResponseTelegram as the reply that decodes the time.
 * No state is kept, so mapping from ASN.1 has nothing to store.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.GET_SYS_TIME;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * This class is used to get the Cyble time.
 */
public final class SystemTimeGetTelegram
   extends AbstractTertiaryRequestTelegram<GET_SYS_TIME>
{
   /**
    * The constructor.
    */
   public SystemTimeGetTelegram()
   {
      super();
   }

   @Override
   public void performMappingFromAsn1(final GET_SYS_TIME asn1MessageElementData)
   {
      // nothing to do
   }

   @Override
   public GET_SYS_TIME performExtractFromAsn1(final PDU asn1Message)
   {
      return asn1Message.getMessage().getSystem()
            .getGet_system_time();
   }

   @Override
   public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
   {
      // A new instance is made on each call, so each request gets its own reply object to fill.
      return new SystemTimeResponseTelegram();
   }

   @Override
   public Class<GET_SYS_TIME> getMessageType()
   {
      return GET_SYS_TIME.class;
   }

   @Override
   public int getType()
   {
      return 0;
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      // An empty element is enough, since choosing this alternative alone identifies the request.
      system.selectGet_system_time(new GET_SYS_TIME());

      message.selectSystem(system);

      asn1Message.setMessage(message);
   }
}
