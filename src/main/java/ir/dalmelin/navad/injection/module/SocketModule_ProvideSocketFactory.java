/*
 * Builds the Socket binding by asking the options provider for IO.Options and passing them to
 * SocketModule.provideSocket. A static proxy does the same with options the caller passes in
 * directly.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;
import io.socket.client.Socket;

import javax.inject.Provider;

public final class SocketModule_ProvideSocketFactory implements Factory<Socket> {
  private final SocketModule module;

  /**
   * This provider is read on each get call, not at construction, so the options are resolved only
   * when a socket is requested.
   */
  private final Provider<IO.Options> optionsProvider;

  public SocketModule_ProvideSocketFactory(
      SocketModule module, Provider<IO.Options> optionsProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public Socket get() {
    // A null socket, which provideSocket returns when the server URL fails to parse, comes out
    // here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSocket(optionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SocketModule_ProvideSocketFactory create(
      SocketModule module, Provider<IO.Options> optionsProvider) {
    return new SocketModule_ProvideSocketFactory(module, optionsProvider);
  }

  /** Proxies {@link SocketModule#provideSocket(IO.Options)}. */
  public static Socket proxyProvideSocket(SocketModule instance, IO.Options options) {
    return Preconditions.checkNotNull(
        instance.provideSocket(options),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
