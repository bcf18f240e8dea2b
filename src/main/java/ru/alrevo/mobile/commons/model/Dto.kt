/*
 * Marker interface that makes implementors Serializable without adding any members.
 */
package ru.alrevo.mobile.commons.model

import java.io.Serializable

interface Dto: Serializable
