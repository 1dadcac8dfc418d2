package com.bridetra.metering.izar.com.lib.ti1.xml.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.UnitContentProvidable.Ti1DataConcentratorType;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one.Ti1XmlUnitContent;
import com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation.one.UnitContentParser;
import com.bridetra.metering.izar.license.api.LicenseException;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.junit.Test;

/** TI1 XML: the unit header of an RXML package is read, and without a licence nothing is read. */
public class Ti1XmlStreamServiceTest {

    private static final String RXML = "<RXML><UNIT><TYPE>0F</TYPE><ADDR>12345678</ADDR><VERS>1.2</VERS>"
            + "<TIME>03CC</TIME><BD01>2580</BD01></UNIT><RTEL><T>E601005A2E4493444433221101077A</T></RTEL></RXML>";

    @Test
    public void unitHeaderIsRead() throws Exception {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(RXML));
        Ti1XmlUnitContent unit = (Ti1XmlUnitContent) UnitContentParser.INSTANCE.parseUnit(new Ti1XmlUnitContent(), reader);

        assertEquals(Ti1DataConcentratorType.IZAR_CENTER, unit.getConcentratorType());
        assertEquals("12345678", unit.getSerialNumber());
        assertEquals("1.2", unit.getFirmwareVersion());
        assertEquals(Long.valueOf(972 / 486), unit.getUptime());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void withoutLicenceThePackageIsRefused() {
        List<IOException> errors = new ArrayList<>();
        IDataStreamCallback<?> callback = (IDataStreamCallback<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IDataStreamCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onHytertiaryFatalError")) {
                        errors.add((IOException) args[1]);
                    }
                    return null;
                });

        boolean read = Ti1XmlStreamService.INSTANCE.read(new ByteArrayInputStream(RXML.getBytes(StandardCharsets.US_ASCII)),
                callback, EnumDataSecurityLevel.NONE);

        assertFalse(read);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof LicenseException);
    }
}
