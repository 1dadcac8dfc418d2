/*
 * Serializes dispatcher request objects into MessagePack envelopes on a caller-supplied
 * MessagePacker. Each envelope is a two-element array: a numeric envelope id, then one parameter
 * value, which is usually an array of arguments. The public encode method chooses a branch by the
 * message's runtime type, writes the id and the parameters, and flushes the packer at the end of
 * every branch it recognizes. Private helpers write nested structures straight into the packer's
 * current position: transaction ids, hex payloads, received-frame info, and receive and transmit
 * meta data. Enums travel as ordinals, and fixed-size arrays write nil for absent optional fields
 * so that every slot stays filled.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch;

import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOBasics;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOCancelRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOListRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOResponseDelayModeC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOStatusRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTRAcknowledgement;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCarrierSpacing;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmClearAllQueuesRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDataDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunk;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateAbortRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFrameFormat;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmHPTSTime;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmInterfaceVersionRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeepAliveRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeyValue;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkEntry;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListAddRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListClearRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListGetRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMemoryUtilizationRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMiotySubpacket;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPatternGroup;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPriority;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRebootRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxInfo;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataBurst;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataLora;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataMioty;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataR4;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataT;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmShutdownRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTracingLogRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransceiverGroupAddRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransceiverStatisticsRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxFrameRequest;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxInfo;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxInfoC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxInfoETSIV2;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxInfoLora;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTO;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommand;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequence;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequences;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.util.List;

import org.msgpack.core.MessagePacker;

import org.apache.commons.lang3.StringUtils;

/**
 * Encodes the dispatcher requests as MessagePack message envelopes.
 */
public final class DmMessageEncoder
{

    /** Singleton instance of this class. */
    public static final DmMessageEncoder INSTANCE = new DmMessageEncoder();

