package app.util.arrays;

import kotlin.collections.ArraysKt;

/**
 * Helpers that copy an array with one cell inserted or removed, and that extract
 * 5-bit segments of an index.
 */
public abstract class ArrayCellUtils {

    /**
     * Returns a copy of the array, one cell longer, holding the element at the given index.
     */
    public static final Object[] _access$addElementAtIndex(Object[] array, int index, Object element) {
        // The index must be in 0..array.length. For example, length 4 and index 1 give a new
        // length of 5.
        Object[] result = new Object[array.length + 1];
        ArraysKt.s(array, result, 0, index, 6);
        // This shifts the tail right by one. Cells 1..3 of the source land in cells 2..4 of the
        // result, leaving cell 1 for the new element.
        ArraysKt.copyInto(array, result, index + 1, index, array.length);
        result[index] = element;
        return result;
    }

    /**
     * Returns a copy of the array, one cell shorter, without the cell at the given index.
     */
    public static final Object[] _access$removeCellAtIndex(Object[] array, int index) {
        // An empty array throws NegativeArraySizeException here. The index must be in 0..length-1.
        Object[] result = new Object[array.length - 1];
        ArraysKt.s(array, result, 0, index, 6);
        // This shifts the tail left by one over the removed cell.
        ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Extracts the 5-bit segment of the index that starts at the given shift.
     *
     * @param index the index to take the segment from
     * @param shift the number of bits to shift the index right by
     * @return the lowest five bits of the shifted index
     */
    public static final int indexSegment(int index, int shift) {
        // For example, index 1000 with shift 5 gives 31, and with shift 0 gives 8.
        return (index >> shift) & 0x1f;
    }

}
