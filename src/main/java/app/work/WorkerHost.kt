package app.work

import android.content.Context

// Host of the work tasks: the context whose store they read
class WorkerHost(val context: Context) {
    /**
     * Returns the value stored under each item, in order; a missing key gives null.
     */
    fun processItems(items: List<Any?>): List<Any?> {
        val stored = ContextRegistry.get(context).preferences().all
        return items.map { stored[it] }
    }
}
