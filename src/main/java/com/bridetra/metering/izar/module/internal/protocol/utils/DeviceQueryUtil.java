/*
 * Reads a device's identity and firmware version in two ways. The static methods drive an
 * IPhysicalWriterReader directly: they apply the settings, open the link, write a request
 * constant, wait a second, then poll the link under a two-second limit, and close the link in a
 * finally block. queryFirmwareVersion works through an IApplicationLayerRdcMotion instead: it
 * installs a SecondaryProtocol handler, reserves the channel, asks for the version and waits on a
 * semaphore that the handler releases, then releases the channel.
 */
package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.btr.IApplicationLayerRdcMotion;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.SecondaryProtocol;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.BatteryStatus;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DeviceVersions;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.DutyCycleInfo;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.status.TrxStatistics;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Queries version and identity information from devices.
 */
public class DeviceQueryUtil {
	private final static Logger log = LoggerFactory.getLogger(DeviceQueryUtil.class);

	private DeviceQueryUtil() {
	}

	public static final DeviceQueryUtil INSTANCE = new DeviceQueryUtil();

	/**
	 * Gets the firmware version of a device.
	 *
	 * @return the version as {@code major.minor} followed by the version text, or null if there was no answer
	 * @throws IOException on communication errors or time out
	 */
	public static String readFirmwareVersion(ConfigurationCommunicationSettings configuration, IPhysicalWriterReader link)
			throws IOException {
		try {
			// Settings go in before open so the link opens with them; the finally block closes the
			// link even when open returns false or a read throws.
			link.setCommunicationSettings(configuration);
			if (link.open()) {
				link.write(CommandConstants.versionRequest);
				try {
					// Gives the device a second to answer. On interrupt the flag is restored and
					// the method carries on, but every later Thread.sleep here then throws at
					// once, so those waits are skipped.
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
				}
				// The first reply byte is read and discarded; the next gives how many further
				// bytes the loop must collect.
				link.readOne();
				int remaining = link.readOne();
				if (remaining > 0) {
					// The two-second limit counts from before the version byte is read and is
					// checked before each read.
					long timeStart = System.currentTimeMillis();
					int v = link.readOne();
					// The version byte packs two numbers in nibbles: 0x23 gives major 2 and minor
					// 3, so the result starts with "2.3 ".
					int major = v >> 4;
					int minor = v & 0xF;
					HexString version = new HexString(new byte[] {});

					while (version.getByteCount() < remaining) {
						if (System.currentTimeMillis() - timeStart > 2000) {
							throw new IOException("Time out");
						}
						try {
							Thread.sleep(100);
						} catch (InterruptedException ex) {
							Thread.currentThread().interrupt();
						}
						// A read may bring more bytes than are still needed; only the start of the
						// buffer is decoded below as US-ASCII.
						version.append(link.read());
					}
					String answer = new String(version.getSlice(0, remaining - 1).getByteArray(), StandardCharsets.US_ASCII);
					return major + "." + minor + " " + answer;
				}
			}
			return null;
		} finally {
			link.close();
		}
	}

	/**
	 * Gets the identity of a device.
	 *
	 * @return fields 1 and 3 of the '#'-separated answer joined by a comma, or null if the link could not be opened
	 * @throws IOException on communication errors or time out
	 */
	public static String readDeviceIdentity(ConfigurationCommunicationSettings configuration, IPhysicalWriterReader link)
			throws IOException {
		try {
			link.setCommunicationSettings(configuration);
			if (link.open()) {
				link.write(CommandConstants.identityRequest);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
				}
				// The timeout is checked after each read and sleep, so at least one read always
				// happens.
				long timeStart = System.currentTimeMillis();
				HexString receivedData = new HexString(new byte[] {});
				// Reading stops once at least 70 bytes are held; if fewer arrive within two
				// seconds, an IOException ends the call.
				final int MinIdentityUartPacketSize = 70;
				while (receivedData.getByteCount() < MinIdentityUartPacketSize) {
					receivedData.append(link.read());
					try {
						Thread.sleep(100);
					} catch (InterruptedException ex) {
						Thread.currentThread().interrupt();
					}
					if (System.currentTimeMillis() - timeStart > 2000) {
						throw new IOException("Time out");
					}
				}
				// Fields 1 and 3 of the '#'-split text are joined: "x#A#y#B#z" gives "A,B". The
				// text needs at least three '#' or the array lookup throws.
				String[] identityList = new String(receivedData.getByteArray(), StandardCharsets.US_ASCII).split("#");
				return identityList[1] + ',' + identityList[3];
			}
			return null;
		} finally {
			link.close();
		}
	}

	public final String queryFirmwareVersion(ConfigurationCommunicationSettings configuration, IApplicationLayerRdcMotion rdcMotion) throws IOException {
		try {
			// With no permits, the caller blocks until onDeviceVersions releases one, and that
			// release makes the handler's appends visible to this thread.
			final Semaphore semaphore = new Semaphore(0);
			final StringBuilder result = new StringBuilder();
			rdcMotion.setMessageHandler(new SecondaryProtocol() {
				@Override
				public void onTrxSatistics(TrxStatistics trxStatistics) {
					// Not used here
				}

				@Override
				public void onStatus(IzarFirmwareUpdateStatus shortStatus) {
					// Not used here
				}

				@Override
				public void onNewException(Exception exception) {
					// Not used here
				}

				@Override
				public void onFrameReception(RawMessage rawMessage) {
					// Not used here
				}

				@Override
				public void onDutyCycleInfo(DutyCycleInfo dutyCycleInfo) {
					// Not used here
				}

				@Override
				public void onDeviceVersions(DeviceVersions deviceVersions) {
					// A key missing from the map is appended as the text "null".
					result.append(deviceVersions.getVersions().get("imagemajor")).append('.');
					result.append(deviceVersions.getVersions().get("imageminor")).append('.');
					result.append(deviceVersions.getVersions().get("imagestate")).append('.');
					result.append(deviceVersions.getVersions().get("imagepatch"));
					semaphore.release();
				}

				@Override
				public void onCtr(IzarCommandTransactionResult transactionResult) {
					// Not used here
				}

				@Override
				public void onCtoAck(String eui) {
					// Not used here
				}

				@Override
				public void onChunkAck(int chunkIndex) {
					// Not used here
				}

				@Override
				public void onBatteryStatus(BatteryStatus batteryStatus) {
					// Not used here
				}
			});
			// The handler is installed before reserving and asking, since the version reaches this
			// method only through onDeviceVersions.
			rdcMotion.reserve(configuration);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
				log.error(ex.getMessage());
				Thread.currentThread().interrupt();
			}
			rdcMotion.askForFirmwareVersion();
			try {
				if (semaphore.tryAcquire(10, TimeUnit.SECONDS)) {
					return result.toString();
				}
			} catch (InterruptedException ex) {
				log.error(ex.getMessage());
				Thread.currentThread().interrupt();
			}
			return result.toString();
		} finally {
			// The channel is released on every exit, including a timeout or an exception from
			// reserve or the request.
			if (rdcMotion != null) {
				rdcMotion.release();
			}
		}
	}
}
