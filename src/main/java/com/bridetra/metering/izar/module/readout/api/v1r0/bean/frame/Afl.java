package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.nio.ByteBuffer;

import org.apache.commons.lang3.ArrayUtils;

/**
 * AFL frame: parses received bytes or builds a new one.
 */
public class Afl {

  private static final int LEN = 4;
  private static final int MASK0F = 0x0F;
  private static final int MASK02 = 0x02;
  private static final int MASK04 = 0x04;
  private static final int MASK08 = 0x08;
  private static final int MASK10 = 0x10;
  private static final int MASK20 = 0x20;
  private static final byte MASK40 = (byte) 0x40;

  private final int startIndex;

  private byte[] data;

  private int fragmentId;
  private Boolean kdfA;
  private Long messageCounter;
  private boolean moreFragment;
  private Integer keyVersion;
  private Integer messageLengthField;
  private Integer messageControlField;
  private Integer keyId;
  private Integer aesMacLength;
  private int macStart;

  public Afl(final int startIndex, final byte[] bytes) {

    this.startIndex = startIndex;

    // Null or one-byte input leaves data null, so getData() returns null and every optional field
    // stays null.
    if (bytes == null || ArrayUtils.getLength(bytes) <= 1) {
      return;
    }

    this.data = bytes.clone();

    // Two or three bytes are kept as data, but no field is parsed and macStart stays 0.
    if (this.data.length < LEN) {
      return;
    }

    // Byte 2 is the fragment id and byte 3 the flags. The value is a signed byte, so 0x80..0xFF
    // come out negative.
    fragmentId = this.data[2];
    final byte flags = this.data[3];

    final int mkf = (flags & MASK02) == 0 ? 0 : 1; // key information
    final int mac = (flags & MASK04) == 0 ? 0 : 1; // message auth. code
    final int ts = (flags & MASK08) == 0 ? 0 : 1; // message counter
    final int len = (flags & MASK10) == 0 ? 0 : 1; // length field
    final int mco = (flags & MASK20) == 0 ? 0 : 1; // message control field
    this.moreFragment = (flags & MASK40) != 0;

    // message control field (0 or 1 byte)
    int cur = LEN;
    // If a flag is set but too few bytes remain, the field stays null and cur does not advance.
    if (mco != 0 && hasBytes(cur, 1)) {

      // message CS algorithm
      this.messageControlField = (int) this.data[cur];
      // aesMacLength is only set when both the MCF and MAC flags are present. Otherwise getMac()
      // returns an empty array.
      if (mac != 0) {
        this.aesMacLength = null;
        // The low nibble of the MCF selects the MAC length in bytes. Values 0-2 and 9-15 leave it
        // null.
        switch (this.messageControlField & MASK0F) {
          case 0:
            break;
          case 1:
          case 2:
            break;
          case 3:
            this.aesMacLength = 2; // 16 bits
            break;
          case 4:
            this.aesMacLength = 4; // 32 bits
            break;
          case 5:
            this.aesMacLength = 8; // 64 bits
            break;
          case 6:
            this.aesMacLength = 12; // 96 bits
            break;
          case 7:
            this.aesMacLength = 16; // 128 bits
            break;
          case 8:
            this.aesMacLength = 12;
            break;
          default:
            break;
        }
      }

      cur++;
    }

    //
    // Parse optional fields
    //

    if (mkf != 0 && hasBytes(cur, 2)) {
      // The key byte comes first, then the key version.
      final int bfl = this.data[cur++];
      this.keyVersion = (int) this.data[cur++];
      // 4 bits key identifier + kdf_A in bit 4
      final byte key = (byte) bfl;
      // Bits 0-3 hold the key id, bit 4 holds kdf_A.
      this.keyId = key & 0x0F;
      this.kdfA = (bfl & 0x10) == 0x10;
    }

    // The counter is 4 bytes little-endian, e.g. 01 02 03 04 gives 0x04030201.
    if (ts != 0 && hasBytes(cur, 4)) {
      // Masking with 0xFF stops sign extension, so the counter stays in 0..2^32-1.
      this.messageCounter = (this.data[cur++] & 0xFFL);
      this.messageCounter += (this.data[cur++] & 0xFF) << 8;
      this.messageCounter += (this.data[cur++] & 0xFFL) << 16;
      this.messageCounter += (this.data[cur++] & 0xFFL) << 24;
    }

    // The MAC precedes the length field. If the MAC length is unknown, the length field cannot be
    // located and stays null.
    if (mac != 0) {
      cur = this.aesMacLength == null ? this.data.length : cur + this.aesMacLength;
    }

    if (len != 0 && hasBytes(cur, 2)) {
      this.messageLengthField = this.data[cur++] & 0xFF;
      this.messageLengthField |= (this.data[cur++] & 0xFF) << 8;
    }

    // The MAC is taken to follow MCF, key info and counter. For example, flags 0x2E give 4 + 1 + 2
    // + 4 = 11. This offset is computed from the flags even when the bytes are missing.
    int offset = mco + LEN;
    if (mkf != 0) {
      offset += 2;
    }
    if (ts != 0) {
      offset += 4;
    }

    this.macStart = offset;
  }

