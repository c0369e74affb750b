package ir.dalmelin.navad.injection.module;

import dagger.Module;

/**
 * Declared in the component's modules; it binds nothing.
 */
@Module
public class ActivityModule {
}
