package ru.alrevo.mobile.tradingplatform.ui.core
