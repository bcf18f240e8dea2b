package ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationSettingOption

/**
 * Репозиторий для работы с опциями настроек уведомлений
 */
interface NotificationSettingRepository {
    /**
     * Загрузка данных из сети
     */
    fun fetch(): Completable

    /**
     * Получение реактивной обертки для слушанья изменений в опциях настроек уведомлений
     */
    fun getAllOptions(): Observable<List<NotificationSettingOption>>

    /**
     * Функция для внесения изменений в опции настроек уведомлений
     *
     * @param id идентификатор настройки уведомлений
     * @param isEnabled состояние - включено или нет
     *
     * @return:
     * true - если изменения были зафиксированы на сервере
     * false - если сервер отменил изменения
     * throws Exception - если возникла ошибка при соединении с сервером
     */
    fun changeSettings(id: String, isEnabled: Boolean): Single<Boolean>
}
