/*
 * Two parcelable order-execution modes: Market, a singleton with no data, and Instant, which
 * carries an optional Decimal0f deviation. Each exposes its creator through a static CREATOR field
 * so the Android runtime can rebuild it from a parcel.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import android.os.Parcel
import android.os.Parcelable
import org.decimal4j.immutable.Decimal0f

sealed class OrderExecution : Parcelable {

    object Market : OrderExecution(), Parcelable {

        @JvmField
        val CREATOR: Parcelable.Creator<Market> = Creator()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int; createFromParcel reads it back, so both sides must change together.
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<Market> {

            override fun createFromParcel(parcel: Parcel): Market {
                parcel.readInt()
                return Market
            }

            override fun newArray(size: Int) = arrayOfNulls<Market>(size)
        }
    }

    data class Instant(val deviation: Decimal0f?) : OrderExecution(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(deviation)
        }

        class Creator : Parcelable.Creator<Instant> {

            override fun createFromParcel(parcel: Parcel): Instant {
                // readSerializable returns null when null was written, so a missing deviation
                // survives the round trip.
                return Instant(parcel.readSerializable() as Decimal0f?)
            }

            override fun newArray(size: Int) = arrayOfNulls<Instant>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instant> = Creator()
        }
    }
}
