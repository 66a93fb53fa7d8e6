/*
 * Immutable holder for one car entry with an Int id and a userId, text fields such as chePai,
 * cheXing and vin, an Int newEnergy and a Long roadTime.
 */
package com.seltalio.dpt.xiu

data class Data(
        val brandIcon: String,
        val brandName: String,
        val chePai: String,
        val cheXing: String,
        val distance: String,
        val engineNumber: String,
        val id: Int,
        val isDefault: String,
        val levelId: String,
        val newEnergy: Int,
        val nianKuan: String,
        val paiLiang: String,
        val roadTime: Long,
        val userId: String,
        val vin: String
)
