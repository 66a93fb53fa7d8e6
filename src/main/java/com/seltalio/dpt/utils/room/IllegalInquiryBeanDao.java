/*
 * Reactive IllegalInquiryBean storage: bulk insert as a Completable, plus delete and list-read
 * operations that each take an int id.
 */
package com.seltalio.dpt.utils.room;

import com.seltalio.dpt.bean.car.IllegalInquiryBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface IllegalInquiryBeanDao {

    Completable insertAll(List<IllegalInquiryBean> posts);

    Completable deleteAllIllegalInquiry(int id);

    Single<List<IllegalInquiryBean>> getAllIllegalInquiry(int id);

}
