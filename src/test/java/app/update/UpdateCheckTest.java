/*
 * Runs CheckUpdateAction against a loopback HTTP server whose reply the test swaps between two
 * checks, and reads each outcome from the Compose states it handed to the action. startServer
 * publishes the server's address in a system property before each test, and stopServer removes it
 * afterwards, so each check is answered by this server.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import callbacks.CheckUpdateAction;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J13: the settings' 当前版本 row (CheckUpdateAction) asks the update address from the setting, here a
 * local server, and reports a newer version with its download address, then the same version as
 * up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread replaces it
     * between checks; it has to be set before each invoke, or the handler's getBytes fails on
     * null.
     */
    private volatile String manifest;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back below to
        // build the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/latest.json", exchange -> {
            // The body is encoded once as UTF-8 and its byte length sent as the Content-Length, so
            // the Chinese notes arrive whole.
            byte[] body = manifest.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("hoopclip.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/latest.json");
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so later tests don't pick up this
        // server's address; stop(0) does not wait for open exchanges.
        System.clearProperty("hoopclip.update.url");
        server.stop(0);
    }

    private static MutableState state(Object initial) {
        // Structural equality, as Compose's usual mutableStateOf uses, so writing an equal value
        // is not a change.
        return SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static void awaitDone(MutableState checking) throws InterruptedException {
        // Polls every 25 ms for at most 200 rounds, about 5 s, while checking is still true; if it
        // never turns false, the assertion below fails the test.
        for (int i = 0; i < 200 && (Boolean) checking.getValue(); i++) Thread.sleep(25);
        assertFalse("the check ends", (Boolean) checking.getValue());
    }

    @Test
    public void newerVersionIsOfferedAndTheSameVersionIsUpToDate() throws Exception {
        MutableState checking = state(false);
        MutableState url = state(null);
        MutableState title = state(null);
        MutableState message = state("");
        CheckUpdateAction check = new CheckUpdateAction(UpdateChecker.INSTANCE, checking, url, title, message, 3);

        // Version 1.1.0, build 12: reported as new, with the notes as the message and the apk link
        // as the url.
        manifest = "{\"android\":{\"url\":\"https://example.org/hoopclip-1.1.0.apk\",\"version\":\"1.1.0\",\"build\":12,\"notes\":\"更快的识别\"}}";
        check.invoke();
        awaitDone(checking);
        assertEquals("发现新版本 v1.1.0", title.getValue());
        assertEquals("更快的识别", message.getValue());
        assertEquals("https://example.org/hoopclip-1.1.0.apk", url.getValue());

        // Version 1.0.3, build 9, without notes: reported as up to date, and the url left by the
        // first check must be back to null.
        manifest = "{\"android\":{\"url\":\"https://example.org/hoopclip-1.0.3.apk\",\"version\":\"1.0.3\",\"build\":9}}";
        check.invoke();
        awaitDone(checking);
        assertEquals("已是最新版本", title.getValue());
        assertNull(url.getValue());
    }
}
