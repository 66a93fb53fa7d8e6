/*
 * Reactive Banner access: writes return Completable and reads return Single lists, split into
 * services and banners.
 */
package com.seltalio.dpt.utils.room;

import com.seltalio.dpt.bean.Banner;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface BannerDao {

    Completable insertAll(List<Banner> posts);

    Completable deleteAllServices();

    Completable deleteAllBanners();

    Single<List<Banner>> getAllServices();

    Single<List<Banner>> getAllBanners();

}
