/*
 * Treats null as false, so only a non-null true returns true.
 */
package ru.alrevo.common.injection

fun Boolean?.isTrue() = this == true
