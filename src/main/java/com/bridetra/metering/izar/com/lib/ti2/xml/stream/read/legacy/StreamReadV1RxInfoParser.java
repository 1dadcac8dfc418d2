package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.legacy;

import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Identification;
import com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity.Info;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;

import java.lang.reflect.Field;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Read info header of the HyTertiary.xml 1.3 file
 */
public final class StreamReadV1RxInfoParser {
    /**
     * Prepare LOG instance
     */
    private static final Logger LOG = LoggerFactory.getLogger("StreamReadV1RxInfoParser");

    /**
     * Disabled constructor of utility class
     */
    private StreamReadV1RxInfoParser() {
        // utility class
    }

    /**
     * Sets the field annotated with a matching {@link Attribute} name and warns if it cannot be set
     * 
     * @param object
     *            where to set the field
     * @param attributeKey
     *            key of the of attribute
     * @param attributeValue
     *            value for the key
     */
    private static void assignAttributeTo(Object object, String attributeKey, String attributeValue) {
        // Searches only fields declared on the object's own class, not superclasses, and matches
        // only on the annotation name. The first match receives the raw string. A null key or an
        // unmatched key is ignored without a warning.
        if (attributeKey != null) {
            Field[] fields = object.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Attribute.class)) {
                    Attribute attAnnotation = field.getAnnotation(Attribute.class);
                    if (attributeKey.equals(attAnnotation.name())) {
                        // Uncheck accessibility
                        field.setAccessible(true);
                        try {
                            // Field.set throws an uncaught IllegalArgumentException if the field
                            // type cannot take a String.
                            field.set(object, attributeValue);
                            return;
                        } catch (IllegalAccessException e) {
                            // After a failure the loop continues, so a later field with the same
                            // annotation name can still be set.
                            LOG.warn("Cannot apply attribute {}={} to {} object.", attributeKey, attributeValue, object.getClass().getSimpleName(), e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the field annotated with a matching {@link Element} name and warns if it cannot be set
     *
     * @param object
     *            where to set the field
     * @param tagName
     *            name of the of element
     * @param tagValue
     *            value for the key/name
     */
    private static void assignElementTo(Object object, String tagName, String tagValue) {
        if (tagName != null) {
            Field[] fields = object.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Element.class)) {
                    Element elemAnnotation = field.getAnnotation(Element.class);
                    if (tagName.equals(elemAnnotation.name())) {
                        // Uncheck accessibility
                        field.setAccessible(true);
                        try {
                            field.set(object, tagValue);
                            return;
                        } catch (IllegalAccessException e) {
                            LOG.warn("Cannot apply element {}={} to {} object.", tagName, tagValue, object.getClass().getSimpleName(), e);
                        }
                    }
                }
            }
        }
    }

    public static IzarDataPackageInfo extractHyTertiaryInfo(XMLStreamReader xmlStreamReader)
            throws XMLStreamException {
        IzarDataPackageInfo ret = new IzarDataPackageInfo();

        // Removing namespace from the xmlStreamReader
        LegacyV1RxXMLReaderWithoutNamespace reader = new LegacyV1RxXMLReaderWithoutNamespace(xmlStreamReader);

        // <info>
        Info infoDTO = new Info();
        // Parse X[key=value] attributes into InfoDTO
        int attCount = reader.getAttributeCount();
        for (int i = 0; i < attCount; i++) {
            // QName.toString gives the bare local name only for attributes without a namespace. A
            // namespaced attribute yields {uri}local, which matches no field.
            String attKey = reader.getAttributeName(i).toString();
            String attValue = reader.getAttributeValue(i);
            StreamReadV1RxInfoParser.assignAttributeTo(infoDTO, attKey, attValue);
        }

        // Moves to the first child of info; identification is optional.
        reader.nextTag();
        // <identification>
        if ("identification".equals(reader.getLocalName())) {
            Identification identificationDTO = StreamReadV1RxInfoParser.extractIdentification(reader);
            infoDTO.setIdentification(identificationDTO);
        }
        ret.setSourceUid(infoDTO.getSource());
        ret.setTargetUid(infoDTO.getTarget());
        ret.setTimestamp(infoDTO.getTime());
        if (infoDTO.getIdentification() != null) {
            ret.setSourceSn(infoDTO.getIdentification().getSerialNumber());
            ret.setSourceVersionHw(infoDTO.getIdentification().getHardwareVersion());
            ret.setSourceVersionSw(infoDTO.getIdentification().getSoftwareVersion());
            ret.setSourceName(infoDTO.getIdentification().getCustomizedName());
            ret.setSourceType(infoDTO.getIdentification().getDeviceType());
            ret.setSourceTypeDesc(infoDTO.getIdentification().getTypeDescription());
        }

        // </info>
        if (!(reader.isEndElement() && "info".equals(reader.getLocalName()))) {
            reader.nextTag();
        }
        return ret;
    }

    /**
     * Parse v1.3 part of content : <identification></identification>
     * 
     * @param xmlStreamReader
     *            parser instance
     * @return initialized identification object
     */
    private static Identification extractIdentification(LegacyV1RxXMLReaderWithoutNamespace xmlStreamReader) {
        // Copies each simple text child into the field with the same Element name. On a stream
        // error the error is logged and the partly filled object is returned instead of throwing.
        Identification identificationDTO = new Identification();

        try {
            // <identification>
            xmlStreamReader.nextTag();
            while (xmlStreamReader.hasNext()) {
                String elementKey = xmlStreamReader.getLocalName();

                // </identification>
                if ("identification".equals(elementKey) && xmlStreamReader.isEndElement()) {
                    break;
                } else if (xmlStreamReader.isStartElement()) {
                    // Moves onto the child's text. An empty child yields its end tag directly, and
                    // its field stays unset.
                    xmlStreamReader.next();
                    if (!xmlStreamReader.isEndElement()) {
                        assignElementTo(identificationDTO, elementKey, xmlStreamReader.getText());
                    }
                }
                // Moves past the text to the child's end tag, or from an end tag to the next child
                // start tag or the closing identification tag.
                xmlStreamReader.nextTag();
            }
        } catch (XMLStreamException ex) {
            LOG.error("Error while reading Identification from 1.3 hyTertiary.", ex);
        }
        return identificationDTO;
    }
}
