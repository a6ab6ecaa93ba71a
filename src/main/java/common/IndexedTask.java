/*
 * Only kind 0 is supported; any other kind throws. Under the user id reference's lock, run reads
 * the id and clears its mark, then writes the id outside that lock.
 */
package common;

import metadata.MetadataStore;

// A task selected by kind; kind 0 writes the store's changed user id to disk.
public class IndexedTask implements Runnable {
    public final int kind;
    public final MetadataStore store;

    public IndexedTask(int kind, MetadataStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        String userId;
        synchronized (store.userId) {
            if (!store.userId.isMarked()) {
                // An unmarked reference means no change is waiting, so nothing is written.
                return;
            }
            userId = store.userId.getReference();
            store.userId.set(userId, false);
        }
        store.writer.writeUserId(store.sessionId, userId);
    }
}
