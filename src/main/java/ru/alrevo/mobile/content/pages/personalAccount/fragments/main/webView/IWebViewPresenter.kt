/*
 * Marker interface for the web view presenter; it declares no members.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView

interface IWebViewPresenter
