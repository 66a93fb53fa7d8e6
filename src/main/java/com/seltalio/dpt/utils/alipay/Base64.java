/*
 * Converts between bytes and Base64 text for the Alipay signing code: encode packs each run of
 * three bytes into four 6-bit symbols and pads the last short group, and decode reverses this
 * after dropping white space. decode relies on value as the inverse of ALPHABET, where the index
 * of a character is its 6-bit value.
 */
package com.seltalio.dpt.utils.alipay;

/**
 * Standard Base64 (RFC 4648 alphabet with '=' padding, no line breaks), as the Alipay order and
 * signature texts use it.
 */
public final class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // Four characters for every started group of three bytes, so the builder never grows; for
        // example, 5 bytes give (5 + 2) / 3 * 4 = 8.
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        int i = 0;
        while (i + 2 < data.length) {
            // The & 0xff keeps negative bytes from sign-extending into the upper bits of the
            // 24-bit group.
            int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
            sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
                    .append(ALPHABET[(n >> 6) & 63]).append(ALPHABET[n & 63]);
            i += 3;
        }
        // Only 0, 1 or 2 bytes can remain here, because the loop stops once fewer than three are
        // left.
        int rest = data.length - i;
        if (rest == 1) {
            int n = (data[i] & 0xff) << 16;
            // One leftover byte fills 8 bits, which takes two symbols, and the group is completed
            // with two '=' signs.
            sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63]).append("==");
        } else if (rest == 2) {
            int n = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
            sb.append(ALPHABET[(n >> 18) & 63]).append(ALPHABET[(n >> 12) & 63])
                    .append(ALPHABET[(n >> 6) & 63]).append('=');
        }
        return sb.toString();
    }

    /**
     * The bytes of a Base64 text; white space is skipped. Null when the text is not Base64.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder clean = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                clean.append(c);
            }
        }
        // Leftover white space has been removed, so only full four-character groups are accepted.
        if (clean.length() % 4 != 0) {
            return null;
        }
        int padding = 0;
        // The length check keeps an empty text from reaching charAt(-1), and that text decodes to
        // an empty array.
        if (clean.length() > 0 && clean.charAt(clean.length() - 1) == '=') {
            padding++;
            if (clean.charAt(clean.length() - 2) == '=') {
                padding++;
            }
        }
        // The pad signs drop output bytes; for example, "TWE=" gives 4 / 4 * 3 - 1 = 2 bytes.
        byte[] out = new byte[clean.length() / 4 * 3 - padding];
        int o = 0;
        for (int i = 0; i < clean.length(); i += 4) {
            int n = 0;
            for (int j = 0; j < 4; j++) {
                char c = clean.charAt(i + j);
                int v = c == '=' ? 0 : value(c);
                if (v < 0) {
                    return null;
                }
                n = (n << 6) | v;
            }
            // The o < out.length test stops before writing the zero bytes that stand for padding.
            for (int shift = 16; shift >= 0 && o < out.length; shift -= 8) {
                out[o++] = (byte) (n >> shift);
            }
        }
        return out;
    }

    /**
     * Returns the 6-bit value of a symbol, or -1 for any character outside ALPHABET, which makes
     * decode return null.
     */
    private static int value(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            return c - '0' + 52;
        } else if (c == '+') {
            return 62;
        } else if (c == '/') {
            return 63;
        }
        return -1;
    }
}
