/*
 * Describes a stock subscription and carries it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so the two must be changed together. Enums are written as their constant
 * names. Each nullable field is preceded by an int flag: 0 for null, 1 for present. The companion
 * CREATOR is what the Parcelable framework looks up to rebuild instances.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StockSubscription(
    val id: Long,
    val name: String,
    val period: StockSubscriptionPeriod,
    val periodCustom: Long?,
    val freePeriod: StockSubscriptionPeriod?,
    val freePeriodCustom: Long?,
    val price: Double,
    val priceCurrency: String,
    val imageUrl: String,
    val symbolsAmount: Long,
    val status: Status,
    val dateExpire: String,
    val control: Control
) : Parcelable {

    enum class Status {
        ACTIVE,
        SUSPENDED,
        NOT_ACTIVE
    }

    enum class Control {
        FULL,
        UNSUBSCRIBE,
        VIEW
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(period.name)

        // Flag 0 means null and no value follows. Flag 1 is followed by the long, so periodCustom
        // = 30 writes 1 and then 30.
        if (periodCustom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(periodCustom)
        }

        if (freePeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(freePeriod.name)
        }

        if (freePeriodCustom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(freePeriodCustom)
        }

        dest.writeDouble(price)
        dest.writeString(priceCurrency)
        dest.writeString(imageUrl)
        dest.writeLong(symbolsAmount)

        dest.writeString(status.name)
        dest.writeString(dateExpire)
        dest.writeString(control.name)
    }

    class Creator : Parcelable.Creator<StockSubscription> {
        override fun createFromParcel(source: Parcel): StockSubscription {
            val id: Long = source.readLong()
            val name: String? = source.readString()
            // valueOf throws IllegalArgumentException if the name matches no constant, and !!
            // throws if the string read back is null.
            val period = StockSubscriptionPeriod.valueOf(source.readString()!!)

            // Reads the flag written before periodCustom. The long is read only when the flag is
            // nonzero, which keeps every later read aligned with what was written.
            val periodCustom: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }

            val freePeriod: StockSubscriptionPeriod? = if (source.readInt() == 0) {
                null
            } else {
                StockSubscriptionPeriod.valueOf(source.readString()!!)
            }

            val freePeriodCustom: Long? = if (source.readInt() == 0) {
                null
            } else {
                source.readLong()
            }

            val price: Double = source.readDouble()
            val priceCurrency: String? = source.readString()
            val imageUrl: String? = source.readString()
            val symbolsAmount: Long = source.readLong()

            val status = Status.valueOf(source.readString()!!)
            val dateExpire: String? = source.readString()
            val control = Control.valueOf(source.readString()!!)
            // Each field asserted with !! throws NullPointerException if the parcel held a null
            // string in that position.
            return StockSubscription(
                id,
                name!!,
                period,
                periodCustom,
                freePeriod,
                freePeriodCustom,
                price,
                priceCurrency!!,
                imageUrl!!,
                symbolsAmount,
                status,
                dateExpire!!,
                control
            )
        }

        override fun newArray(size: Int): Array<StockSubscription?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StockSubscription> = Creator()
    }
}
