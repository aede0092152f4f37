/*
 * Sends tagged messages and throwables to android.util.Log at info, debug or error level, through
 * one object that Kotlin and Java callers reach under several names.
 */
package logging

import android.util.Log

/**
 * The app's one logger. Its callers name it in several shapes (an object, a companion, an
 * instance, static calls from Java), so it answers to each of them.
 */
object Logger {
    @JvmField val Companion = this
    @JvmField val instance = this

    /**
     * Anonymous classes have an empty simple name, so their tag falls back to the full class name,
     * package included.
     */
    @JvmStatic fun tag(any: Any): String = any.javaClass.simpleName.ifEmpty { any.javaClass.name }
    @JvmStatic fun tagOf(any: Any): String = tag(any)
    @JvmStatic fun getTag(any: Any): String = tag(any)
    @JvmStatic fun getInstance(any: Any): String = tag(any)

    @JvmStatic fun log(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }
    @JvmStatic fun log(tag: String, e: Throwable) { Log.e(tag, e.message, e) }
    @JvmStatic fun error(tag: String, e: Throwable) = log(tag, e)
    @JvmStatic fun exception(tag: String, e: Throwable) = log(tag, e)
    @JvmStatic fun logError(tag: String, e: Throwable) = log(tag, e)
}
