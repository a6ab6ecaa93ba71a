package sinks;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import events.Event;

// Delivers events into a queue that its consumer takes them from.
public class EventSink {
    public final BlockingQueue<Event> delivered = new LinkedBlockingQueue<>();

    public void deliver(Event event) {
        delivered.add(event);
    }
}
