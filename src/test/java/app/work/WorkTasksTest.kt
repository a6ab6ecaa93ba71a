/*
 * Runs FetchStringTask, FetchStringWorker and BatchDispatchTask as suspending calls inside
 * runBlocking against a WorkerHost over the app's default shared preferences. The init block
 * stores "token" as "abc" before each test, and "missing" is never written. Single fetches report
 * through a Ref.ObjectRef holder, while the batch returns its list directly.
 */
package app.work

import android.preference.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class WorkTasksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = WorkerHost(app)

    init {
        // commit() writes synchronously, so the value is readable before any test body runs.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "abc").commit()
    }

    @Test
    fun fetchStringTaskReadsTheStoredValue() = runBlocking {
        val holder = Ref.ObjectRef<Any?>()
        FetchStringTask("token", host, holder)(this)
        assertEquals("abc", holder.element)
        // Reusing the holder checks that a missing key overwrites "abc" with null instead of
        // leaving the old value.
        FetchStringTask("missing", host, holder)(this)
        assertNull(holder.element)
    }

    @Test
    fun fetchStringWorkerReadsTheStoredValue() = runBlocking {
        val holder = Ref.ObjectRef<Any?>()
        FetchStringWorker("token", host, holder)(this)
        assertEquals("abc", holder.element)
    }

    @Test
    fun batchDispatchTaskReturnsTheHostsResult() = runBlocking {
        // Results follow the order of the keys, with null in the slot for the key that is not
        // stored.
        assertEquals(listOf("abc", null), BatchDispatchTask(host, listOf("token", "missing"))(this))
    }
}
