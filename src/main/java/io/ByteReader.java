/*
 * Reads an InputStream to its end into one byte array by filling growing chunks kept in a deque
 * and then joining them. Loading the class constructs a CaptureFlow and discards it. readAllBytes
 * records how many bytes were actually read and hands that count to concatBuffers, which trims or
 * joins the chunks to that exact length.
 */
package io;

import ca.a0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;

public abstract class ByteReader {

    static {
        new CaptureFlow();
    }

    public static byte[] concatBuffers(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] result = bufs.remove();
        // A first chunk that holds exactly the total is returned without copying.
        if (result.length == totalLen) {
            return result;
        }
        int remaining = totalLen - result.length;
        // Example: with 100 bytes read into a 128-byte first chunk, copyOf trims to 100, remaining
        // becomes -28 and the loop is skipped. With 300 bytes, remaining is 172 and that many
        // bytes are taken from the 512-byte second chunk.
        result = Arrays.copyOf(result, totalLen);
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            int bytesToCopy = Math.min(remaining, buf.length);
            System.arraycopy(buf, 0, result, totalLen - remaining, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream input) throws IOException {
        Objects.requireNonNull(input);
        final int DEFAULT_BUFFER_SIZE = 8192;
        final int MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8;
        ArrayDeque<byte[]> buffers = new ArrayDeque<byte[]>(20);
        // highestOneBit(0) is 0, so this works out to 128 bytes for the first chunk.
        int capacity = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
        int nread = 0;
        while (nread < MAX_BUFFER_SIZE) {
            int chunkSize = Math.min(capacity, MAX_BUFFER_SIZE - nread);
            byte[] buf = new byte[chunkSize];
            buffers.add(buf);
            int offset = 0;
            while (offset < chunkSize) {
                int n = input.read(buf, offset, chunkSize - offset);
                // end of stream: join everything read so far
                if (n == -1) {
                    return concatBuffers(buffers, nread);
                }
                offset += n;
                nread += n;
            }
            // next chunk grows four times while small, then doubles
            capacity = a0_2.V((long) capacity * (capacity < 4096 ? 4 : 2));
        }
        // At the cap, one more byte read tells whether the stream holds more than an array can
        // take.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(buffers, MAX_BUFFER_SIZE);
    }
}
