package com.norvovia.sirt.util;

import com.norvovia.common.exception.ProtocolException;
import com.norvovia.common.util.HexCodec;
import com.norvovia.sirt.api.Request;
import com.norvovia.sirt.message.ChainedRequest;
import com.norvovia.sirt.message.TimestampMessage;
import com.norvovia.sirt.pam.enums.Channel2;
import com.norvovia.sirt.frame.ExtendedMessage;
import com.norvovia.sirt.frame.IdListFrame;
import com.norvovia.sirt.frame.PamTelegram;
import com.norvovia.sirt.frame.ScanRecord2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds {@link ScanRecord2} messages from a {@link List} of {@link Request}s. Their composition depends on the type of request.
 * An instance holds a decoded time value together with its {@link TimeUnit2}.
 */
public class PacketBuilder
{
    public static enum TimeUnit2
    {
        MINUTE, HOUR
    }

    private final int value;
    private final TimeUnit2 unit;

    private PacketBuilder(int value, TimeUnit2 unit)
    {
        this.value = value;
        this.unit = unit;
    }

    public final int getValue()
    {
        return value;
    }

    public final TimeUnit2 getUnit()
    {
        return unit;
    }

    /**
     * Decodes a 16 bit time value. If the highest bit is set, the lower 15 bits multiplied by 6 are taken as {@link TimeUnit2#HOUR},
     * otherwise the lower 15 bits are taken as {@link TimeUnit2#MINUTE}.
     */
    public static PacketBuilder decode(short encoded)
    {
        TimeUnit2 unit;
        int value;
        // The short is promoted to int with sign extension, so the mask still isolates bit 15. For
        // example, 0x8005 gives HOUR with value 5 * 6 = 30, and 0x0005 gives MINUTE with value 5.
        if((encoded & 0x8000) == 0x8000)
        {
            unit = TimeUnit2.HOUR;
            value = (encoded & 0x7fff) * 6;
        }
        else
        {
            unit = TimeUnit2.MINUTE;
            value = encoded & 0x7fff;
        }
        return new PacketBuilder(value, unit);
    }

    /**
     * Groups the {@code requests} into chainable groups (see {@link #canChain}), builds the messages of each group and collects them by
     * the destination {@link Request#d()} of the group.
     * 
     * @param requests the requests to send
     * @return the built messages per destination
     */
    public static Map<Integer, List<ScanRecord2>> buildMessagesPerDestination(List<Request> requests)
    {
        List<List<Request>> groups = new ArrayList<List<Request>>();
        // Each request is compared only with the first member of each group and joins the first
        // compatible one. A group's order follows the input order. An empty list yields an empty
        // map.
        nextRequest: for(Request request : requests)
        {
            for(List<Request> group : groups)
            {
                if(canChain(request, group.get(0)))
                {
                    group.add(request);
                    continue nextRequest;
                }
            }
            List<Request> group = new ArrayList<Request>();
            group.add(request);
            groups.add(group);
        }

        Map<Integer, List<ScanRecord2>> messagesByDestination = new HashMap<Integer, List<ScanRecord2>>();
        for(List<Request> group : groups)
        {
            List<ScanRecord2> messages = buildMessages(group);
            int destination = group.get(0).getAddress();
            // Groups that differ in repeaters, channel, group id or repeat count can still share a
            // destination, so their messages are appended to one list.
            if(messagesByDestination.containsKey(destination))
            {
                messagesByDestination.get(destination).addAll(messages);
                continue;
            }
            messagesByDestination.put(destination, messages);
        }
        return messagesByDestination;
    }

