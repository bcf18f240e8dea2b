/*
 * Gives Decimal a format() that returns its plain toString() text.
 */
package ru.alrevo.core

import org.decimal4j.api.Decimal

fun Decimal<*>.format(): String = this.toString()
