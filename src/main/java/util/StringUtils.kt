package util

/** Short labels for ids shown on annotated frames. */
object StringUtils {
    /** The first 8 characters of an id (a UUID's first group). */
    fun formatId(id: String): String = id.take(8)
}
