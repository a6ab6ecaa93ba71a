package dispatch;

// An event handed to the handlers of an EventDispatcher.
public class DispatchEvent {
}
