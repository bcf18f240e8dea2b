/*
 * Carries three optional string navigation arguments for the instrument selection screen and
 * converts them to and from a Bundle or a SavedStateHandle. Every conversion uses the same three
 * keys, so a value written by toBundle or toSavedStateHandle is read back under the same name by
 * the matching from method. An absent key and a stored null both come back as null.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * @param categoryId      Идентификатор категории инструментов.
 * @param sortId          Идентификатор сортировки.
 * @param accountId       Идентификатор счета.
 */
data class InstrumentSelectFragmentArgs(
    val categoryId: String? = null,
    val sortId: String? = null,
    val accountId: String? = null,
) : NavArgs {
    /**
     * Every field is written, nulls included, so all three keys are present in the result and
     * fromBundle reads a null field back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("sortId", this.sortId)
        result.putString("accountId", this.accountId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("categoryId", this.categoryId)
        result.set("sortId", this.sortId)
        result.set("accountId", this.accountId)
        return result
    }

    companion object {
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstrumentSelectFragmentArgs {
            // Uses this class's loader when the bundle unparcels its values on the first read.
            bundle.setClassLoader(InstrumentSelectFragmentArgs::class.java.classLoader)
            val __categoryId: String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
            } else {
                __categoryId = null
            }
            val __sortId: String?
            if (bundle.containsKey("sortId")) {
                __sortId = bundle.getString("sortId")
            } else {
                __sortId = null
            }
            val __accountId: String?
            if (bundle.containsKey("accountId")) {
                __accountId = bundle.getString("accountId")
            } else {
                __accountId = null
            }
            return InstrumentSelectFragmentArgs(__categoryId, __sortId, __accountId)
        }

        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstrumentSelectFragmentArgs {
            val __categoryId : String?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
            } else {
                __categoryId = null
            }
            val __sortId : String?
            if (savedStateHandle.contains("sortId")) {
                __sortId = savedStateHandle["sortId"]
            } else {
                __sortId = null
            }
            val __accountId : String?
            if (savedStateHandle.contains("accountId")) {
                __accountId = savedStateHandle["accountId"]
            } else {
                __accountId = null
            }
            return InstrumentSelectFragmentArgs(__categoryId, __sortId, __accountId)
        }
    }
}
