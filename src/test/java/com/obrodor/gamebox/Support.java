/*
 * Shares one stub HTTP server among the Robolectric tests and lets them wait for asynchronous
 * replies by driving the main looper. startServer and stopServer keep the static server and owner
 * fields in step under the class lock. failLoadMore uses both around a load-more request, so the
 * request fails and the tests that follow find the server running again. await is the polling loop
 * that every other helper builds on.
 */
package com.obrodor.gamebox;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obrodor.gamebox.network.HttpUrl;

import server.StubServer;

/** Starts the stub server at HttpUrl's base and runs the main looper while replies arrive. */
public final class Support {
    /**
     * Null after stopServer, so the next startServer always starts a new server.
     */
    private static StubServer server;
    /**
     * Name of the test class that last started the server, or empty if no frame's class name ended
     * in Test; a later call from that same class keeps the running server.
     */
    private static String owner;

    private Support() {
    }

    /** A test class gets a server of its own, so no class sees the data another one changed. */
    public static synchronized void startServer() {
        // Walks outward from this frame and takes the first class name ending in Test, so calls
        // made through helpers such as failLoadMore or GameDetailActivityTest.detail still name
        // the test class.
        String caller = StackWalker.getInstance().walk(f -> f.map(StackWalker.StackFrame::getClassName)
                .filter(n -> n.endsWith("Test")).findFirst().orElse(""));
        if (server != null && caller.equals(owner)) return;
        if (server != null) server.stop();
        owner = caller;
        try {
            // The port is taken from HttpUrl.BASE, so the app's own requests reach this server.
            server = StubServer.start(java.net.URI.create(HttpUrl.BASE).getPort());
        } catch (RuntimeException e) {
            // Another Robolectric sandbox of this run already serves the port.
            if (!(e.getCause() instanceof BindException)) throw e;
        }
    }

    public static synchronized void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** Asks ad for its next page with the server down, waits for the load to fail, then starts the server anew. */
    public static void failLoadMore(BaseQuickAdapter<?, ?> ad) {
        stopServer();
        // The page request is sent while nothing listens, so it must fail.
        ad.getLoadMoreModule().loadMoreToLoading();
        // Moves the main looper's clock ahead one second and runs whatever was due in that time,
        // before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ad.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        // server is null after stopServer, so this always starts a fresh server whatever the owner
        // is.
        startServer();
    }

    /** Idles the main looper until cond holds (10 s at most). */
    public static void await(BooleanSupplier cond) {
        // The deadline is wall-clock time, not looper time; idle() below runs only tasks already
        // due, so delayed work must be advanced by the caller.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                // Gives background threads, such as network callbacks, time to post their results
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
