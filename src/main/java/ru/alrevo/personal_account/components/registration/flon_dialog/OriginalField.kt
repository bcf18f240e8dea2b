package ru.alrevo.personal_account.components.registration.flon_dialog

/**
 * The fields of the original (Latin) name dialog.
 */
enum class OriginalField {
    NAME,
    LAST_NAME
}
