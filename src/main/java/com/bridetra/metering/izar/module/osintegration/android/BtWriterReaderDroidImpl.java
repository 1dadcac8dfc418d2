package com.bridetra.metering.izar.module.osintegration.android;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.util.Log;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.PrimaryModule;
import com.bridetra.metering.izar.module.osintegration.io.ThreadedBuffer;
import com.bridetra.metering.izar.module.osintegration.pc.AbstractPhysicalWriterReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Android-specific implementation of bluetooth connection. This will be only
 * invoked on a platform being Android !
 */
public final class BtWriterReaderDroidImpl extends AbstractPhysicalWriterReader implements Runnable {

	private static final Logger LOG = LoggerFactory.getLogger(BtWriterReaderDroidImpl.class);

	private volatile boolean isBtActive;

	private Activity currentActivity;

	private volatile BluetoothSocket mySocket;

	private volatile InputStream mInStream;

	private volatile OutputStream outStream;

	private final ThreadedBuffer buffer = new ThreadedBuffer();

	/** Serial port profile UUID. */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Reads are served from the buffer, which the polling thread in run fills. They never touch
	 * the socket directly.
	 */
	@Override
	public final int read(byte[] ret, int offset, int readLength) {
		return buffer.readNext(ret, offset, readLength, 50L);
	}

	@Override
	public final byte[] read() {
		return buffer.drain();
	}

	/**
	 * @return true if the bluetooth connection is active, false otherwise.
	 */
	@Override
	public final boolean open() {
		// When already active, returns true without touching the socket.
		if (!isBtActive) {

			Log.d("BT", "Try to open bluetooth adapter.");
			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
			// The enable request returns at once. The connect below does not wait for the user, so
			// it may fail and return false.
			if (!btAdapter.isEnabled()) {
				Intent enableBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				if (currentActivity == null) {
					Log.e("BT", "No android context available, cannot ask for permissions");
				} else {
					currentActivity.startActivityForResult(enableBluetooth, 1);
				}
			}

			try {
				// Because isBtActive is false here, only a stale connected socket reaches this
				// branch. It is closed and false is returned, so the caller must call open again.
				if ((mySocket != null && mySocket.isConnected()) || isBtActive) {
					// someone is preparing a new BT connection while the old
					// one is still open. any current communication might get
					// lost, so we close the connection.
					LOG.warn("Try to open a already opened connection.");
					close();
				} else {
					// create client with preset UUID
					BluetoothDevice mRemoteDevice = btAdapter.getRemoteDevice(PrimaryModule.getPrettyAddress(communicationSettings.getPhysicalAddress()));

					// Cancel discovery because it will slow down the connection
					btAdapter.cancelDiscovery();

					// Fire the connection request
					mySocket = mRemoteDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
					// Blocks until connected or throws. Any failure ends in the catch below, which
					// closes and returns false.
					mySocket.connect();

					mInStream = mySocket.getInputStream();
					outStream = mySocket.getOutputStream();

					// Must be set before the thread starts, because run loops only while this flag
					// is true.
					isBtActive = mySocket.isConnected();

					Log.i("BT", "Opened bluetooth was successfull: " + isBtActive);
					if (isBtActive) {
						Thread pollingThread = new Thread(this);
						// Daemon, so the poller never keeps the process alive.
						pollingThread.setDaemon(true);
						pollingThread.setName("BtrPollingThread");
						pollingThread.start();
					}
				}
			} catch (Exception e) {
				Log.e("BT", "Failed to open connection with state= " + btAdapter.getState() + " and error:  " + e.getMessage());
				close();
			}
		}
		return isBtActive;
	}

	/**
	 * Closes bluetooth.
	 */
	@Override
	public final void close() {

		Log.d("BT", "Try to close bluetooth adapter.");

		// cancel any previously ongoing read.
		buffer.closeInputStream();

		// Clearing the flag first makes the polling loop stop at its next check.
		isBtActive = false;
		try {
			if (mySocket != null) {
				mySocket.close();
				Log.e("BT", "Try to close connection");
			}
			if (mInStream != null) {
				try {
					mInStream.close();
					mInStream = null;
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
			if (outStream != null) {
				try {
					outStream.close();
					outStream = null;
				} catch (IOException e) {
					LOG.error(e.getMessage());
				}
			}
		} catch (IOException e) {
			Log.e("BT", "Failed to close connection");
		} finally {
			// The socket reference is dropped even if closing it failed, so the next open builds a
			// new one.
			mySocket = null;
		}
	}

	/**
	 * Clears the buffer
	 */
	@Override
	public final void emptyBuffer() {
		try {
			// Discards up to bufferSize-1 bytes still pending in the stream, then clears the
			// buffered data.
			if (mInStream != null && mySocket != null && mySocket.isConnected() && mInStream.available() > 0) {
				int bSize = communicationSettings.getBufferSize();
				byte[] endordumm = new byte[bSize];
				mInStream.read(endordumm, 0, bSize - 1);
			}
		} catch (IOException e) {
			LOG.error("Error during cleaning the buffer.", e);
		}
		buffer.clear();
	}

	@Override
	public final int readOne() {
		return buffer.readNext(50L);
	}

	/**
	 * Writes a hex string to the bluetooth device using the currently open
	 * connection.
	 *
	 * @param command A string esp. of hex values to be transmitted.
	 */
	@Override
	public final void write(HexString command) {
		LOG.trace("BTR - Bluetooth write: {}.", command);
		try {
			if (outStream != null) {
				outStream.write(command.getByteArray());
				outStream.flush();

				LOG.trace("BTR - Bluetooth wrote.");
			}
		} catch (Exception e) {
			// Write errors are not passed to the caller. Close sets outStream to null, so later
			// writes do nothing until open succeeds again.
			close();
		}
	}

	@Override
	public final EnumConnectionServiceStatus getStatus() {

		if (mySocket != null && mySocket.isConnected()) {
			return EnumConnectionServiceStatus.RESERVED;
		}
		return EnumConnectionServiceStatus.NOT_RESERVED;
	}

	@Override
	public final void run() {
		// At most 1024 bytes are taken per read.
		byte[] data = new byte[1024];
		// This poller serves only the connection that was open when it started.
		final BluetoothSocket socket = mySocket;
		final InputStream in = mInStream;

		// keep polling the Bluetooth socket as long as bt is active
		while (isBtActive && socket == mySocket) {
			// Ends the thread as soon as the socket is gone or disconnected.
			if (socket == null || !socket.isConnected()) {
				if (socket == mySocket) {
					close();
				}
				return;
			}

			try {
				// pause and wait for rest of data. Adjust this depending on
				// your sending speed.
				Thread.sleep(25);

				if (in != null && in.available() > 0) {
					// Read from the InputStream
					int bytesRead = in.read(data);
					if (bytesRead > 0) {

						buffer.manageReceivedData(data, 0, bytesRead);

						// Only the bytesRead bytes just received are logged.
						String query = new HexString(data).getSlice(0, bytesRead).getString();
						Log.d("BT", "Readed data directly from BT: " + query);
					}
				}

			} catch (Exception e) {

				Log.e("BT", e.getMessage());

				// closes the connection. It sets the isBtActive field to false.
				if (socket == mySocket) {
					close();
				}

				// quit the loop and thread.
				Log.d("BT", "isBtActive = " + isBtActive);
				break;
			}
		}
		LOG.info("BT reader thread closed !");
		if (socket == mySocket) {
			close();
		}
	}

	public final void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	@Override
	public final void shutDown() {

	}

	@Override
	public final void stopOpen() {

	}
}
