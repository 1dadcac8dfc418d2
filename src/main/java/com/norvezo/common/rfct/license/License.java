/*
 * Loads a license file and extracts its expiry deadline. The constructor opens the file;
 * readLicenseFile checks the format byte, reads past a length-prefixed block and decompresses the
 * rest into XML; and extractLicenseData pulls the Deadline element into a fresh
 * LicenseDataDeadline that getLicData returns. Every failure along the way surfaces as a
 * LicenseException.
 */
package com.norvezo.common.rfct.license;

import android.util.Xml;


import com.norvezo.common.utils.StreamUtils;
import com.norvezo.reader.db.utils.Conversion;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class License {
    private static final byte LICENSE_FILE_FORMAT_VERSION = 0;
    private java.lang.String fileName;

    private LicenseDataDeadline licData;

    public License(final File file) throws LicenseException {
        loadLicense(file);
    }

    private void extractLicenseData(byte[] xmlLicData) throws LicenseException {
        try {
            licData = new LicenseDataDeadline();

            ByteArrayInputStream bais = new ByteArrayInputStream(xmlLicData);
            InputStream in_s = new BufferedInputStream(bais);

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in_s, null);

            // nextToken also reports comments, whitespace and other tokens, which the switch
            // ignores along with everything but start tags; a later Deadline element overwrites an
            // earlier one, and a file without one leaves the deadline unset.
            int eventType = parser.nextToken();

            while (eventType != XmlPullParser.END_DOCUMENT) {

                String elemName;

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:

                        elemName = parser.getName();

                        if (elemName.equals("Deadline")) {
                            String sDeadline = parser.nextText();
                            licData.setDeadline(Conversion.LICENSE_DATE.parseDateTime(sDeadline).toDate());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }

                eventType = parser.nextToken();
            }
        } catch (Exception e) {
            // Any parse or date error, including one from the LICENSE_DATE pattern, is wrapped
            // with its toString in the message.
            throw new LicenseException("Extract license data error : " + e);
        }
    }

    private void loadLicense(File file) throws LicenseException {
        FileInputStream fis;

        try {
            fis = new FileInputStream(file);

        } catch (FileNotFoundException fnfe) {
            throw new LicenseException("Cannot access to license file!");
        }

        try {
            fileName = file.getName();

            byte[] xmlLicData = readLicenseFile(fis);
            extractLicenseData(xmlLicData);
        } finally {
            // Closes the file even when reading or parsing throws; on success readLicenseFile has
            // already closed it.
            StreamUtils.safeClose(fis);
        }
    }

    private byte[] readLicenseFile(InputStream inStreamFile) throws LicenseException {
        DataInputStream dis;
        int xmlDataSize = -1;

        try {
            byte[] xmlData;

            dis = new DataInputStream(inStreamFile);
            byte fileVersion = (byte) dis.readByte();

            if (fileVersion != LICENSE_FILE_FORMAT_VERSION)
                throw new LicenseException("Bad license file version");

            // Layout example: byte 00, then 10 00 00 00 (16 as little-endian), then 16 bytes read
            // past here, then the compressed XML taken from whatever the stream reports as
            // available.
            xmlDataSize = BytesUtils.readIntLittleEndian(dis);
            byte[] xmlDataCrypt = new byte[xmlDataSize];
            dis.read(xmlDataCrypt);
            byte[] xmlDataZipped = new byte[dis.available()];
            dis.readFully(xmlDataZipped);
            xmlData = BytesUtils.decompress(xmlDataZipped);

            dis.close();
            inStreamFile.close();
            return xmlData;
        } catch (Exception e) {
            // This also catches the bad-version LicenseException thrown above, so callers see
            // "License file problem" in that case too.
            throw new LicenseException("License file problem");
        }
    }

    public LicenseDataDeadline getLicData() {
        return licData;
    }
}
