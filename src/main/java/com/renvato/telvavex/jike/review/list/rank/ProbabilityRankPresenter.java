/*
 * Builds a six-row probability ranking for a Board and passes it to the attached view.
 * getHighProbabilityRank reads the board's six max_* matches and getLowProbabilityRank its six
 * min_* matches, each in the fixed order h, d, a, hh, hd, ha. Each match becomes one
 * ProbabilityRank through ProbabilityRank.transformProbabilityRank, with its rate and odds taken
 * from the Had group for the first three slots and from the Hhad group for the last three. The
 * presenter holds no state beyond the view reference kept by its base class.
 */
package com.renvato.telvavex.jike.review.list.rank;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.jike.review.data.Board;
import com.renvato.telvavex.jike.review.data.Match;
import com.renvato.telvavex.jike.review.data.Odds;
import com.renvato.telvavex.jike.review.data.ProbabilityRank;
import com.renvato.telvavex.jike.review.list.rank.item.ProbabilityRankContract;

import java.util.ArrayList;
import java.util.List;

public class ProbabilityRankPresenter extends BasePresenterImpl<ProbabilityRankContract.View> implements ProbabilityRankContract.Presenter {


    /**
     * The view given here is the one both ranking methods report to; they skip the report when the
     * base's view field is null.
     */
    public ProbabilityRankPresenter(ProbabilityRankContract.View view) {
        super(view);
    }

    @Override
    public void getHighProbabilityRank(Board data) {
        // A null board returns at once without calling the view, so the view keeps whatever it
        // showed before.
        if(data == null)
            return;
        List<ProbabilityRank> items = new ArrayList<>();
        {
            // Each block pairs one match with a fixed pair of constants: 549 for the Had slots and
            // 278 for the Hhad slots, then 159, 529 or 325 for the h, d and a positions;
            // getLowProbabilityRank uses the same pairs.
            Match.Entity match = data.getMax_h();
            // Without odds the row is still added, with rate and odds both 0f and the last flag
            // set to true, so the list keeps six entries in the same order.
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                // The rate and the odds come from the same side of the Had group, here getH_rate
                // with getH.
                items.add(ProbabilityRank.transformProbabilityRank(match,549,159 ,had.getH_rate(),had.getH(), false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,159 ,0f,0f, true));
            }
        }

        {
            Match.Entity match = data.getMax_d();
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                items.add(ProbabilityRank.transformProbabilityRank(match,549,529 ,had.getD_rate(),had.getD(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,529 ,0f,0f, true));
            }
        }
        {
            Match.Entity match = data.getMax_a();
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                items.add(ProbabilityRank.transformProbabilityRank(match,549,325 ,had.getA_rate(),had.getA(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,325 ,0f,0f, true));
            }
        }

        {
            // From here on the Hhad group is read, pairing its hh, hd and ha rates with its h, d
            // and a odds.
            Match.Entity match = data.getMax_hh();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,159 ,hhad.getHh_rate(),hhad.getH(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,159 ,0f,0f, true));
            }
        }

        {
            Match.Entity match = data.getMax_hd();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,529 ,hhad.getHd_rate(),hhad.getD(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,529 ,0f,0f, true));
            }
        }

        {
            Match.Entity match = data.getMax_ha();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,325 ,hhad.getHa_rate(),hhad.getA(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,325 ,0f,0f, true));
            }
        }
        // The view receives the list only while attached; the list always holds six rows here, so
        // the view's empty check never drops it.
        if(view != null)
            view.showProbabilityRank(items);
    }

    @Override
    public void getLowProbabilityRank(Board data) {
        // The same null rule as the high ranking: nothing is sent to the view.
        if(data == null)
            return;
        List<ProbabilityRank> items = new ArrayList<>();
        {
            // Mirrors getHighProbabilityRank block for block, reading the min_* matches with the
            // same constants, groups and fallback, so both tabs list their rows in matching order.
            Match.Entity match = data.getMin_h();
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                items.add(ProbabilityRank.transformProbabilityRank(match,549,159 ,had.getH_rate(),had.getH(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,159 ,0f,0f,true ));
            }
        }
        {
            Match.Entity match = data.getMin_d();
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                items.add(ProbabilityRank.transformProbabilityRank(match,549,529 ,had.getD_rate(),had.getD(),false));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,529,0f,0f,true ));
            }
        }
        {
            Match.Entity match = data.getMin_a();
            if(match.getOdds() != null) {
                Odds.Had had = match.getOdds().getHad();
                items.add(ProbabilityRank.transformProbabilityRank(match,549,325 ,had.getA_rate(),had.getA(),false ));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,549,325 ,0f,0f,true ));
            }
        }
        {
            Match.Entity match = data.getMin_hh();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,159 ,hhad.getHh_rate(),hhad.getH(),false ));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,159 ,0f,0f, true));
            }
        }

        {
            Match.Entity match = data.getMin_hd();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,529 ,hhad.getHd_rate(),hhad.getD(),false ));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,529 ,0f,0f, true ));
            }
        }

        {
            Match.Entity match = data.getMin_ha();
            if(match.getOdds() != null) {
                Odds.Hhad hhad = match.getOdds().getHhad();
                items.add(ProbabilityRank.transformProbabilityRank(match,278,325 ,hhad.getHa_rate(),hhad.getA(),false ));
            }else {
                items.add(ProbabilityRank.transformProbabilityRank(match,278,325 ,0f,0f,true ));
            }
        }
        // Delivered only while a view is attached, as in the high ranking.
        if(view != null)
            view.showProbabilityRank(items);

    }
}
