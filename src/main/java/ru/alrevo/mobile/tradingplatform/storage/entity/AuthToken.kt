package ru.alrevo.mobile.tradingplatform.storage.entity
