/*
 * Keeps one shared set of Retrofit clients, one per backend base URL, each with the RxJava2 call
 * adapter so Request methods can return Rx types. Each client's Request proxy is built once, when
 * the single instance is constructed, so every caller of instance shares the same clients. The
 * companion getter creates that instance lazily on first access.
 */
package com.seltalio.dpt.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Six clients are built eagerly in the constructor, so the first instance access pays for all of
 * them.
 */
class NetWorkerManager {
    // 主后台
    private val baseRetrofit = Retrofit.Builder().baseUrl("https://app.store.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    /**
     * create builds a proxy implementing Request whose relative paths resolve against this
     * client's base URL.
     */
    private val baseRequest = baseRetrofit.create(Request::class.java)

    /**
     * Retrofit requires a base URL ending in a slash; relative Request paths are appended under
     * the pdd/ segment.
     */
    private val newBaseRetrofit = Retrofit.Builder().baseUrl("https://api.store.example/pdd/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    private val newBaseRequest = newBaseRetrofit.create(Request::class.java)

    private val h5Retrofit = Retrofit.Builder().baseUrl("https://image.store.example/sx/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    private val h5Request = h5Retrofit.create(Request::class.java)

    private val newShareRetrofit = Retrofit.Builder().baseUrl("https://share.store.example/h5/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    private val newShareRequest = newShareRetrofit.create(Request::class.java)

    /**
     * Same host and prefix as newBaseRetrofit, but paths resolve one segment deeper, under news/.
     */
    private val newsRetrofit = Retrofit.Builder().baseUrl("https://api.store.example/pdd/news/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    private val newsRequest = newsRetrofit.create(Request::class.java)

    private val webRetrofit = Retrofit.Builder().baseUrl("https://app.store.example/xiuxiu_web/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    private val webRequest = webRetrofit.create(Request::class.java)

    companion object {

        private var netWorkerManager: NetWorkerManager? = null

        val instance: NetWorkerManager?
            get() {
                // Double-checked locking: the unlocked check skips synchronization once the
                // instance exists, and the check inside the lock stops two threads that both saw
                // null from each building one.
                if (netWorkerManager == null) {
                    synchronized(NetWorkerManager::class.java) {
                        if (netWorkerManager == null) {
                            netWorkerManager = NetWorkerManager()
                        }
                    }
                }
                // Although typed nullable, the value is non-null once the lines above have run.
                return netWorkerManager
            }
    }
}
