package com.dalnelio.cabincrewaudit.stubs;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the airline's server: reads a multipart/form-data body (RFC 7578) into its parts,
 * as the base audit's SaveReport sends it (a text part "req" and file parts File1..File5).
 */
final class Multipart {

    record Part(String name, String fileName, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern PARAM = Pattern.compile(";\\s*([\\w*-]+)=(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;]*)");

    private Multipart() {
    }

    /** The parts of a body, or an IllegalArgumentException when it is not multipart/form-data. */
    static List<Part> parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("Expected multipart/form-data");
        }
        Matcher boundaryMatch = BOUNDARY.matcher(contentType);
        if (!boundaryMatch.find()) {
            throw new IllegalArgumentException("No multipart boundary");
        }
        String boundary = boundaryMatch.group(2) != null ? boundaryMatch.group(2) : boundaryMatch.group(1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, first, 0);
        if (at < 0) {
            throw new IllegalArgumentException("Boundary not found in the body");
        }
        at += first.length;
        while (true) {
            if (at + 1 < body.length && body[at] == '-' && body[at + 1] == '-') {
                return parts;
            }
            // The boundary line ends with CRLF; the part's headers end with an empty line.
            int headersStop = indexOf(body, headerEnd, at);
            int end = headersStop < 0 ? -1 : indexOf(body, next, headersStop + headerEnd.length);
            if (end < 0) {
                throw new IllegalArgumentException("Truncated multipart body");
            }
            String headers = new String(body, at, headersStop - at, StandardCharsets.UTF_8).trim();
            parts.add(part(headers, Arrays.copyOfRange(body, headersStop + headerEnd.length, end)));
            at = end + next.length;
        }
    }

    private static Part part(String headers, byte[] data) {
        String name = null;
        String fileName = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (header.equals("content-type")) {
                contentType = value;
            } else if (header.equals("content-disposition")) {
                Matcher param = PARAM.matcher(value);
                while (param.find()) {
                    String paramValue = unescape(param.group(3) != null ? param.group(3) : param.group(2).trim());
                    if (param.group(1).equalsIgnoreCase("name")) {
                        name = paramValue;
                    } else if (param.group(1).equalsIgnoreCase("filename")) {
                        fileName = paramValue;
                    }
                }
            }
        }
        return new Part(name, fileName, contentType, data);
    }

    /**
     * Undoes the escapes form-data clients use in quoted names: %22, %0D, %0A, or a backslash
     * before a quote or backslash.
     */
    private static String unescape(String value) {
        return value.replaceAll("\\\\([\"\\\\])", "$1").replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
