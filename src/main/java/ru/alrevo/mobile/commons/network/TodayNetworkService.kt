/*
 * Declares the Retrofit endpoints behind the analytics, company-news, financial-news, currency,
 * calendar and interest-rate features. Each returns an RxJava Observable of a Response envelope
 * around its payload, and no request runs until that Observable is subscribed. Several paths are
 * declared twice as overloads that differ only in which query filters they send, so callers choose
 * a filter set by choosing the overload. List and vararg parameters bound to names ending in []
 * expand into one pair per element, so providers ["a","b"] gives providers[]=a&providers[]=b.
 * Query parameters passed as null, such as the calendar's defaulted start, end and tz, are left
 * out of the URL entirely.
 */
package ru.alrevo.mobile.commons.network

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.mobile.commons.model.alrevo_news.responses.CompanyNewsCategoryData
import ru.alrevo.mobile.commons.model.alrevo_news.responses.CompanyNewsData
import ru.alrevo.mobile.commons.model.alrevo_news.responses.CompanyNewsDetailData
import ru.alrevo.mobile.commons.model.analytics.AnalyticsData
import ru.alrevo.mobile.commons.model.analytics.AuthorsData
import ru.alrevo.mobile.commons.model.analytics.CategoriesData
import ru.alrevo.mobile.commons.model.analytics.detail.NewsDetailData
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.model.cb_rates.CbRateHistoryItem
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.model.fin_news.FinNewsCategoriesData
import ru.alrevo.mobile.commons.model.fin_news.FinNewsLanguagesData
import ru.alrevo.mobile.commons.model.fin_news.FinNewsProvidersData
import ru.alrevo.mobile.commons.model.fin_news.FinancialNewsData
import ru.alrevo.mobile.commons.model.fin_news.FinancialNewsDetailData
import ru.alrevo.mobile.commons.model.interest_rates.InterestRateChartValue
import ru.alrevo.mobile.commons.model.interest_rates.InterestRateDetail
import ru.alrevo.mobile.commons.model.interest_rates.InterestRatesData

/**
 * Retrofit generates the implementation from these annotations, and each relative path resolves
 * against the client's base URL.
 */
interface TodayNetworkService {

    // ********************************* ANALYTICS SECTION ****************************************/
    @GET("analytics/list/")
    fun getAnalyticPosts(@Query("page")page: Int,
                         @Query("pageSize")pageSize: Int): Observable<Response<AnalyticsData>>

    /**
     * Hits the same path as the overload above and adds a categoryId query parameter. Both
     * versions page through results with page and pageSize.
     */
    @GET("analytics/list/")
    fun getAnalyticPosts(@Query("categoryId")categoryId: Int,
                         @Query("page")page: Int,
                         @Query("pageSize")pageSize: Int): Observable<Response<AnalyticsData>>

    /**
     * The post id goes in the query string here, whereas the financial-news detail puts its id in
     * the path.
     */
    @GET("analytics/item/")
    fun getPostDetail(@Query("id") id: Int): Observable<Response<NewsDetailData>>

    @GET("analytics/currency/")
    fun getCbRates(): Observable<Response<List<CbRate>>>

    /**
     * Retrofit turns each argument into text with toString, so isRealDate is sent as true or false
     * and the period is passed through as given.
     */
    @GET("analytics/currency/rate/history/")
    fun getCbRateHistory(@Query("fromCurrency") currency: String,
                         @Query("interval")period: String,
                         @Query("isRealDate")isRealDate: Boolean): Observable<Response<List<CbRateHistoryItem>>>

    @GET("analytics/author/list/")
    fun getAuthors(): Observable<Response<AuthorsData>>

    @GET("analytics/category/list/")
    fun getCategories(): Observable<Response<CategoriesData>>

    /* -------------------------- Company News ------------------------------------ */
    @GET("company_news/list/")
    fun getCompanyNews(@Query("categoryId") categoryId: Int,
                       @Query("page") page: Int,
                       @Query("pageSize") pageSize: Int): Observable<Response<CompanyNewsData>>

