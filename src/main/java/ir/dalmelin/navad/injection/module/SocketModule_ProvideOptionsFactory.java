/*
 * Wraps SocketModule.provideOptions for the injection graph in two ways: through an instance bound
 * to one module, or through a static call on a module that is passed in. Both ways reject a null
 * result.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

public final class SocketModule_ProvideOptionsFactory implements Factory<IO.Options> {
  private final SocketModule module;

  public SocketModule_ProvideOptionsFactory(SocketModule module) {
    this.module = module;
  }

  @Override
  public IO.Options get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive null options.
    return Preconditions.checkNotNull(
        module.provideOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SocketModule_ProvideOptionsFactory create(SocketModule module) {
    return new SocketModule_ProvideOptionsFactory(module);
  }

  /** Proxies {@link SocketModule#provideOptions()}. */
  public static IO.Options proxyProvideOptions(SocketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
