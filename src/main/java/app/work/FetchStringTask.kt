package app.work

import T6.y_2
import io.sentry.k1_2
import kotlinx.coroutines.CoroutineScope
import q0.f_2
import kotlin.jvm.internal.Ref

// Reads the value stored under the given key and puts it into the result holder
class FetchStringTask(
    private val key: String,
    private val repository: WorkerHost,
    private val resultHolder: Ref.ObjectRef<Any?>
) {
    /**
     * The holder is written only as the last step; if any earlier step throws, it keeps its
     * previous element.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Key of the value to read
        val request = f_2(key)

        // Store bound to the host's context
        val context = repository.context
        // Looked up from the host's context on every call, not cached.
        val registry = ContextRegistry.get(context)

        // Source of the stored values
        val preferences = registry.preferences()

        // Wraps the source together with the requested key
        val task = k1_2(preferences, 29, request)

        // Wait for the value and get the result
        val result = y_2.e(task)

        // Store the result in the result holder
        resultHolder.element = result
    }
}