    @GET("company_news/item/")
    fun getCompanyNewsDetail(@Query("id") id: Int): Observable<Response<CompanyNewsDetailData>>

    @GET("company_news/category/list/")
    fun getCompanyNewsCategories(): Observable<Response<CompanyNewsCategoryData>>

    // ********************************* FINANCIAL_NEWS SECTION ****************************************/

    @GET("analytics/financial_news/")
    fun getFinancialNews(@Query("page") page: Int,
                         @Query("pageSize") pageSize: Int): Observable<Response<FinancialNewsData>>

    /**
     * This is the filtered overload. An empty list contributes no pair for its name, so an empty
     * filter drops out of the query instead of sending a blank value.
     */
    @GET("analytics/financial_news/")
    fun getFinancialNews(@Query("page") page: Int,
                         @Query("pageSize") pageSize: Int,
                         @Query("providers[]") providers: List<String>,
                         @Query("categories[]") categories: List<Int>,
                         @Query("langs[]") langs: List<String>): Observable<Response<FinancialNewsData>>

    /**
     * newsId is a Long, unlike the Int ids of the other detail calls. Retrofit substitutes it into
     * the {id} segment.
     */
    @GET("analytics/financial_news/{id}/")
    fun getFinancialNewsDetail(@Path("id") newsId: Long): Observable<Response<FinancialNewsDetailData>>

    @GET("analytics/financial_news/providers/")
    fun getFinancialNewsProviders(): Observable<Response<FinNewsProvidersData>>

    /**
     * With vararg, callers can list providers inline. Kotlin hands them over as an array, which
     * Retrofit expands the same way as a list.
     */
    @GET("analytics/financial_news/categories/")
    fun getFinNewsCategories(@Query("providers[]") vararg providers: String ): Observable<Response<FinNewsCategoriesData>>

    /**
     * This overload narrows the categories by languages as well as providers. Each list is
     * expanded element by element.
     */
    @GET("analytics/financial_news/categories/")
    fun getFinNewsCategories(@Query("providers[]") providers: List<String>,
                                 @Query("langs[]") langs: List<String>): Observable<Response<FinNewsCategoriesData>>

    /**
     * This mirrors the categories lookup, but it returns the languages available for the given
     * providers.
     */
    @GET("analytics/financial_news/langs/")
    fun getFinNewsLanguages(@Query("providers[]") vararg providers: String ): Observable<Response<FinNewsLanguagesData>>

    /**
     * This overload narrows the languages by both providers and category ids.
     */
    @GET("analytics/financial_news/langs/")
    fun getFinNewsLanguages(@Query("providers[]") providers: List<String>,
                            @Query("categories[]") categories: List<Int>): Observable<Response<FinNewsLanguagesData>>

    // ********************************* Calendar Events SECTION ****************************************/
    /**
     *Fxstreet Calendar
     */
    @GET("informer/fxstreet/news/")
    fun getCalendarEvents(@Query("period") period: String,
                          @Query("start") start: String? = null,
                          @Query("end") end: String? = null,
                          @Query("country") country: String,
                          @Query("volatility") volatility: String,
                          @Query("tz") timZone: String? = null): Observable<Response<List<CalendarEvent>>>

    // ********************************* Interest Rates SECTION ****************************************/
    /**
     *Fxstreet Interest Rates
     */
    @GET("informer/fxstreet/rates/")
    fun getPercentRates(): Observable<Response<List<InterestRatesData>>>

    /**
     * The interest-rate detail is fetched from the calendar's news-event path, keyed by a string
     * event id that fills the {id} segment.
     */
    @GET("informer/fxstreet/news/event/{id}/")
    fun getPercentRateDetail(@Path("id") eventId: String): Observable<Response<InterestRateDetail>>

    /**
     * The string id is URL-encoded into the final path segment, and the chart values come back as
     * a list.
     */
    @GET("informer/fxstreet/rates/history/chart/{id}")
    fun getPercentRateChartValues(@Path("id") eventId: String): Observable<Response<List<InterestRateChartValue>>>
}
