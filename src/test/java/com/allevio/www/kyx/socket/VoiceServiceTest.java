package com.allevio.www.kyx.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.allevio.stub.push.PushServer;
import com.allevio.www.kyx.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.socket.SocketService;

/** Job 32: the boot broadcast starts VoiceService, which talks to the push server. */
@RunWith(RobolectricTestRunner.class)
public class VoiceServiceTest {

    private PushServer server;

    @Before
    public void setUp() throws Exception {
        server = PushServer.start(0);
        System.setProperty("app.push.host", "127.0.0.1");
        System.setProperty("app.push.port", String.valueOf(server.getPort()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bootStartsServiceThatSendsHeartbeatsAndCommands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        VoiceService service = Robolectric.buildService(VoiceService.class, started)
                .create().startCommand(0, 1).get();

        // Connected: the first heartbeat is scheduled 3 s ahead and goes out then.
        TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.heartbeatRunnable));
        assertEquals(1, server.connections());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(server.awaitLines(1, 5000));
        assertTrue(server.lines().get(0).contains("\"type\":\"take_print\""));

        // A bound client's line reaches the server.
        SocketService client = SocketService.Stub.asInterface(service.onBind(started));
        assertTrue(client.dispatchCommand("{\"type\":\"hello\"}"));
        assertTrue(server.awaitLines(2, 5000));
        assertEquals("{\"type\":\"hello\"}", server.lines().get(1));

        // The heartbeat right after that send is skipped; after 3 s of silence it goes out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(server.awaitLines(3, 500));
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(server.awaitLines(3, 5000));
        assertEquals(server.lines().get(0), server.lines().get(2));
    }
}
