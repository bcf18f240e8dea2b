/*
 * Holds the attributes of an XML element named Add, which Simple XML reads into the backing
 * fields; an attribute that is missing keeps its default, so success stays false and the strings
 * stay empty.
 */
package ru.alrevo.payment.model.network.response.payture

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * With strict false, attributes or child elements not mapped here are ignored and do not fail the
 * read.
 */
@Root(name = "Add", strict = false)
data class PaytureResponse @JvmOverloads constructor(
        @field:Attribute(name = "VWUserLgn", required = false)
        var vWUserLgn: String = "",
        @field:Attribute(name = "Success", required = false)
        var success: Boolean = false,
        @field:Attribute(name = "CardName", required = false)
        internal var cardName: String = "",
        @field:Attribute(name = "CardId", required = false)
        internal var cardId: String = "",
        @field:Attribute(name = "ErrCode", required = false)
        var errCode: String = ""
)
