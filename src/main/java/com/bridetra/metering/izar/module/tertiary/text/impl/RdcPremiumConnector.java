/*
 * Drives a radio data collector's configuration, on-demand readout and log services over HTTPS,
 * each public method doing one round trip and returning a plain string. Most operations build a
 * TI2 request through getBasicRequest, attach exactly one device action to its CDP, send it over a
 * connection from getConnectionManager, and reduce the reply with getStatus, which yields "200" on
 * success. The read methods then turn a successful reply into pretty-printed JSON, converting
 * device lists to M-Bus form. write takes JSON shaped like readOut's output and converts device
 * lists back to RDC form before sending it. The singleton checks for a license feature when the
 * class is first initialized.
 */
package com.bridetra.metering.izar.module.tertiary.text.impl;

import com.bridetra.metering.izar.com.lib.codec.PemKeys;
import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.connection.TertiaryConnection;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.xml.HyTertiary24Helper;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionClearReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetFeatureSet;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetLog;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetReceptionList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionGetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetPassword;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionSetSystemTime;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmActionUpgradeFirmware;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthentication;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmAuthenticationLogin;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmCPP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDataSource;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceConfiguration;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmRDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultCode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultGetCfg;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmResultStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmUser;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.HyTertiary;
import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;
import com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.DcConnectionDesc;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import org.apache.commons.lang3.StringUtils;

public final class RdcPremiumConnector
{

   /**
    * Source identifier written into every outgoing request's info or CDP block; the name is also
    * its value.
    */
   private static final String S8DAE12345678 = "S8DAE12345678";

   /**
    * Compared against getStatus output, which is this exact string only when the device reports
    * code 200 with no message.
    */
   private static final String HTTP_OK = "200";

   /**
    * Source type sent beside the source identifier; the same literal is repeated inline in
    * changePasswordForOtherUser.
    */
   private static final String SRC_TYPE = "30";

   /**
    * Created eagerly, so the license check in the constructor runs at class initialization; a
    * missing feature surfaces as an initialization error on first use of the class.
    */
   public static final RdcPremiumConnector INSTANCE = new RdcPremiumConnector();

   /**
    * Shared, pretty-printing instance used both to serialize replies for the caller and to parse
    * the JSON given to write.
    */
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

   /**
    * Refuses construction unless the license grants the tertiary RDC configuration feature, so no
    * instance exists without it.
    */
   private RdcPremiumConnector()
   {
      LicenseService licenseService = LicenseService.getInstance();
      if (!licenseService.hasFeature(Feature.TERTIARY_CFG_RDC))
      {
         throw new RuntimeException("No valid license found.");
      }
   }

   /**
    * Builds the common request envelope through the shared helper. Only the login "service" with a
    * null or empty password gets the built-in service password; any other user with an empty
    * password is sent as given.
    */
   private HyTertiary getBasicRequest(String user, String password)
   {
      String pass = password;
      if (StringUtils.isEmpty(password))
      {
         if ("service".equals(user))
         {
            pass = "<service-password>";
         }
      }
      return HyTertiary24Helper.INSTANCE.getBasicRequest(S8DAE12345678, null, SRC_TYPE, user, pass);
   }

   /**
    * The configuration endpoint is always on port 443 under the v2r4 XML path; onDemandReadout
    * builds its own description for the readout path instead.
    */
   private DcConnectionDesc getConnectionDesc(String ip)
   {
      DcConnectionDesc connection = new DcConnectionDesc();
      connection.setDeviceUid("");
      connection.setIp(ip);
      connection.setTcpPort(443);
      connection.setRestUrl("https://" + ip + "/cfg/xml/v2r4");
      return connection;
   }

   /**
    * A null key falls back to the library-provided SSL context; otherwise the PEM key is parsed
    * and handed to the RDC trust manager used for the TLS handshake.
    */
   private TertiaryConnection<HyTertiary> getConnectionManager(String ip, String pubKey) throws GeneralSecurityException, IOException
   {
      SSLContext sslContext;
      if (pubKey == null)
      {
         sslContext = TertiaryConnection.createSslContext(null, true);
      }
      else
      {
         PublicKey publicKey = PemKeys.INSTANCE.parsePublicKey(pubKey);
         // An unparseable key stops here with an IOException, before any connection is made.
         if (publicKey == null)
         {
            throw new IOException("Invalid public key!");
         }
         X509TrustManagerRdc trustManagerRdc = new X509TrustManagerRdc(null, publicKey);
         sslContext = SSLContext.getInstance("TLS");
         sslContext.init(null, new TrustManager[] { trustManagerRdc }, new SecureRandom());
      }
      return new TertiaryConnection<>(getConnectionDesc(ip), HyTertiary.class, sslContext);
   }

