/*
 * Room database exposing the Banner, Region and IllegalInquiryBean DAOs. getInstance keeps one
 * shared instance, built on first call from the application context;
 * fallbackToDestructiveMigration drops and recreates the tables when no migration covers a version
 * change.
 */
package com.seltalio.dpt.utils.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {

    public abstract BannerDao bannerDao();

    public abstract RegionDao regionDao();

    public abstract IllegalInquiryBeanDao illegalInquiryDao();

    private static AppDataBase appDataBase;

    public static AppDataBase getInstance(Context context) {
        if (appDataBase == null) {
            synchronized (AppDataBase.class) {
                if (appDataBase == null) {
                    // The application context is used so the singleton does not hold on to an
                    // Activity passed in by the caller.
                    appDataBase = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class, "database_name")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return appDataBase;
    }

}
