/*
 * Kotlin data class that holds a single integer, succeed.
 */
package com.seltalio.dpt.xiu

data class Status(val succeed: Int)
