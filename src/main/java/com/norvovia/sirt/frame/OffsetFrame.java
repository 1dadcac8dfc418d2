package com.norvovia.sirt.frame;

import com.norvovia.sirt.util.SirtUtil;

// Offsets returned by the abstract accessors are relative to byte 22 of the frame.
public abstract class OffsetFrame extends ExtendedFrame {
	/**
	 * Goes through ExtendedFrame's copy constructor, so this frame gets a clone of the input's
	 * bytes, not a shared array.
	 */
	public OffsetFrame(ExtendedFrame other) {
		super(other);
	}

	public abstract int fieldOffsetA();

	public abstract int fieldOffsetB();

	public abstract int fieldOffsetC();

	public abstract int fieldOffsetD();

	public abstract int fieldOffsetE();

	public abstract int fieldOffsetF();

	public abstract int fieldOffsetG();

	public abstract int fieldOffsetH();

	public abstract int fieldOffsetI();

	public abstract int fieldOffsetJ();

	public abstract int fieldOffsetK();

	public final byte readByteAtSlotL() {
		return this.bytes[22 + slotOffsetL()];
	}

	public final byte readByteAtSlotM() {
		return this.bytes[22 + slotOffsetM()];
	}

	public final short readShortAtSlotN() {
		return this.buffer.getShort(22 + slotOffsetN());
	}

	public final int readShortAtSlotR() {
		return this.buffer.getShort(22 + slotOffsetR());
	}

	public final short readShortAtSlotS() {
		return this.buffer.getShort(22 + slotOffsetS());
	}

	public final short readShortAtSlotT() {
		return this.buffer.getShort(22 + slotOffsetT());
	}

	public final short readShortAtSlotU() {
		return this.buffer.getShort(22 + slotOffsetU());
	}

	public final short readShortAtSlotV() {
		return this.buffer.getShort(22 + slotOffsetV());
	}

	public final short readShortAtSlotY() {
		return this.buffer.getShort(22 + slotOffsetY());
	}

	public final short readShortAtSlotZ() {
		return this.buffer.getShort(22 + slotOffsetZ());
	}

	public final short readShortAtFieldA() {
		return this.buffer.getShort(22 + fieldOffsetA());
	}

	public final short readShortAtFieldB() {
		return this.buffer.getShort(22 + fieldOffsetB());
	}

	public final short readShortAtFieldC() {
		return this.buffer.getShort(22 + fieldOffsetC());
	}

	/**
	 * Masked, so 0x8000 reads as 32768 rather than -32768.
	 */
	public final int readUnsignedShortAtFieldD() {
		return this.buffer.getShort(22 + fieldOffsetD()) & 0xFFFF;
	}

	public final short readShortAtFieldE() {
		return this.buffer.getShort(22 + fieldOffsetE());
	}

	public final short readShortAtFieldF() {
		return this.buffer.getShort(22 + fieldOffsetF());
	}

	public final short readShortAtFieldG() {
		return this.buffer.getShort(22 + fieldOffsetG());
	}

	/**
	 * The signed byte is widened to int, so 0x80 gives -128.
	 */
	public final int readByteAtFieldH() {
		return this.bytes[22 + fieldOffsetH()];
	}

	/**
	 * Still 22 + fieldOffsetI. With VariantOneFrame's 48, this reads bytes 70 to 73.
	 */
	public final int readIntAtFieldI() {
		return this.buffer.getInt(fieldOffsetI() + 22);
	}

	public final int readByteAtFieldJ() {
		return this.bytes[22 + fieldOffsetJ()];
	}

	/**
	 * These fixed readers use absolute positions that no subclass offset affects.
	 */
	public final int readShortAtFixed22() {
		return this.buffer.getShort(22);
	}

	public final int readUnsignedByteAtFixed24() {
		return this.bytes[24] & 0xFF;
	}

	public final int readShortAtFixed25() {
		return this.buffer.getShort(25);
	}

	public final int readIntAtFixed27() {
		return this.buffer.getInt(27);
	}

	public final byte readByteAtSlotH() {
		return this.bytes[22 + slotOffsetH()];
	}

	public final byte readByteAtSlotI() {
		return this.bytes[22 + slotOffsetI()];
	}

	public final int readUnsignedShortAtSlotJ() {
		return this.buffer.getShort(22 + slotOffsetJ()) & 0xFFFF;
	}

	public final byte readByteAtSlotK() {
		return this.bytes[22 + slotOffsetK()];
	}

	/**
	 * Reads 9 bytes starting at field K. In VariantOneFrame that starts at 22 + 53 = 75.
	 */
	public String toDisplayString() {
		return SirtUtil.readAsciiString(this.bytes, 22 + fieldOffsetK(), 9, 0);
	}

	public abstract int slotOffsetH();

	public abstract int slotOffsetI();

	public abstract int slotOffsetJ();

	public abstract int slotOffsetK();

	public abstract int slotOffsetL();

	public abstract int slotOffsetM();

	public abstract int slotOffsetN();

	public abstract int slotOffsetO();

	/**
	 * Subclasses may override this. VariantOneFrame returns 0 without reading.
	 */
	public short getTrailerShort() {
		return this.buffer.getShort(22 + slotOffsetO());
	}

	public abstract int slotOffsetR();

	public abstract int slotOffsetS();

	public abstract int slotOffsetT();

	public abstract int slotOffsetU();

	public abstract int slotOffsetV();

	public abstract int slotOffsetY();

	public abstract int slotOffsetZ();
}
