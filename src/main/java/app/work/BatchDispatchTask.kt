package app.work

import kotlinx.coroutines.CoroutineScope

// Passes the list to the host and returns its result
class BatchDispatchTask(
    private val repository: WorkerHost,
    private val items: List<Any?>
) {
    /**
     * Returns the host's result unchanged; the list is passed as given.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return repository.processItems(items)
    }
}
