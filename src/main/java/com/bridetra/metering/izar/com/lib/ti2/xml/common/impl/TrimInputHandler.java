package com.bridetra.metering.izar.com.lib.ti2.xml.common.impl;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.IReadHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

/**
 * <p>Trim read input.</p>
 * 
 *
 */
public final class TrimInputHandler<T> implements IReadHandler<T> {

	private static final Charset UTF8 = StandardCharsets.UTF_8;
	private final IReadHandler<T> handler;
	
	public TrimInputHandler(IReadHandler<T> handler) {
		super();
		this.handler = handler;
	}

	@Override
	public T getContentObject(InputStream reader) throws IOException {
		
		// The whole input is read into memory as UTF-8 text. Leading and trailing characters up
		// to U+0020 are trimmed off, and the text is re-encoded as UTF-8 for the wrapped handler.
		String trim = IOUtils.toString(reader, UTF8).trim();
		ByteArrayInputStream bis = new ByteArrayInputStream(trim.getBytes(UTF8));
		return handler.getContentObject(bis);
	}


}
