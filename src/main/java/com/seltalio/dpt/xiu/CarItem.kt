/*
 * An immutable pairing of a Data list with a Status.
 */
package com.seltalio.dpt.xiu

data class CarItem(
    val data: List<Data>,
    val status: Status
)
