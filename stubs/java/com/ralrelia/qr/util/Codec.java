/*
 * Stand-in for the Lingling door-lock QR SDK (not served): the text encoding of QR sections.
 * Each character carries four bits, as upper-case hex (the sections fill with "F", and a
 * four-bit type/mode/state value takes one character).
 */
package com.ralrelia.qr.util;

public final class Codec {
    private Codec() {
    }

    /** The number in exactly width characters: zero-padded, or its low digits when longer. */
    public static String encodeNumber(long value, int width) {
        StringBuilder sb = new StringBuilder(Long.toHexString(value).toUpperCase());
        while (sb.length() < width) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - width);
    }

    /** A string of '0'/'1' bits, most significant first, four bits to a character. */
    public static String encodeBits(String bits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 4) {
            sb.append(Integer.toHexString(Integer.parseInt(bits.substring(i, Math.min(i + 4, bits.length())), 2)).toUpperCase());
        }
        return sb.toString();
    }
}
