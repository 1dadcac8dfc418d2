package com.bridetra.metering.izar.com.lib.ti1.xml.stream.impl.generation;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.MeterDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi1Schema;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/** Generation module for parsing TI1 frames **/
public abstract class Ti1FrameHandler extends Ti1XmlReader
{
    /** Return technology schema interpretable by this handler **/
    public abstract EnumTi1Schema getSchema();

    /** Parse TI1 message corresponding to the TI1 schema **/
    public abstract <T extends IzarDataContext, C extends UnitContentProvidable> boolean parse(C unitContentProvidable,
                                                                                               XMLStreamReader reader,
                                                                                               int batchSize,
                                                                                               MeterDataParser<T> callback,
                                                                                               T context,
                                                                                               IzarDataPackageInfo packageInfo) throws
                                                                                                                                XMLStreamException;
}
