package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

import common.MetadataWriter;
import workers.WorkerPool;

// The user metadata of a crash session; userId is marked while its change is not yet on disk.
public class MetadataStore {
    public final String sessionId;
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final WorkerPool workers;
    public final MetadataWriter writer;

    public MetadataStore(String sessionId, MetadataWriter writer, WorkerPool workers) {
        this.sessionId = sessionId;
        this.writer = writer;
        this.workers = workers;
    }
}
