/*
 * Supplies LiveScoreListSocketResponse instances. The factory holds no dependencies, so one shared
 * INSTANCE serves every caller, while each get call builds a new listener.
 */
package ir.dalmelin.navad.socket;

import dagger.internal.Factory;

public final class LiveScoreListSocketResponse_Factory
    implements Factory<LiveScoreListSocketResponse> {
  private static final LiveScoreListSocketResponse_Factory INSTANCE =
      new LiveScoreListSocketResponse_Factory();

  @Override
  public LiveScoreListSocketResponse get() {
    return new LiveScoreListSocketResponse();
  }

  public static LiveScoreListSocketResponse_Factory create() {
    return INSTANCE;
  }
}
