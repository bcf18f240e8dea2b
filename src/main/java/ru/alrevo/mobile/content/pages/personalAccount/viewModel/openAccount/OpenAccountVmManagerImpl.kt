package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount
