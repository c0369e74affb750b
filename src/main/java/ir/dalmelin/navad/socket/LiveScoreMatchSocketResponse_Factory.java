/*
 * Supplies LiveScoreMatchSocketResponse instances. The factory has no dependencies, so one shared
 * INSTANCE serves every caller, while each get call creates a new listener.
 */
package ir.dalmelin.navad.socket;

import dagger.internal.Factory;

public final class LiveScoreMatchSocketResponse_Factory
    implements Factory<LiveScoreMatchSocketResponse> {
  private static final LiveScoreMatchSocketResponse_Factory INSTANCE =
      new LiveScoreMatchSocketResponse_Factory();

  @Override
  public LiveScoreMatchSocketResponse get() {
    return new LiveScoreMatchSocketResponse();
  }

  public static LiveScoreMatchSocketResponse_Factory create() {
    return INSTANCE;
  }
}
