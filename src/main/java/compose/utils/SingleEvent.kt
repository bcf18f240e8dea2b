/*
 * Defines the default SingleClick gap, in milliseconds, between accepted clicks.
 */
package compose.utils

const val DEFAULT_DELAY_MILLIS = 500L
