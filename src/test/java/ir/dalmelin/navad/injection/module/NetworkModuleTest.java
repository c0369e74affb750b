/*
 * Sends one request through each of the two OkHttp clients that NetworkModule builds, then checks
 * the headers recorded by a local MockWebServer. The live score client must carry only auth-token,
 * and the sport client only api-token. The server starts on a loopback port before each test and
 * shuts down after it.
 */
package ir.dalmelin.navad.injection.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private final MockWebServer server = new MockWebServer();
    private final NetworkModule module = new NetworkModule();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and server.url later builds URLs on that port.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * A canned empty JSON body is queued before the call so the server has a response to give. The
     * response is closed to release the connection, and the request is returned as the server
     * received it, headers included.
     */
    private RecordedRequest send(OkHttpClient client) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(server.url("/news/")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void liveScoreClientSendsAuthToken() throws Exception {
        RecordedRequest request = send(module.provideLiveScoreOkHttpClient(module.provideHttpLoggingInterceptor()));
        assertEquals("YOUR_AUTH_TOKEN", request.getHeader("auth-token"));
        assertNull(request.getHeader("api-token"));
    }

    @Test
    public void sportClientSendsApiToken() throws Exception {
        RecordedRequest request = send(module.provideSportOkHttpClient(module.provideHttpLoggingInterceptor()));
        assertEquals("YOUR_API_TOKEN", request.getHeader("api-token"));
        assertNull(request.getHeader("auth-token"));
    }
}
