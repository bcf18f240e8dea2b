package ru.alrevo.mobile.commons.model

/**
 * Implemented by screens whose paged data can start over.
 */
interface Paginable {

    /**
     * Method to reset screen/fragment/failure pagination data.
     * */
    fun resetPagination()

}