    /**
     * Chains the {@code requests} into as many messages as required. The maximum allowed length for a message is 126 Bytes (less with
     * repeaters or a channel) and can be exceeded if the total amount of requests together {@link Request#c()} is greater than that. In
     * this case two or more messages will be computed. The first request decides about repeaters and channel of all messages.
     * <p>
     * This method never returns {@code null}
     * 
     * @param requests the list of {@link Request}s to send in a sequence
     * @return the computed messages
     */
    private static List<ScanRecord2> buildMessages(List<Request> requests)
    {
        int maxFrameSize;
        int maxBufferSize;
        Request firstRequest = requests.get(0);

        List<Integer> repeaterIds = firstRequest.getRepeaters();
        // Only chained requests carry a channel. Every other request is treated as having none.
        Channel2 channel = firstRequest instanceof ChainedRequest ? ((ChainedRequest)firstRequest).getChannel() : Channel2.ZERO;

        // The repeater id list shrinks the payload by 4 bytes per extra repeater. For example, 1
        // repeater leaves 118 bytes and 3 leave 110.
        if(repeaterIds != null && !repeaterIds.isEmpty())
        {
            // room is needed for the repeater id list
            maxFrameSize = maxPayloadSize(repeaterIds.size());
        }
        else
        {
            maxFrameSize = 126;
        }
        if(channel != Channel2.ZERO)
        {
            // This reserves room for the 6 byte channel frame that withDelay appends. For example,
            // no repeaters with a channel leaves 120 bytes.
            maxFrameSize -= 6;
        }
        List<ScanRecord2> resultMessages = new ArrayList<ScanRecord2>();

        maxBufferSize = maxFrameSize;

        ByteBuffer workBuffer = ByteBuffer.allocate(maxBufferSize);
        boolean multiPack = false;

        for(Request request : requests)
        {
            byte[] requestData = request.encode();

            // A request is never split across messages. A request whose data alone exceeds
            // maxBufferSize still overflows the fresh buffer after the flush.
            if(workBuffer.remaining() < requestData.length)
            {
                flushChunk(requests.get(0), resultMessages, workBuffer, multiPack);

                workBuffer = ByteBuffer.allocate(maxBufferSize);// clear-like behavior
                multiPack = false;
            }
            workBuffer.put(requestData);

            if(request instanceof ChainedRequest)
            {
                ChainedRequest cr = (ChainedRequest)request;
                // Once any chained request in the current chunk asks for it, the flag stays set
                // until that chunk is flushed. It then selects header byte 0x1C.
                if(cr.isEncrypted() || multiPack)
                {
                    multiPack = true;
                }
            }
        }
        // The last chunk is always flushed, so a non-empty group yields at least one message.
        flushChunk(requests.get(0), resultMessages, workBuffer, multiPack);

        return resultMessages;
    }

    private static boolean hasSameRepeaters(Request request1, Request request2)
    {
        // A null list and an empty list count as the same "no repeaters".
        if(request1.getRepeaters() != null && !request1.getRepeaters().isEmpty())
        {
            return request1.getRepeaters().equals(request2.getRepeaters());
        }
        else
        {
            return request2.getRepeaters() == null || request2.getRepeaters().isEmpty();
        }
    }

    /**
     * Finalizes the current message (i.e. the bytes currently held in {@code workBuffer}) and adds it to the received {@link List} of
     * {@code messages}.
     * 
     * @param firstRequest the request that decides about the kind of message
     * @param messages the list of messages to which our new messages is to be added to
     * @param workBuffer the current chunk of bytes that will be used to construct the next frame
     * @param forceChecksum whether the chunk contains a request that asked for it
     */
    private static void flushChunk(Request firstRequest, List<ScanRecord2> messages, ByteBuffer workBuffer, boolean forceChecksum)
    {
        ((Buffer)workBuffer).flip();
        // Every chunk of a group takes its kind, address, channel and repeaters from the group's
        // first request.
        messages.add(toMessage(firstRequest, withDelay(firstRequest instanceof ChainedRequest ? ((ChainedRequest)firstRequest).getChannel()
                : Channel2.ZERO, workBuffer), forceChecksum));
    }

    /**
     * Answers whether two ChainedRequest objects contain the same group ID
     * 
     * @param cr1 First ChainedRequest to be compared
     * @param cr2 Second ChainedRequest to be compared
     * @return True if both ChainedRequest objects have the same group ID
     */
    private static boolean hasSameGroupId(ChainedRequest cr1, ChainedRequest cr2)
    {
        // As with repeaters, null and empty group ids are treated as equal.
        if((cr1.getLabel() != null && !cr1.getLabel().isEmpty())) { return cr1.getLabel().equals(cr2.getLabel()); }
        return cr2.getLabel() == null || cr2.getLabel().isEmpty();
    }