   /**
    * Yields an empty string for a null status, a null code or code OK, so callers can tell
    * "nothing to report" apart from an error. Otherwise it gives "CODE message", or "CODE " with a
    * trailing space when the message is null.
    */
   private String getDmResultStatus(DmResultStatus status)
   {
      StringBuilder sb = new StringBuilder();
      if (status != null && status.getCode() != null && status.getCode() != DmResultCode.OK)
      {
         sb.append(status.getCode());
         sb.append(" ");
         if (status.getMessage() != null)
         {
            sb.append(status.getMessage());
         }
      }
      return sb.toString();
   }

   /**
    * Returns the raw reply unchecked; readDeviceList derives the status and the device list from
    * it.
    */
   private HyTertiary readDeviceListInternal(String ip, String user, String pass, String pubKey) throws GeneralSecurityException, IOException
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetDeviceList cmd = new DmActionGetDeviceList();
      action.setGetDeviceList(cmd);
      request.getCdp().setDeviceAction(action);
      return conCen.send(request);
   }

   /**
    * Sets a new password for the given login.
    */
   public final String changePassword(String ip, String user, String pass, String newPass, String pubKey) throws Exception
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionSetPassword cmd = new DmActionSetPassword();
      DmAuthentication authentication = new DmAuthentication();
      DmAuthenticationLogin authenticationLogin = new DmAuthenticationLogin();
      // The login keeps the caller's user name and carries only the new password, so this changes
      // the password of the account that authenticates the request.
      authenticationLogin.setUser(user);
      authenticationLogin.setPassword(newPass);
      authentication.setLogin(authenticationLogin);
      cmd.setAuthentication(authentication);
      action.setSetPassword(cmd);
      request.getCdp().setDeviceAction(action);
      // The result is "200" on success, otherwise whatever error text getStatus builds from the
      // reply.
      return getStatus(conCen.send(request));
   }

   /**
    * Change a password for another user then the admin itself. The request is performed by using the get and set config authentication mechanism.
    */
   public final String changePasswordForOtherUser(String ip, String user, String pass, String passToChange, String newPass, String pubKey) throws Exception
   {
      String result;
      // First round trip: fetch the full configuration, which already holds every user entry that
      // the second request writes back.
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetCfg cmd = new DmActionGetCfg();
      action.setGetCfg(cmd);
      request.getCdp().setDeviceAction(action);
      HyTertiary response = conCen.send(request);
      result = getStatus(response);
      boolean doStore = false;
      DmDeviceConfiguration deviceConfiguration = null;
      // Any non-200 status from the fetch is returned unchanged and nothing is written.
      if (HTTP_OK.equals(result))
      {
         final DmCPP cpp = response.getCpp();
         if (cpp != null)
         {
            final DmActionResult actionResult = cpp.getActionResult();
            if (actionResult != null)
            {
               final DmResultGetCfg getCfg = actionResult.getGetCfg();
               if (getCfg != null)
               {
                  deviceConfiguration = getCfg.getConfiguration();
                  if (deviceConfiguration != null)
                  {
                     if (deviceConfiguration.getUsers() != null)
                     {
                        // Every user whose encrypted login names passToChange is rewritten, so
                        // duplicate entries are all updated; passToChange must be non-null once
                        // any entry with an encrypted login is reached.
                        for (DmUser theUser : deviceConfiguration.getUsers().getUser())
                        {
                           if (theUser.getAuthentication() != null && theUser.getAuthentication().getLoginEncrypted() != null
                                 && passToChange.equals(theUser.getAuthentication().getLoginEncrypted().getUser()))
                           {
                              // The encrypted login is replaced by a plain login holding the new
                              // password, and the rest of the fetched configuration is sent back
                              // unchanged.
                              DmAuthentication authentication = new DmAuthentication();
                              DmAuthenticationLogin authenticationLogin = new DmAuthenticationLogin();
                              authenticationLogin.setUser(passToChange);
                              authenticationLogin.setPassword(newPass);
                              authentication.setLogin(authenticationLogin);
                              theUser.setAuthentication(authentication);
                              doStore = true;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Only a match triggers the write-back; for example, a successful fetch with no matching
      // entry skips this and returns the fixed message below.
      if (doStore)
      {
         // The reply object is reused as the next request, so a fresh CDP with the caller's
         // credentials and a SetCfg action replaces its CPP.
         DmCDP dmCDP = new DmCDP();
         dmCDP.setDeviceUidSrc(S8DAE12345678);
         dmCDP.setVersion(EnumTi2Schema.VERSION_2R4.getVersion());
         DmAuthentication authentication = new DmAuthentication();
         DmAuthenticationLogin authenticationLogin = new DmAuthenticationLogin();
         authenticationLogin.setUser(user);
         // Repeats the service-password fallback from getBasicRequest, because this CDP is built
         // by hand rather than through that helper.
         if (StringUtils.isEmpty(pass) && "service".equals(user))
         {
            authenticationLogin.setPassword("<service-password>");
         }
         else
         {
            authenticationLogin.setPassword(pass);
         }
         authentication.setLogin(authenticationLogin);
         dmCDP.setAuthentication(authentication);
         DmDeviceAction deviceAction = new DmDeviceAction();
         DmActionSetCfg setCfg = new DmActionSetCfg();
         setCfg.setConfiguration(deviceConfiguration);
         deviceAction.setSetCfg(setCfg);
         dmCDP.setDeviceAction(deviceAction);
         // A new info block with a new upper-case message UID and the current time marks this as a
         // new message rather than the echoed reply.
         DmInfo dmInfo = new DmInfo();
         dmInfo.setTime(Ti2TimeConverter.getCurrentTi2Time());
         dmInfo.setSrc("S8DAE12345678");
         dmInfo.setSrcType("30");
         dmInfo.setMessageUID(UUID.randomUUID().toString().toUpperCase(Locale.US));
         response.setInfo(dmInfo);
         // The CPP must be cleared so the message carries only the outgoing CDP.
         response.setCpp(null);
         response.setCdp(dmCDP);
         // The edited object is marshalled to XML and parsed back, so the object sent is a fresh
         // instance built from that XML.
         byte[] xmlSetCfgRequest = XmlBinding.toXml(response).getBytes(StandardCharsets.UTF_8);
         HyTertiary send = conCen.send(XmlBinding.fromBytes(HyTertiary.class, xmlSetCfgRequest));
         result = getStatus(send);
      }
      else if (HTTP_OK.equals(result))
      {
         // Reached only when the fetch succeeded but no user entry matched.
         result = "Did not found any matching user, to change the password.";
      }
      return result;
   }

   /**
    * Asks the device to clear its device list and returns the status text, "200" on success.
    */
   public final String clearDeviceList(String ip, String user, String pass, String pubKey) throws Exception
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionClearDeviceList cmd = new DmActionClearDeviceList();
      action.setClearDeviceList(cmd);
      request.getCdp().setDeviceAction(action);
      return getStatus(conCen.send(request));
   }

   /**
    * Asks the device to clear its reception list; the result string follows the same rules as
    * clearDeviceList.
    */
   public final String clearReceptionList(String ip, String user, String pass, String pubKey) throws Exception
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionClearReceptionList cmd = new DmActionClearReceptionList();
      action.setClearReceptionList(cmd);
      request.getCdp().setDeviceAction(action);
      return getStatus(conCen.send(request));
   }

   /**
    * Reads the device's public key without knowing it in advance: the RDC trust manager is built
    * with no expected key, and after one exchange its PEM view of the server key is returned.
    */
   public final String getPublicKey(String ip) throws Exception
   {
      X509TrustManagerRdc trustManagerRdc = new X509TrustManagerRdc(null, null);
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[] { trustManagerRdc }, new SecureRandom());
      TertiaryConnection<HyTertiary> tertiaryConnection = new TertiaryConnection<>(getConnectionDesc(ip), HyTertiary.class, sslContext);

      // An empty user and password are sent as given, because the service fallback applies only to
      // the user "service".
      HyTertiary request = getBasicRequest("", "");
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetFeatureSet cmd = new DmActionGetFeatureSet();
      action.setGetFeatureSet(cmd);
      request.getCdp().setDeviceAction(action);
      // The reply content is ignored; only the TLS handshake matters, because it feeds the server
      // key to the trust manager.
      tertiaryConnection.send(request);
      return trustManagerRdc.getPublicKeyPem();
   }


   /**
    * Turns a reply into one status string; a null reply or a reply without a CPP gives "". The
    * action results are tested in a fixed order and only the first one present is reported.
    */
   public final String getStatus(HyTertiary hyTertiary)
   {
      StringBuilder sb = new StringBuilder();
      if (hyTertiary != null && hyTertiary.getCpp() != null)
      {
         final DmCPP cpp = hyTertiary.getCpp();
         if (cpp.getActionResult() != null)
         {
            final DmActionResult actionResult = cpp.getActionResult();
            if (actionResult.getClearDeviceList() != null)
            {
               final String result = getDmResultStatus(actionResult.getClearDeviceList().getStatus());
               sb.append(result);
            }
            else if (actionResult.getClearReceptionList() != null)
            {
               final String result = getDmResultStatus(actionResult.getClearReceptionList().getStatus());
               sb.append(result);
            }
            else if (actionResult.getClearTamperDetectionEvents() != null)
            {
               final String result = getDmResultStatus(actionResult.getClearTamperDetectionEvents().getStatus());
               sb.append(result);
            }
            else if (actionResult.getExecTestUpload() != null)
            {
               final String result = getDmResultStatus(actionResult.getExecTestUpload().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetCfg() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetCfg().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetDeviceList() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetDeviceList().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetFeatureSet() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetFeatureSet().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetLog() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetLog().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetReceptionList() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetReceptionList().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetSystemTime() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetSystemTime().getStatus());
               sb.append(result);
            }
            else if (actionResult.getGetUpTime() != null)
            {
               final String result = getDmResultStatus(actionResult.getGetUpTime().getStatus());
               sb.append(result);
            }
            else if (actionResult.getReboot() != null)
            {
               final String result = getDmResultStatus(actionResult.getReboot().getStatus());
               sb.append(result);
            }
            else if (actionResult.getSetCfg() != null)
            {
               final String result = getDmResultStatus(actionResult.getSetCfg().getStatus());
               sb.append(result);
            }
            else if (actionResult.getSetPassword() != null)
            {
               final String result = getDmResultStatus(actionResult.getSetPassword().getStatus());
               sb.append(result);
            }
            else if (actionResult.getSetSystemTime() != null)
            {
               final String result = getDmResultStatus(actionResult.getSetSystemTime().getStatus());
               sb.append(result);
            }
            else if (actionResult.getShutdown() != null)
            {
               final String result = getDmResultStatus(actionResult.getShutdown().getStatus());
               sb.append(result);
            }
            else if (actionResult.getUpgradeFirmware() != null)
            {
               final String result = getDmResultStatus(actionResult.getUpgradeFirmware().getStatus());
               sb.append(result);
            }
         }
         // When the action result reported nothing, either OK or none present, the CPP-level
         // status is used. For example, action status OK with CPP code 200 and no message gives
         // "200", while code 200 with message "x" gives "200 x", which callers will not treat as
         // success.
         if (StringUtils.isEmpty(sb.toString()))
         {
            if (cpp.getStatus() != null)
            {
               sb.append(cpp.getStatus().getCode());
               if (StringUtils.isNotEmpty(hyTertiary.getCpp().getStatus().getMessage()))
               {
                  sb.append(" ");
                  sb.append(hyTertiary.getCpp().getStatus().getMessage());
               }
            }
         }
      }
      return sb.toString();
   }

   /**
    * Request the latest reading values.
    *
    * @param ip         of the DC
    * @param user       login for the DC
    * @param pass       login for the DC
    * @param pubKey     public key of the DC
    * @param deviceList each device ID of a meter
    */
   public final String onDemandReadout(String ip, String user, String pass, String pubKey, String deviceList, String timestamp) throws Exception
   {
      // Collects either a JSON document or an error text; when the reply has no meter data it
      // stays empty and "" is returned.
      StringBuilder sb = new StringBuilder();
      // Same service-password fallback as getBasicRequest, needed because this request is sent
      // with separate credentials instead of a CDP.
      if ((StringUtils.isEmpty(pass) && "service".equals(user)))
      {
         pass = "<service-password>";
      }
      // A readout request carries an RDP block with the device IDs instead of a CDP with a device
      // action.
      DmRDP dmRDP = new DmRDP();
      EnumTi2Schema version = EnumTi2Schema.VERSION_2R4;
      dmRDP.setVersion(version.getVersion());
      DmInfo dmInfo = new DmInfo();
      dmInfo.setTime(Ti2TimeConverter.getCurrentTi2Time());
      dmInfo.setSrc(S8DAE12345678);
      dmInfo.setSrcType(SRC_TYPE);
      dmInfo.setMessageUID(UUID.randomUUID().toString().toUpperCase(Locale.US));
      HyTertiary onDemandRequest = new HyTertiary();
      onDemandRequest.setVersion(version.getVersion());
      onDemandRequest.setRdp(dmRDP);
      onDemandRequest.setInfo(dmInfo);

      // A null or empty list is rejected without any network traffic.
      if (StringUtils.isEmpty(deviceList))
      {
         sb.append("Empty device list is not allowed.");
      }
      else
      {
         // String.split drops trailing empty parts, so input such as "," or ",,," yields an empty
         // array and ends in "Invalid device list."
         String[] deviceListFromUser = deviceList.split(",");
         if (deviceListFromUser != null && deviceListFromUser.length > 0)
         {
            for (String device : deviceListFromUser)
            {
               // Each ID is converted to the device's own format, and entries that convert to an
               // empty string are skipped. The request is still sent if none remain.
               String deviceToUse = DmDeviceListConverter.INSTANCE.convertDeviceIdToRdcFormat(device);
               if (StringUtils.isNotEmpty(deviceToUse))
               {
                  dmRDP.getDeviceIds().add(deviceToUse);
               }
            }
            SSLContext sslContext;
            if (pubKey == null)
            {
               sslContext = TertiaryConnection.createSslContext(null, true);
            }
            else
            {
               X509TrustManagerRdc trustManagerRdc = new X509TrustManagerRdc(null, PemKeys.INSTANCE.parsePublicKey(pubKey));
               sslContext = SSLContext.getInstance("TLS");
               sslContext.init(null, new TrustManager[] { trustManagerRdc }, new SecureRandom());
            }
            DcConnectionDesc desc = new DcConnectionDesc();
            desc.setDeviceUid("");
            desc.setIp(ip);
            desc.setTcpPort(443);
            // Readout uses the odr path rather than the cfg path from getConnectionDesc, on the
            // same port 443.
            desc.setRestUrl("https://" + ip + "/odr/xml/v2r4");
            TertiaryConnection<HyTertiary> tertiaryOnDemandCon = new TertiaryConnection<>(desc, HyTertiary.class, sslContext);
            // Credentials go with the transport call here, since the RDP request has no
            // authentication block.
            HyTertiary returnFromDemandConnection = tertiaryOnDemandCon.sendWithCredentials(onDemandRequest, user, pass);
            // A missing or non-numeric timestamp leaves the filter at 0, so every record with a
            // positive time is returned.
            long timestampLong = 0L;
            try
            {
               timestampLong = Long.parseLong(timestamp);
            }
            catch (Exception ignored)
            {
               
            }
            if (returnFromDemandConnection != null && returnFromDemandConnection.getRpp() != null &&
                  returnFromDemandConnection.getRpp().getMd() != null)
            {
               sb.append("{ \"data\" : [");
               for (DmMeterData data : returnFromDemandConnection.getRpp().getMd())
               {
                  // The device reports times in seconds, which are scaled to milliseconds; the
                  // caller's timestamp is therefore in milliseconds. For example, time "100"
                  // becomes 100000 and is kept only if the timestamp is below 100000.
                  long time = Long.parseLong(data.getTime());
                  time *= 1000;
                  // Only records strictly newer than the timestamp are kept; a record with a time
                  // equal to it is dropped.
                  if (time > timestampLong)
                  {
                     sb.append("{ \"timestamp\" : \"");
                     sb.append(time);
                     sb.append("\", \"rawData\" : \"");
                     sb.append(data.getRa());
                     sb.append("\" },");
                  }
               }
               // Removes the comma left by the last record. When no record passes, the character
               // before is "[", so the result is the empty array "{ \"data\" : []}".
               int length = sb.length();
               if (length > 0 && sb.charAt(length -1) == ',')
               {
                  sb.deleteCharAt(length -1);
               }
               sb.append("]}");
            }
         }
         else
         {
            sb.append("Invalid device list.");
         }
      }
      return sb.toString();
   }

   /**
    * Returns "200" mapped to a JSON array of devices in M-Bus format, null when the reply holds no
    * list or no devices, or the non-200 status text unchanged.
    */
   public final String readDeviceList(String ip, String user, String pass, String pubKey) throws Exception
   {
      String res;
      HyTertiary hyTertiary = readDeviceListInternal(ip, user, pass, pubKey);
      res = getStatus(hyTertiary);
      if (HTTP_OK.equals(res))
      {
         final DmDeviceList deviceList = DmDeviceListConverter.INSTANCE.extractDeviceList(hyTertiary);
         if (deviceList != null)
         {
            // Converts the extracted list in place before it is serialized.
            DmDeviceListConverter.INSTANCE.convertDeviceListToMbusFormat(deviceList);
            if (deviceList.getDevice() != null)
            {
               res = GSON.toJson(deviceList.getDevice());
            }
            else
            {
               res = null;
            }
         }
         else
         {
            res = null;
         }
      }
      return res;
   }

   /**
    * Fetches the device log as raw XML and turns it into text lines; any non-200 status code in
    * the reply is appended to the same output.
    */
   public final String readHistoryLog(String ip, String user, String pass, String pubKey) throws Exception
   {
      StringBuilder output = new StringBuilder();
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      // Opened explicitly because the raw byte request below is used instead of send.
      conCen.open(-1);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetLog cmd = new DmActionGetLog();
      action.setGetLog(cmd);
      request.getCdp().setDeviceAction(action);
      // The data actuality value is sent exactly as written here.
      request.getCdp().getDeviceAction().getGetLog().setDataActuality("0000000000");
      // The bytes are parsed with SAX instead of being bound to HyTertiary; a null reply returns
      // an empty string.
      byte[] data = conCen.sendRequestForBytes(request);
      if (data != null)
      {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // The device response needs no external entities
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         SAXParser saxParser = factory.newSAXParser();
         // Initialize here because anonym handler needs final range
         final AtomicBoolean isCpp = new AtomicBoolean(false);
         final AtomicBoolean isStatus = new AtomicBoolean(false);
         final AtomicBoolean isCode = new AtomicBoolean(false);
         DefaultHandler handler = new DefaultHandler()
         {

            @Override
            public void endDocument()
            {
            }

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes)
            {
               // Each event element becomes one line: the event time as a GMT date point, a space,
               // then the event text. Every event must carry a numeric evTime attribute, or
               // parsing fails.
               if (qName.equals("event"))
               {
                  StringBuilder sb = new StringBuilder();
                  String sSecondsEvTime = attributes.getValue("evTime");
                  String sEvText = attributes.getValue("evText");
                  // evTime is in seconds and is scaled to milliseconds for DateTimePoint; for
                  // example, 60 becomes 60000.
                  long lEvTimeInMillis = Long.parseLong(sSecondsEvTime) * 1000;
                  DateTimePoint startLogEvent = new DateTimePoint(lEvTimeInMillis, CustomTimeZone.GMT);
                  sb.append(startLogEvent);
                  sb.append(' ').append(sEvText);
                  output.append(sb).append('\n');
               }
               else if ("cpp".equals(qName))
               {
                  // The three flags track nesting, so only a code element inside a status inside a
                  // cpp element is read as the reply status; a code element elsewhere is ignored.
                  isCpp.set(true);
               }
               else if ("status".equals(qName))
               {
                  if (isCpp.get())
                  {
                     isStatus.set(true);
                  }
               }
               else if ("code".equals(qName))
               {
                  if (isStatus.get())
                  {
                     isCode.set(true);
                  }
               }
            }

            @Override
            public void characters(char[] ch, int start, int length)
            {
               // Text is taken only while inside cpp, status and code; a code other than "200" is
               // appended directly after any event lines, with no separator.
               if (isCode.get())
               {
                  String code = new String(ch, start, length);
                  if (!HTTP_OK.equals(code))
                  {
                     output.append(code);
                  }
               }
            }

            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException
            {
               super.endElement(uri, localName, qName);
               // Each flag is reset as its element closes, so text after the end of a cpp, status
               // or code element is not mistaken for the status code.
               if ("cpp".equals(qName))
               {
                  isCpp.set(false);
               }
               else if ("status".equals(qName))
               {
                  isStatus.set(false);
               }
               else if ("code".equals(qName))
               {
                  isCode.set(false);
               }
            }
         };
         InputStream is = new ByteArrayInputStream(data);
         saxParser.parse(is, handler);
      }
      return output.toString();
   }

   /**
    * Fetches the full configuration and, on success, returns the whole reply as JSON; this JSON is
    * the shape write expects back.
    */
   public final String readOut(String ip, String user, String pass, String pubKey) throws Exception
   {
      String response;
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetCfg cmd = new DmActionGetCfg();
      action.setGetCfg(cmd);
      request.getCdp().setDeviceAction(action);
      HyTertiary tertiary = conCen.send(request);
      response = getStatus(tertiary);
      if (HTTP_OK.equals(response))
      {
         final DmCPP cpp = tertiary.getCpp();
         if (cpp != null)
         {
            final DmActionResult actionResult = cpp.getActionResult();
            if (actionResult != null)
            {
               final DmResultGetCfg getCfg = actionResult.getGetCfg();
               if (getCfg != null)
               {
                  final DmDeviceConfiguration cfg = getCfg.getConfiguration();
                  if (cfg != null && cfg.getDataSources() != null)
                  {
                     for (DmDataSource source : cfg.getDataSources().getDataSource())
                     {
                        if (source.getDevice() != null)
                        {
                           DmDeviceList deviceList = source.getDevice().getDeviceList();
                           // Device lists inside data sources are converted to M-Bus format in
                           // place; write applies the reverse conversion before sending.
                           DmDeviceListConverter.INSTANCE.convertDeviceListToMbusFormat(deviceList);
                        }
                     }
                  }
               }
            }
         }
         // The whole reply is serialized, info and status included, not just the configuration.
         response = GSON.toJson(tertiary);
      }
      return response;
   }

   /**
    * Returns the whole feature-set reply as JSON on "200", otherwise the status text.
    */
   public final String readOutFeatureSet(String ip, String user, String pass, String pubKey) throws Exception
   {
      String res;
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetFeatureSet cmd = new DmActionGetFeatureSet();
      action.setGetFeatureSet(cmd);
      request.getCdp().setDeviceAction(action);
      HyTertiary hyTertiary = conCen.send(request);
      res = getStatus(hyTertiary);
      if (HTTP_OK.equals(res))
      {
         res = GSON.toJson(hyTertiary);
      }
      return res;
   }

   /**
    * Works like readDeviceList but extracts the reception list: JSON array on success, null when
    * the list or its devices are missing, else the status text.
    */
   public final String readReceptionList(String ip, String user, String pass, String pubKey) throws Exception
   {
      String res;
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetReceptionList cmd = new DmActionGetReceptionList();
      action.setGetReceptionList(cmd);
      request.getCdp().setDeviceAction(action);
      HyTertiary hyTertiary = conCen.send(request);
      res = getStatus(hyTertiary);
      if (HTTP_OK.equals(res))
      {
         final DmDeviceList deviceList = DmDeviceListConverter.INSTANCE.extractReceptionList(hyTertiary);
         if (deviceList != null)
         {
            DmDeviceListConverter.INSTANCE.convertDeviceListToMbusFormat(deviceList);
            if (deviceList.getDevice() != null)
            {
               res = GSON.toJson(deviceList.getDevice());
            }
            else
            {
               res = null;
            }
         }
         else
         {
            res = null;
         }
      }
      return res;
   }

   /**
    * Reads the device clock through a GetSystemTime action.
    */
   public final String readSystemTime(String ip, String user, String pass, String pubKey) throws Exception
   {
      String res;
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionGetSystemTime cmd = new DmActionGetSystemTime();
      action.setGetSystemTime(cmd);
      request.getCdp().setDeviceAction(action);
      HyTertiary response = conCen.send(request);
      res = getStatus(response);
      if (HTTP_OK.equals(res))
      {
         if (response != null && response.getCpp() != null
               && response.getCpp().getActionResult() != null
               && response.getCpp().getActionResult().getGetSystemTime() != null)
         {
            // Returns a bare JSON member without surrounding braces; the time value is inserted as
            // the device sent it, without quotes.
            res = "\"time\": " + response.getCpp().getActionResult().getGetSystemTime().getTime();
         }
         else
         {
            res = null;
         }
      }
      return res;
   }

   /**
    * The image URI is passed to the device unchanged; the result is the status text, "200" on
    * success.
    */
   public final String updateFirmware(String ip, String user, String pass, String imageUri, String pubKey) throws Exception
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionUpgradeFirmware cmd = new DmActionUpgradeFirmware();
      cmd.setImageUri(imageUri);
      action.setUpgradeFirmware(cmd);
      request.getCdp().setDeviceAction(action);
      return getStatus(conCen.send(request));
   }

   /**
    * Takes JSON shaped like readOut's output, with the configuration under cpp, actionResult and
    * getCfg, and sends that configuration back as a SetCfg action.
    */
   public final String write(String ip, String user, String pass, String pubKey, String json) throws Exception
   {
      HyTertiary newConfig = GSON.fromJson(json, HyTertiary.class);
      // Anything without that path, including JSON that parses to null, is rejected before any
      // connection is made.
      if (newConfig == null
            || newConfig.getCpp() == null
            || newConfig.getCpp().getActionResult() == null
            || newConfig.getCpp().getActionResult().getGetCfg() == null)
      {
         throw new IllegalArgumentException("Json is invalid and could not be transformed. Invalid data: \n" + json);
      }
      // The configuration itself may be null here; it is then sent as a SetCfg with no
      // configuration.
      DmDeviceConfiguration deviceConfiguration = newConfig.getCpp().getActionResult().getGetCfg().getConfiguration();
      DmCDP cdp = new DmCDP();
      cdp.setDeviceUidSrc(S8DAE12345678);
      cdp.setVersion(EnumTi2Schema.VERSION_2R4.getVersion());
      DmAuthentication authentication = new DmAuthentication();
      DmAuthenticationLogin authenticationLogin = new DmAuthenticationLogin();
      authenticationLogin.setUser(user);
      // Same service-password fallback as getBasicRequest, because this CDP is built by hand.
      if (StringUtils.isEmpty(pass) && "service".equals(user))
      {
         authenticationLogin.setPassword("<service-password>");
      }
      else
      {
         authenticationLogin.setPassword(pass);
      }
      authentication.setLogin(authenticationLogin);
      cdp.setAuthentication(authentication);
      DmDeviceAction deviceAction = new DmDeviceAction();
      DmActionSetCfg setCfg = new DmActionSetCfg();
      setCfg.setConfiguration(deviceConfiguration);
      deviceAction.setSetCfg(setCfg);
      cdp.setDeviceAction(deviceAction);
      DmInfo dmInfo = new DmInfo();
      dmInfo.setTime(Ti2TimeConverter.getCurrentTi2Time());
      dmInfo.setSrc(S8DAE12345678);
      dmInfo.setSrcType(SRC_TYPE);
      dmInfo.setMessageUID(UUID.randomUUID().toString().toUpperCase(Locale.US));
      newConfig.setInfo(dmInfo);
      // Clearing the CPP leaves only the new CDP, so the parsed reply object becomes an outgoing
      // request.
      newConfig.setCpp(null);
      newConfig.setCdp(cdp);
      // Converts device lists back from M-Bus to RDC format in place, undoing the conversion
      // readOut applied.
      if (deviceConfiguration != null && deviceConfiguration.getDataSources() != null)
      {
         for (DmDataSource source : deviceConfiguration.getDataSources().getDataSource())
         {
            if (source.getDevice() != null)
            {
               DmDeviceList deviceList = source.getDevice().getDeviceList();
               DmDeviceListConverter.INSTANCE.convertDeviceListToRdcFormat(deviceList);
            }
         }
      }

      // Marshalled to XML and parsed back, so the object sent is a fresh instance built from that
      // XML.
      String xml = XmlBinding.toXml(newConfig);
      byte[] xmlBytes = xml.getBytes(StandardCharsets.UTF_8);
      // The connection is created only after the request is fully built, so invalid JSON never
      // opens a connection.
      TertiaryConnection<HyTertiary> connectionManager = getConnectionManager(ip, pubKey);
      HyTertiary response = connectionManager.send(XmlBinding.fromBytes(HyTertiary.class, xmlBytes));
      return getStatus(response);
   }

   /**
    * The time string is passed to the device unchanged; the result is the status text, "200" on
    * success.
    */
   public final String writeSystemTime(String ip, String user, String pass, String time, String pubKey) throws Exception
   {
      TertiaryConnection<HyTertiary> conCen = getConnectionManager(ip, pubKey);
      HyTertiary request = getBasicRequest(user, pass);
      DmDeviceAction action = new DmDeviceAction();
      DmActionSetSystemTime cmd = new DmActionSetSystemTime();
      cmd.setTime(time);
      action.setSetSystemTime(cmd);
      request.getCdp().setDeviceAction(action);
      return getStatus(conCen.send(request));
   }
}
