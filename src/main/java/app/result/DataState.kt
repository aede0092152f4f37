/*
 * A view model emits one of these per request. Because R is covariant, the Nothing-typed Initial,
 * Empty and Error fit any DataState<T>, and a when over the sealed class can cover every case
 * without an else branch.
 */
package app.result

/**
 * The state of one load, insert or delete. Initial and Empty carry no data and are singletons, so
 * Kotlin emits them as values. The data states compare by their data only, and each is its own
 * type, so Loaded, InsertLoaded and Deleted with the same data never equal each other.
 */
sealed class DataState<out R> {
    object Initial : DataState<Nothing>()

    object Empty : DataState<Nothing>()

    data class Loaded<out T>(val data: T) : DataState<T>()

    data class InsertLoaded<out T>(val data: T) : DataState<T>()

    data class Deleted<out T>(val data: T) : DataState<T>()

    /** Exception does not override equals, so two Errors are equal only with the same exception object. */
    data class Error(val exception: Exception) : DataState<Nothing>()
}