    /**
     * Copies the remaining bytes of {@code workBuffer} into a new buffer and, unless the {@code channel} is {@link Channel2#ZERO},
     * appends a 6 byte frame made of <code>0x43</code>, {@code channel.getCode()} and {@code channel.getParameter()}. The returned buffer is flipped.
     * 
     * @param channel the channel to append
     * @param workBuffer the bytes to copy
     * @return a ByteBuffer
     */
    public static ByteBuffer withDelay(Channel2 channel, ByteBuffer workBuffer)
    {
        // create a new ByteBuffer with the necessary size for this byte sequence = data size + channel frame size
        ByteBuffer sizedArrayBuffer = ByteBuffer.allocate(workBuffer.remaining() + delayLength(channel));

        // The flip in flushChunk makes exactly the written bytes readable here.
        sizedArrayBuffer.put(workBuffer); // filling the recently created buffer

        if(channel != Channel2.ZERO)
        {
            sizedArrayBuffer.put((byte)0x43);
            sizedArrayBuffer.put((byte)channel.getCode());
            // putInt writes the value big-endian, so the channel frame is 1 + 1 + 4 = 6 bytes,
            // matching delayLength.
            sizedArrayBuffer.putInt(channel.getParameter());
        }
        // set the indices accordingly and return
        ((Buffer)sizedArrayBuffer).flip();
        return sizedArrayBuffer;
    }

    private static ScanRecord2 toMessage(Request request, ByteBuffer workBuffer, boolean forceChecksum)
    {
        ScanRecord2 ret;
        if(request instanceof ChainedRequest)
        {
            ChainedRequest cr = (ChainedRequest)request;
            if(cr.getRepeaters() == null || cr.getRepeaters().isEmpty())
            {
                // array() is the whole backing array. It equals the content because withDelay
                // allocates it at exactly the needed size.
                PamTelegram sTel = buildSingleMessage(cr.getAddress(), workBuffer.array(), cr.getLabel(), forceChecksum);

                if(cr instanceof TimestampMessage && ((TimestampMessage)cr).isUseSendTime())
                {
                    ret = new ExtendedMessage((TimestampMessage)cr, sTel);
                }
                else
                {
                    ret = sTel;
                }
            }
            else
            {
                ret = buildChainedMessage(cr.getAddress(), workBuffer.array(), cr.getLabel(), forceChecksum, cr.getRepeaters(), cr.getRepeatCount());
            }
        }
        else
        {
            // Requests that are not chained always go through a repeater frame, so they need 1 to
            // 7 repeater ids. Otherwise a ProtocolException is thrown.
            ret = buildRepeaterMessage(workBuffer.array(), request.getRepeaters(), -1);
        }
        return ret;
    }

    /**
     * Gets the length of the applicable channel frame.
     */
    private static int delayLength(Channel2 channel)
    {
        if(channel == Channel2.ZERO) { return 0; }
        return 6;
    }

    /**
     * Answers whether the two {@code requests} can be chained. The rules for chaining are as follow:
     * <dl>
     * <dt>Same Destinations</dt>
     * <dd>The {@code requests} must have the same destination, as obtained in {@link Request#d()}.</dd>
     * <dt>No Return Path</dt>
     * <dd>Neither request may answer {@code true} on {@link Request#a()}.</dd>
     * <dt>Same Intermediate Stations</dt>
     * <dd>The {@code requests} must have equal intermediate station lists, as obtained via {@link Request#b()}.</dd>
     * <dt>Chained Requests</dt>
     * <dd>If both are {@link ChainedRequest}s, they must also have the same {@link ChainedRequest#e() channel}, the same
     * {@link ChainedRequest#g() group identifier} and the same {@link ChainedRequest#h() repeat count}.</dd>
     * </dl>
     * 
     * @param req1 a first request
     * @param req2 a second request
     * @return true if {@code req1} and {@code req2} can be chained into a single data
     */
    private static boolean canChain(Request req1, Request req2)
    {
        boolean canChain = false;

        // Destination Equality
        canChain = req1.getAddress() == req2.getAddress();
        // Return Path
        canChain = canChain && !req1.isAckRequested() && !req2.isAckRequested();
        // Intermediate Station Equality
        canChain = canChain && hasSameRepeaters(req1, req2);

        // If it's already not possible to chain these requests return false
        if(!canChain) { return false; }

        // When only one of the two requests is chained, the channel, group id and repeat count
        // checks are skipped.
        if(req1 instanceof ChainedRequest && req2 instanceof ChainedRequest)
        {
            ChainedRequest cReq1 = (ChainedRequest)req1;
            ChainedRequest cReq2 = (ChainedRequest)req2;
            // Channel Equality
            canChain = cReq1.getChannel() == cReq2.getChannel();
            canChain = canChain && hasSameGroupId(cReq1, cReq2);
            canChain = canChain && hasSameRepeatCount(cReq1, cReq2);
        }
        return canChain;
    }

