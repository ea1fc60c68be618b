package com.quameno.utill;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an animated, endlessly looping GIF89a: {@link #start(OutputStream)}, then
 * {@link #addFrame(Bitmap)} per frame, then {@link #finish()}. The first frame sets the size;
 * later frames of another size are scaled to it. Each frame gets its own palette of up to 256
 * colours (see {@link #quantize}) and is LZW-compressed.
 */
public class GifEncoder {

    /** Time each frame shows, in hundredths of a second. */
    private static final int FRAME_DELAY = 25;

    private OutputStream out;
    private int width;
    private int height;
    private boolean firstFrame;

    public boolean start(OutputStream os) {
        out = os;
        firstFrame = true;
        try {
            writeString("GIF89a");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean addFrame(Bitmap frame) {
        if (out == null || frame == null) return false;
        try {
            if (firstFrame) {
                width = frame.getWidth();
                height = frame.getHeight();
                writeLogicalScreen();
                writeLoopExtension();
                firstFrame = false;
            }
            if (frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            writeFrame(pixels);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeFrame(int[] pixels) throws IOException {
        int[] palette = new int[256];
        byte[] indexed = quantize(pixels, palette);

        // Graphic control extension: no disposal, no transparency, the frame delay.
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        out.write(0);
        writeShort(FRAME_DELAY);
        out.write(0);
        out.write(0);

        // Image descriptor with a local colour table of 256 entries.
        out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0x87);
        for (int color : palette) {
            out.write((color >> 16) & 0xff);
            out.write((color >> 8) & 0xff);
            out.write(color & 0xff);
        }
        writeImageData(indexed);
    }

    /** Writes the trailer and flushes; the stream stays open. */
    public boolean finish() {
        if (out == null) return false;
        try {
            out.write(0x3b);
            out.flush();
            out = null;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeLogicalScreen() throws IOException {
        writeShort(width);
        writeShort(height);
        out.write(0x70); // no global colour table, 8-bit colour resolution
        out.write(0);    // background colour index
        out.write(0);    // pixel aspect ratio
    }

    private void writeLoopExtension() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(0); // loop forever
        out.write(0);
    }

    /**
     * Fills palette (0xRRGGBB) from the frame's colours at 5 bits per channel and returns each
     * pixel's index of its nearest palette colour.
     */
    private static byte[] quantize(int[] pixels, int[] palette) {
        int[] counts = new int[1 << 15];
        for (int p : pixels) counts[key(p)]++;

        int used = 0;
        for (int c : counts) if (c > 0) used++;
        Integer[] bins = new Integer[used];
        for (int k = 0, i = 0; k < counts.length; k++) if (counts[k] > 0) bins[i++] = k;
        Arrays.sort(bins, (a, b) -> counts[b] - counts[a]);

        // Up to 256 colours fit exactly; otherwise the 128 most frequent (flat areas stay true)
        // plus a 5x5x5 colour cube, so no colour is far from the palette.
        int size = used <= 256 ? used : 128;
        for (int i = 0; i < size; i++) {
            int k = bins[i];
            palette[i] = (((k >> 10) & 31) << 19 | 4 << 16) | (((k >> 5) & 31) << 11 | 4 << 8) | ((k & 31) << 3 | 4);
        }
        if (used > 256) {
            for (int r = 0; r < 5; r++)
                for (int g = 0; g < 5; g++)
                    for (int b = 0; b < 5; b++)
                        palette[size++] = (r * 255 / 4) << 16 | (g * 255 / 4) << 8 | (b * 255 / 4);
        }

        int[] nearest = new int[1 << 15];
        Arrays.fill(nearest, -1);
        byte[] indexed = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int k = key(pixels[i]);
            if (nearest[k] < 0) nearest[k] = nearestIndex(pixels[i], palette, size);
            indexed[i] = (byte) nearest[k];
        }
        return indexed;
    }

    private static int key(int argb) {
        return ((argb >> 19) & 31) << 10 | ((argb >> 11) & 31) << 5 | ((argb >> 3) & 31);
    }

    private static int nearestIndex(int argb, int[] palette, int size) {
        int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            int dr = r - ((palette[i] >> 16) & 0xff);
            int dg = g - ((palette[i] >> 8) & 0xff);
            int db = b - (palette[i] & 0xff);
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    // ---- LZW with 8-bit minimum code size, codes of 9 to 12 bits

    private static final int CLEAR = 256;
    private static final int END = 257;
    private static final int MAX_CODES = 4096;
    private static final int HASH_SIZE = 8192;

    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private int bitBuffer;
    private int bitCount;
    private int codeSize;

    private void writeImageData(byte[] indexed) throws IOException {
        out.write(8);
        data.reset();
        bitBuffer = 0;
        bitCount = 0;

        int[] hashKeys = new int[HASH_SIZE];   // (prefix << 8 | pixel) + 1, 0 = empty
        int[] hashCodes = new int[HASH_SIZE];
        codeSize = 9;
        int nextCode = END + 1;
        writeCode(CLEAR);

        int prefix = indexed[0] & 0xff;
        for (int i = 1; i < indexed.length; i++) {
            int pixel = indexed[i] & 0xff;
            int key = (prefix << 8 | pixel) + 1;
            int slot = (key * 0x9E3779B1 >>> 19) & (HASH_SIZE - 1);
            while (hashKeys[slot] != 0 && hashKeys[slot] != key) slot = (slot + 1) & (HASH_SIZE - 1);
            if (hashKeys[slot] == key) {
                prefix = hashCodes[slot];
                continue;
            }
            writeDataCode(prefix, nextCode);
            if (nextCode < MAX_CODES) {
                hashKeys[slot] = key;
                hashCodes[slot] = nextCode++;
            } else {
                writeCode(CLEAR);
                Arrays.fill(hashKeys, 0);
                codeSize = 9;
                nextCode = END + 1;
            }
            prefix = pixel;
        }
        writeDataCode(prefix, nextCode);
        writeCode(END);
        if (bitCount > 0) data.write(bitBuffer & 0xff);

        byte[] bytes = data.toByteArray();
        for (int offset = 0; offset < bytes.length; offset += 255) {
            int length = Math.min(255, bytes.length - offset);
            out.write(length);
            out.write(bytes, offset, length);
        }
        out.write(0);
    }

    /** Writes a code, then widens the codes once the decoder's table will have reached 2^size. */
    private void writeDataCode(int code, int nextCode) {
        writeCode(code);
        if (nextCode == (1 << codeSize) && codeSize < 12) codeSize++;
    }

    private void writeCode(int code) {
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            data.write(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) out.write((byte) s.charAt(i));
    }
}
