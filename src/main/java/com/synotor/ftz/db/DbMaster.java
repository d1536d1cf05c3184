package com.synotor.ftz.db;

import android.app.Application;

import com.synotor.ftz.db.gen.DaoMaster;
import com.synotor.ftz.db.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DbMaster {

    private static DaoSession daoSession;

    /**
     * Must run before getDaoSession, which returns null until then.
     */
    public static void init(Application application){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "ftz.db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession(){
        return daoSession;
    }
}
