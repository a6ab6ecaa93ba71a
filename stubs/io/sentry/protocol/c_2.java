// Stand-in for the monitoring SDK's contexts: each context's values by name.
package io.sentry.protocol;

import java.util.HashMap;

public class c_2 extends HashMap<String, Object> {
}
