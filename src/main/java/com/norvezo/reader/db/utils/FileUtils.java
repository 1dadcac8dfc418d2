/*
 * Helpers that copy Android assets and files into byte arrays, strings or files, delete file
 * trees, and locate the app's external folders through the static application held by AppHolder.
 * Failures surface as IOException, except in assetToString and writeToFileFromInputStream, which
 * only log them. The string readers join lines without separators, so line breaks are lost.
 */
package com.norvezo.reader.db.utils;

import app.db.AppHolder;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.apache.commons.compress.utils.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

    public static final Logger log = LoggerFactory.getLogger(FileUtils.class);

    public static byte[] assetAsByteArray(AssetManager assetManager, String fileName) throws IOException {
        try(InputStream is = assetManager.open(fileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();) {
            // Buffers the whole asset in memory as one array, so the asset must be small enough to
            // hold at once.
            IOUtils.copy(is, bos);
            return bos.toByteArray();
        }
    }

    public static void assetToFile(AssetManager assetManager, String fileName, String file) throws IOException {
        try (InputStream is = assetManager.open(fileName);
             OutputStream fos = new FileOutputStream(file);) {
            IOUtils.copy(is, fos);
        }
    }

    public static String assetToString(AssetManager assetManager, String fileName) {
        try (InputStream is = assetManager.open(fileName); BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                // readLine strips line terminators and none are re-added, so a two-line asset "a"
                // and "b" becomes "ab".
                stringBuilder.append(line);
                line = reader.readLine();
            }
            return stringBuilder.toString();

        } catch (IOException e) {
            log.error("Cannot open asset " + assetManager, e);
            // Returns null rather than throwing when the asset cannot be opened or read, so
            // callers must check the result.
            return null;
        }
    }

    public static void copy(File src, File dst) throws IOException {
        // An existing destination is removed first; failures to delete or create are only logged,
        // and the Okio sink below still opens the file, truncating any content it holds.
        if (dst.exists()) {
            if (!dst.delete()) log.error("Cannot delete file " + dst + " for copying to");
        }
        if (!dst.createNewFile()) log.error("Cannot create file " + dst + " for copying to");
        try(BufferedSink out = Okio.buffer(Okio.sink(dst)) ; Source source = Okio.source(src)) {
            out.writeAll(source);
        }
    }

    public static void delete(File folderOrFile) throws IOException {
        // Deletes depth-first because File.delete fails on a non-empty directory; the first
        // failure throws, and entries already deleted stay gone.
        if (folderOrFile.isDirectory()){
            File[] files = folderOrFile.listFiles();
            if (files != null && files.length > 0) {
                for (File containedFile : files){
                    delete(containedFile);
                }
            }
        }
        if (!folderOrFile.delete()) throw new IOException("Cannot delete " + folderOrFile.getPath());
    }

    public static File getNorvezoAppExternalFilesDir(String type){
        return AppHolder.appInstance.getExternalFilesDir(type);
    }

    public static File getNorvezoPhotoFolder() {
        // getExternalFilesDir can return null when shared storage is unavailable, and that null is
        // passed on; the result of mkdirs is not checked.
        File folder = AppHolder.appInstance.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(folder != null && !folder.exists()) folder.mkdirs();
        return folder;
    }

    @Deprecated
    public static File getNorvezoPubliclySharedFolder() {
        //noinspection deprecation
        File folder = new File(Environment.getExternalStorageDirectory(), "norvezo");
        if(!folder.exists()) folder.mkdirs();
        return folder;
    }

    public static String readFileToString(Reader fileReader) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();

        // Closing the BufferedReader also closes the reader the caller passed in.
        try(
            BufferedReader bufferedReader = new BufferedReader(fileReader);
        ){
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        }

        return stringBuilder.toString();
    }

    public static void writeToFileFromInputStream(File file, InputStream inputStream) {
        // Only the output file is closed; the caller keeps ownership of inputStream. IOException
        // is logged and swallowed, while a null inputStream throws NullPointerException out of the
        // method.
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[4 * 1024]; // or other buffer size
            int read;
            while ((read = Objects.requireNonNull(inputStream).read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } catch (IOException e) {
            log.error(e.getMessage());
        }
    }
}
