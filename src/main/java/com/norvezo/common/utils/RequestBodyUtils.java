/*
 * Builds OkHttp request bodies that stream a file's bytes under a caller-given media type.
 */
package com.norvezo.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class RequestBodyUtils
{
    public static RequestBody fromFile(final File inputFile, final MediaType mediaType)
    {
        return new RequestBody()
        {
            @Override
            public MediaType contentType()
            {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException
            {
                // Opens a fresh stream on each write and closes it afterwards, so the body can be
                // written more than once.
                try (Source source = Okio.source(new FileInputStream(inputFile)))
                {
                    sink.writeAll(source);
                }
            }

            @Override
            public long contentLength() throws IOException
            {
                // -1 tells OkHttp the length is unknown.
                return -1;
            }
        };
    }
}
