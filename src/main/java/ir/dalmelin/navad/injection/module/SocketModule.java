/*
 * Supplies one websocket-only Socket.IO client for injection. provideOptions builds the client
 * options, and provideSocket connects them to the server URL from UrlConstants; both bindings are
 * scoped as singletons.
 */
package ir.dalmelin.navad.injection.module;

import dagger.Module;
import dagger.Provides;

import io.socket.client.IO;
import io.socket.client.Socket;

import ir.dalmelin.navad.constants.UrlConstants;

import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Singleton;

@Module
public class SocketModule {
    @Provides
    @Singleton
    IO.Options provideOptions() {
        IO.Options options = new IO.Options();
        // Limiting transports to websocket skips the HTTP long-polling start that Socket.IO
        // clients use by default.
        options.transports = new String[]{"websocket"};
        return options;
    }

    @Provides
    @Singleton
    Socket provideSocket(IO.Options options) {
        try {
            return IO.socket(new URI(UrlConstants.getServerUrl()), options);
        } catch (URISyntaxException e) {
            // If the server URL does not parse, the trace is printed and null is returned, and the
            // factory's non-null check then turns that null into an exception.
            e.printStackTrace();
        }
        return null;
    }

}
