package ru.alrevo.mobile.tradingplatform.featuretoggle.view
