/*
 * Checks the caching of the review repositories by counting the requests that reach the
 * MockWebServer. A call with the flag true goes to the server. A call with the flag false for the
 * same key is answered without a request. A different date or play type counts as a different key.
 * The server starts once per class, so its count is a running total, and each test compares
 * against a baseline taken after its own priming call.
 */
package com.renvato.telvavex.jike.review;

import com.renvato.telvavex.jike.review.data.HistorySameOdds;
import com.renvato.telvavex.jike.review.data.ReviewDataEntity;
import com.renvato.telvavex.jike.review.data.repository.HistorySameOddsModelImpl;
import com.renvato.telvavex.jike.review.data.repository.ReviewDataModelImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;

/** The review cache answers a repeat without asking the server; an evict asks again. */
@RunWith(RobolectricTestRunner.class)
public class ReviewCacheTest {
    private static MockWebServer server;

    @BeforeClass
    public static void startStandIn() {
        server = ApiServer.start().server();
    }

    @Test
    public void todaysDataIsAnsweredFromTheCacheUntilEvicted() {
        ReviewDataModelImpl model = new ReviewDataModelImpl();
        model.getReviewDataEntity(true, "").blockingFirst();
        // The baseline is read after the forced fetch, so requests from earlier tests or from this
        // priming call don't affect the comparison.
        int requests = server.getRequestCount();

        ReviewDataEntity again = model.getReviewDataEntity(false, "").blockingFirst();
        assertEquals(requests, server.getRequestCount());
        // The cached answer is the full entity, with the same four matches the server returned.
        assertEquals(4, again.getResult().getMatch().size());

        model.getReviewDataEntity(true, "").blockingFirst();
        assertEquals(requests + 1, server.getRequestCount());
    }

    @Test
    public void historyIsCachedPerDate() {
        ReviewDataModelImpl model = new ReviewDataModelImpl();
        model.getReviewDataEntity(true, "2026-12-10").blockingFirst();
        int requests = server.getRequestCount();

        // This date differs from the one just primed, so there is no cache entry and one request
        // goes out even with the flag false.
        model.getReviewDataEntity(false, "2026-12-11").blockingFirst();
        assertEquals(requests + 1, server.getRequestCount());
    }

    @Test
    public void sameOddsAreCachedPerMatchAndPlayType() {
        HistorySameOddsModelImpl model = new HistorySameOddsModelImpl();
        model.getHistorySameOddsEntity(70102, "had", true).blockingFirst();
        int requests = server.getRequestCount();

        HistorySameOdds.Entity again = model.getHistorySameOddsEntity(70102, "had", false).blockingFirst();
        assertEquals(requests, server.getRequestCount());
        assertEquals(5, again.getResult().size());

        // Same match id with play type hhad instead of had: this is a separate cache entry and
        // costs one request.
        model.getHistorySameOddsEntity(70102, "hhad", false).blockingFirst();
        assertEquals(requests + 1, server.getRequestCount());
    }
}