    /**
     * Answers the maximum payload size of a frame that carries the given number of repeaters.
     */
    private static int maxPayloadSize(int repeaterCount)
    {
        // 0x76 is 118. With 7 repeaters, 118 - 6 * 4 = 94 bytes remain. This is only called with a
        // non-empty list.
        return 0x76 - (repeaterCount - 1) * 4;
    }

    /**
     * Answers whether the two requests have the same repeat amount.
     * 
     * @param cReq1 a ChainedRequest to be compared
     * @param cReq2 a ChainedRequest to be compared
     */
    private static boolean hasSameRepeatCount(ChainedRequest cReq1, ChainedRequest cReq2)
    {
        return cReq1.getRepeatCount() == cReq2.getRepeatCount();
    }

    /**
     * Constructs a Repeater Message. The frame is laid out as follows:
     * 
     * <dl>
     * <dt>Header</dt>
     * <dd><code>0x88 0x10</code> followed by the number of repeaters minus one</dd>
     * <dt>Address</dt>
     * <dd>The first entry of {@code repeaterIds}</dd>
     * <dt>Length</dt>
     * <dd> Value of: <code> (repeaterIds.size() - 1 << 2) + nToSend.length</code></dd>
     * <dt>Repeater Addresses</dt>
     * <dd>The addresses of the remaining stations in {@code repeaterIds}, starting from <code> repeaterIds.get(1) </code></dd>
     * <dt>Payload</dt>
     * <dd>{@code nToSend}</dd>
     * </dl>
     * 
     * @param nToSend the bytes to pack into the repeater frame as a payload
     * @param repeaterIds a list of repeater addresses to pack in the frame. The list must be of size 1 to 7
     * @param repeatIndex the repeat index stored in the message
     * @return the packaged message
     * @throws ProtocolException if the repeaters list does not respect the mentioned constraints
     */
    private static IdListFrame buildRepeaterMessage(byte[] nToSend, List<Integer> repeaterIds, int repeatIndex)
    {
        ByteBuffer repMessageBuffer;

        // check the arguments
        if(repeaterIds.size() <= 0 || repeaterIds.size() > 7) { throw new ProtocolException("Unexpected repeater chain size: " + repeaterIds.size()); }

        // 4 bytes of fixed header cover opcode, flag, count and length minus one address byte. The
        // n addresses take 4 bytes each. For example, 3 repeaters and 10 payload bytes give 4 + 12
        // + 10 = 26 bytes.
        repMessageBuffer = ByteBuffer.allocate(4 + (repeaterIds.size() << 2) + nToSend.length);

        repMessageBuffer.put((byte)0x88);
        repMessageBuffer.put((byte)0x10);
        repMessageBuffer.put((byte)(repeaterIds.size() - 1));// number of repeaters after the first one

        repMessageBuffer.putInt(repeaterIds.get(0));// The first repeater ID is used as the message's address

        // Subtraction binds tighter than the shift, so this is (size - 1) * 4 plus the payload.
        // For example, 2 repeaters and 10 bytes give 14.
        repMessageBuffer.put((byte)((repeaterIds.size() - 1 << 2) + nToSend.length));// frame length = remaining repeater
        // bytes + bytes to send
        for(int i = 1; i < repeaterIds.size(); i++)// Loop started at i=1 since the first ID is already written as the address
        {
            repMessageBuffer.putInt(repeaterIds.get(i));
        }
        // some data to repeat
        repMessageBuffer.put(nToSend);
        // set pack marks to all available data

        ((Buffer)repMessageBuffer).flip();

        IdListFrame message = new IdListFrame(repMessageBuffer.array());
        message.setIds(repeaterIds);
        message.setCount(repeatIndex);
        assignUuid(message);
        return message;
    }