  private boolean hasBytes(final int from, final int count) {
    return from + count <= this.data.length;
  }

  /**
   * Creates a new AFL datagram with given content.
   *
   * @param messageControlField    can be NULL.
   * @param keyId                  can be NULL.
   * @param keyVersion             can be NULL.
   * @param kdfA                   can be NULL.
   * @param messageCounter         can be NULL.
   * @param mac                    can be NULL.
   * @param messageLengthField     Message length field can be NULL.
   * @param fragmentId             Fragment id
   * @param moreFragment           Is there another fragment?
   * @param startIndex             Start index of this AFL
   */
  public Afl(final Integer messageControlField, final Integer keyId, final Integer keyVersion, //
             final Boolean kdfA, final Long messageCounter, final byte[] mac, final Integer messageLengthField,
             int fragmentId, boolean moreFragment, final int startIndex) {

    this.startIndex = startIndex;

    this.fragmentId = fragmentId;
    this.messageCounter = messageCounter;
    this.messageLengthField = messageLengthField;

    this.moreFragment = moreFragment;
    this.messageControlField = messageControlField;
    this.keyId = keyId;
    this.keyVersion = keyVersion;
    this.kdfA = kdfA;


    final HexString afl = new HexString("90"); // tag
    // The length counts the bytes after the length byte itself. For example, MCF, key, counter and
    // an 8-byte MAC give 2 + 1 + 2 + 4 + 8 = 17.
    final int len = calculateAflLength(messageControlField, keyId, messageCounter, mac, messageLengthField);
    afl.append(new HexString(new int[] {len}));
    afl.append(new HexString(new int[] {fragmentId}));

    // These flag bits match the masks the parsing constructor reads.
    int flags = moreFragment ? 0x40 : 0x0; // more fragment ?
    if (this.messageControlField != null) {
      flags |= 0x20;
    }
    if (this.messageLengthField != null) {
      flags |= 0x10;
    }
    if (this.messageCounter != null) {
      flags |= 0x08;
    }
    if (mac != null) {
      flags |= 0x04;
    }
    if (this.keyId != null) {
      flags |= 0x02;
    }

    // add flags
    afl.append(new HexString(new int[] {flags}));

    // add mcf
    if (this.messageControlField != null) {
      afl.append(new HexString(new int[] {messageControlField}));
    }

    // add key information
    if (this.keyId != null) {
      int keyIdByte = keyId == null ? 0 : keyId;
      if (Boolean.TRUE.equals(kdfA)) {
        // kdf_A in bit 4, as read by the parsing constructor
        keyIdByte |= 0x10;
      }
      final int keyVersionByte = keyVersion == null ? 0 : keyVersion;
      afl.append(new HexString(new int[] {keyIdByte, keyVersionByte}));
    }

    // add message counter
    if (this.messageCounter != null) {
      // The big-endian word is reverted, so the counter is written little-endian as the parser
      // reads it. Only the lower 32 bits are kept.
      afl.append(HexString.getReverted(longToByteArray(messageCounter)));
    }

    // add MAC
    if (mac != null) {
      afl.append(new HexString(mac));
    }

    if (messageLengthField != null) {
      // Values above 0xFFFF cannot fit the two-byte field.
      if (messageLengthField > 0xFFFF) {
        throw new IllegalStateException("Max message length exceeded");
      }
      final byte[] messageLengthB = ByteBuffer.allocate(2).putShort(messageLengthField.shortValue()).array();
      // The bytes are swapped to little-endian, e.g. 0x0102 is written as 02 01.
      afl.append(new HexString(new byte[] {messageLengthB[1], messageLengthB[0]}));
    }

    this.data = afl.getByteArray();

    // The MAC follows MCF, key info and counter, as in the parser. aesMacLength is not set here,
    // so getMac() returns an empty array for built frames.
    int offset = LEN;
    if (this.messageControlField != null) {
      offset += 1;
    }
    if (this.keyId != null) {
      offset += 2;
    }
    if (this.messageCounter != null) {
      offset += 4;
    }

    this.macStart = offset;
  }

