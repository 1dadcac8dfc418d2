package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumCrcMode;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumFrameFormat;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Message envoyé par un End Point (ce message n'est pas décodé).
 */
public class RawMessage
{
    /**
     * Identifiant de trame chiffré ou non. Par défaut : frame chiffré
     */
    private static final boolean IS_ENCRYPTED_BY_DEFAULT = true;

    /**
     * Null micro second
     */
    private static final int ZERO_MICRO_SECOND_PART = 0;

    /** Internal logger. */
    private static final Logger LOG = LoggerFactory.getLogger(RawMessage.class);
    /**
     * Internal crc mode
     */
    private EnumCrcMode crcMode = EnumCrcMode.AUTO;

    /**
     * Internal EndPoint
     */
    private Identifiable endPoint;

    /**
     * Internal frame format
     */
    private EnumFrameFormat frameFormat = EnumFrameFormat.AUTO;

    /**
     * Meta data
     */
    private final Map<String, String> metaData = new HashMap<String, String>();

    /**
     * Identifiant de station réceptrice utilisée.
     */
    private int moduleId;

    /**
     * Type de station réceptrice.
     */
    private EnumModuleType moduleType;

    /**
     * Contenu de la trame.
     */
    private final byte[] rawFrame;

    /**
     * Coordonnées du point de réception
     */
    private Wgs84Coordinate receptionCoordinate;

    /**
     * Date de la réception.
     */
    private final long receptionInstant;

    /**
     * Partie micro seconde de la date de réception (modulo 1000).
     */
    private final int receptionInstantMicro;

    /**
     * Définit si le contenu des frames est chiffré<br>
     * Par défaut : chiffré
     */
    private final boolean isEncrypted;

    /**
     * Signal quality indicator when rawframe received by End Point
     */
    private QualityIndicator receptionQualityIndicator;

    /**
     * Related reception timestamp
     */
    private long relatedRecTs;

    /**
     * transmission mode used by the telegram
     */
    private EnumTransmissionEncoding transmissionEncoding;

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module) Si aucune information sur le type des trames n'est
     * fourni à la création, la construction est effectuée avec la valeur booléen mis à true (frames chiffrées)
     *
     * @param rawFrame
     *            Contenu de la trame
     * @param receptionInstant
     *            date de reception de la trame
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] rawFrame, final long receptionInstant)
    {
        // A null frame is passed on with length 0; the main constructor turns it into an empty
        // array.
        this(rawFrame, 0, rawFrame == null ? 0 : rawFrame.length, receptionInstant, ZERO_MICRO_SECOND_PART, IS_ENCRYPTED_BY_DEFAULT);
    }

    /**
     * Constructor with encrypted indicator
     *
     * @param rawFrame
     *            Contenu de la trame
     * @param receptionInstant
     *            date de reception de la trame
     * @param isEncrypted
     *            Définit si le contenu des frames est chiffré
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] rawFrame, final long receptionInstant, final boolean isEncrypted)
    {
        this(rawFrame, 0, rawFrame == null ? 0 : rawFrame.length, receptionInstant, ZERO_MICRO_SECOND_PART, isEncrypted);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frameByteArray
     * @param offset
     * @param length
     * @param receptionInstant
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] frameByteArray, final int offset, final int length, final long receptionInstant)
    {
        this(frameByteArray, offset, length, receptionInstant, ZERO_MICRO_SECOND_PART, IS_ENCRYPTED_BY_DEFAULT);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frameByteArray
     * @param offset
     * @param length
     * @param receptionInstant
     * @param isEncrypted
     *            Définit si le contenu des frames est chiffré
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] frameByteArray, final int offset, final int length, final long receptionInstant, final boolean isEncrypted)
    {
        this(frameByteArray, offset, length, receptionInstant, ZERO_MICRO_SECOND_PART, isEncrypted);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frame
     *            Contenu de la trame
     * @param receptionInstant
     *            date de reception de la trame
     * @param receptionInstantMicro
     *            Partie micro seconde de la date (modulo 1000).
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] frame, final long receptionInstant, final int receptionInstantMicro)
    {
        this(frame, 0, frame == null ? 0 : frame.length, receptionInstant, receptionInstantMicro, IS_ENCRYPTED_BY_DEFAULT);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frame
     *            Contenu de la trame
     * @param receptionInstant
     *            date de reception de la trame
     * @param receptionInstantMicro
     *            Partie micro seconde de la date (modulo 1000).
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] frame, final long receptionInstant, final int receptionInstantMicro, final boolean isEncrypted)
    {
        this(frame, 0, frame == null ? 0 : frame.length, receptionInstant, receptionInstantMicro, isEncrypted);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frameByteArray
     * @param offset
     * @param length
     * @param receptionInstant
     * @param receptionInstantMicro
     *            Partie micro seconde de la date (modulo 1000).
     */
    public RawMessage(final byte[] frameByteArray, final int offset, final int length, final long receptionInstant, final int receptionInstantMicro)
    {
        this(frameByteArray, offset, length, receptionInstant, receptionInstantMicro, IS_ENCRYPTED_BY_DEFAULT);
    }

    /**
     * Constructeur d'un objet contenant le contenu d'une trame en provenance d'un End Point (module). Les octets de la trame sont copiés.
     *
     * @param frameByteArray
     * @param offset
     * @param length
     * @param receptionInstant
     * @param receptionInstantMicro
     *            Partie micro seconde de la date (modulo 1000).
     * @see RawMessage#isEncrypted()
     */
    public RawMessage(final byte[] frameByteArray, final int offset, final int length, final long receptionInstant, final int receptionInstantMicro,
            final boolean isEncrypted)
    {
        // Every other constructor delegates here. Until set, crcMode and frameFormat are AUTO,
        // moduleId is 0, and moduleType, transmissionEncoding, endPoint and the quality indicator
        // are null.
        super();
        if (frameByteArray == null)
        {
            // For a null array, offset and length are ignored and the frame becomes empty.
            this.rawFrame = new byte[0];
        }
        else
        {
            // The bytes are copied, so later changes to the caller's array do not reach this
            // message. A negative length throws NegativeArraySizeException. An offset plus length
            // outside the source array makes arraycopy throw IndexOutOfBoundsException.
            this.rawFrame = new byte[length];
            System.arraycopy(frameByteArray, offset, this.rawFrame, 0, length);
        }

        this.receptionInstant = receptionInstant;
        // Only the remainder is kept, and the carry is not added to receptionInstant: 1234 is
        // stored as 234. Java's remainder keeps the sign, so -5 stays -5.
        this.receptionInstantMicro = receptionInstantMicro % 1000;
        // Fixed for the life of the message. Constructors without the flag pass
        // IS_ENCRYPTED_BY_DEFAULT, which is true.
        this.isEncrypted = isEncrypted;
    }

    /**
     * @return the crcMode
     */
    public final EnumCrcMode getCrcMode()
    {
        return crcMode;
    }

    /**
     * @return the endPoint
     */
    public final Identifiable getEndPoint()
    {
        return endPoint;
    }

    /**
     * @return the frameFormat
     */
    public final EnumFrameFormat getFrameFormat()
    {
        return frameFormat;
    }

    /**
     * @param key
     * @return the meta data
     */
    public final String getMetaData(final String key)
    {
        return metaData.get(key);
    }

    /**
     * @param key
     *            The key of the value
     * @return the meta data or null if not found or invalid
     */
    public final Double getMetaDataAsDouble(final String key)
    {
        final String str = metaData.get(key);
        // Needed because a missing key gives null, and Double.valueOf(null) throws
        // NullPointerException, which the catch below would not handle. Empty strings are skipped
        // as well.
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                // Double parsing trims surrounding whitespace and accepts forms such as "1e3" or
                // "NaN".
                return Double.valueOf(str);
            }
            catch (final NumberFormatException e)
            {
                // Failures are logged only at trace level; the caller just sees null.
                LOG.trace("cannot parse meta data", e);
            }
        }

        return null;
    }

    /**
     * @param key
     *            The key of the value
     * @param defaultValue
     *            The default value
     * @return the meta data or the default value if not found or invalid
     */
    public final double getMetaDataAsDouble(final String key, final double defaultValue)
    {
        final String str = metaData.get(key);
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                return Double.parseDouble(str);
            }
            catch (final NumberFormatException e)
            {
                LOG.trace("cannot parse meta data", e);
            }
        }

        return defaultValue;
    }

    /**
     * @param key
     *            The key of the value
     * @return the meta data or null if not found or invalid
     */
    public final Integer getMetaDataAsInt(final String key)
    {
        final String str = metaData.get(key);
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                // Integer parsing rejects whitespace and out-of-range text: " 5" and "3000000000"
                // both yield null.
                return Integer.valueOf(str);
            }
            catch (final NumberFormatException e)
            {
                LOG.trace("cannot parse meta data", e);
            }
        }

        return null;
    }

    /**
     * @param key
     *            The key of the value
     * @param defaultValue
     *            The default value
     * @return the meta data or the default value if not found or invalid
     */
    public final int getMetaDataAsInt(final String key, final int defaultValue)
    {
        final String str = metaData.get(key);
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                // Boxes and then unboxes; an unparsable or out-of-range string falls back to
                // defaultValue.
                return Integer.valueOf(str);
            }
            catch (final NumberFormatException e)
            {
                LOG.trace("cannot parse meta data", e);
            }
        }

        return defaultValue;
    }

    /**
     * @param key
     *            The key of the value
     * @return the meta data or null if not found or invalid
     */
    public final Long getMetaDataAsLong(final String key)
    {
        final String str = metaData.get(key);
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                return Long.valueOf(str);
            }
            catch (final NumberFormatException e)
            {
                LOG.trace("cannot parse meta data", e);
            }
        }

        return null;
    }

    /**
     * @param key
     *            The key of the value
     * @param defaultValue
     *            The default value
     * @return the meta data or the default value if not found or invalid
     */
    public final long getMetaDataAsLong(final String key, final long defaultValue)
    {
        final String str = metaData.get(key);
        if (StringUtils.isNotEmpty(str))
        {
            try
            {
                return Long.parseLong(str);
            }
            catch (final NumberFormatException e)
            {
                LOG.trace("cannot parse meta data", e);
            }
        }

        return defaultValue;
    }

    /**
     * @return the meta data
     */
    public final Map<String, String> getMetaDatas()
    {
        // Returns the live map, not a copy; changes made by the caller change this message's
        // metadata.
        return metaData;
    }

    /**
     * @return the moduleId
     */
    public final int getModuleId()
    {
        return moduleId;
    }

    /**
     * @return the moduleType
     */
    public final EnumModuleType getModuleType()
    {
        return moduleType;
    }

    /**
     * @return Contenu de la trame
     */
    public final byte[] getRawFrame()
    {
        if (rawFrame == null)
        {
            return null;
        }

        // Returns a copy so callers cannot alter the stored frame.
        return rawFrame.clone();
    }

    /**
     * @return the receptionCoordinate
     */
    public final Wgs84Coordinate getReceptionCoordinate()
    {
        return receptionCoordinate;
    }

    /**
     * @return Date de la réception.
     */
    public final long getReceptionInstant()
    {
        return receptionInstant;
    }

    /**
     * @return Partie micro seconde de la date de réception (modulo 1000).
     */
    public final int getReceptionInstantMicro()
    {
        return receptionInstantMicro;
    }

    /**
     * @return the receptionQualityIndicator
     */
    public final QualityIndicator getReceptionQualityIndicator()
    {
        return receptionQualityIndicator;
    }

    /**
     * @return the relatedRecTs
     */
    public final long getRelatedRecTs()
    {
        return relatedRecTs;
    }

    /**
     * @return the transmissionEncoding
     */
    public final EnumTransmissionEncoding getTransmissionEncoding()
    {
        return transmissionEncoding;
    }

    /**
     * @return Définit si le contenu des frames est chiffré
     */
    public boolean isEncrypted()
    {
        return isEncrypted;
    }

    /**
     * @param crcMode
     *            the crcMode to set
     */
    public final void setCrcMode(final EnumCrcMode crcMode)
    {
        this.crcMode = crcMode;
    }

    /**
     * @param endPoint
     *            the endPoint to set
     */
    public final void setEndPoint(final Identifiable endPoint)
    {
        this.endPoint = endPoint;
    }

    /**
     * @param frameFormat
     *            the frameFormat to set
     */
    public final void setFrameFormat(final EnumFrameFormat frameFormat)
    {
        this.frameFormat = frameFormat;
    }

    /**
     * @param key
     * @param value
     */
    public final void setMetaData(final String key, final String value)
    {
        // A null value is stored as is, and getMetaData then returns null just as it does for a
        // missing key. A later put with the same key overwrites.
        metaData.put(key, value);
    }

    /**
     * @param val
     */
    public final void setMetaData(final Map<String, String> val)
    {
        // Merges into the existing entries: keys present in val are overwritten, all others are
        // kept. A null map throws NullPointerException.
        metaData.putAll(val);
    }

    /**
     * @param moduleId
     *            the moduleId to set
     */
    public final void setModuleId(final int moduleId)
    {
        this.moduleId = moduleId;
    }

    /**
     * @param moduleType
     *            the moduleType to set
     */
    public final void setModuleType(final EnumModuleType moduleType)
    {
        this.moduleType = moduleType;
    }

    /**
     * @param receptionCoordinate
     *            the receptionCoordinate to set
     */
    public final void setReceptionCoordinate(final Wgs84Coordinate receptionCoordinate)
    {
        this.receptionCoordinate = receptionCoordinate;
    }

    /**
     * Sets the reception quality indicator
     *
     * @param receptionQualityIndicator
     *            the receptionQualityIndicator to set
     */
    public final void setReceptionQualityIndicator(final QualityIndicator receptionQualityIndicator)
    {
        this.receptionQualityIndicator = receptionQualityIndicator;
    }

    /**
     * @param relatedRecTs
     *            the relatedRecTs to set
     */
    public final void setRelatedRecTs(final long relatedRecTs)
    {
        this.relatedRecTs = relatedRecTs;
    }

    /**
     * @param transmissionEncoding
     *            the transmissionEncoding to set
     */
    public final void setTransmissionEncoding(final EnumTransmissionEncoding transmissionEncoding)
    {
        this.transmissionEncoding = transmissionEncoding;
    }

    /**
     * {@inheritDoc}
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString()
    {
        // The endPoint part is left out when it is null. The micro part is padded to three digits,
        // so instant 1700 with micro 5 prints "timestamp=1700.005".
        return (endPoint == null ? "" : ("EndPoint=" + endPoint.getUid() + ", ")) //
                + "frame=[" + HexString.getHumanReadableString(',', rawFrame) + ']'
                + (receptionQualityIndicator == null ? "" : (", " + receptionQualityIndicator.toString())) //
                + ", timestamp=" + receptionInstant + "." + StringUtils.leftPad(Integer.toString(this.receptionInstantMicro), 3, '0') //
                + ", moduleId=" + moduleId + (moduleType != null ? (", moduleType=" + moduleType) : "");
    }
}
