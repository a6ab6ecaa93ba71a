package dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import functional.ValueConsumer;

// Hands each dispatched event to every handler, in the order they were added.
public class EventDispatcher {
    public final List<ValueConsumer> handlers = new CopyOnWriteArrayList<>();

    public void dispatch(DispatchEvent event) {
        for (ValueConsumer handler : this.handlers) {
            handler.accept(event);
        }
    }
}