  /**
   * Calculates the AFL length (bytes following the length field) for these elements.
   *
   * @param messageControlField    can be NULL.
   * @param keyId                  can be NULL.
   * @param messageCounter         can be NULL.
   * @param mac                    can be NULL.
   * @param messageLengthField     Message length can be NULL.
   *
   * @return The size in bytes
   */
  public static int calculateAflLength(final Integer messageControlField, //
                                       final Integer keyId, final Long messageCounter, //
                                       final byte[] mac, final Integer messageLengthField) {

    int len = 2; // fragment-ID + FLAGS

    len += messageControlField == null ? 0 : 1;
    len += keyId == null ? 0 : 2;
    len += messageCounter == null ? 0 : 4;
    len += mac == null ? 0 : mac.length;
    len += messageLengthField == null ? 0 : 2;

    return len;
  }


  /**
   * Gets the lower 32 bits as big-endian bytes.
   *
   * @param longValue Long value
   *
   * @return as byte array
   */
  private HexString longToByteArray(final long longValue) {

    final byte[] res = new byte[4];
    res[3] = (byte) longValue;
    res[2] = (byte) (longValue >>> 8);
    res[1] = (byte) (longValue >>> 16);
    res[0] = (byte) (longValue >>> 24);
    return new HexString(res);
  }

  /**
   * Gets the aesMacLength.
   *
   * @return the aesMacLength
   */
  public Integer getAesMacLength() {
    return aesMacLength;
  }


  /**
   * This returns a copy, so callers cannot change the stored bytes.
   */
  public byte[] getData() {
    if (this.data == null) {
      return null;
    }

    return this.data.clone();
  }

  /**
   * Gets the fragmentId.
   *
   * @return the fragmentId
   */
  public int getFragmentId() {
    return this.fragmentId;
  }


  /**
   * Gets the kdfA.
   *
   * @return the kdfA
   */
  public Boolean getKdfA() {
    return this.kdfA;
  }


  /**
   * Getter
   *
   * @return the keyId
   */
  public Integer getKeyId() {
    return this.keyId;
  }


  /**
   * Getter
   *
   * @return the keyVersion
   */
  public Integer getKeyVersion() {
    return this.keyVersion;
  }


  /**
   * Gets the MAC bytes.
   *
   * @return Empty array if MAC length is unknown or the MAC is not contained in the data.
   */
  public byte[] getMac() {

    // A MAC is only returned when its length is known and the whole MAC lies inside data.
    if (this.aesMacLength != null && this.data != null
        && this.macStart + this.aesMacLength <= this.data.length) {

      final byte[] res = new byte[this.aesMacLength];

      System.arraycopy(this.data, this.macStart, res, 0, this.aesMacLength);

      return res;
    }

    return new byte[0];
  }

  /**
   * Gets index of MAC start in {@link #getData()}.
   *
   * @return the macStart
   */
  public int getMacStart() {
    return macStart;
  }


  /**
   * Getter
   *
   * @return the messageCounter
   */
  public Long getMessageCounter() {
    return this.messageCounter;
  }


  /**
   * Getter
   *
   * @return the messageLengthField
   */
  public Integer getMessageLengthField() {
    return this.messageLengthField;
  }


  /**
   * Getter
   *
   * @return the startIndex
   */
  public int getStartIndex() {
    return this.startIndex;
  }

  /**
   * Is there another fragment?
   *
   * @return True in this case, False else.
   */
  public boolean isMoreFragment() {
    return moreFragment;
  }
}
