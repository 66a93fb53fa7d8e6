package com.seltalio.dpt.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service used by UpdateManagerQz (and created per base URL by NetWorkerManager).
 */
public interface Request {

    /**
     * Streams the file at fileName, relative to the Retrofit base URL (for the installer,
     * "https://partsmall.example/app/" + the .apk file name).
     */
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String fileName);
}
