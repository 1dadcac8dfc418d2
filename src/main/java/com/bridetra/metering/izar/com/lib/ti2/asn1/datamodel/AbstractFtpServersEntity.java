package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Holds the FTP server definitions. Its flags decide which optional keys each server writes.
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public abstract class AbstractFtpServersEntity extends AbstractArrayEntityImpl<AbstractFtpServerEntity, ITertiaryTelegram> {

    /** set true, if the ftp servers support the additional verboseMode, default=false **/
    protected boolean supportsFtpVerboseMode = false;

    /** set true, if the ftp servers support the additional proxy generic, default=true **/
    protected boolean supportsFtpGenericProxy = true;

    public AbstractFtpServersEntity(AbstractEntityImpl<ITertiaryTelegram> parentEntity) {
        super(parentEntity);
    }
}
