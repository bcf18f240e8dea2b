/*
 * Holds a list of authors, which starts out empty; it does not implement Dto.
 */
package ru.alrevo.mobile.commons.model.analytics

class AuthorsData {
    var authors: MutableList<Author> = mutableListOf()
}
