/*
 * Tests MatchDataManager, reached through getInstance. It loads a match result from JSON, collects
 * a selection made on a match, and clears all selections. The test registers itself with EventBus
 * so that onEvent records every ArenaMatchChangeEvent posted along the way, which lets the event
 * count and flags be checked.
 */
package com.renvato.telvavex.jike.arena;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvato.telvavex.jike.arena.entity.ArenaMatch;
import com.renvato.telvavex.jike.arena.entity.ArenaMatchResult;
import com.renvato.telvavex.jike.arena.event.ArenaMatchChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchDataManagerTest {
    /**
     * Filled by onEvent while the test is registered; the index checks depend on arrival order.
     */
    private final List<ArenaMatchChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ArenaMatchChangeEvent event) {
        events.add(event);
    }

    /**
     * Builds one match as a JSON object keyed by its id, with a fixed date, time, league and had
     * odds. num is 00 followed by the id, so id 9 gives 009.
     */
    private static String match(int id, String home, String away) {
        return "{\"" + id + "\":{\"id\":" + id + ",\"date\":\"2019-07-22\",\"time\":\"20:00:00\",\"num\":\"00" + id
                + "\",\"h_cn\":\"" + home + "\",\"a_cn\":\"" + away + "\",\"l_cn\":\"中超\",\"score\":\"\",\"danguan\":false,"
                + "\"danguan_had\":false,\"danguan_hhad\":false,\"had\":{\"h\":1.85,\"d\":3.2,\"a\":3.9}}}";
    }

    @Test
    public void selectionsAreCollectedAndClearingTellsEveryMatch() {
        // The JSON lists the two matches as id 9, then id 3.
        JsonObject json = new JsonParser().parse("{\"msg\":{\"datas\":[{\"num\":\"周一\",\"day\":\"2019-07-22\",\"matchs\":["
                + match(9, "上海上港", "北京国安") + "," + match(3, "广州恒大", "山东鲁能") + "]}]}}").getAsJsonObject();
        MatchDataManager manager = MatchDataManager.getInstance();
        manager.setMatchResult(ArenaMatchResult.transform(json));
        List<ArenaMatch> matches = manager.getMatchResult().getData().getDataGroups().get(0).getMatchList();
        // The loaded list puts id 3 first even though the JSON lists 9 first, so later indexes
        // follow the loaded order.
        assertEquals(3, (int) matches.get(0).id);

        // Registered only now, so loading the result above adds nothing to events.
        EventBus.getDefault().register(this);
        // Selects the had home pick at 1.85 on the second loaded match, id 9. It must become the
        // only entry in the manager's selection list and post an event flagged isHad.
        matches.get(1).changeSelect("had,h", 1.85f);
        assertEquals(Collections.singletonList(matches.get(1)), manager.getSelectList());
        assertTrue(events.get(0).isHad);
        manager.clearAllSelected();
        // Unregistered before the count check, so anything posted later is not counted.
        EventBus.getDefault().unregister(this);
        // Three events in all: one from the selection, and one for each of the two matches when
        // clearing.
        assertEquals(3, events.size());
        assertTrue(manager.getSelectList().isEmpty());
    }
}
