/*
 * Tests VoiceService against a local PushServer, whose host and port reach the service through
 * system properties. The service keeps a socket to the server and schedules heartbeatRunnable on
 * its handler every 3 s, and it skips a beat right after another send. The tests move the main
 * looper's clock with idleFor to fire beats, then read what the server received. The second test
 * covers starting while the server is down, connecting once it is up, and keeping a single queued
 * heartbeat after a dropped connection.
 */
package com.allevio.www.kyx.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.allevio.stub.push.PushServer;
import com.allevio.www.kyx.TestSupport;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.socket.SocketService;

/** The boot broadcast starts VoiceService, which talks to the push server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceServiceTest {

    /** VoiceService reads the port once, so every test here serves the first one taken. */
    private static int port;
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        // port is 0 on the first setUp; after that it holds the port the first server reported, so
        // every later server starts on that same number.
        server = PushServer.start(port);
        port = server.getPort();
        // These are set before any service is built in a test, because the service reads them.
        System.setProperty("app.push.host", "127.0.0.1");
        System.setProperty("app.push.port", String.valueOf(port));
    }

    /** How many runs of the service's heartbeat the main looper holds. */
    private static int heartbeatsQueued(VoiceService service) throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Walks the main looper's queue through MessageQueue's private fields, holding the queue's
        // own lock, and counts posted messages whose callback is this service's heartbeatRunnable;
        // a count above 1 means the heartbeat was scheduled twice.
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        Field next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int n = 0;
        synchronized (queue) {
            for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                n += m.getCallback() == service.heartbeatRunnable ? 1 : 0;
            }
        }
        return n;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bootStartsServiceThatSendsHeartbeatsAndCommands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits the broadcast to this app's receivers; idling delivers it and
        // lets the receiver start the service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        // The service is built from the intent the receiver sent and is given a start command, as
        // the system would do.
        VoiceService service = Robolectric.buildService(VoiceService.class, started)
                .create().startCommand(0, 1).get();

        // Connected: the first heartbeat is scheduled 3 s ahead and goes out then.
        TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.heartbeatRunnable));
        // Once the first heartbeat is queued there is exactly one connection.
        assertEquals(1, server.connections());
        // Moving the clock 3 s fires the heartbeat; awaitLines then waits up to 5 s of real time
        // for the server to read the line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(server.awaitLines(1, 5000));
        assertTrue(server.lines().get(0).contains("\"type\":\"take_print\""));

        // A bound client's line reaches the server.
        SocketService client = SocketService.Stub.asInterface(service.onBind(started));
        // The bound stub's dispatchCommand should report true, and the line is expected verbatim
        // as the server's second line.
        assertTrue(client.dispatchCommand("{\"type\":\"hello\"}"));
        assertTrue(server.awaitLines(2, 5000));
        assertEquals("{\"type\":\"hello\"}", server.lines().get(1));

        // The heartbeat right after that send is skipped; after 3 s of silence it goes out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Only 500 ms are allowed here, because a third line must not come at all.
        assertFalse(server.awaitLines(3, 500));
        // The real sleep is needed besides the looper's fake 3 s, which shows that the service
        // measures silence on a clock that idleFor does not move.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(server.awaitLines(3, 5000));
        // The later heartbeat is the same line as the first.
        assertEquals(server.lines().get(0), server.lines().get(2));
    }

    @Test
    public void connectsOnceTheServerIsUpAndAgainAfterItDrops() throws Exception {
        // The server is stopped before any service is built, so the first connection attempt
        // fails.
        server.stop();
        VoiceService service = Robolectric.buildService(VoiceService.class).create().get();
        // The server is down: the heartbeat is scheduled all the same, and a service can stop.
        TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.heartbeatRunnable));
        // A second service is started and destroyed while the server is down, to show that a
        // service can be stopped in that state.
        ServiceController<VoiceService> down = Robolectric.buildService(VoiceService.class).create();
        TestSupport.idleUntil(() -> down.get().handler.hasCallbacks(down.get().heartbeatRunnable));
        down.destroy();

        // The server restarts on the same port the service already read.
        server = PushServer.start(port);
        // The next beat fires and reconnects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idleUntil(() -> server.connections() == 1);
        // The server counts the connection before connect() has scheduled the next heartbeat.
        TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.heartbeatRunnable));

        // The server drops the connection: the socket is closed and the next heartbeat reconnects.
        server.stop();
        // The old server closes its side and a new one listens on the same port; the wait below
        // sees the service drop its socket before any beat.
        server = PushServer.start(port);
        TestSupport.idleUntil(() -> service.socketRef.get() == null || service.socketRef.get().isClosed());
        // The next beat reconnects to the new server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.idleUntil(() -> server.connections() == 1);
        TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.heartbeatRunnable));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(server.awaitLines(1, 5000));
        // After a reconnect exactly one heartbeat is queued, not one for each connection.
        assertEquals(1, heartbeatsQueued(service));
    }
}
