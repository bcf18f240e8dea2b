/*
 * Email check result: a validity flag with text and error strings, empty by default.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

class EmailValidationResponse {
    var isValid = false
    var text: String = ""
    var error: String = ""
}
