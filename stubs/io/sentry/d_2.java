// Stand-in for the monitoring SDK's breadcrumb: its values by name.
package io.sentry;

import java.util.HashMap;

public class d_2 extends HashMap<String, Object> {
}
