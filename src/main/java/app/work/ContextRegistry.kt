package app.work

import android.content.Context
import android.content.SharedPreferences

// Store bound to a context, backed by the context's default SharedPreferences
class ContextRegistry private constructor(private val context: Context) {
    // Source of the stored values
    fun preferences(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun get(context: Context) = ContextRegistry(context)
    }
}
