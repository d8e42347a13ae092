package com.dalnelio.cabincrewaudit.stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.UploadContext;

/**
 * Stand-in for the airline's server: reads a multipart/form-data body into its parts, as the base
 * audit's SaveReport sends it (a text part "req" and file parts File1..File5), with Commons
 * FileUpload.
 */
final class Multipart {

    record Part(String name, String fileName, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private Multipart() {
    }

    /** The parts of a body, or an IllegalArgumentException when it is not multipart/form-data. */
    static List<Part> parse(String contentType, byte[] body) {
        UploadContext request = new UploadContext() {
            public String getCharacterEncoding() {
                return StandardCharsets.UTF_8.name();
            }

            public String getContentType() {
                return contentType;
            }

            public int getContentLength() {
                return body.length;
            }

            public long contentLength() {
                return body.length;
            }

            public InputStream getInputStream() {
                return new ByteArrayInputStream(body);
            }
        };
        try {
            List<Part> parts = new ArrayList<>();
            FileItemIterator items = new FileUpload().getItemIterator(request);
            while (items.hasNext()) {
                FileItemStream item = items.next();
                try (InputStream data = item.openStream()) {
                    parts.add(new Part(item.getFieldName(), item.getName(), item.getContentType(), data.readAllBytes()));
                }
            }
            return parts;
        } catch (FileUploadException | IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
