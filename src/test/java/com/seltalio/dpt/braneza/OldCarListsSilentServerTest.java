package com.seltalio.dpt.braneza;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.braneza.ecmobile.activity.fadongjibianjiActivity;
import com.braneza.ecmobile.activity.fadongjipaiqiActivity;
import com.braneza.ecmobile.activity.fadongjipaiqilaing02;
import com.braneza.ecmobile.activity.shengcanyearActivity;
import com.braneza.ecmobile.protocol.USERCAR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The old car screens against a server that takes connections and never answers (no stand-in here, so port 80 is free). */
@RunWith(RobolectricTestRunner.class)
public class OldCarListsSilentServerTest {
    private final List<Socket> accepted = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private void closeAccepted() {
        closed = true;
        for (Socket s : accepted) try { s.close(); } catch (IOException e) { }
    }

    /** The displacement and year screens open at once; their lists come when the server answers. */
    @Test
    public void carScreensOpenWithoutWaitingForTheServer() throws Exception {
        ServerSocket server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
        // Once the watchdog has closed the connections, later ones (HttpURLConnection retries a POST once) are closed too.
        Thread acceptor = new Thread(() -> { try { while (true) { accepted.add(server.accept()); if (closed) closeAccepted(); } } catch (IOException e) { } });
        Thread watchdog = new Thread(() -> { try { Thread.sleep(10000); closeAccepted(); } catch (InterruptedException e) { } });
        acceptor.start();
        watchdog.start();
        Intent start = new Intent().putExtra("name", "卡罗拉").putExtra("card_id", "100").putExtra("card_idss", "100")
                .putExtra("url", "logo.png").putExtra("userchar", new USERCAR());
        try {
            for (Class<? extends Activity> screen : List.of(fadongjipaiqiActivity.class, fadongjipaiqilaing02.class,
                    fadongjibianjiActivity.class, shengcanyearActivity.class)) {
                Robolectric.buildActivity(screen, start).setup();
                assertFalse(screen.getSimpleName() + " waited for the server", closed);
            }
        } finally {
            watchdog.interrupt();
            server.close();
            acceptor.join();
            closeAccepted();
        }
    }
}
