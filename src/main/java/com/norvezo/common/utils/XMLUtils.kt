/*
 * Wraps Android's XML pull parser and serializer. buildXmlString renders a serializer lambda into
 * a string without the XML declaration, parserFromString turns a string into a parser, and the
 * writeTag helpers emit single text elements.
 */
package com.norvezo.common.utils

import android.util.Xml
import com.norvezo.reader.db.utils.StringUtils2
import java.io.IOException
import java.io.StringWriter
import org.apache.commons.io.IOUtils
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

object XMLUtils {

    @JvmStatic
    fun buildXmlString(action: XmlSerializer.()->Unit): String {
        val serializer = Xml.newSerializer()
        val output = StringWriter()
        serializer.setOutput(output)
        serializer.startDocument("utf-8", null)

        serializer.flush()
        // Flushing after startDocument and recording the written length lets the final substring
        // drop the declaration, so the result holds only what action wrote.
        val skip = output.toString().length

        serializer.action()

        serializer.flush()
        return output.toString().substring(skip)
    }

    @JvmStatic
    @Throws(XmlPullParserException::class)
    fun parserFromString(src: String?): XmlPullParser {
        val parser = Xml.newPullParser()
        // A null source is parsed as empty text, and the null encoding lets the parser detect the
        // encoding from the stream.
        parser.setInput(IOUtils.toInputStream(src ?: "", "UTF-8"), null)
        return parser
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeTag(xmlSerializer: XmlSerializer, key: String, value: String?) {
        xmlSerializer.startTag(null, key)
        // A null value still writes the element, only without text.
        value?.let {
            xmlSerializer.text(value)
        }
        xmlSerializer.endTag(null, key)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeTagIfNotEmpty(xmlSerializer: XmlSerializer, key: String, value: String?) {
        if (!StringUtils2.nullOrEmpty(value)) writeTag(xmlSerializer, key, value)
    }
}
