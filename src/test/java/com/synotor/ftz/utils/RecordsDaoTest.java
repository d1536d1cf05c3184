/*
 * Checks RecordsDao's search history per user id: adding a term again moves it to the front, a
 * blank term is not stored, getRecordsByNumber returns at most the given count newest first,
 * deleting one or all affects only the calling user's rows, and the change listener counts each
 * change.
 */
package com.synotor.ftz.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.synotor.ftz.activity.dao.RecordsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Search history: newest first, a repeated search moves to the front, limit, delete, per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordsDaoTest {

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndLimited() {
        RecordsDao dao = new RecordsDao(RuntimeEnvironment.getApplication(), "u1");
        dao.addRecords("自贸区");
        dao.addRecords("RCEP");
        dao.addRecords("关税");
        // Re-adding 自贸区 moves it ahead of 关税 and RCEP and the whitespace-only term is dropped,
        // leaving three entries; a limit of 2 keeps the newest two.
        dao.addRecords("自贸区");
        dao.addRecords("  ");
        assertEquals(Arrays.asList("自贸区", "关税", "RCEP"), dao.getRecordsByNumber(10));
        assertEquals(Arrays.asList("自贸区", "关税"), dao.getRecordsByNumber(2));
    }

    @Test
    public void deleteOneOrAllOfOneUserAndTellTheListener() {
        RecordsDao mine = new RecordsDao(RuntimeEnvironment.getApplication(), "u1");
        RecordsDao other = new RecordsDao(RuntimeEnvironment.getApplication(), "u2");
        final int[] changes = {0};
        mine.setNotifyDataChanged(() -> changes[0]++);
        mine.addRecords("a");
        mine.addRecords("b");
        other.addRecords("a");

        mine.deleteRecord("a");
        assertEquals(Arrays.asList("b"), mine.getRecordsByNumber(10));
        assertEquals(Arrays.asList("a"), other.getRecordsByNumber(10));

        mine.deleteUsernameAllRecords();
        assertEquals(0, mine.getRecordsByNumber(10).size());
        assertEquals(Arrays.asList("a"), other.getRecordsByNumber(10));
        // Four changes on mine: two adds, one single delete and one delete-all; other's add is not
        // counted because no listener was set on that instance.
        assertEquals(4, changes[0]);
    }
}
