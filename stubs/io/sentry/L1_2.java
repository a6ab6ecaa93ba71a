// Stand-in for an item the monitoring SDK hands to its target.
package io.sentry;

public class L1_2 {
}
