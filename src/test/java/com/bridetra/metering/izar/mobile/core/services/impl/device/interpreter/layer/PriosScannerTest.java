package com.bridetra.metering.izar.mobile.core.services.impl.device.interpreter.layer;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.internal.utils.scan.ScanResultImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

/**
 * Scans a PRIOS device whose layer answers the standard-reply and production-number requests
 * with fixed telegrams.
 */
public class PriosScannerTest {

    private static IApplicationPrios layerAnswering(byte[]... replies) {
        final Deque<byte[]> queue = new ArrayDeque<byte[]>();
        for (byte[] reply : replies) {
            queue.add(reply);
        }
        return (IApplicationPrios) Proxy.newProxyInstance(IApplicationPrios.class.getClassLoader(),
                new Class<?>[] {IApplicationPrios.class},
                (proxy, method, args) -> "read".equals(method.getName()) ? new ReceiveData(queue.poll()) : null);
    }

    @Test
    public void standardReplyBGivesGenerationOfMeter() throws Exception {
        // 12 bytes: radio module type 0x51, versions 1.2.3, manufacturer, generation 0x07,
        // medium 0x04, serial
        byte[] standardReplyB = {0x51, 0x01, 0x02, 0x03, 0x24, 0x23, 0x07, 0x04, 0x11, 0x22, 0x33, 0x44};
        byte[] productionNumber = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08};

        ScanResultImpl<?, ?> result = new PriosScanner(null).readScanResult(layerAnswering(standardReplyB, productionNumber));

        assertEquals("51", result.getRadioModuleType());
        assertEquals("07", result.getGeneration());
    }
}
