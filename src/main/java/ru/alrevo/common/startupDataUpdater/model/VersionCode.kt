package ru.alrevo.common.startupDataUpdater.model

/**
 * Answer codes of the version check; Gson reads them by name, and a code not listed here is
 * read as null.
 */
enum class VersionCode {
    VERSION_OK,
    VERSION_UPDATE,
    VERSION_DEPRECATED
}
