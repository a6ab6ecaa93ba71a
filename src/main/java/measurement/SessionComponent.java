/*
 * Builds one session tracker from the hub at construction and keeps it.
 */
package measurement;

import components.Component;
import session.SessionHelper;

// Owns the session tracker.
public class SessionComponent extends Component {
    public final SessionHelper tracker;

    public SessionComponent(MeasurementHub hub) {
        super(hub);
        this.tracker = new SessionHelper(hub);
    }
}
