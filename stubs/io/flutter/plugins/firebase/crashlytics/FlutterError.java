// Stand-in for the Flutter crash plugin's error: an error reported from the Dart side.
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Exception {
    public FlutterError(String message) {
        super(message);
    }
}
