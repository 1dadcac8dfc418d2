package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PORT;
import com.bridetra.metering.asn1.ti2.SET_SSH_SERVICE;
import com.bridetra.metering.asn1.ti2.SSH_SERVICE;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * This class is used to configure the meter ssh parameters.
 */
public final class SystemSshSetTelegram
   extends AbstractTertiaryRequestTelegram<SET_SSH_SERVICE>
{
   /** The interface ssh parameters. */
   private SSH_SERVICE m_sshService = new SSH_SERVICE();

   /**
    * The constructor.
    */
   public SystemSshSetTelegram()
   {
      super();
   }

   @Override
   public void
      performMappingFromAsn1(final SET_SSH_SERVICE asn1MessageElementData)
   {
      if (asn1MessageElementData != null)
      {
         // A null element leaves the current service in place, whether it is the initial one or
         // one built by the setters.
         this.m_sshService = asn1MessageElementData.getValue();
      }
   }

   @Override
   public SET_SSH_SERVICE performExtractFromAsn1(final PDU asn1Message)
   {
      return asn1Message.getMessage().getSystem()
            .getSet_ssh_service();
   }

   @Override
   public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
   {
      // A set is answered by an AckTelegram, not by an SSH response carrying the parameters.
      return new AckTelegram();
   }

   @Override
   public Class<SET_SSH_SERVICE> getMessageType()
   {
      return SET_SSH_SERVICE.class;
   }

   @Override
   public int getType()
   {
      // Set requests return 1; the get telegrams return 0.
      return 1;
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      // pack application data into an PDU
      final SET_SSH_SERVICE request = new SET_SSH_SERVICE();
      // Packs the service held by this telegram, so fields never set through the setters go out as
      // they were in the initial or mapped SSH_SERVICE.
      request.setValue(this.m_sshService);

      // assembly telegram
      system.selectSet_ssh_service(request);
      message.selectSystem(system);
      asn1Message.setMessage(message);
   }

   /**
    * Change ssh interface enable flag.
    *
    * @param enable
    *           New enable ssh interface flag
    */
   public void setEnabled(final boolean enable)
   {
      // The setters change the held service in place, so they can be called in any order before
      // performMappingToAsn1.
      this.m_sshService.setStatus(enable);
   }

   /**
    * Set the ssh authorized keys.
    *
    * @param keys
    *           Authorized keys
    */
   public void setKeys(final String keys)
   {
      // Each call replaces the whole authorized keys value; keys are not appended.
      this.m_sshService.setAuthorized_keys(new UTF8_STRING(keys));
   }

   /**
    * Change ssh service port.
    *
    * @param port
    *           New SSH service port
    */
   public void setPort(final int port)
   {
      // Each call replaces the previous port with a new PORT element.
      this.m_sshService.setPort(new PORT(port));
   }
}
