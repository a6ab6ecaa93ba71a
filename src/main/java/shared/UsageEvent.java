/*
 * Usage events for UsageLogger.log; the single constant marks a barcode scanner close.
 */
package shared;

public enum UsageEvent {
    ON_DEVICE_BARCODE_CLOSE
}
