/*
 * Finds devices on the local network by broadcasting a four-byte UDP request and collecting the
 * replies. search starts a Receiver thread, then sends the request to port 30718 on the broadcast
 * address of each interface that is up and not loopback. The receiver reads replies on the same
 * socket, and each reply whose printable text holds a marker becomes a PrimaryModule that is
 * reported to the listener and stored in ipAddresses. The two threads share the running flag and
 * the socket: search waits up to two seconds unless cancelSearch clears the flag, then calls
 * close.
 */
package com.bridetra.metering.izar.module.osintegration.pc.socket;

import com.bridetra.metering.izar.module.common.api.v1r0.hw.EnumPrimaryModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.EnumPrimaryPhysicalLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.IPrimaryModuleSearchService;
import com.bridetra.metering.izar.module.common.api.v1r0.hw.PrimaryModule;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class UDPBroadcast
{
    private static final Logger LOG = LoggerFactory.getLogger(UDPBroadcast.class);

    /**
     * Copy-on-write so the receiver thread can append while other threads read the list through
     * the generated getter.
     */
    @Getter
    private final List<PrimaryModule> ipAddresses = new CopyOnWriteArrayList<>();

    /**
     * Volatile so the receiver sees close setting it to null.
     */
    private volatile DatagramSocket socket;

    private volatile boolean running;

    private final IPrimaryModuleSearchService.ISearchLister listener;

    public final class Receiver extends Thread
    {

        /**
         * Keeps only bytes 33 to 126, printable ASCII without the space, so {0x00,'I','Z',0x20}
         * yields "IZ".
         */
        private String getString(byte[] data)
        {
            StringBuilder resultString = new StringBuilder();
            for (int i = 0; i < data.length; i++)
            {
                if ((data[i] > 32) && (data[i] < 127))
                {
                    resultString.append((char) data[i]);
                }
            }
            return resultString.toString();
        }

        public void addCenter(InetAddress address, byte[] data)
        {
            String tmp = getString(data);
            LOG.info(address.getHostAddress());
            LOG.info(tmp);
            // A reply without the marker is only logged. The same address replying twice adds two
            // entries, because nothing removes duplicates.
            if (tmp.contains("0200IZAR-CENTER"))
            {
                PrimaryModule mod = new PrimaryModule();
                mod.setAddress(address.getHostAddress());
                mod.setPhysicalLayer(EnumPrimaryPhysicalLayer.ETHERNET);
                mod.setType(EnumPrimaryModuleType.IZAR_CENTER);
                if (UDPBroadcast.this.listener != null)
                {
                    UDPBroadcast.this.listener.onModuleDiscovered(mod);
                }
                ipAddresses.add(mod);
            }
        }

        @Override
        public void run()
        {
            try
            {
                while (running)
                {
                    // A fresh buffer on each pass keeps the next receive from overwriting bytes
                    // already handed on.
                    byte[] buff = new byte[256];
                    final DatagramPacket packet = new DatagramPacket(buff, buff.length);
                    // The local copy makes the null check and the receive use the same reference
                    // even if close runs in between.
                    DatagramSocket rxSocket = socket;
                    if (rxSocket == null)
                    {
                        break;
                    }
                    // This method blocks until a packet is received
                    rxSocket.receive(packet);
                    // getData returns the whole 256-byte buffer, not just the received length; the
                    // unused trailing zeros are dropped by getString.
                    addCenter(packet.getAddress(), packet.getData());
                }
            }
            catch (IOException e)
            {
                // Closing the socket while receive is blocked makes it throw a SocketException, so
                // this is the usual way the thread ends after search finishes.
                LOG.error(e.getMessage());
            }
            finally
            {
                // close also clears running, so a receiver that stops early ends the waiting loop
                // in search as well.
                close();
            }
        }
    }

    public UDPBroadcast(IPrimaryModuleSearchService.ISearchLister hwListener)
    {
        listener = hwListener;
        try
        {
            socket = new DatagramSocket();
        }
        catch (SocketException e)
        {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Collects the broadcast addresses of all non-loopback interfaces that are up.
     *
     * @return the broadcast addresses
     */
    private List<InetAddress> listAllBroadcastAddresses() throws SocketException
    {
        List<InetAddress> broadcastList = new ArrayList<InetAddress>();
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        while (interfaces.hasMoreElements())
        {
            NetworkInterface networkInterface = interfaces.nextElement();

            if (networkInterface.isLoopback() || !networkInterface.isUp())
            {
                continue;
            }

            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses())
            {
                // getBroadcast returns null for IPv6 addresses, so only IPv4 broadcast addresses
                // are collected.
                if (interfaceAddress != null && interfaceAddress.getBroadcast() != null)
                {
                    InetAddress broadcast = interfaceAddress.getBroadcast();
                    broadcastList.add(broadcast);
                }
            }
        }
        return broadcastList;
    }

    public final void cancelSearch()
    {
        running = false;
    }

    /**
     * Synchronized because search and the receiver thread may both call it; the socket is closed
     * and nulled once.
     */
    public final synchronized void close()
    {
        running = false;
        if (socket != null)
        {
            socket.close();
            socket = null;
        }
    }

    public final void search()
    {
        try
        {
            // Set before the thread starts so its loop does not see false and exit at once.
            running = true;
            new Receiver().start();
            socket.setBroadcast(true);
            byte[] sendData = new byte[4];
            // discovery request: 0 0 0 0xE4
            byte lobyte = (byte) (0xE4);
            byte hibyte = (byte) (0x00);
            sendData[0] = 0;
            sendData[1] = 0;
            // The high byte goes to index 2 and the low byte to index 3, so the request is the
            // bytes 0, 0, 0, 0xE4.
            sendData[2] = hibyte;
            sendData[3] = lobyte;

            for (InetAddress address : listAllBroadcastAddresses())
            {
                DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, address,
                        30718);
                socket.send(sendPacket);
            }
            // Polls every 100 ms for up to 2000 ms; cancelSearch or a close from the receiver ends
            // the wait sooner.
            long timeOut = System.currentTimeMillis() + 2000;
            while (running && System.currentTimeMillis() < timeOut)
            {
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException ei)
                {
                    LOG.error(ei.getMessage());
                    // Restores the interrupt flag so code further up the stack can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        catch (IOException e)
        {
            LOG.error(e.getMessage());
        }
        finally
        {
            // Runs even after a send failure, and closing the socket here is what unblocks the
            // receiver.
            close();
        }
    }
}
