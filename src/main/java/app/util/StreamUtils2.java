package app.util;

import com.google.common.base.Preconditions;

import android.os.ParcelFileDescriptor;


import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Static stream helpers; no method here closes a stream unless asked to, except
 * readInputStreamFully(InputStream).
 */
public abstract class StreamUtils2
{
    public static void closeQuietly(Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
                // ignore it
            }
        }
    }
    public static void closeQuietly(ParcelFileDescriptor closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException e)
            {
                // ignore it
            }
        }
    }

    /**
     * copy an input stream to an output stream, leaving both streams open
     *
     * @param fromStream - the source input stream
     * @param toStream   - the destination output stream
     * @return the number of bytes copied
     * @throws IOException - if anything goes wrong
     */
    @Deprecated
    public static long copyStream(InputStream fromStream, OutputStream toStream) throws IOException
    {
        return copyStream(fromStream, toStream, false, 1024);
    }

    /**
     * copy an input stream from to output stream
     *
     * @param fromStream - the source input stream
     * @param toStream   - the destination output stream
     * @param closeOnEnd - should both streams be closed when finished
     * @param bufferSize - size of buffer to use for transfer
     * @return the number of bytes copied
     * @throws IOException - if anything goes wrong
     */
    @Deprecated
    public static long copyStream(InputStream fromStream, OutputStream toStream, boolean closeOnEnd, int bufferSize) throws IOException
    {
        // create the buffer
        byte[] buffer = new byte[bufferSize];
        long totalRead = 0;
        int read;

        try
        {
            // bufferSize must be positive: a negative size throws when the buffer is allocated,
            // and with zero each read returns 0 rather than -1, so the loop would not end.
            while ((read = fromStream.read(buffer, 0, bufferSize)) != -1)
            {
                // Long total, so copies past the int range are still counted correctly.
                totalRead += read;
                // Write out to the destination
                toStream.write(buffer, 0, read);
            }
        }
        finally
        {
            // If requested close streams at end
            if (closeOnEnd)
            {
                // Closing happens in finally, so it also runs when a read or write throws; close
                // errors are dropped, so the copy exception is the one that propagates.
                closeQuietly(fromStream);
                closeQuietly(toStream);
            }
        }

        return totalRead;
    }

    /**
     * read an input stream fully into a byte array
     *
     * @param streamIn   - the source input stream
     * @param closeOnEnd - whether to close when stream finished
     * @return the array of bytes
     * @throws IOException if any failures
     */
    @Deprecated
    public static byte[] readInputStreamFully(InputStream streamIn, boolean closeOnEnd) throws IOException
    {
        // When closeOnEnd is true this stream is closed too; closing a ByteArrayOutputStream has
        // no effect, so toByteArray still returns the data.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        // copy the stream to an output stream
        copyStream(streamIn, outStream, closeOnEnd, 1024);

        return outStream.toByteArray();
    }

    /**
     * read an input stream fully into a byte array (closes the stream on end)
     *
     * @param streamIn - the source input stream
     * @return the array of bytes
     * @throws IOException if any failures
     */
    @Deprecated
    public static byte[] readInputStreamFully(InputStream streamIn) throws IOException
    {
        return readInputStreamFully(streamIn, true);
    }

    public static boolean isGzipByteBuffer(byte[] in)
    {
        // this will have a 2 byte signature of 0x1f8b (little endian)
        // for gzipped streams
        if (in.length > 1)
        {
            // Masking with 0xff stops sign extension of the second byte. A gzip header starting
            // 0x1f, 0x8b gives 0x1f | 0x8b << 8 = 0x8b1f, the GZIP_MAGIC value.
            int intSignature = in [0] & 0xff | ((in [1] & 0xff) << 8);
            return (intSignature == GZIPInputStream.GZIP_MAGIC);
        }

        // Arrays shorter than two bytes are never treated as gzip; a null array throws.
        return false;
    }

    @Deprecated
    public static byte[] toByteArray(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Preconditions.checkNotNull(in);
        Preconditions.checkNotNull(out);
        byte[] buf = new byte[4096];
        while (true)
        {
            // Reads until -1 and never closes the stream; a read returning 0 simply loops again.
            int r = in.read(buf);
            if (r == -1)
            {
                break;
            }
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
