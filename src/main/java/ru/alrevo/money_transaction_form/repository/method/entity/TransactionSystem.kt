package ru.alrevo.money_transaction_form.repository.method.entity

/**
 * The payment system chosen for the current transfer. Nothing reads its details yet, so it holds
 * none.
 */
class TransactionSystem
