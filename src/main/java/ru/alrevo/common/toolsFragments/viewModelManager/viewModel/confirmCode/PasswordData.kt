/*
 * Carries a password, account number and platform type through an Android Parcel, reading fields
 * back in the order they were written.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

import android.os.Parcel
import android.os.Parcelable

data class PasswordData(val password: String, val accNumber: String, val platformType: String) : IConfirmationCodeData {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings must be read in this same order, since a Parcel has no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        out.writeString(accNumber)
        out.writeString(platformType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PasswordData> = object : Parcelable.Creator<PasswordData> {
            override fun createFromParcel(`in`: Parcel): PasswordData {
                return PasswordData(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<PasswordData?> {
                return arrayOfNulls(size)
            }

        }

    }

}
