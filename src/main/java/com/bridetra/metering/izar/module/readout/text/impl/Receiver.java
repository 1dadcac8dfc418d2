package com.bridetra.metering.izar.module.readout.text.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerBtr;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class wraps the receiver connectivity
 */
public final class Receiver implements Runnable {

  private static final int SLEEP_500 = 500;
  private static final int SLEEP_100 = 100;

  private static final int BUFFER_SIZE = 2048;

  public interface IReceiverCallback {
    /**
     * This is called for each frame received by the Receiver
     * @param interpretation
     * The interpretation of the frame head
     * @param frame
     * The frame as HexString
     */
    void onFrame(String interpretation, String frame);
    
    /**
     * Called to indicate a keep alive call, when no frame was received
     */
    void onKeepAlive();

    /**
     * A error occurred
     * @param ex
     * The exception thrown by the receiver
     */
    void onError(Exception ex);
    
    /**
     * Called to notify the client, that the connection got closed
     */
    void onConnectionClosed();
  }

  /**
   * One shared receiver; each start reconfigures and restarts this same instance.
   */
  public final static Receiver INSTANCE = new Receiver();

  private IReceiverCallback callback;
  private String btAddress;
  private IConnectionFactoryService connFactory;
  /**
   * Shared between the thread calling stop and the receiving thread.
   */
  private transient volatile AtomicBoolean running;
  private IApplicationLayerBtr btr;

  /**
   * Constructor, an instance has to be started on this
   */
  private Receiver() {
    running = new AtomicBoolean();
  }

  /**
   * Entries without a raw frame are skipped; the callback gets the header interpretation, "" if it
   * failed.
   */
  private void handleIncomingMessages(List<RawMessage> msgs, IReceiverCallback cb) {
    for (RawMessage raw : msgs) {
      byte[] rawFrame = raw.getRawFrame();
      if (rawFrame != null) {

        // Get the hex representation of the received frame
        String encrypted = HexString.getString(rawFrame);
        String interpretHead = RadioInterpret.INSTANCE.interpretHead(encrypted);

        cb.onFrame(interpretHead, encrypted);
      }
    }
  }

  /**
   * Scans for receivers which can be used for reception
   * @return
   * the addresses found, currently always an empty list
   */
  public static List<String> scanForReceiver() {
    return new ArrayList<>();
  }

  /**
   * Start the receiving process
   * @param btr
   * The bt address to get connected to
   * @param castback
   * The callback to get notified with
   * @return
   * an already running instance of Receiver is returned, if everything is ok
   */
  public static Receiver start(String btr, IReceiverCallback castback) {
    if (castback == null) {
      throw new IllegalArgumentException("The callback has to be not null!");
    }
    String btrAddr = trimToEmpty(btr).toUpperCase(Locale.ENGLISH);
    // Six two-character groups with optional colons, e.g. "00:11:22:33:44:55" or "001122334455";
    // lower case is accepted through the upper-casing above.
    if (!btrAddr.matches("[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}(:)?[0-9A-Z]{2}")) {
      throw new IllegalArgumentException("The bluetooth address is not valid!");
    }

    IConnectionFactoryService connFactory = PrimaryModuleService.INSTANCE.getConnectionFactoryService();
    Receiver receiver = Receiver.INSTANCE;

    receiver.btAddress = btrAddr;
    receiver.callback = castback;
    receiver.connFactory = connFactory;

    // Stops any earlier run and releases its connection before a new thread starts. The 250 ms
    // wait is longer than the 100 ms poll sleep, giving the old loop time to see the flag.
    receiver.stop();

    try {
      Thread.sleep(250);
    } catch (InterruptedException e) {
      // ignored
    }

    // Set here rather than in run, so a stop right after start still ends this session.
    receiver.running = new AtomicBoolean(true);
    new Thread(receiver).start();
    return receiver;

  }

  private static String trimToEmpty(String addr) {
    if (addr == null) {
      return "";
    }
    return addr.trim();
  }

  /**
   * @return
   * <code>true</code>, if the receiver is running or <code>false</code> if not
   */
  public boolean isRunning() {
    return running.get();
  }

  @Override
  public void run() {
    // Set by start before this thread begins, so a stop before run ends this session.
    final AtomicBoolean runFlag = running;
    final IReceiverCallback cb = callback;

    ConfigurationCommunicationSettings commSettings = new ConfigurationCommunicationSettings();

    commSettings.setPhysicalAddress(btAddress);
    commSettings.setProtocolLayer(EnumProtocolLayer.BTR);
    commSettings.setCommunicationLayer(EnumCommunicationLayer.NONE);
    commSettings.setSleepTime(0l);
    commSettings.setBufferSize(BUFFER_SIZE);

    IApplicationLayerBtr applicationLayer = connFactory.createAppLayer(IApplicationLayerBtr.class, null, commSettings);
    // Published so stop can release the connection from another thread.
    btr = applicationLayer;

    try {

      applicationLayer.reserve(commSettings);
      synchronized (this) {
        if (!runFlag.get()) {
          // stop came before the link was reserved
          applicationLayer.release();
        }
      }
      // A 500 ms pause after reserving, before the first poll.
      Thread.sleep(SLEEP_500);

      while (runFlag.get()) {
        try {
          List<RawMessage> msgs = btr.getTelegrams();

          // An empty poll produces a keep-alive roughly every 100 ms.
          if (msgs.isEmpty()) {
            cb.onKeepAlive();
          } else {
            handleIncomingMessages(msgs, cb);
          }

          Thread.sleep(SLEEP_100);
        } catch (Exception e) {
          // An error in one poll is reported and the loop keeps running.
          cb.onError(e);
          Thread.sleep(SLEEP_100);
        }
      }

    } catch (Exception ex) {
      // Failures outside the loop, such as in reserve, end the thread; onConnectionClosed is still
      // called afterwards.
      cb.onError(ex);
    }
    runFlag.set(false);

    // Connection closed
    cb.onConnectionClosed();

  }

  /**
   * Stops the receiving thread and releases the connection, if any
   */
  public void stop() {
    // Clears the flag and releases under the lock, so stop can be called from any thread.
    synchronized (this) {
      this.running.set(false);

      // force stop of the reserve
      IApplicationLayer tmpBtr = btr;
      if (tmpBtr != null) {
        tmpBtr.release();
      }
    }
  }

}
