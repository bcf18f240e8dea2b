package ru.alrevo.personal_account.components.registration.reg_code

/**
 * Where the registration code is sent; the lower-case name is the server's value.
 */
enum class RegCodeThrough {
    SMS,
    EMAIL
}
