package ru.alrevo.mobile.tradingplatform.ui.order.view
