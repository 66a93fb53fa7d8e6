package com.seltalio.dpt.utils.room;

import com.seltalio.dpt.bean.Region;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The cached region tree (provinces, cities, districts) in the Region table. Callers replace it
 * whole: deleteAllRegion, then insertAll.
 */
public interface RegionDao {

    Completable insertAll(List<Region> regions);

    Completable deleteAllRegion();

    Single<List<Region>> getAllRegion();

}
