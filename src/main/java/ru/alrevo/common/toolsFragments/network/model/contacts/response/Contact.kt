/*
 * Holds one support contact entry; every field defaults, and only title may be null.
 */
package ru.alrevo.common.toolsFragments.network.model.contacts.response

data class Contact(val type:String ="",
                   val title:String? ="",
                   val contact: String ="",
                   val address:String="")
