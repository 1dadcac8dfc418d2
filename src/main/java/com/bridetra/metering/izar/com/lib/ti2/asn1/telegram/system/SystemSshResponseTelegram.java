package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.system;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SSH_SERVICE;
import com.bridetra.metering.asn1.ti2.SET_SSH_SERVICE;
import com.bridetra.metering.asn1.ti2.SSH_SERVICE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

/**
 * This class is used to get the meter ssh parameters.
 */
public final class SystemSshResponseTelegram
   extends AbstractTertiaryResponseTelegram<RESP_SSH_SERVICE>
{
   /** The ssh interface parameters */
   private SSH_SERVICE m_sshService = new SSH_SERVICE();

   /**
    * The constructor.
    */
   public SystemSshResponseTelegram()
   {
      super();
   }

   @Override
   public void
      performMappingFromAsn1(final RESP_SSH_SERVICE asn1MessageElementData)
   {
      // The argument must not be null, since getValue is called on it directly; it replaces the
      // empty SSH_SERVICE the field starts with.
      this.m_sshService = asn1MessageElementData.getValue();
   }

   @Override
   public RESP_SSH_SERVICE performExtractFromAsn1(final PDU asn1Message)
   {
      // The decoded PDU must carry the response_ssh_service alternative of the system choice.
      return asn1Message.getMessage().getSystem()
            .getResponse_ssh_service();
   }

   @Override
   public Class<RESP_SSH_SERVICE> getMessageType()
   {
      return RESP_SSH_SERVICE.class;
   }

   /**
    * Return the ssh port number.
    *
    * @return Port number
    */
   public int getPort()
   {
      // Only meaningful after performMappingFromAsn1 has stored the decoded service; before that
      // it reads the initial SSH_SERVICE.
      return this.m_sshService.getPort().getValue();
   }

   /**
    * Indicate if the ssh interface is enable.
    *
    * @return ssh interface is enable
    */
   public boolean isEnabled()
   {
      return this.m_sshService.getStatus();
   }

   @Override
   public void performMappingToAsn1(final PDU asn1Message)
   {
      final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
      final PDU.MessageChoiceType.SystemChoiceType system = new PDU.MessageChoiceType.SystemChoiceType();

      // pack application data into an PDU
      final RESP_SSH_SERVICE request = new RESP_SSH_SERVICE();
      request.setValue(this.m_sshService);

      // assembly telegram
      system.selectResponse_ssh_service(request);
      message.selectSystem(system);
      asn1Message.setMessage(message);
   }

   /**
    * Get the ssh authorized keys.
    *
    * @return Authorized keys
    */
   public String getKeys()
   {
      // Returns the authorized keys as the single UTF-8 string held in the decoded service.
      return this.m_sshService.getAuthorized_keys().getValue();
   }
}
