package app.work

import T6.y_2
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.CoroutineScope
import q0.f_2
import kotlin.jvm.internal.Ref

// Reads the value stored under the given key and puts it into the result holder
class FetchStringWorker(
    private val key: String,
    private val repository: WorkerHost,
    private val resultHolder: Ref.ObjectRef<Any?>
) {
    /**
     * The result is assigned only after the value arrives; an exception from any step leaves the
     * holder untouched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Key of the value to read
        val request = f_2(key)

        // Store bound to the host's context
        val context = repository.context
        // Resolved from the host's context each time invoke runs.
        val registry = ContextRegistry.get(context)

        // Source of the stored values
        val preferences = registry.preferences()

        // Wraps the source together with the requested key
        val task = c_2(preferences, 29, request)

        // Wait for the value and get the result
        val result = y_2.e(task)

        // Store the result in the result holder
        resultHolder.element = result
    }
}
