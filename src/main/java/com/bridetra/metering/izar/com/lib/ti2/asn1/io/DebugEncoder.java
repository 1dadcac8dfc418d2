/*
 * Renders an ASN.1 value tree as readable UTF-8 text, such as "name = value" pairs and
 * brace-delimited blocks, by overriding each type hook of the org.bn Encoder instead of producing
 * a binary encoding. The base encoder dispatches each element to these overrides, and sequences,
 * choices and sequence-of lists hand their members back to base methods for encoding. Every
 * override returns the number of bytes it wrote, which parents add into their own sizes. Element
 * names come from prepared ASN.1 metadata; where it is absent, most scalar types write nothing and
 * return 0.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.io;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import org.bn.coders.CoderUtils;
import org.bn.coders.ElementInfo;
import org.bn.coders.Encoder;
import org.bn.metadata.ASN1Metadata;
import org.bn.metadata.ASN1SequenceOfMetadata;
import org.bn.types.BitString;

import org.apache.commons.lang3.BooleanUtils;

public final class DebugEncoder<T> extends Encoder<T> {

    @Override
    public int encodeAny(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        // The value is written unchanged as raw bytes, not as text, and the constraint check on
        // its length runs only after the bytes are already in the buffer.
        byte[] bytes = (byte[]) object;
        buffer.write(bytes);
        int size = bytes.length;
        CoderUtils.checkConstraints(size, elementInfo);
        return size;
    }

    @Override
    public int encodeBitString(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        byte[] bitBytes = ((BitString) object).getValue();
        // Bits are shown through their backing byte array in hex after a 0x prefix, not bit by
        // bit.
        byte[] arr = (metadata.getName() + " = 0x" + HexString.getString(bitBytes)).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeBoolean(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        byte[] arr = (metadata.getName() + " = " + BooleanUtils.toStringTrueFalse((Boolean) object)).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeChoice(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata asn1ElementInfo = elementInfo.getPreparedASN1ElementInfo();
        // A choice without metadata still gets braces, just without a name prefix. The base
        // encoder writes the chosen alternative between the opening and closing text.
        String beginblock = asn1ElementInfo == null ? "{ " : asn1ElementInfo.getName() + " = { ";
        byte[] arr = beginblock.getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        // The size sums the prefix, whatever the base encoder reports for the alternative, and the
        // closing " } ".
        int size = super.encodeChoice(object, buffer, elementInfo) + arr.length;
        byte[] bytes = " } ".getBytes(StandardCharsets.UTF_8);
        buffer.write(bytes);
        size += bytes.length;
        return size;
    }

    @Override
    public int encodeEnumItem(Object object, Class enumClass, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        // The enum item is written through its toString.
        byte[] arr = (metadata.getName() + " = " + object).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeInteger(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        // Unlike the other scalars, an integer without metadata is still written, as its bare
        // value. With the name "port" and value 8080 this writes "port = 8080", 11 bytes.
        String str = metadata == null ? String.valueOf(object) : metadata.getName() + " = " + object;
        byte[] arr = str.getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    /**
     * Writes the decimal digits of value with no name; for example, -42 gives 3 bytes.
     */
    public int encodeIntegerValue(long value, OutputStream buffer) throws IOException {
        byte[] arr = Long.toString(value).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeNull(Object o, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        byte[] arr = (metadata.getName() + " = NULL").getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeObjectIdentifier(Object object, OutputStream buffer, ElementInfo elementInfo) {
        // Object identifiers produce no output and count zero bytes.
        return 0;
    }

    @Override
    public int encodeOctetString(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        byte[] bytes = (byte[]) object;
        // Same shape as bit strings: the name, " = 0x" and the bytes in hex.
        String str = metadata.getName() + " = 0x" + HexString.getString(bytes);
        byte[] arr = str.getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeReal(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        byte[] arr = (metadata.getName() + " = " + object).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }

    @Override
    public int encodeSequence(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        // Fields come from the element info in its field order. A separator precedes every field
        // after the first, whatever that field writes, so integer fields a = 1 and b = 2 under a
        // sequence named s give "s = { a = 1, b = 2 } ".
        String str = metadata == null ? "{ " : metadata.getName() + " = { ";
        byte[] arr = str.getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        int allSize = arr.length;
        Field[] fields = elementInfo.getFields(object.getClass());
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                byte[] separatorBytes = ", ".getBytes(StandardCharsets.UTF_8);
                buffer.write(separatorBytes);
                allSize += separatorBytes.length;
            }
            allSize += encodeSequenceField(object, i, fields[i], buffer, elementInfo);
        }
        byte[] closingBytes = " } ".getBytes(StandardCharsets.UTF_8);
        buffer.write(closingBytes);
        allSize += closingBytes.length;
        return allSize;
    }

    @Override
    public int encodeSequenceOf(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        // Items are written in their original order, separated by ", ". The item
        // count is checked against constraints only after all items are written.
        Collection listData = (Collection) object;
        Object[] array = listData.toArray();
        int length = 0;
        for (int i = 0; i < array.length; i++) {
            Object arrayElement = array[i];
            if (i > 0) {
                byte[] sep = ", ".getBytes(StandardCharsets.UTF_8);
                buffer.write(sep);
                length += sep.length;
            }
            // Each item gets a fresh element info naming its own class and the list's class as
            // parent. Item metadata is taken from the SEQUENCE OF metadata only when prepared info
            // exists; otherwise the item is encoded without it.
            ElementInfo itemElementInfo = new ElementInfo();
            itemElementInfo.setAnnotatedClass(arrayElement.getClass());
            itemElementInfo.setParentAnnotated(elementInfo.getAnnotatedClass());
            if (elementInfo.hasPreparedInfo()) {
                itemElementInfo.setPreparedInfo(((ASN1SequenceOfMetadata) elementInfo.getPreparedInfo().getTypeMetadata()).getItemClassMetadata());
            }
            // Hands the item back to the base encoder and adds its reported size to the running
            // length.
            length += encodeClassType(arrayElement, buffer, itemElementInfo);
        }
        CoderUtils.checkConstraints(array.length, elementInfo);
        return length;
    }

    @Override
    public int encodeString(Object object, OutputStream buffer, ElementInfo elementInfo) throws Exception {
        ASN1Metadata metadata = elementInfo.getPreparedASN1ElementInfo();
        if (metadata == null) {
            return 0;
        }
        // The string value appears as is, without quotes or escaping.
        byte[] arr = (metadata.getName() + " = " + object).getBytes(StandardCharsets.UTF_8);
        buffer.write(arr);
        return arr.length;
    }
}
