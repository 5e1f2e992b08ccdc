/*
 * Gives LimeRequestResponse the shorter name LimeResponse; both name one type.
 */
package uni.UNI2588258

typealias LimeResponse<T> = LimeRequestResponse<T>
