// Adapter: com.google.common.io.ByteStreams.nullOutputStream() (the output stream that drops every byte).
package io;

import com.google.common.io.ByteStreams;

import java.io.FilterOutputStream;

public final class CaptureFlow extends FilterOutputStream {
    public CaptureFlow() {
        super(ByteStreams.nullOutputStream());
    }
}
