// Stand-in for the monitoring SDK's user: its attributes (id, email, ...) by name.
package io.sentry.protocol;

import java.util.HashMap;

public class E_2 extends HashMap<String, String> {
}
