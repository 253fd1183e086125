// Stand-in for androidx.core (not served on Maven Central): the one member that is called.
package androidx.core.content

import android.content.Context

object ContextCompat {
    /**
     * Always calls Context.getColor (API 23+); AndroidX falls back to Resources below API 23.
     */
    fun getColor(context: Context, id: Int): Int {
        return context.getColor(id)
    }
}
