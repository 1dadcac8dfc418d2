/*
 * Opens a TCP client connection to the IP address and port from the inherited communication
 * settings, writes payloads to it and reads replies back. open() must run first: it closes any
 * earlier socket, connects a new one and caches its input and output streams, which the read,
 * write and buffer-draining methods then share. close() and shutDown() release the streams and the
 * socket. getStatus() turns the socket's closed, shutdown and connected flags into a reservation
 * status. I/O failures in open, write and emptyBuffer are logged at debug level instead of being
 * thrown.
 */
package com.bridetra.metering.izar.module.osintegration.pc.socket;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.osintegration.pc.AbstractPhysicalWriterReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocketWriterReaderImpl extends AbstractPhysicalWriterReader {

    private static final Logger LOG = LoggerFactory.getLogger(SocketWriterReaderImpl.class);

    /** Client socket connected to the configured address and port. */
    private Socket socket;
    /** Input stream used to read bytes from the socket. */
    private InputStream inputStream;
    /** Output stream used to write bytes to the socket. */
    private OutputStream outputStream;

    public SocketWriterReaderImpl() {
        super();
    }

    @Override
    public byte[] read() throws IOException {
        // Returns null while open() has never assigned a socket.
        if (this.socket == null) {
            return null;
        }

        final EnumProtocolLayer protocolLayer = this.communicationSettings.getProtocolLayer();

        if ((EnumProtocolLayer.MBUS == protocolLayer) || (EnumProtocolLayer.IZAR_CENTER == protocolLayer)) {

            // For these two layers a read blocks at most 50 ms, and the resulting
            // SocketTimeoutException reaches the caller. Other layers keep whatever timeout was
            // set earlier, such as the 25 ms left behind by emptyBuffer.
            this.socket.setSoTimeout(50);

        }

        // One call returns at most 4096 bytes, so a longer reply needs further read calls.
        final byte[] readbuffer = new byte[4096];

        final HexString value = new HexString(new byte[0]);

        if (this.inputStream != null) {

            // With a non-empty buffer this blocks until at least one byte arrives, so a result of
            // 0 or less means end of stream, and the method reports that as null.
            final int read = this.inputStream.read(readbuffer);

            if (read > 0) {

                // Trims the buffer to the bytes actually received; for example, 12 bytes read
                // gives a 12-byte result.
                final byte[] bytes = Arrays.copyOfRange(readbuffer, 0, read);

                value.append(new HexString(bytes));

                return value.getByteArray();

            } else {

                return null;
            }

        } else {

            throw new IOException();
        }

    }

    @Override
    public int read(byte[] buffer, int offset, int antialLength) throws IOException {
        return this.inputStream.read(buffer, offset, antialLength);
    }

    @Override
    public void close() {

        closeCloseAble(this.outputStream);

        closeCloseAble(this.inputStream);

        closeCloseAble(this.socket);

    }

    @Override
    public void emptyBuffer() {

        try {

            if (null != this.socket) {

                // The short timeout ends the drain loop once no byte arrives within 25 ms. The
                // timeout stays set after the method returns.
                this.socket.setSoTimeout(25);

            }

            if (this.inputStream != null) {

                int read = -1;

                try {

                    do {

                        read = this.inputStream.read();

                        LOG.debug("Read byte {} from {}:{}", Integer.valueOf(read), this.communicationSettings.getIpAdress(),
                                this.communicationSettings.getPort());

                    } while (read != -1);

                } catch (final SocketTimeoutException e) {

                    // read timed out: nothing left in the buffer
                }
            }

        } catch (final IOException e) {

            LOG.debug("empty buffer from {}:{}", this.communicationSettings.getIpAdress(), Integer.valueOf(this.communicationSettings.getPort()),
                    e);
        }
    }

    @Override
    public EnumConnectionServiceStatus getStatus() {

        if (this.socket != null) {

            // Checked before the shutdown flags, so a closed socket reports NOT_RESERVED rather
            // than ERROR.
            if (this.socket.isClosed()) {

                return EnumConnectionServiceStatus.NOT_RESERVED;
            }

            if (this.socket.isInputShutdown()) {

                return EnumConnectionServiceStatus.ERROR;

            } else if (this.socket.isOutputShutdown()) {

                return EnumConnectionServiceStatus.ERROR;

            } else {

                // A socket that is open but not connected falls through to NOT_RESERVED.
                if (this.socket.isConnected()) {

                    return EnumConnectionServiceStatus.RESERVED;
                }

            }
        }

        return EnumConnectionServiceStatus.NOT_RESERVED;
    }

    @Override
    public boolean open() {

        // Releases the previous connection before the fields are overwritten.
        if (this.socket != null) {

            this.close();
        }

        final InetAddress adress = this.communicationSettings.getIpAdress();

        final int port = this.communicationSettings.getPort();

        try {

            // This constructor connects at once and blocks until it is connected or fails with an
            // IOException.
            this.socket = new Socket(adress, port);

            this.inputStream = this.socket.getInputStream();
            this.outputStream = this.socket.getOutputStream();

            return true;

        } catch (final IOException e) {

            LOG.debug("open of {}:{}", this.communicationSettings.getIpAdress(), this.communicationSettings.getPort(), e);

            // After a failed connect the socket field still holds either null or the socket closed
            // earlier, so getStatus reports NOT_RESERVED.
            this.close();

            return false;
        }
    }

    @Override
    public int readOne() throws IOException {
        return this.inputStream.read();
    }

    @Override
    public void shutDown() {
        this.close();
    }

    @Override
    public void stopOpen() {
        // nothing to do here
    }

    @Override
    public void write(HexString payload) {

        // Before open() nothing is written, and write errors are only logged, so the caller gets
        // no sign that the payload was not sent.
        if (this.outputStream != null) {

            try {

                this.outputStream.write(payload.getByteArray());

            } catch (final IOException e) {

                LOG.debug("write from {}:{}", this.communicationSettings.getIpAdress(), this.communicationSettings.getPort(), e);
            }

        }
    }

}
