package extensions

import ru.alrevo.BuildConfig

/**
 * Exact, case-sensitive match; "FXTM" does not count.
 */
fun String.isFXTM(): Boolean = this == "fxtm"

/**
 * Skips the block for null and "", but whitespace-only strings still run it.
 */
fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!isNullOrEmpty()) block(this)
}

// Checks the build type name for the China flavour
fun isForChinaBuild(): Boolean = BuildConfig.BUILD_TYPE.contains("china", ignoreCase = true)

// Brand flags of this build
fun isFxtmBuild(): Boolean = false
fun isAlrevoBuild(): Boolean = true
