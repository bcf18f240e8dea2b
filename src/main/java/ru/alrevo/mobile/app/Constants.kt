/*
 * Declares the top-level integer constant UNDEFINED with value -1.
 */
package ru.alrevo.mobile.app

const val UNDEFINED = -1
