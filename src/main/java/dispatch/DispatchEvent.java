package dispatch;

// An event handed to the handlers of an EventDispatcher.
public class DispatchEvent {
    public final String name;
    public final Object data;

    public DispatchEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
