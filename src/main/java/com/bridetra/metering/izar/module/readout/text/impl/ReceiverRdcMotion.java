/*
 * Runs a background Bluetooth receiver session that forwards each received radio frame to a
 * callback as a meter id plus hex string. start checks the callback and address, stores them with
 * the connection factory on the singleton, and stops any previous session. After a 250 ms pause it
 * gives the singleton a new running flag and starts a thread on run. run builds the link settings,
 * creates an RdcMotion application layer and installs a handler that sends frames through
 * interpretHead. It then reserves the link and polls every 500 ms until its flag clears or the
 * link reports ERROR. stop clears the current flag and releases the link, and the session thread
 * then calls onConnectionClosed.
 */
package com.bridetra.metering.izar.module.readout.text.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerRdcMotion;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.internal.protocol.secondary.SecondaryProtocol;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DutyCycleInfo;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.TrxStatistics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReceiverRdcMotion implements Runnable {
   private static final int SLEEP_500 = 500;

   private static final int BUFFER_SIZE = 99999;

   public static final ReceiverRdcMotion INSTANCE = new ReceiverRdcMotion();

   /**
    * Written by start on the caller's thread and read at the top of run; Thread.start orders these
    * writes before the new thread reads them.
    */
   private IReceiverCallback               callback;
   private String                          btAddress;
   /**
    * Replaced in each run; stop releases whichever link is stored at that moment.
    */
   private IApplicationLayerRdcMotion      rdcMotion;
   private IConnectionFactoryService       connFactory;
   private long                            systemTimeDiff;
   /**
    * start installs a new flag for each session; stop and isRunning act on whichever flag is
    * current.
    */
   private transient volatile AtomicBoolean running = new AtomicBoolean();

   private ReceiverRdcMotion() {
      super();
   }

   private void handleIncomingMessages(final RawMessage rawMessage, final IReceiverCallback cb) {
      final byte[] rawData = rawMessage.getRawFrame();

      // Frames without raw bytes are dropped; the meter id comes from interpretHead on the hex
      // form and is an empty string if that fails.
      if (rawData != null) {
         final String asHexString = HexString.getString(rawData);
         final String meterId     = RadioInterpretStatic.interpretHead(asHexString);

         if (cb != null) {
            cb.onFrame(meterId, asHexString);
         }
      }
   }

   /**
    * Returns a new empty list on every call.
    */
   public static List<String> scanForReceiver() {
      return new ArrayList<String>();
   }

   public static ReceiverRdcMotion start(final String btAddress, final IReceiverCallback callback) {

      if (callback == null) {
         throw new IllegalArgumentException("The callback has to be not null!");
      }
      final String cleanedAddress = trimToEmpty(btAddress).
         toUpperCase(Locale.ENGLISH);

      // Accepts six pairs of digits or uppercase letters, each separated by an optional colon, so
      // both the colon form and the plain 12-character form pass; lowercase input passes because
      // of the upper-casing above.
      if (!cleanedAddress.matches("[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}")) {
         throw new IllegalArgumentException("The bluetooth address is not valid!");
      }
      final IConnectionFactoryService factory = PrimaryModuleService.INSTANCE.
         getConnectionFactoryService();

      INSTANCE.btAddress  = cleanedAddress;
      INSTANCE.callback   = callback;
      INSTANCE.connFactory = factory;

      // stop runs after the fields are overwritten but before the new flag exists, so it clears
      // the old session's flag and releases the old link; an interrupt only cuts the 250 ms pause
      // short.
      INSTANCE.stop();
      try {
         Thread.sleep(250l);
      } catch (InterruptedException e) {
         // ignore
      }
      final Thread currentThread = new Thread(INSTANCE);

      synchronized (INSTANCE) {
         // Each session polls its own flag, so a loop from an earlier session stays stopped.
         INSTANCE.running = new AtomicBoolean(true);
      }
      // Every call returns the same singleton.
      currentThread.start();
      return INSTANCE;
   }

   private static String trimToEmpty(final String str) {
      if (str == null) {
         return "";
      }
      return str.trim();
   }

   /**
    * Reflects only the current session's flag, which turns false when stop is called or when run
    * finishes.
    */
   public final boolean isRunning() {
      return running.get();
   }

   @Override
   public final void run() {
      // Set by start() before this thread begins, so a stop() before run() ends this session.
      final AtomicBoolean active = running;
      // Kept per session, so a later start() does not get this session's frames and notices.
      final IReceiverCallback cb = callback;

      final ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();

      settings.setPhysicalAddress(btAddress);
      settings.setPhysicalLayer(EnumPhysicalLayer.BLUETOOTH);
      settings.setProtocolLayer(EnumProtocolLayer.BTR_RDC_MOTION);
      settings.setCommunicationLayer(EnumCommunicationLayer.NONE);
      settings.setSleepTime(30);
      settings.setBufferSize(BUFFER_SIZE);

      // A new link is created for every session and stored so that stop can release it.
      rdcMotion = connFactory.createAppLayer(IApplicationLayerRdcMotion.class, null, settings);

      try {
         // Only onFrameReception acts; every other protocol notice is ignored, and nothing in this
         // class ever calls the callback's onKeepAlive.
         rdcMotion.setMessageHandler(new SecondaryProtocol() {

            @Override
            public void onStatus(IzarFirmwareUpdateStatus status) {

            }

            @Override
            public void onNewException(final Exception exc) {

            }

            @Override
            public void onFrameReception(final RawMessage msg) {
               handleIncomingMessages(msg, cb);
            }

            @Override
            public void onCtoAck(final String otaId) {

            }

            @Override
            public void onDutyCycleInfo(final DutyCycleInfo info) {

            }

            @Override
            public void onTrxSatistics(final TrxStatistics stats) {

            }

            @Override
            public void onDeviceVersions(final DeviceVersions versionInfo) {

            }

            @Override
            public void onCtr(IzarCommandTransactionResult izarCommandTransactionResult) {

            }

            @Override
            public void onBatteryStatus(BatteryStatus batteryStatus) {

            }

            @Override
            public void onChunkAck(int chunckIndex) {

            }

         });
         rdcMotion.reserve(settings);
         // Checked under the same lock as stop, so a stop that ran while reserve was in progress
         // still gets this link released.
         synchronized (this) {
            if (!active.get()) {
               // stop() came before the link was reserved
               rdcMotion.release();
            }
         }
         // After an early release the loop below exits at once, because the flag is already false.
         Thread.sleep(SLEEP_500);

         // Polls every 500 ms and ends when stop clears this session's flag or the link reports
         // ERROR.
         while (active.get() && rdcMotion.getStatus() != EnumConnectionServiceStatus.ERROR) {
            Thread.sleep(SLEEP_500);
         }
         // Status is read again after the loop, so a link that fails just as stop is called still
         // reports onError.
         if (rdcMotion.getStatus() == EnumConnectionServiceStatus.ERROR) {
            // report the connection error
            cb.onError(new ConnectException());
         }
      } catch (Exception other) {
         cb.onError(other);
      }
      // Clears this session's own flag, so isRunning is affected only if no newer session has
      // replaced it; onConnectionClosed then runs whether the try ended normally or through the
      // catch.
      active.set(false);
      cb.onConnectionClosed();
   }

   /**
    * Takes the same lock as run's check after reserve; when no session has run yet, rdcMotion is
    * null and only the flag is cleared.
    */
   public final void stop() {
      synchronized (this) {
         running.set(false);
         if (rdcMotion != null) {
            rdcMotion.release();
         }
      }
   }

   /**
    * onError, onConnectionClosed and onFrame are called on the session thread, not on the thread
    * that called start.
    */
   public interface IReceiverCallback {

      void onError(Exception source);

      void onConnectionClosed();

      void onFrame(String deviceId, String rawFrame);

      void onKeepAlive();

   }
}
