/*
 * Loads matches for one list type, hands them to MatchFilterManager and draws its filtered list as
 * rows grouped under date headers. A request first goes to MatchModel and stores the result in the
 * manager. Then it either draws at once, or lets the manager filter on a worker thread, whose
 * ConfirmFilterCompleteEvent reaches onEvent, which draws. The fields loadDate, page and
 * hasNextPage pass values from the request to that later draw. The presenter registers on EventBus
 * when built, and destroy must be called to unregister it.
 */
package com.telvavex.basketballmodule.match.list;

import com.telvavex.telvavex_android_framework.network.DisposableHolder;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.data.entity.MatchInfo;
import com.telvavex.basketballmodule.data.repository.MatchModel;
import com.telvavex.basketballmodule.data.repository.MatchModelImpl;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.filter.LeagueFilter;
import com.telvavex.basketballmodule.filter.StartedLeagueFilter;
import com.telvavex.basketballmodule.net.HttpError;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchListPresenter extends BasePresenterImpl<MatchListContract.View> implements
                MatchListContract.Presenter{

                private MatchModel mListModel;

                /**
                 * Fixed at construction; picks which filtered list is drawn and which
                 * ConfirmFilterCompleteEvent this presenter answers.
                 */
                private int mType = MatchListContract.STARTED_TYPE;

		/**
		 * Date of the last finished request, set on success and on failure; onEvent redraws with
		 * it and the empty-list header shows it.
		 */
		private String loadDate = "";

                /**
                 * Last page requested; only page 1 puts date headers in the drawn rows.
                 */
                private int page = 1;

                /**
                 * Whether the paged request has a next page; applied and cleared when its rows are drawn.
                 */
                private Boolean hasNextPage;

                /**
                 * After register, EventBus keeps a reference to this presenter until destroy
                 * unregisters it.
                 */
                public MatchListPresenter(MatchListContract.View view, int type) {
                                    super(view);
                                    mListModel = new MatchModelImpl();
                                    mType = type;
                                   EventBus.getDefault().register(this);
                }

                /**
                 * 把赛程集合转换成用于适配器处理的数据
                 */
                private List<MultiItemEntity> getAdapterList(final List<BasketballMatch> basketballMatches, final String curDate, int page) {

                                   List<MultiItemEntity> adapterList = new ArrayList<>();
                                   BasketballMatchAdapter.Header header = null;
                                   // An empty result with a known date still draws one header
                                   // holding a null sub-item, so the screen shows the date with an
                                   // empty slot; with no date nothing is drawn.
                                   if (basketballMatches.size() == 0){
                                                      if (!curDate.isEmpty()){
                                                                               header = new BasketballMatchAdapter.Header(curDate);
                                                                               adapterList.add(header);
                                                                               header.addSubItem(null);
                                                      }
                                                      return adapterList;
                                   }
                                   String itemDate = "";
                                   for (int i = 0; i < basketballMatches.size(); i++) {
                                                      BasketballMatch match = basketballMatches.get(i);
                                                      // A new header starts whenever the date differs from
                                                      // the previous match, so equal dates must sit next
                                                      // to each other, which the date sort in getMatchList
                                                      // ensures. Dates A, A, B on page 1 give [header A,
                                                      // m1, m2, header B, m3].
                                                      if (!itemDate.equals(match.getDate())) {
                                                                               itemDate = match.getDate();
                                                                               header = new BasketballMatchAdapter.Header(itemDate);
                                                                               // On later pages the same dates give just [m1, m2,
                                                                               // m3]; headers are still built, and each match still
                                                                               // joins one as a sub-item, but the headers are not
                                                                               // added to the rows.
                                                                               if (page == 1) {
                                                                                                  adapterList.add(header);
                                                                               }
                                                      }
                                                      BasketballMatchAdapter.Data data =  BasketballMatchAdapter.Data.transform(match, mType);
                                                       if (header != null){
                                                                               header.addSubItem(data);
                                                      }
                                                      adapterList.add(data);
                                   }
                                   return adapterList;
                }

                /**
                 * A null info or results gives an empty list. The copy keeps the manager's
                 * in-place sorting away from the list inside info.
                 */
                private List<BasketballMatch> transformAdapterData(MatchInfo matchInfo){
                                   List<BasketballMatch> adapterList = new ArrayList<>();
                                   if (matchInfo != null && matchInfo.getResults() != null) {
                                                      adapterList.addAll(matchInfo.getResults());
                                   }

                                   return adapterList;
                }
                
                @Override
                public void destroy() {
                                   // Clears loadDate and unregisters from EventBus, so onEvent is
                                   // not called again.
                                   super.destroy();
                                    loadDate = "";
                                    EventBus.getDefault().unregister(this);
                }

                @Override
                public void getMatchList(final int type, final String curDate, final int page, final boolean isRepleace, final boolean needRefresh) {
                                   // Stored when the request starts and read by the later draw,
                                   // which decides whether headers appear.
                                   this.page = page;
                                  Disposable disposable =
                                                              (isRepleace ? mListModel.getMatchListByDate(curDate, page) :mListModel.getMatchList(type, curDate))
                                                                                                     .subscribeOn(Schedulers.io())
                                                                                                     .observeOn(AndroidSchedulers.mainThread())
                                                                                                     .subscribe((MatchInfo info) -> {
                                                                                                         List<BasketballMatch> basketballMatches = transformAdapterData(info);
                                                                                                                         // Set only once the response arrives, so a redraw
                                                                                                                         // before then uses the previous date.
                                                                                                                         loadDate = curDate;
                                                                                                                        if (type == MatchListContract.STARTED_TYPE){
                                                                                                                                               //是否是点击确定
                                                                                                                                               if (isRepleace){
                                                                                                                                                                      // In this branch type is STARTED_TYPE, so the class
                                                                                                                                                                      // is always StartedLeagueFilter. Filtering finishes
                                                                                                                                                                      // later, and onEvent redraws the screen when the
                                                                                                                                                                      // confirm event with type 0 arrives.
                                                                                                                                                                      MatchFilterManager.getInstance().filterStartedList(true,
                                                                                                                                                                                                            (type == MatchListContract.NOT_STARTED) ? LeagueFilter.class : StartedLeagueFilter.class, basketballMatches, needRefresh);
                                                                                                                                                                      if (info != null){
                                                                                                                                                                                                  //本次加载更多完成
                                                                                                                                                                                                  if (this.view != null) {
                                                                                                                                                                                                                                        this.view.loadMoreComplete();
                                                                                                                                                                                                 }
                                                                                                                                                                                                  // A null or empty next link marks the last page. Load-more is set once these rows are
                                                                                                                                                                                                  // drawn, so the rows shown before cannot ask for the next page meanwhile.
                                                                                                                                                                                                  hasNextPage = !(info.getNext() == null || info.getNext().isEmpty());
                                                                                                                                                                      }
                                                                                                              } else {
                                                                                                                                                                     // Not a confirm request: the whole result becomes
                                                                                                                                                                     // both source and filtered list, so drawing now
                                                                                                                                                                     // shows every match.
                                                                                                                                                                     MatchFilterManager.getInstance().setStartedMatchList(basketballMatches);
                                                                                                                                                                      if (needRefresh){
                                                                                                                                                                                              // type is STARTED_TYPE here, so StartedLeagueFilter
                                                                                                                                                                                              // is chosen, the confirm event carries 0, and
                                                                                                                                                                                              // onEvent draws when filtering ends.
                                                                                                                                                                                              MatchFilterManager.getInstance().filterList(true, (type == MatchListContract.NOT_STARTED) ? LeagueFilter.class : StartedLeagueFilter.class);
                                                                                                                                                                     } else {
                                                                                                                                                                                              if (this.view != null){
                                                                                                                                                                                                                                      // Draws with the presenter's own mType rather than
                                                                                                                                                                                                                                      // the type argument, showing the just-stored
                                                                                                                                                                                                                                      // unfiltered list.
                                                                                                                                                                                                                                      getMatchList(mType, curDate);
                                                                                                                                                                                             }
                                                                                                                                                                     }
                                                                                                                                              }
                                                                                                                              } else {
                                                                                                                                                                  // Any type other than STARTED_TYPE lands here.
                                                                                                                                                                  // LeagueFilter is chosen only when the type equals
                                                                                                                                                                  // NOT_STARTED, and then the confirm event carries 1.
                                                                                                                                                                  MatchFilterManager.getInstance().setNotStartedMatchList(basketballMatches);
                                                                                                                                                                   if (needRefresh){
                                                                                                                                                                                                  MatchFilterManager.getInstance().filterList(true, (type == MatchListContract.NOT_STARTED) ? LeagueFilter.class : StartedLeagueFilter.class);
                                                                                                                                                                  } else {
                                                                                                                                                                                                   if (this.view != null){
                                                                                                                                                                                                                                          getMatchList(mType, curDate);
                                                                                                                                                                                                  }
                                                                                                                                                                  }
                                                                                                              }
                                                                                                         }, (Throwable throwable) -> {
                                                                                                                            loadDate = curDate;
                                                                                                                           if (view != null){
                                                                                                                                                         view.showMessage(HttpError.getErrorMessage(throwable));
                                                                                                                                                         // On page 1 only the message is shown; on later
                                                                                                                                                         // pages the view is also told the load-more failed.
                                                                                                                                                         if (page != 1){
                                                                                                                                                                                    view.loadMoreFail();
                                                                                                                                                        }
                                                                                                              }
                                                                                             });
                                  // The subscription is kept in the base presenter's linkers list.
                                  linkers.add(new DisposableHolder(disposable));
                }

                @Subscribe(threadMode = ThreadMode.MAIN)
                public void onEvent(ConfirmFilterCompleteEvent event){
                                    // Both list presenters receive every confirm event; only the
                                    // one whose mType equals the event's type, 0 or 1, redraws,
                                    // using the last loadDate and page.
                                    if (mType == event.getFilterType()){
                                                       getMatchList(mType, loadDate);
                                    }
                }

                @Override
                public void getMatchList(final int type, final String curDate){
                                   List<BasketballMatch> basketballMatches;
                                   // Started matches are sorted in place in the manager's own
                                   // list, newest date first, and by ascending data_id within a
                                   // date. Dates D1 before D2 put every D2 match ahead of every D1
                                   // match.
                                   if (type == MatchListContract.STARTED_TYPE){
                                                      basketballMatches = MatchFilterManager.getInstance().getStartedFilterList();
                                                      Collections.sort(basketballMatches, ((BasketballMatch o1, BasketballMatch o2) -> {
                                                                                try {
                                                                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                                                                   Date dt1 = sdf.parse(o1.getDate());
                                                                                                   Date dt2 = sdf.parse(o2.getDate());
                                                                                                   if (dt1.getTime() > dt2.getTime()) {
                                                                                                                      return -1;
                                                                                                  } else if (dt1.getTime() < dt2.getTime()) {
                                                                                                                      return 1;
                                                                                                  } else if (dt1.getTime() == dt2.getTime()){
                                                                                                                   if (o1.getData_id() > o2.getData_id()) {
                                                                                                                                      return 1;
                                                                                                                      } else if (o1.getData_id() < o2.getData_id()) {
                                                                                                                                      return -1;
                                                                                                                      } else {
                                                                                                                                      return 0;
                                                                                                                      }
                                                                                 }
                                                                   } catch (ParseException e){
                                                                                           // A date that fails to parse makes the pair compare
                                                                                           // equal, so that match keeps no fixed place in the
                                                                                           // order.
                                                                                           e.printStackTrace();
                                                                  }
                                                                   return 0;
                                                  }));
                                  } else {
                                                   basketballMatches = MatchFilterManager.getInstance().getNotStartedFilterList();
                                                   // Not-started matches go oldest date first, again by
                                                   // ascending data_id within a date.
                                                   Collections.sort(basketballMatches, ((BasketballMatch o1, BasketballMatch o2) -> {
                                                                    try {
                                                                                                   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                                                                   Date dt1 = sdf.parse(o1.getDate());
                                                                                                   Date dt2 = sdf.parse(o2.getDate());
                                                                                                    if (dt1.getTime() > dt2.getTime()) {
                                                                                                                      return 1;
                                                                                                      } else if (dt1.getTime() < dt2.getTime()) {
                                                                                                                      return -1;
                                                                                                      } else if (dt1.getTime() == dt2.getTime()){
                                                                                                                      if (o1.getData_id() > o2.getData_id()) {
                                                                                                                                     return 1;
                                                                                                                     } else if (o1.getData_id() < o2.getData_id()) {
                                                                                                                                     return -1;
                                                                                                                     } else {
                                                                                                                                     return 0;
                                                                                                                     }
                                                                                 }
                                                                   } catch (ParseException e){
                                                                                           e.printStackTrace();
                                                                    }
                                                                    return 0;
                                                   }));
                                  }
                                  if (view != null){
                                                 // Draws with loadDate and the last requested page,
                                                 // so headers appear only when that page was 1.
                                                 view.showMatchList(getAdapterList(basketballMatches, loadDate, page));
                                                 // hasNextPage is set only by a confirmed
                                                 // started-list request. It is applied once and then
                                                 // cleared, so later redraws from filter changes
                                                 // leave the load-more state alone.
                                                 if (hasNextPage != null) {
                                                                view.setEnableLoadMore(hasNextPage);
                                                                hasNextPage = null;
                                                 }
                                  }

                }

}
