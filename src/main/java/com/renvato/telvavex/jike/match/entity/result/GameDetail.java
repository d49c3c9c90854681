/*
 * Describes one game entry, settled or pending, that holds a list of tickets, and builds display
 * text from it. getVsInfo and getOddsInfo each join one line per ticket with newlines and cache
 * the string on first call, so later edits to ticket are not reflected in what they return.
 */
package com.renvato.telvavex.jike.match.entity.result;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetail extends Model {

    @SerializedName("is_right")
    public int isRight;
    @SerializedName("isopen")
    public int isOpen;
    @SerializedName("ticket_rate")
    public float ticketRate;
    public List<GameDetailResult.Ticket> ticket;

    public int id;

    private String tempVsInfo;
    private String tempOddsInfo;

    /**
     * An isRight of -1 gives the pending label and 1 gives ticketRate as text (2.5f gives "2.5").
     * Any other value, including 0, gives the missed label.
     */
    public String getStatus() {
        if (isRight == -1) {
            return "未开奖";
        } else if (isRight == 1) {
            return "" + ticketRate;
        } else {
            return "未中";
        }
    }

    public String getVsInfo() {
        if (null == tempVsInfo) {
            StringBuilder sb = new StringBuilder();
            // Requires ticket to be non-null. An empty list yields an empty string, which is then
            // cached like any other result.
            for (int i = 0; i < ticket.size(); i++) {
                GameDetailResult.Ticket ticketItem = ticket.get(i);
                sb.append(ticketItem.title);
                if (i != ticket.size() - 1) {
                    sb.append("\n");
                }
            }
            tempVsInfo = sb.toString();
        }
        return tempVsInfo;
    }

    public String getOddsInfo() {
        if (null == tempOddsInfo) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ticket.size(); i++) {
                GameDetailResult.Ticket ticketItem = ticket.get(i);
                sb.append(ticketItem.choice.getContent());
                if (i != ticket.size() - 1) {
                    sb.append("\n");
                }
            }
            tempOddsInfo = sb.toString();
        }
        return tempOddsInfo;
    }

    // 按列表顺序从 1 开始编号
    public static void initId(List<GameDetail> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).id = i + 1;
        }
    }
}
