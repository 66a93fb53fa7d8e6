/*
 * Records user behavior events as LitePal Behavior rows and reads them back. saveBehavior fills a
 * row from its arguments, stored user preferences and the session uid, then returns the new row
 * id. Passing that id to updateBehavior later stamps an exit time and marks the row OUT.
 */
package com.seltalio.dpt.dao.util

import android.content.Context
import android.text.TextUtils
import com.seltalio.dpt.SeltalioOwnApp
import com.seltalio.dpt.bean.SESSION
import com.seltalio.dpt.dao.entity.Behavior
import com.seltalio.dpt.dao.entity.BehaviorName
import org.litepal.LitePal
import java.text.SimpleDateFormat
import java.util.Date

fun saveBehavior(behaviorStr: BehaviorName, path: String, name: String, outDate: Boolean, other: String): Long {
    println(behaviorStr.name)
    // Locking on the Behavior class runs concurrent saves one at a time, so the id read after
    // save() belongs to this row.
    synchronized(Behavior::class.java) {
        val behavior = Behavior()
        val userInfo = SeltalioOwnApp.sContent.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        behavior.behavior = behaviorStr.name
        behavior.path = path
        behavior.name = name
        behavior.source = userInfo.getString("channel", "xiuxiu")
        behavior.deviceModel = userInfo.getString("phone_status", "")
        behavior.deviceId = userInfo.getString("DeviceId", "")
        behavior.systemVersion = "V3.5.1"
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        behavior.inDate = sdf.format(Date())
        // With outDate false the exit time stays empty until updateBehavior fills it.
        behavior.outDate = if (outDate) sdf.format(Date()) else ""
        behavior.status = 0
        behavior.uid = if (TextUtils.isEmpty(SESSION.getInstance().uid)) "" else SESSION.getInstance().uid
        behavior.other = other
        behavior.save()
        return behavior.id
    }
}


fun updateBehavior(id: Long) {
    // When no row has this id, the null check below skips the update.
    val behavior = LitePal.find(Behavior::class.java, id)
    if(null != behavior){
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        behavior.outDate = sdf.format(Date())
        behavior.behavior = BehaviorName.OUT.name
        behavior.update(id)
    }
}

fun selectBehavior(isUpdate: Boolean): List<Behavior> {
    // true selects rows with status 1, and false selects status 0, the value saveBehavior writes.
    return LitePal.where("status = ? ", if (isUpdate) "1" else "0").find(Behavior::class.java)
}

fun uploadBehaviors(behaviors: List<Behavior>) {

}
