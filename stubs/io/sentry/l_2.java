// Stand-in for the SDK's event interceptor that the app hands in.
package io.sentry;

public interface l_2 {
}