    /**
     * Writes one whole envelope for the given message. The outer array header of 2 is written
     * before any type check, so each branch must then add exactly two values: the id and one
     * parameter value. The count in each branch's parameter array header must equal the number of
     * values packed after it. MessagePack arrays are delimited only by that count, so a mismatch
     * shifts every later value the reader decodes. The instanceof checks run top to bottom, and
     * the first match encodes the message. IOException from the packer goes straight to the
     * caller.
     */
    public void encode( final Object message, final MessagePacker packer ) throws IOException
    {
        /* ************* *
         * conection rpc *
         * ************* */

        // message envelope header
        packer.packArrayHeader( 2 );

        // Id 0 carries an empty parameter array because this request writes no fields.
        if ( message instanceof DmInterfaceVersionRequest )
        {
            // message envelope id
            packer.packInt( 0 );
            // number of parameters
            packer.packArrayHeader( 0 );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else

        /* *************** *
         * dispatcher rpcs *
         * *************** */

        if ( message instanceof DmFirmwareVersionRequest )
        {
            // Ids 1 to 5 share one layout: a parameter array whose only element is the transaction
            // id. They differ only in the envelope id.
            final DmFirmwareVersionRequest req = (DmFirmwareVersionRequest) message;
            // message envelope id
            packer.packInt( 1 );
            // number of parameters
            packer.packArrayHeader( 1 );
            // encodeTransactionId writes nil for a null id; otherwise it strips dashes and writes
            // the hex text as MessagePack binary.
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmSystemTimeRequest )
        {
            final DmSystemTimeRequest req = (DmSystemTimeRequest) message;
            // message envelope id
            packer.packInt( 2 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmClearAllQueuesRequest )
        {
            // Id 3 has the same single transaction-id layout as ids 1, 2, 4 and 5.
            final DmClearAllQueuesRequest req = (DmClearAllQueuesRequest) message;
            // message envelope id
            packer.packInt( 3 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmRebootRequest )
        {
            final DmRebootRequest req = (DmRebootRequest) message;
            // message envelope id
            packer.packInt( 4 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmShutdownRequest )
        {
            final DmShutdownRequest req = (DmShutdownRequest) message;
            // message envelope id
            packer.packInt( 5 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmWMBusCTO )
        {
            // Id 20 takes six parameters in this order: a nested array of six basic fields, the
            // received-frame info, the transmit meta data, the command sequences, the transaction
            // id and the AID.
            final DmWMBusCTO dm = (DmWMBusCTO) message;
            // message envelope id
            packer.packInt( 20 );
            if ( dm == null )
            {
                packer.packNil();
            }
            else
            {
                final DmCTOBasics ctoBasics = dm.getGeneric();
                // This count of 6 covers the six parameters listed above and must change together
                // with any parameter that is added or removed.
                packer.packArrayHeader( 6 );
                // The basics go in this order: device address, RF adaptor address, response type
                // ordinal, priority ordinal, execution time and validity time. The RF adaptor
                // address, response type, priority and execution time write nil when null, so the
                // array still holds six values.
                packer.packArrayHeader( 6 );
                packer.packString( ctoBasics.getDeviceAddress() );
                if ( ctoBasics.getRfAdaptorAddress() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packString( ctoBasics.getRfAdaptorAddress() );
                }
                if ( ctoBasics.getResponseType() == null )
                {
                    packer.packNil();
                }
                else
                {
                    // An ordinal ties the wire value to the enum's declaration order, so
                    // reordering or inserting constants changes what the receiver decodes.
                    packer.packInt( ctoBasics.getResponseType().ordinal() );
                }
                if ( ctoBasics.getPriority() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packInt( ctoBasics.getPriority().ordinal() );
                }
                if ( ctoBasics.getExecutionTime() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( ctoBasics.getExecutionTime() );
                }
                packer.packLong( ctoBasics.getValidityTime() );

                // encodeRxInfo writes either nil or a three-element array, so this parameter takes
                // one slot in both cases.
                encodeRxInfo( dm.getRxInfo(), packer );

                // encodeTxMetaData flushes the packer, and so do encodeRxMetaData and the flush
                // further down. Flushing partway through only pushes buffered bytes out; it does
                // not close any array.
                encodeTxMetaData( dm.getTxMeta(), packer );

                final DmWMBusCommandSequences sequences = dm.getSequences();
                // A missing wrapper, a null list and an empty list all produce nil rather than an
                // empty array.
                if ( sequences == null || sequences.getSequence() == null || sequences.getSequence().isEmpty() )
                {
                    packer.packNil();
                }
                else
                {
                    // Sequences that are present are wrapped twice: an outer array of one element
                    // holds the array of sequences. For example, two sequences become array(1)
                    // containing array(2), which holds the two sequence entries.
                    packer.packArrayHeader( 1 );
                    packer.packArrayHeader( sequences.getSequence().size() );
                    for ( DmWMBusCommandSequence seq : sequences.getSequence() )
                    {
                        // A null sequence still takes its slot as nil, so the count taken from
                        // size() matches the values written.
                        if ( seq == null )
                        {
                            packer.packNil();
                        }
                        else
                        {
                            // Each sequence has four fields: the command list, the start-from
                            // value, the start-end value, and a boolean that is always written as
                            // false.
                            packer.packArrayHeader( 4 );

                            // As with the sequence list, an empty command list is sent as nil, not
                            // as an empty array.
                            if ( seq.getCommand() == null || seq.getCommand().isEmpty() )
                            {
                                packer.packNil();
                            }
                            else
                            {
                                packer.packArrayHeader( seq.getCommand().size() );
                                for ( DmWMBusCommand cmd : seq.getCommand() )
                                {
                                    if ( cmd == null )
                                    {
                                        packer.packNil();
                                    }
                                    else
                                    {
                                        // Each command is a pair: its hex data as binary (nil if
                                        // null) and the ordinal of its type.
                                        packer.packArrayHeader( 2 );
                                        encodeHexBinary( cmd.getData(), packer );
                                        packer.packInt( cmd.getType().ordinal() );
                                    }
                                }
                            }
                            packer.packLong( seq.getStartFrom() );
                            packer.packLong( seq.getStartEnd() );
                            packer.packBoolean( false );
                        }
                    }
                }

                // This flush comes before the last two parameters. The transaction id and the AID
                // below still belong to the same envelope.
                packer.flush();

                // Fifth parameter: the transaction id, or nil.
                encodeTransactionId( dm.getTransactionId(), packer );

                // Sixth and last parameter: the AID, which completes the count of 6.
                packer.packInt( dm.getAID() );
            }

            // flush after any MessageEnvelope
            packer.flush();

        }
        else if ( message instanceof DmCTRAcknowledgement )
        {
            // Id 21 acknowledges with the transaction id as its only parameter.
            final DmCTRAcknowledgement dm = (DmCTRAcknowledgement) message;
            // message envelope id
            packer.packInt( 21 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmCTOStatusRequest )
        {
            // Ids 22 and 24 use the same single transaction-id layout.
            final DmCTOStatusRequest dm = (DmCTOStatusRequest) message;
            // message envelope id
            packer.packInt( 22 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmCTOCancelRequest )
        {
            // Id 23 takes two parameters: the transaction id and the force-close flag. An unset
            // flag is written as nil, which differs on the wire from an explicit false.
            final DmCTOCancelRequest dm = (DmCTOCancelRequest) message;
            // message envelope id
            packer.packInt( 23 );
            // number of parameters
            packer.packArrayHeader( 2 );
            encodeTransactionId( dm.getTransactionId(), packer );
            if ( dm.getForceClose() == null )
            {
                packer.packNil();
            }
            else
            {
                packer.packBoolean( dm.getForceClose() );
            }
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmCTOListRequest )
        {
            final DmCTOListRequest dm = (DmCTOListRequest) message;
            // message envelope id
            packer.packInt( 24 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmTracingLogRequest )
        {
            // Id 25 is the only dispatcher request here whose single parameter is a boolean
            // instead of a transaction id.
            final DmTracingLogRequest dm = (DmTracingLogRequest) message;
            // message envelope id
            packer.packInt( 25 );
            // number of parameters
            packer.packArrayHeader( 1 );
            packer.packBoolean( dm.getActive() );
            // flush after any MessageEnvelope
            packer.flush();
        }

        /* **************** *
         * transceiver rpcs *
         * **************** */
        else if ( message instanceof DmKeepAliveRequest )
        {
            // Id 40 takes six parameters in this order: rx info (nil or an array), tx meta data,
            // device address, RF adaptor address or nil, duration and AID. Duration comes before
            // AID here, which is the reverse of the lurk-entry layout below.
            final DmKeepAliveRequest dm = (DmKeepAliveRequest) message;
            // message envelope id
            packer.packInt( 40 );
            // number of parameters
            packer.packArrayHeader( 6 );
            encodeRxInfo( dm.getRxInfo(), packer );
            encodeTxMetaData( dm.getTxMeta(), packer );
            packer.packString( dm.getDeviceAddress() );
            if ( dm.getRfAdaptorAddress() == null )
            {
                packer.packNil();
            }
            else
            {
                packer.packString( dm.getRfAdaptorAddress() );
            }
            packer.packInt( dm.getDuration() );
            packer.packInt( dm.getAID() );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmLurkListAddRequest )
        {
            // Id 41 takes two parameters: the array of lurk entries, then the transaction id.
            final DmLurkListAddRequest dm = (DmLurkListAddRequest) message;
            // message envelope id
            packer.packInt( 41 );
            // number of parameters
            packer.packArrayHeader( 2 );

            // array of LurkEntrys
            packer.packArrayHeader( dm.getLurkEntry().size() );
            // The count in the header above is read from the same list that this loop walks, so
            // the header and the entries written match.
            for ( final DmLurkEntry entry : dm.getLurkEntry() )
            {
                // Each entry holds five values: tx meta data, device address, RF adaptor address
                // or nil, AID and duration.
                packer.packArrayHeader( 5 );
                encodeTxMetaData( entry.getTxMeta(), packer );
                packer.packString( entry.getDeviceAddress() );
                if ( entry.getRfAdaptorAddress() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packString( entry.getRfAdaptorAddress() );
                }
                packer.packInt( entry.getAID() );
                // The duration is narrowed to int before it is packed as a long, so only its int
                // value is sent.
                packer.packLong( entry.getDuration().intValue() );
            }

            // The transaction id comes after the entries, as the second parameter.
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmLurkListGetRequest )
        {
            // Ids 42 and 43 carry only the transaction id.
            final DmLurkListGetRequest dm = (DmLurkListGetRequest) message;
            // message envelope id
            packer.packInt( 42 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmLurkListClearRequest )
        {
            final DmLurkListClearRequest dm = (DmLurkListClearRequest) message;
            // message envelope id
            packer.packInt( 43 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( dm.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }

        /* *********** *
         * updater rpc *
         * *********** */
        else if ( message instanceof DmFirmwareUpdateRequest )
        {
            // Ids 60 to 62 make up the updater group. Id 60 sends the image size, id 61 sends an
            // empty parameter array, and id 62 sends one chunk with its number.
            final DmFirmwareUpdateRequest req = (DmFirmwareUpdateRequest) message;
            // message envelope id
            packer.packInt( 60 );
            // number of parameters
            packer.packArrayHeader( 1 );
            packer.packInt( req.getImageSize() );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmFirmwareUpdateAbortRequest )
        {
            // message envelope id
            packer.packInt( 61 );
            // number of parameters
            packer.packArrayHeader( 0 );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmFirmwareChunk )
        {
            // The chunk payload is hex text turned into binary (nil if null), followed by the
            // chunk number, which makes two parameters.
            final DmFirmwareChunk req = (DmFirmwareChunk) message;
            // message envelope id
            packer.packInt( 62 );
            // number of parameters
            packer.packArrayHeader( 2 );
            encodeHexBinary( req.getValue(), packer );
            packer.packInt( req.getChunkNbr() );
            // flush after any MessageEnvelope
            packer.flush();
        }

        /* *********** *
         * support rpc *
         * *********** */
        else if ( message instanceof DmDutyCycleRequest )
        {
            // The support branches are not in id order: duty cycle is 80, battery 81, memory 82
            // and statistics 83. Each one sends only the transaction id.
            final DmDutyCycleRequest req = (DmDutyCycleRequest) message;
            // message envelope id
            packer.packInt( 80 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmTransceiverStatisticsRequest )
        {
            final DmTransceiverStatisticsRequest req = (DmTransceiverStatisticsRequest) message;
            // message envelope id
            packer.packInt( 83 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmMemoryUtilizationRequest )
        {
            final DmMemoryUtilizationRequest req = (DmMemoryUtilizationRequest) message;
            // message envelope id
            packer.packInt( 82 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmBatteryStatusRequest )
        {
            final DmBatteryStatusRequest req = (DmBatteryStatusRequest) message;
            // message envelope id
            packer.packInt( 81 );
            // number of parameters
            packer.packArrayHeader( 1 );
            encodeTransactionId( req.getTransactionId(), packer );
            // flush after any MessageEnvelope
            packer.flush();
        }
        else if ( message instanceof DmTransceiverGroupAddRequest )
        {
            // Id 84 takes two parameters: the transaction id, then the group details.
            final DmTransceiverGroupAddRequest dm = (DmTransceiverGroupAddRequest) message;
            // message envelope id
            packer.packInt( 84 );
            // number of parameters
            packer.packArrayHeader( 2 );
            encodeTransactionId( dm.getTransactionId(), packer );

            final DmDataDetails params = dm.getParams();
            // The details form an array of one element, the key-value list. Each pair is a
            // two-element array of key and value strings. For example, a=1 and b=2 become
            // [[["a","1"],["b","2"]]].
            packer.packArrayHeader( 1 );
            final List< DmKeyValue > ed = params.getEd();
            packer.packArrayHeader( ed.size() );
            for ( DmKeyValue kv : ed )
            {
                packer.packArrayHeader( 2 );
                packer.packString( kv.getKey() );
                packer.packString( kv.getValue() );
            }

            // flush after any MessageEnvelope
            packer.flush();
        }

        /* ****************** *
         * transceiver events *
         * ****************** */
        else if ( message instanceof DmTxFrameRequest )
        {
            // Id 100 takes six parameters in this order: frame bytes, tx info, HPTS timestamp or
            // nil, AID, priority ordinal or nil, and transaction id.
            final DmTxFrameRequest dm = (DmTxFrameRequest) message;
            // message envelope id
            packer.packInt( 100 );
            // number of parameters
            packer.packArrayHeader( 6 );
            // 1: bytes Tx
            encodeHexBinary( dm.getTx(), packer );

            // 2: array of objects txInfo
            DmTxInfo txInfo = dm.getTxInfo();
            // Tx info is a pair: a variant tag, then that variant's array. The tags are 1 for the
            // C variant, 2 for the EtsiV2 variant and 4 for the Lora variant. The variants are
            // checked in that order, so the first non-null one is encoded.
            packer.packArrayHeader( 2 );

            if ( txInfo.getMdC() != null )
            {
                DmTxInfoC mdC = txInfo.getMdC();
                packer.packInt( 1 );
                packer.packArrayHeader( 4 );
                packer.packInt( mdC.getBand().ordinal() );
                // A missing frame format, direction or response delay mode falls back to
                // DmFrameFormat.B, DmDirection.DL or DmCTOResponseDelayModeC.COPY, so none of
                // these three slots is nil.
                if ( mdC.getFf() == null )
                {
                    packer.packInt( DmFrameFormat.B.ordinal() );
                }
                else
                {
                    packer.packInt( mdC.getFf().ordinal() );
                }
                if ( mdC.getDirection() == null )
                {
                    packer.packInt( DmDirection.DL.ordinal() );
                }
                else
                {
                    packer.packInt( mdC.getDirection().ordinal() );
                }
                if ( mdC.getResponseDelayMode() == null )
                {
                    packer.packInt( DmCTOResponseDelayModeC.COPY.ordinal() );
                }
                else
                {
                    packer.packInt( mdC.getResponseDelayMode().ordinal() );
                }
            }
            else if ( txInfo.getMdEtsiV2() != null )
            {
                // The EtsiV2 variant holds three values: band ordinal, frequency offset as a
                // double, and trx time, which is nil when absent.
                DmTxInfoETSIV2 mdEtsiV2 = txInfo.getMdEtsiV2();
                packer.packInt( 2 );
                packer.packArrayHeader( 3 );
                packer.packInt( mdEtsiV2.getBand().ordinal() );
                packer.packDouble( mdEtsiV2.getFreqOff() );
                Long trxTime = mdEtsiV2.getTrxTime();
                if ( trxTime == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( trxTime );
                }
            }
            else if ( txInfo.getMdLora() != null )
            {
                DmTxInfoLora mdLora = txInfo.getMdLora();
                packer.packInt( 4 );
                packer.packArrayHeader( 9 );
                // The mask keeps only the low 32 bits as a non-negative number. For example, a trx
                // time of -1 is sent as 4294967295.
                packer.packLong( mdLora.getTrxTime() & 0xffffffffL );
                packer.packDouble( mdLora.getFreq() );
                // byteValue keeps the low 8 bits as a signed byte, so a power of 200 would be sent
                // as -56.
                packer.packInt( mdLora.getPower().byteValue() );
                packer.packInt( mdLora.getDataRate().ordinal() );
                packer.packInt( mdLora.getCodeRate().ordinal() );
                // The three booleans (invert polarity, disable CRC, disable header) plus the
                // preamble size bring the Lora array to its nine values.
                packer.packBoolean( mdLora.getInvertPolarity() );
                packer.packInt( mdLora.getPreambleSize() );
                packer.packBoolean( mdLora.getDisableCrc() );
                packer.packBoolean( mdLora.getDisableHeader() );
            }

            // HPTS is written as nil or as a three-element array of reference, epoch and value.
            // This is the same layout encodeRxInfo uses for its timestamp.
            DmHPTSTime hpts = dm.getHpts();
            if ( hpts == null )
            {
                packer.packNil();
            }
            else
            {
                packer.packArrayHeader( 3 );
                packer.packInt( hpts.getRef() );
                packer.packInt( hpts.getEpoch() );
                packer.packLong( hpts.getValue() );
            }

            // Fourth parameter: the AID.
            packer.packInt( dm.getAID() );

            // 5: int32
            DmPriority priority = dm.getPriority();
            if ( priority == null )
            {
                packer.packNil();
            }
            else
            {
                packer.packInt( priority.ordinal() );
            }

            // Sixth parameter: the transaction id, or nil. The flush after it ends the envelope.
            encodeTransactionId( dm.getTransactionId(), packer );
            packer.flush();
        }
    }

    /**
     * Writes a transaction id as MessagePack binary, or as nil when it is null. StringUtils.remove
     * strips the dashes before hex conversion, so "0a1b-2c3d" and "0a1b2c3d" give the same bytes.
     * The binary header states the byte count, and addPayload then appends those bytes after it.
     */
    private static void encodeTransactionId( final String tid, final MessagePacker packer ) throws IOException
    {
        if ( tid == null )
        {
            packer.packNil();
        }
        else
        {
            byte[] tidBA = new HexString( StringUtils.remove( tid, '-' ) ).getByteArray();
            packer.packBinaryHeader( tidBA.length );
            packer.addPayload( tidBA );
        }
    }

    /**
     * Works like encodeTransactionId but does not strip dashes; the string goes to HexString
     * unchanged. Null gives nil.
     */
    private static void encodeHexBinary( final String b, final MessagePacker packer ) throws IOException
    {
        if ( b == null )
        {
            packer.packNil();
        }
        else
        {
            byte[] h = new HexString( b ).getByteArray();
            packer.packBinaryHeader( h.length );
            packer.addPayload( h );
        }
    }

    /**
     * Writes tx meta data as a pair: the ordinal of its id, then a value that depends on the
     * variant. For C, the value is a two-element array of the band ordinal and the response delay
     * mode ordinal.
     */
    private static void encodeTxMetaData( final DmTxMetaData tx, final MessagePacker packer ) throws IOException
    {
        packer.packArrayHeader( 2 );
        packer.packInt( tx.getTxMetaDataId().ordinal() );
        // The switch uses the same id that was just packed, which keeps the tag and the value
        // after it in step.
        switch ( tx.getTxMetaDataId() )
        {
            case C:
                packer.packArrayHeader( 2 );
                DmTxMetaDataC mdC = tx.getMdC();
                packer.packInt( mdC.getBand().ordinal() );
                // An unset response delay mode falls back to COPY, as in the C tx info of id 100.
                if ( mdC.getResponseDelayMode() == null )
                {
                    packer.packInt( DmCTOResponseDelayModeC.COPY.ordinal() );
                }
                else
                {
                    packer.packInt( mdC.getResponseDelayMode().ordinal() );
                }
                break;
            case LORA:
                packer.packInt( 10 );
                break;
            case MIOTY:
                packer.packArrayHeader( 13 );
                tx.getMdMioty();
                break;
            default:
                break;
        }
        packer.flush();
    }

    /**
     * Writes receive meta data as a pair: the id's ordinal, then an array for that variant. The
     * array sizes are LORA 11, BURST 11, MIOTY 15, R4 8, T 3 and C 4. Each header count must equal
     * the number of values packed in its case, and nullable numbers write nil so they keep their
     * positions.
     */
    private static void encodeRxMetaData( final DmRxMetaData rxm, final MessagePacker packer ) throws IOException
    {
        packer.packArrayHeader( 2 );
        packer.packInt( rxm.getRxMetaDataId().ordinal() );
        switch ( rxm.getRxMetaDataId() )
        {
            case LORA:
                DmRxMetaDataLora mdLora = rxm.getMdLora();
                // The Lora values go in this order: band, direction, GPS time or nil, trx time,
                // frequency, data rate, code rate, RSSI, signal RSSI or nil, SNR and frequency
                // offset.
                packer.packArrayHeader( 11 );
                packer.packInt( mdLora.getBand().ordinal() );
                packer.packInt( mdLora.getDirection().ordinal() );
                if ( mdLora.getGpsTime() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( mdLora.getGpsTime() );
                }
                packer.packLong( mdLora.getTrxTime() );
                packer.packDouble( mdLora.getFreq() );
                packer.packInt( mdLora.getDataRate().ordinal() );
                packer.packInt( mdLora.getCodeRate().ordinal() );
                packer.packDouble( mdLora.getRssi() );
                if ( mdLora.getSignalRssi() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdLora.getSignalRssi() );
                }
                packer.packDouble( mdLora.getSnr() );
                packer.packInt( mdLora.getFreqOff() );
                break;
            case BURST:
                // The Burst values go in this order: band, frequency offset, coded header, trx
                // time, rx duration, burst number, SNR, RSSI, combining, phy index and direction.
                // Every value except band, SNR and direction may be nil.
                packer.packArrayHeader( 11 );
                DmRxMetaDataBurst mdBurst = rxm.getMdBurst();
                packer.packInt( mdBurst.getBand().ordinal() );
                if ( mdBurst.getFreqOff() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdBurst.getFreqOff() );
                }
                if ( mdBurst.getCodedHeader() == null )
                {
                    packer.packNil();
                }
                else
                {
                    // The coded header is narrowed to int before it is packed as a long.
                    packer.packLong( mdBurst.getCodedHeader().intValue() );
                }
                if ( mdBurst.getTrxTime() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( mdBurst.getTrxTime() );
                }
                if ( mdBurst.getRxDuration() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( mdBurst.getRxDuration() );
                }
                if ( mdBurst.getBurstNum() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packInt( mdBurst.getBurstNum() );
                }
                packer.packDouble( mdBurst.getSnr() );
                if ( mdBurst.getRssi() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdBurst.getRssi() );
                }
                if ( mdBurst.getCombining() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packInt( mdBurst.getCombining() );
                }
                if ( mdBurst.getPhyIndex() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packInt( mdBurst.getPhyIndex() );
                }
                packer.packInt( mdBurst.getDirection().ordinal() );
                break;
            case MIOTY:
                // The first of the 15 values is the subpacket array. Band, frequency offset, trx
                // time, SNR, RSSI, eqSnr, mac mode, mac type, carrier spacing, pattern group,
                // pattern number, hcrc, pcrc and direction follow it.
                packer.packArrayHeader( 15 );
                DmRxMetaDataMioty mdMioty = rxm.getMdMioty();
                List< DmMiotySubpacket > subpacket = mdMioty.getSubpacket();
                packer.packArrayHeader( subpacket.size() );
                // Each subpacket holds four values: SNR, RSSI, frequency offset or nil, and phase
                // or nil.
                for ( int i = 0; i < subpacket.size(); i++ )
                {
                    packer.packArrayHeader( 4 );
                    DmMiotySubpacket subpacket1 = subpacket.get( i );
                    packer.packDouble( subpacket1.getSnr() );
                    packer.packDouble( subpacket1.getRssi() );
                    Integer freqOff = subpacket1.getFreqOff();
                    if ( freqOff == null )
                    {
                        packer.packNil();
                    }
                    else
                    {
                        packer.packInt( freqOff );
                    }
                    Integer phase = subpacket1.getPhase();
                    if ( phase == null )
                    {
                        packer.packNil();
                    }
                    else
                    {
                        packer.packInt( phase );
                    }
                }
                packer.packInt( mdMioty.getBand().ordinal() );
                // This freqOff is a different variable from the one inside the loop; that one is
                // scoped to the loop body.
                Double freqOff = mdMioty.getFreqOff();
                if ( freqOff == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( freqOff );
                }
                Long trxTime = mdMioty.getTrxTime();
                if ( trxTime == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packLong( trxTime );
                }
                packer.packDouble( mdMioty.getSnr() );
                if ( mdMioty.getRssi() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdMioty.getRssi() );
                }
                if ( mdMioty.getEqSnr() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdMioty.getEqSnr() );
                }
                // byteValue narrows the mac mode to a signed byte before it is packed as an int.
                packer.packInt( mdMioty.getMacMode().byteValue() );
                if ( mdMioty.getMacType() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packInt( mdMioty.getMacType() );
                }
                // A missing carrier spacing or pattern group falls back to STANDARD or NORMAL
                // instead of nil, unlike the other optional fields in this case.
                DmCarrierSpacing carrSpace = mdMioty.getCarrSpace();
                if ( carrSpace == null )
                {
                    carrSpace = DmCarrierSpacing.STANDARD;
                }
                packer.packInt( carrSpace.ordinal() );
                DmPatternGroup pattGrp = mdMioty.getPattGrp();
                if ( pattGrp == null )
                {
                    pattGrp = DmPatternGroup.NORMAL;
                }
                packer.packInt( pattGrp.ordinal() );
                packer.packInt( mdMioty.getPattNum() );
                packer.packInt( mdMioty.getHcrc() );
                packer.packInt( mdMioty.getPcrc() );

                packer.packInt( mdMioty.getDirection().ordinal() );
                break;
            case R4:
                // The R4 values go in this order: band, slot number ordinal, frequency offset or
                // nil, SNR, RSSI or nil, min SNR or nil, combining and type ordinal.
                packer.packArrayHeader( 8 );
                DmRxMetaDataR4 mdR4 = rxm.getMdR4();
                packer.packInt( mdR4.getBand().ordinal() );
                packer.packInt( mdR4.getSlotNbr().ordinal() );
                if ( mdR4.getFreqOff() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdR4.getFreqOff() );
                }
                packer.packDouble( mdR4.getSnr() );
                if ( mdR4.getRssi() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdR4.getRssi() );
                }
                if ( mdR4.getMinSnr() == null )
                {
                    packer.packNil();
                }
                else
                {
                    packer.packDouble( mdR4.getMinSnr() );
                }
                // packByte still writes a MessagePack integer, so combining decodes as an integer
                // like the values around it.
                packer.packByte( mdR4.getCombining().byteValue() );
                packer.packInt( mdR4.getType().ordinal() );
                break;
            case T:
                // The T variant holds band, RSSI and direction. The C variant below adds the frame
                // format before direction.
                packer.packArrayHeader( 3 );
                DmRxMetaDataT mdT = rxm.getMdT();
                packer.packInt( mdT.getBand().ordinal() );
                packer.packDouble( mdT.getRssi() );
                packer.packInt( mdT.getDirection().ordinal() );
                break;
            case C:
                packer.packArrayHeader( 4 );
                DmRxMetaDataC mdC = rxm.getMdC();
                packer.packInt( mdC.getBand().ordinal() );
                packer.packDouble( mdC.getRssi() );
                packer.packInt( mdC.getFrameFormat().ordinal() );
                packer.packInt( mdC.getDirection().ordinal() );
                break;
            default:
                break;
        }
        // Flushes after the pair is complete. The enclosing envelope may still be open.
        packer.flush();
    }

    /**
     * Encode the received frame with its meta data and timestamp, or nil if absent.
     */
    private void encodeRxInfo( final DmRxInfo rxInfo, final MessagePacker packer ) throws IOException
    {
        if ( rxInfo == null )
        {
            packer.packNil();
        }
        else
        {
            // Three values: the frame bytes, the rx meta data pair and the HPTS array.
            packer.packArrayHeader( 3 );

            // The received frame's hex text is turned into bytes and written as binary: first the
            // length header, then the payload.
            byte[] rx = new HexString( rxInfo.getRx() ).getByteArray();
            packer.packBinaryHeader( rx.length );
            packer.addPayload( rx );

            encodeRxMetaData( rxInfo.getRxMeta(), packer );

            // The same three-value HPTS layout as the timestamp in id 100: reference, epoch and
            // value.
            packer.packArrayHeader( 3 );
            packer.packInt( rxInfo.getHpts().getRef() );
            packer.packInt( rxInfo.getHpts().getEpoch() );
            packer.packLong( rxInfo.getHpts().getValue() );
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only instance. The class has no instance
     * fields, so that instance holds no state between encode calls.
     */
    private DmMessageEncoder()
    {
        // no op
    }

}
