/*
 * Converts strings to and from a compact text form. compress GZIPs the UTF-8 bytes and then
 * Base64-encodes them, and decompress reverses those steps. join and split turn a list into
 * comma-separated text and back. DeviceInfo sends a Bundle value through decompress and then
 * split. getVersion maps the running API level to a fixed version string.
 */
package com.samsung.android.lib.episode;

import android.os.Build;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringCodecUtils {
    // GZIP-compresses the string and encodes the result as Base64 without line wraps
    public static String compress(String input) {
        String output = null;

        // Null or empty input gives null, not an encoded empty GZIP stream.
        if ((input == null) || (input.length() == 0)) {
            return null;
        }

        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
                GZIPOutputStream gos = new GZIPOutputStream(bos);) {
            gos.write(input.getBytes(StandardCharsets.UTF_8));
            gos.flush();
            // finish must run before toByteArray so that the buffer holds the complete GZIP stream
            // with its trailer; otherwise decompress could not read it back.
            gos.finish();

            byte[] compressed = bos.toByteArray();
            output = new String(Base64.encode(compressed, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | IOException e) {
            e.printStackTrace();
            output = null;
        }

        return output;
    }

    public static String join(List<String> list) {
        StringBuilder sb = new StringBuilder();

        if (list != null) {
            for (String s : list) {
                // A comma follows every element, including the last, so ["a","b"] becomes "a,b,".
                // A null list gives "".
                sb.append(s).append(",");
            }
        }

        return sb.toString();
    }

    public static ArrayList<String> split(String s) {
        if (s == null) {
            return null;
        }

        // String.split drops trailing empty strings, so join's "a,b," comes back as [a, b]. An
        // empty input gives a list holding one empty string.
        return new ArrayList<>(Arrays.asList(s.split(",")));
    }

    // Reverses compress(): Base64-decodes the string and reads it back through GZIP
    public static String decompress(String string) {
        String outStr = null;

        if (string == null) {
            return null;
        }

        // Input that is not valid Base64 makes decode throw IllegalArgumentException here, before
        // the try block, so the caller receives it.
        byte[] output = Base64.decode(string, Base64.NO_WRAP);
        String zipStr = new String(Base64.decode(string, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
        // Decoded bytes that are empty, or only whitespace once trimmed, leave the result null.
        if ((zipStr != null) && (zipStr.length() > 0) && (output != null) && (output.length > 0)) {
            StringBuilder sb = new StringBuilder();

            try (GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(output));
                    BufferedReader bf = new BufferedReader(new InputStreamReader(gis, StandardCharsets.UTF_8));) {

                char[] buf = new char[1024];
                int n;
                // Reads up to 1024 chars per call until read returns -1 at the end of the stream.
                while ((n = bf.read(buf)) != -1) {
                    sb.append(buf, 0, n);
                }

                outStr = sb.toString();
            } catch (IllegalArgumentException | IOException e) {
                e.printStackTrace();
                outStr = null;
            }
        }

        return outStr;
    }

    // Maps the platform API level to a version string
    public static String getVersion() {
        String version;
        int sdk = Build.VERSION.SDK_INT;

        // API levels up to Q (29) map to "2.54".
        if (sdk <= Build.VERSION_CODES.Q) {
            return "2.54";
        }

        // R gives "3.59", S and S_V2 give "4.28", and TIRAMISU gives "5.05". For example, SDK 32
        // gives "4.28", while any later level falls to default and also gives "2.54".
        switch (sdk) {
        case Build.VERSION_CODES.R:
            version = "3.59";
            break;
        case Build.VERSION_CODES.S:
        case Build.VERSION_CODES.S_V2:
            version = "4.28";
            break;
        case Build.VERSION_CODES.TIRAMISU:
            version = "5.05";
            break;
        default:
            version = "2.54";
            break;
        }

        return version;
    }
}