    /**
     * Builds a PAM Message without repeaters. The message is laid out as follows:
     * <dl>
     * <dt>Header</dt>
     * <dd><code>0x81</code> followed by <code>0x1C</code> if {@code forceChecksum} is set, else <code>0x18</code>, and a
     * <code>0x00</code> byte</dd>
     * <dt>Destination</dt>
     * <dd>{@code toAddress} as four bytes</dd>
     * <dt>Length</dt>
     * <dd>The length of {@code nToSend}, plus 2 if a group ID is written</dd>
     * <dt>Content</dt>
     * <dd>{@code nToSend}</dd>
     * </dl>
     * If {@code groupId} is given and {@code nToSend} is not empty, the hex-decoded {@code groupId} is written into the message right
     * after the content.
     * 
     * @param toAddress the address of the receiver
     * @param nToSend the content to send
     * @param groupId the group ID in hex, may be {@code null} or empty
     * @param forceChecksum selects the second header byte
     * @return the PAM Message
     */
    public static PamTelegram buildSingleMessage(Integer toAddress, byte[] nToSend, String groupId, boolean forceChecksum)
    {
        boolean useEncrypt = needsAuth(nToSend, groupId);

        int pamLength = nToSend.length + (useEncrypt ? 2 : 0);

        // 8 bytes are three header bytes, four address bytes and one length byte. For example, 10
        // content bytes with a group id give 20 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8 + pamLength);

        buffer.put((byte)0x81);// OpCode
        buffer.put((byte)(forceChecksum ? 0x1C : 0x18));
        buffer.put((byte)0);
        buffer.putInt(toAddress);// Addr
        buffer.put((byte)pamLength);// PAM Length

        buffer.put(nToSend);

        ((Buffer)buffer).flip();

        if(useEncrypt)
        {
            ByteWriter.writeBytes(buffer.array(), 8 + nToSend.length, HexCodec.fromHexString(groupId));
        }

        PamTelegram telegram = new PamTelegram(buffer.array());
        assignUuid(telegram);
        return telegram;
    }

    /**
     * Answers whether a group ID has to be written, i.e. a group ID is given and there is content to send.
     */
    private static boolean needsAuth(byte[] nToSend, String groupId)
    {
        return groupId != null && !groupId.isEmpty() && nToSend.length > 0;
    }

    /**
     * Assigns a new UUID to the given {@link ScanRecord2}
     */
    private static void assignUuid(ScanRecord2 f)
    {
        // A random id per message keeps messages with identical content distinguishable.
        f.setLabel(UUID.randomUUID().toString());
    }

    /**
     * Builds a Chaining Message wrapped in a Repeater Message. The Chaining Message is constructed as follow:
     * <dl>
     * <dt>OpCode</dt>
     * <dd>Always <code>0x04 0x20</code>, followed by <code>0x82</code></dd>
     * <dt>Frame Length</dt>
     * <dd>The length of the inner PAM Message plus 4</dd>
     * <dt>Destination</dt>
     * <dd>{@code toAddress} as four bytes</dd>
     * <dt>Content</dt>
     * <dd>The PAM Message built by {@link #buildSingleMessage}</dd>
     * </dl>
     * 
     * @return the Chaining Message packed by {@link #buildRepeaterMessage}
     */
    private static IdListFrame buildChainedMessage(Integer toAddress, byte[] nToSend, String groupId, boolean forceChecksum,
            List<Integer> repeaterIds, int repeatIndex)
    {
        PamTelegram sTel = buildSingleMessage(toAddress, nToSend, groupId, forceChecksum);
        byte[] scanRecordData = sTel.getBytes();

        // 8 bytes are two op-code bytes, the 0x82 byte, the length byte and the four address
        // bytes. For example, a 20 byte inner telegram gives 28 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8 + scanRecordData.length);
        buffer.put(new byte[] {0x04, 0x20}); // op-codes for chaining message
        // Chaining Message

        buffer.put((byte)0x82);
        // The frame length counts the four address bytes plus the inner telegram, but not the four
        // leading bytes.
        buffer.put((byte)(4 + scanRecordData.length));// frame length

        buffer.putInt(toAddress);// Addr
        buffer.put(scanRecordData);

        ((Buffer)buffer).flip();

        return buildRepeaterMessage(buffer.array(), repeaterIds, repeatIndex);
    }
}
