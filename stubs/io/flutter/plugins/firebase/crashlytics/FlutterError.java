// Stand-in for the crash plugin's error type: an error the app reports to the crash reporter.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Exception {
    public FlutterError(String message) {
        super(message);
    }
}
