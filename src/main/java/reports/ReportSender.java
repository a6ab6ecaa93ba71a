package reports;

import delivery.TransportHandle;

// Sends crash reports through its transport.
public class ReportSender {
    public final TransportHandle transport;

    public ReportSender(TransportHandle transport) {
        this.transport = transport;
    }
}
