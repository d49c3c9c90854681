/*
 * Robolectric tests of the arena screens, with ApiServer running for the class. The user arena
 * list must hold 14 rows with section titles at positions 0 and 3. A row of the rank fragment must
 * open the user arena.
 */
package com.renvato.telvavex.jike.arena;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /**
     * Under Robolectric a RecyclerView gets no real layout pass. The helper therefore scrolls,
     * measures and lays the list out at 480 by 2000 px so the row's view holder exists before it
     * reads the TextView. A row that is still unbound makes findViewHolderForAdapterPosition
     * return null, and the call fails with NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void userArenaShowsLatestAndPastGuessesUnderSectionTitles() {
        UserArenaActivity arena = Robolectric.buildActivity(UserArenaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserArenaActivity.class)).setup().get();
        RecyclerView list = arena.findViewById(R.id.recyclerView);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("最新竞猜", text(list, 0, R.id.title));
        assertEquals("历史竞猜", text(list, 3, R.id.title));
    }

    @Test
    public void aRankRowOpensTheUserArena() {
        // A plain AppCompatActivity hosts the fragment. commitNow adds the fragment synchronously,
        // so its RecyclerView can be found on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ArenaRankFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("2", text(list, 2, R.id.rank));
        // The click must start UserArenaActivity, which is checked through the Intents recorded by
        // the application's shadow.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(UserArenaActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
