/*
 * Runs Network against ApiServer. A logged-in user's detail request passes through the app's
 * Retrofit service and Gson adapters. A service interface declared in the test is built by
 * obtainRetrofitService and then returned again from its cache. A request with an unknown token
 * fails in a way HttpError can read. logIn swaps User's static current user, whose token the
 * requests carry.
 */
package com.renvato.telvavex.jike.network;

import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.model.Result;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.user.data.UserResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import io.reactivex.Observable;
import retrofit2.http.GET;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void startStandIn() {
        ApiServer.start();
    }

    /** Reads the user detail's expiration as a Date, which the app's Gson parses as "yyyy-MM-dd HH:mm:ss". */
    interface DetailDates {
        /**
         * This path is resolved against the base URL passed to obtainRetrofitService.
         */
        @GET("user/detail/")
        Observable<Dates> detail();
    }

    /**
     * Only data.expiration is declared here, and Gson skips the fields this class does not
     * declare.
     */
    static class Dates extends Result {
        Data data;

        static class Data {
            Date expiration;
        }
    }

    /**
     * Replaces User's current user. Only the id and token vary between tests.
     */
    private static void logIn(String userId, String token) {
        UserResult.Data data = new UserResult.Data();
        data.userid = userId;
        data.key = token;
        User.changeCurrentUser(data, "13911112222");
    }

    @Test
    public void userDetailReachesTheStandInAndParsesThroughTheAppsAdapters() {
        logIn("10002", "tk-10002-81d4e0");
        UserResult result = Network.getTelvaVexApi().getUserDetail().blockingFirst();
        assertEquals("看球的小李", result.data.username);
        assertEquals(0, result.data.walletAmount); // sent as ""
        assertEquals(3, result.data.matchNum); // sent as "3"

        DetailDates service = Network.obtainRetrofitService(URL.V_URL, DetailDates.class);
        // The same instance comes back for the same URL and interface, which shows the service is
        // cached.
        assertSame(service, Network.obtainRetrofitService(URL.V_URL, DetailDates.class));
        assertNull(service.detail().blockingFirst().data.expiration); // "2019-08-31" has no time
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() {
        // The server does not know this token.
        logIn("10002", "tk-expired");
        try {
            Network.getTelvaVexApi().getUserDetail().blockingFirst();
            // fail() throws an AssertionError, not a RuntimeException, so the catch below cannot
            // hide it.
            fail("the stand-in accepted an unknown token");
        } catch (RuntimeException e) {
            assertTrue(HttpError.isForbiddenStatus(e));
            assertEquals("登录已过期，请重新登录", HttpError.getErrorMessage(e));
            // A 403 is the forbidden status that isForbiddenStatus checks for.
            assertEquals(403, HttpError.getErrorCode(e));
        }
    }
}
