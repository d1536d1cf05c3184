/*
 * Opens the "ftz.db" greenDAO database and keeps one shared DaoSession. init must run before
 * getDaoSession, which returns null until then.
 */
package com.synotor.ftz.db;

import android.app.Application;

import com.synotor.ftz.db.gen.DaoMaster;
import com.synotor.ftz.db.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DbMaster {

    private static DaoSession daoSession;

    public static void init(Application application){
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(application, "ftz.db") {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // keeps the stored rows: only tables that a raised schema adds are created
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opening writably here creates the file, or runs onUpgrade, during init rather than on
        // first query.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession(){
        return daoSession;
    }
}
