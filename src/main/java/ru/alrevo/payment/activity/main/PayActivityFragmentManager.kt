/*
 * Holds payment flow state built from an ActivityViewModel: the selected payment type, starting at
 * the model's first type, and a flag for whether a cards list exists. It creates calculation and
 * add-card fragments. The companion maps a fragment class simple name to one of four ids.
 */
package ru.alrevo.payment.activity.main

import ru.alrevo.payment.fragment.AddCardFragment
import ru.alrevo.payment.fragment.CalculateFragment
import ru.alrevo.payment.model.network.response.PaymentData
import ru.alrevo.payment.model.view_model.ActivityViewModel
import ru.alrevo.payment.model.view_model.PaymentType

class PayActivityFragmentManager(private val model: ActivityViewModel) {
    /**
     * Throws if the model's type list is empty or its first entry is not a PaymentType.
     */
    var currentType: PaymentType = model.types[0] as PaymentType
    var hasCardListFragment = false

    fun getCalcFragment(): CalculateFragment {
        // The calculation fragment is built for whichever type is current when called.
        return CalculateFragment.newInstance(currentType.typeName)
    }

    fun getCardFragment(): AddCardFragment {
        return AddCardFragment.newInstance()
    }

    fun getFragmentData(): PaymentData = model.paymentData

    companion object {
        private const val PASSPORT_PREVIEW = "PassportPreviewFragment"
        private const val CARD_BACK_SIDE = "CardBackSideFragment"
        private const val CARD_BACK_SIDE_PREVIEW = "CardBackSidePreviewFragment"
        private const val CARD_FRONT_SIDE = "CardFrontSideFragment"
        private const val CARD_FRONT_SIDE_PREVIEW = "CardFrontSidePreviewFragment"
        private const val PASS_PHOTO_FRAG = "PassportPhotoFragment"

        fun getFragmentTag(fragmentName: String): FragmentIds {
            // Example: "CardBackSidePreviewFragment" maps to PHOTO_PREVIEW, "AddCardFragment" to
            // NEW_CARD, and any unlisted name, such as "DocUploadFragment", falls through to
            // CALCULATE.
            return if (fragmentName == FragmentIds.CARDS_LIST.fragmentName) FragmentIds.CARDS_LIST
            else if (fragmentName == FragmentIds.NEW_CARD.fragmentName) FragmentIds.NEW_CARD
            else if (
                fragmentName == PASS_PHOTO_FRAG ||
                fragmentName == CARD_BACK_SIDE ||
                fragmentName == CARD_FRONT_SIDE ||
                fragmentName == PASSPORT_PREVIEW ||
                fragmentName == CARD_BACK_SIDE_PREVIEW ||
                fragmentName == CARD_FRONT_SIDE_PREVIEW
            )
                FragmentIds.PHOTO_PREVIEW
            else FragmentIds.CALCULATE
        }
    }

    /**
     * Each fragmentName equals a fragment class simple name, except PHOTO_PREVIEW, which stands
     * for all six photo and preview fragments.
     */
    enum class FragmentIds(val fragmentName: String) {
        CALCULATE("CalculateFragment"),
        CARDS_LIST("CardsListFragment"),
        NEW_CARD("AddCardFragment"),
        PHOTO_PREVIEW("BasePreviewFragment")
    }
}
