// Stand-in for koptional (not served by any registry): a value that is there (Some) or not (None),
// written from what the app calls of it.
package com.gojuno.koptional

sealed class Optional<out T : Any> {

    /** The value, or null for [None]. */
    abstract fun toNullable(): T?

    /** The value, or null for [None]; lets `val (value) = optional` destructure it. */
    abstract operator fun component1(): T?
}

data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
    override fun toString() = "Some($value)"
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
    override fun component1(): Nothing? = null
    override fun toString() = "None"
}

/** [Some] holding this value, or [None] when it is null. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)

/** The same as the member; callers also import it by this name. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T : Any> Optional<T>.toNullable(): T? = toNullable()
