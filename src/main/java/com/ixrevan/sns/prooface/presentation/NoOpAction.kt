/*
 * Function object that does nothing when invoked, for empty () -> Unit callbacks.
 */
package com.ixrevan.sns.prooface.presentation

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
