/*
 * Lists three document kinds as plain enum constants without data.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

enum class DocType {
    PASSPORT,
    CARD,
    PROOF_OF_RESIDENCE
}
