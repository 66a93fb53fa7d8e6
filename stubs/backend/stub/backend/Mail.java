// Stand-in for the feedback mail server (test side): the app sends its feedback to the SMTP host it
// names (FeedbackActivity: port 25, STARTTLS required, AUTH). GreenMail (Maven Central) receives
// the mail on a plain SMTP port; GreenMail has no STARTTLS, so a small front on 127.0.0.1:25 greets,
// offers STARTTLS, upgrades with the stand-in's own certificate (the same trust store as the
// backend; the hosts file maps the SMTP host here) and then relays the session to GreenMail.
package stub.backend;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class Mail {
    private static final boolean LOG = Boolean.getBoolean("standin.log");
    private static GreenMail greenMail;
    private static ServerSocket front;

    private Mail() { }

    /** Starts GreenMail with the one account that may send (login, password) and the front on :25. */
    public static synchronized void start(String login, String password) {
        if (greenMail != null) return;
        try {
            int plainPort = Integer.getInteger("standin.smtpRelayPort", 3025);
            greenMail = new GreenMail(new ServerSetup(plainPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            greenMail.setUser(login, login, password);
            greenMail.start();
            SSLContext tls = Backend.serverSslContext();
            front = new ServerSocket(Integer.getInteger("standin.smtpPort", 25), 50, InetAddress.getByName("127.0.0.1"));
            Thread t = new Thread(() -> accept(front, tls, plainPort), "smtp-front");
            t.setDaemon(true);
            t.start();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("mail stand-in did not start", e);
        }
    }

    public static synchronized void stop() {
        if (front != null) {
            try { front.close(); } catch (IOException ignored) { }
            front = null;
        }
        if (greenMail != null) {
            greenMail.stop();
            greenMail = null;
        }
    }

    /** The mails GreenMail received, oldest first. */
    public static jakarta.mail.internet.MimeMessage[] received() {
        return greenMail.getReceivedMessages();
    }

    private static void accept(ServerSocket server, SSLContext tls, int plainPort) {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s, tls, plainPort), "smtp-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Plain phase up to STARTTLS, then TLS and a byte relay to GreenMail (its own greeting dropped). */
    private static void serve(Socket s, SSLContext tls, int plainPort) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            write(out, "220 smtp stand-in ESMTP\r\n");
            while (true) {
                String line = readLine(in);
                if (LOG) System.out.println("[smtp-front] C: " + line);
                if (line == null) { s.close(); return; }
                String cmd = line.trim().toUpperCase();
                if (cmd.startsWith("EHLO") || cmd.startsWith("HELO")) {
                    write(out, "250-smtp stand-in\r\n250 STARTTLS\r\n");
                } else if (cmd.equals("STARTTLS")) {
                    write(out, "220 2.0.0 Ready to start TLS\r\n");
                    break;
                } else if (cmd.equals("QUIT")) {
                    write(out, "221 2.0.0 Bye\r\n");
                    s.close();
                    return;
                } else {
                    write(out, "530 5.7.0 Must issue a STARTTLS command first\r\n");
                }
            }
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, "127.0.0.1", s.getPort(), true);
            secure.setUseClientMode(false);
            secure.startHandshake();
            Socket back = new Socket("127.0.0.1", plainPort);
            readLine(back.getInputStream()); // GreenMail's greeting: the client already had one
            Thread up = new Thread(() -> pipe(secure, back), "smtp-up");
            up.setDaemon(true);
            up.start();
            pipe(back, secure);
        } catch (IOException e) {
            if (LOG) System.out.println("[smtp-front] " + e);
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[4096];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                if (LOG) System.out.println("[smtp-front] " + new String(buf, 0, n, StandardCharsets.UTF_8).trim());
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            try { from.close(); } catch (IOException ignored) { }
            try { to.close(); } catch (IOException ignored) { }
        }
    }

    /** One CRLF line, read byte by byte so nothing past it is consumed before the TLS upgrade. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') return b.toString(StandardCharsets.US_ASCII.name()).replace("\r", "");
            b.write(c);
        }
        return b.size() == 0 ? null : b.toString(StandardCharsets.US_ASCII.name());
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
