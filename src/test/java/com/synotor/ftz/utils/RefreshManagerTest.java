/*
 * Plain JUnit test of RefreshManager with three listeners under different tags. A broadcast skips
 * the listener under the current tag; a keyed call to the page that also implements UpdateFollowed
 * counts one update; after unregistering, a keyed call to that tag reaches nothing.
 */
package com.synotor.ftz.utils;

import static org.junit.Assert.assertEquals;

import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The follow/like bus: a broadcast skips the page that made the change; a keyed call reloads a follow page. */
public class RefreshManagerTest {

    static class Feed implements RefreshListener {
        final List<Object> got = new ArrayList<>();

        @Override
        public void refreshItemData(Object object) {
            got.add(object);
        }
    }

    /**
     * FollowPage extends Feed, so one object counts both refreshItemData and update calls.
     */
    static class FollowPage extends Feed implements UpdateFollowed {
        int updates;

        @Override
        public void update() {
            updates++;
        }
    }

    @Test
    public void broadcastSkipsCurrentTagAndKeyedCallPrefersReload() {
        RefreshManager manager = new RefreshManager();
        Feed current = new Feed();
        Feed other = new Feed();
        FollowPage follow = new FollowPage();
        manager.registerListtener("TJ01", current);
        manager.registerListtener("WZ003_123456", other);
        manager.registerListtener("GZFragment", follow);
        manager.setCurrentTag("TJ01");

        manager.refreshItemData("bean");
        assertEquals(0, current.got.size());
        assertEquals(1, other.got.size());

        manager.refreshItemData("GZFragment", null);
        assertEquals(1, follow.updates);
        // Across the broadcast and the keyed call together, the follow page has received one
        // refreshItemData and one update.
        assertEquals(1, follow.got.size());

        manager.unRegisterListener("WZ003_123456");
        manager.refreshItemData("WZ003_123456", "bean");
        // The count stays at 1 from the broadcast, so the unregistered listener got nothing more.
        assertEquals(1, other.got.size());
    }
}
