package com.seltalio.dpt.newpackage.netservice;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Image upload as a Retrofit call, the same endpoint the OkHttp uploads use.
 */
public interface UploadImageService {

    /**
     * Uploads one image part (form field "img"); the answer is
     * {"status":{"succeed":1,..},"url":".."}.
     */
    @Multipart
    @POST("picture/UEuploadParamImg.shtml")
    Observable<String> uploadImage(@Part MultipartBody.Part img);
}
