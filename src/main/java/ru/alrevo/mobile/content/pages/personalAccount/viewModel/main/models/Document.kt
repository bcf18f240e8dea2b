/*
 * Holds a document type together with whether that document has been loaded.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models

data class Document(
    val type: DocType,
    var isLoaded: Boolean
)
