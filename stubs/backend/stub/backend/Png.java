// Stand-in for the shop backend (test side): the pictures the seed data points at. Draws a solid
// RGB square (or rectangle) as a PNG, its colour taken from the picture's name.
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() { }

    /** "banner-coupon-750x300.png" -> 750x300; no size in the name -> 120x120; capped at 1200. */
    static byte[] forName(String name) {
        int w = 120, h = 120;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-(\\d{1,4})x(\\d{1,4})(\\.png)?$").matcher(name);
        if (m.find()) {
            w = Math.max(1, Math.min(1200, Integer.parseInt(m.group(1))));
            h = Math.max(1, Math.min(1200, Integer.parseInt(m.group(2))));
        }
        int hash = name.hashCode();
        // keep the colour mid-bright so texts drawn over it stay readable
        int r = 64 + ((hash >>> 16) & 0x7f), g = 64 + ((hash >>> 8) & 0x7f), b = 64 + (hash & 0x7f);
        return solid(w, h, r, g, b);
    }

    static byte[] solid(int w, int h, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9))) {
                byte[] row = new byte[1 + 3 * w];           // filter byte 0, then RGB pixels
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) r;
                    row[2 + 3 * x] = (byte) g;
                    row[3 + 3 * x] = (byte) b;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w);
            i.writeInt(h);
            i.write(new byte[] {8, 2, 0, 0, 0});               // 8-bit, truecolour, no interlace
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
