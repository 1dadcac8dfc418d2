package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List&lt;{@link DmSftpServer}&gt; type token implementation.
 */
public final class DmSftpServerListTypeToken
    extends TypeToken<List<DmSftpServer>> {}
