/*
 * Callback hooks for when header and static sections finish parsing, and for raw messages.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;

public interface SectionCallable {

	void onHeaderParsed(IBinData binDataCallback);

	void onStaticParsed(IBinData binDataCallback);

	void onRawMessage(RawMessage rawMessage);
}
