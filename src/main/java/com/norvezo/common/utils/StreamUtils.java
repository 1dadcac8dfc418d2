package com.norvezo.common.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Common stream routines */
public class StreamUtils {
    private static final int COPY_BUF_SIZE = 4096;

    /** Copies the input stream to the output stream until maxLength
     * has been written or the input ends */
    public static long copy(InputStream in, OutputStream out, long maxLength) throws IOException
    {
        // A maxLength of 0 or less reads nothing and returns 0. With 10000, reads ask for at most
        // 4096, 4096, then 1808 bytes.
        byte[] buffer = new byte[COPY_BUF_SIZE];
        long total = 0;

        // Taking the minimum with the buffer size first keeps the int cast safe for a large long
        // maxLength.
        int nbytes = (int) Math.min(maxLength, COPY_BUF_SIZE);

        while (nbytes > 0)
        {
            nbytes = in.read(buffer, 0, nbytes);
            if (-1 == nbytes)
            {
                break;
            }
            out.write(buffer, 0, nbytes);
            total += nbytes;

            nbytes = (int) Math.min(maxLength - total, COPY_BUF_SIZE);
        }
        return total;
    }

    /** Shutdown utilities shouldn't throw errors */
    static public void safeClose(InputStream in)
    {
        // Null is ignored and an IOException from close is swallowed, so cleanup code can call
        // this without its own try.
        try
        {
            if(in != null)
                in.close();
        } catch (IOException e)
        {
        }
    }

    /** Shutdown utilities shouldn't throw errors */
    static public void safeClose(FileWriter in)
    {
        try
        {
            if(in != null)
                in.close();
        } catch (IOException e)
        {
        }
    }
}
