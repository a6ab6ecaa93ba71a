// Stand-in for the messaging plugin's background service: its handler c0 takes message intents for the app's background side.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final Handler c0 = new Handler();

    public static class Handler {
        // The intents handed on, in order.
        public final List<Intent> a = new ArrayList<>();

        public void F(Intent intent, CountDownLatch latch) {
            synchronized (a) {
                a.add(intent);
            }
            latch.countDown();
        }
    }
}
