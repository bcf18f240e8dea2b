/*
 * Carries a leverage value, account number and platform type through an Android Parcel, reading
 * fields back in the order they were written.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

import android.os.Parcel
import android.os.Parcelable

data class LeverageData(val leverage: Int, val accNumber: String, val platformType: String) : IConfirmationCodeData {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order int, string, string must match createFromParcel exactly, or the values are read
     * into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(leverage)
        out.writeString(accNumber)
        out.writeString(platformType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LeverageData> = object : Parcelable.Creator<LeverageData> {
            override fun createFromParcel(`in`: Parcel): LeverageData {
                return LeverageData(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<LeverageData?> {
                return arrayOfNulls(size)
            }

        }

    }

}
