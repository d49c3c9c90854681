package com.renvato.telvavex.jike.match;

import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.OddsData;

import java.util.Locale;

/**
 * The odds line of a match row: the win/draw/lose odds (欧赔) and, when asked for, the handicap
 * (盘口) odds with their goal line. The row layout holds odds_layout with tv_odds_had and
 * tv_odds_hhad.
 */
public class OddsViewHolder {
    View oddsLayout;
    TextView tvOddsHad;
    TextView tvOddsHhad;

    public OddsViewHolder(View itemView) {
        oddsLayout = itemView.findViewById(R.id.odds_layout);
        tvOddsHad = (TextView) itemView.findViewById(R.id.tv_odds_had);
        tvOddsHhad = (TextView) itemView.findViewById(R.id.tv_odds_hhad);
    }

    public void setData(Match match) {
        setData(match, false);
    }

    /**
     * A match without odds hides the line. showHandicap adds the handicap odds.
     */
    public void setData(Match match, boolean showHandicap) {
        if (match.odds == null || match.odds.had == null || match.odds.had.h == null) {
            hide();
            return;
        }
        oddsLayout.setVisibility(View.VISIBLE);
        tvOddsHad.setText(String.format(Locale.CHINA, "欧赔 %s", oddsText(match.odds.had)));
        OddsData hhad = match.odds.hhad;
        if (showHandicap && hhad != null && hhad.h != null && hhad.fixedodds != null) {
            tvOddsHhad.setVisibility(View.VISIBLE);
            tvOddsHhad.setText(String.format(Locale.CHINA, "让球(%s) %s", hhad.getFixedOddsString(), oddsText(hhad)));
        } else {
            tvOddsHhad.setVisibility(View.GONE);
        }
    }

    public void hide() {
        oddsLayout.setVisibility(View.GONE);
    }

    private static String oddsText(OddsData data) {
        return String.format(Locale.CHINA, "%.2f  %.2f  %.2f", data.h, data.d, data.a);
    }
}
