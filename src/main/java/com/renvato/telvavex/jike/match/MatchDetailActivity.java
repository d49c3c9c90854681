package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.content.Intent;

import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;

/**
 * 比赛详情. So far only the entry that the match list opens it with; the screen itself (the match
 * header and its tabs) is built on it by the match detail side.
 */
public class MatchDetailActivity extends BaseActivity {
    public static final String EXTRA_MATCH = "match";
    public static final String EXTRA_TICKET_INFO = "ticket_info";

    /**
     * ticketInfo may be null when the match comes without a ticket.
     */
    public static void start(Context context, Match match, TicketInfo ticketInfo) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH, match);
        intent.putExtra(EXTRA_TICKET_INFO, ticketInfo);
        context.startActivity(intent);
    }
}
