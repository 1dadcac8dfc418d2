/*
 * Static helpers that turn objects into XML and back through one Simple XML Persister using an
 * annotation strategy, rethrowing any failure of that serializer as an IOException that wraps the
 * original cause.
 */
package com.bridetra.metering.izar.system.data.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public final class XmlStreams {

	/**
	 * Created once when the class loads and shared by both methods.
	 */
	private static final Serializer serializer = new Persister(new AnnotationStrategy());

	public static <T> T read(final Class<T> type, final InputStream fileName) throws IOException {
		try {
			return serializer.read(type, fileName);
		} catch (Exception exception) {
			throw new IOException(exception);
		}
	}

	public static void write(final Object content, final OutputStream outputStream) throws IOException {
		try {
			serializer.write(content, outputStream);
		} catch (Exception exception) {
			throw new IOException(exception);
		}
	}
}
