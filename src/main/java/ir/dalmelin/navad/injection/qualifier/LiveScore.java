/*
 * Runtime-retained qualifier that tells apart injected bindings that share one type.
 */
package ir.dalmelin.navad.injection.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface LiveScore {
}
