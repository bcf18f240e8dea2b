/*
 * Marker annotation with no parameters and no declared target or retention.
 */
package compose

annotation class DevicePreview
