/*
 * Keeps one shared store of basketball matches split into not-started and started lists, each with
 * a filtered copy that the match screens draw, plus the league filters registered per filter
 * class. Callers load a source list through a setter, change filter selections, then call
 * filterList or allFullSelected to rebuild one filtered list. LeagueFilter always drives the
 * not-started side and every other filter class drives the started side. Results are announced on
 * EventBus: FilterCompleteEvent after each rebuild, and ConfirmFilterCompleteEvent carrying 1 or 0
 * when a confirmed filter run finishes. setCopyFilterData and setFilterMapData take and restore a
 * snapshot of the filter selections.
 */
package com.telvavex.basketballmodule.match.list;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.event.ConfirmFilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterCompleteEvent;
import com.telvavex.basketballmodule.event.FilterEvent;
import com.telvavex.basketballmodule.filter.CloneMatchFilterManager;
import com.telvavex.basketballmodule.filter.Filter;
import com.telvavex.basketballmodule.filter.LeagueFilter;
import com.telvavex.basketballmodule.filter.StartedLeagueFilter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 比赛页面数据管理相关类
 *
 * @ClassName MatchFilterManager
 */

public class MatchFilterManager {

                /**
                 * Holder idiom: the JVM initializes InnerClass on the first getInstance call and
                 * creates the single instance then, and class initialization is thread-safe by
                 * language rules.
                 */
                private static class InnerClass {
                                    private static MatchFilterManager instance = new MatchFilterManager();
                }

                public static MatchFilterManager getInstance() {
                                    return InnerClass.instance;
                }

                private MatchFilterManager() {
                                   
                }

                /**
                 * 未开赛赛程列表
                 */
                private List<BasketballMatch> mNotStartedMatchList = new ArrayList<>();

                /**
                 * 筛选后的未开赛赛程列表
                 */
                private List<BasketballMatch> mNotStartedFilterList = new ArrayList<>();

                /**
                 * 已开赛赛程列表
                 */
                private List<BasketballMatch> mStartedMatchList = new ArrayList<>();

                /**
                 * 筛选后的已开赛赛程列表
                 */
                private List<BasketballMatch> mStartedFilterList = new ArrayList<>();

                /**
                 * Shared by filterStartedList, which parses on a new worker thread per call; every
                 * use is wrapped in synchronized because SimpleDateFormat keeps mutable parse
                 * state. The pattern holds only the day, so a parsed date is midnight in the
                 * default time zone.
                 */
                private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                /**
                 * Returns the live list, not a copy, so any change a caller makes is a change to
                 * the manager's data.
                 */
                public List<BasketballMatch> getNotStartedMatchList() {
                                    return mNotStartedMatchList;
                }

                /**
                 * Sorts the caller's list in place with IDComparator, then stores that same object
                 * as both the source and the filtered list. Until filterList or allFullSelected
                 * replaces the filtered field, the two fields are one object, so sorting one
                 * reorders the other and a draw shows every match unfiltered.
                 */
                public void setNotStartedMatchList(List<BasketballMatch> notStartedMatchList) {
                                   Collections.sort(notStartedMatchList, new BasketballMatch.IDComparator());
                                    mNotStartedMatchList = notStartedMatchList;
                                    mNotStartedFilterList = notStartedMatchList;
                }

                public List<BasketballMatch> getStartedMatchList() {
                                    return mStartedMatchList;
                }

                /**
                 * Same rule as the not-started setter; filterStartedList calls this on the main
                 * thread once matches dated after today are gone.
                 */
                public void setStartedMatchList(List<BasketballMatch> startedMatchList) {
                                   Collections.sort(startedMatchList, new BasketballMatch.IDComparator());
                                    mStartedMatchList = startedMatchList;
                                    mStartedFilterList = startedMatchList;
                }

                /**
                 * Holds either the last filterList result for LeagueFilter or the whole source
                 * list after a setter or allFullSelected; the presenter sorts it in place by date
                 * before drawing.
                 */
                public List<BasketballMatch> getNotStartedFilterList() {
                                    return mNotStartedFilterList;
                }

                public List<BasketballMatch> getStartedFilterList() {
                                    return mStartedFilterList;
                }

                /**
                 * 以筛选器的Class作为key
                 */
                private Map<Class, List<Filter>> mFilterMap = new HashMap<>();

                //筛选一键全反
                public void reverseSelected(Class filterClass) {
                                   // Flips each registered filter, so [selected, unselected]
                                   // becomes [unselected, selected]. An unregistered class yields
                                   // null, which leaves filters untouched and posts no event.
                                   // FilterEvent goes out only after the loop, so listeners see
                                   // the final state. No filtered list is rebuilt here; that waits
                                   // for filterList.
                                   List<Filter> filterList = getRegisterFilterList(filterClass);
                                   if (filterList != null) {
                                                      for (Filter filter : filterList) {
                                                                               filter.setSelected(!filter.isSelected());
                                                     }
                                                   EventBus.getDefault().post(new FilterEvent(filterClass));
                                   }
                }

                //筛选全选
                public void fullSelected(Class filterClass, boolean isSelected) {
                                   // Sets every filter of the class to the same flag and then
                                   // posts FilterEvent; an unregistered class posts nothing. The
                                   // filtered lists stay as they are until filterList runs.
                                   List<Filter> filterList = getRegisterFilterList(filterClass);
                                   if (filterList != null) {
                                                      for (Filter filter : filterList) {
                                                                               filter.setSelected(isSelected);
                                                     }
                                                   EventBus.getDefault().post(new FilterEvent(filterClass));
                                   }
                }

                //是否全选了
                public boolean isFullSelected(Class filterClass) {
                                   // Unregistered class gives false. A registered but empty list
                                   // gives true, since the loop has nothing to reject; one
                                   // unselected filter among many gives false.
                                   List<Filter> filterList = getRegisterFilterList(filterClass);
                                   if (filterList == null) {
                                                      return false;
                                   }
                                   for (Filter filter : filterList) {
                                                      if (!filter.isSelected()) {
                                                                               return false;
                                                     }
                                   }
                                   return true;
                }

                //获取对应的筛选
                public List<Filter> getRegisterFilterList(Class filterClass) {
                                   // Null both when nothing at all is registered and when this
                                   // class is missing, so every caller must check for null.
                                   if (mFilterMap == null || mFilterMap.isEmpty()) {
                                                      return null;
                                   }
                                   return mFilterMap.get(filterClass);
                }

                /**
                 * Calls reset on every filter registered under the class, then puts back the full
                 * source list as the filtered list instead of running the filters, so the screen
                 * shows all matches again. The filtered field becomes the same object as the
                 * source field. FilterCompleteEvent is posted on the caller's thread, and no
                 * ConfirmFilterCompleteEvent follows.
                 */
                public void allFullSelected(Class filterClass) {
                                   for (Map.Entry<Class, List<Filter>> entry : mFilterMap.entrySet()) {
                                                      if (filterClass.equals(entry.getKey())) {
                                                                               List<Filter> filterList = entry.getValue();
                                                                               for (Filter filter : filterList) {
                                                                                                  filter.reset();
                                                                              }
                                                     }
                                   }
                                   // LeagueFilter restores the not-started side; any other class,
                                   // registered or not, restores the started side.
                                   if (filterClass.equals(LeagueFilter.class)) {
                                                      mNotStartedFilterList = mNotStartedMatchList;
                                                      Collections.sort(mNotStartedFilterList, new BasketballMatch.IDComparator());
                                   } else {
                                                      mStartedFilterList = mStartedMatchList;
                                                      Collections.sort(mStartedFilterList, new BasketballMatch.IDComparator());
                                   }
                                   EventBus.getDefault().post(new FilterCompleteEvent());
                }


                /**
                 * Replaces any list registered earlier for this class. The caller's list object is
                 * kept, so selection changes made directly on those Filter objects are seen by the
                 * next filterList run.
                 */
                public void registerFilter(Class filterClass, List<Filter> filterList) {
                                    mFilterMap.put(filterClass, filterList);
                }

                public void filterList(Class filterClass) {
                                   filterList(false, filterClass);
                }

                /**
                 * Copies the filter map and both source lists on the calling thread before work
                 * moves to a new thread, so a setter call during the run does not change what this
                 * run reads. The map copy is shallow: the Filter objects are shared with the live
                 * map.
                 */
                public void filterList(final boolean isContainConfirm, final Class filterClass) {
                                    final Map<Class, List<Filter>> filterMap = new HashMap<>(mFilterMap);
                                    final List<BasketballMatch> notStartedSource = new ArrayList<>(mNotStartedMatchList);
                                    final List<BasketballMatch> startedSource = new ArrayList<>(mStartedMatchList);
                                    Observable
                                                              .create(emitter -> {
                                                                               // Both lists are built in every run, but only the
                                                                               // side chosen after the loop is kept.
                                                                               List<BasketballMatch> notStartedMatchList = new ArrayList<>();
                                                                               List<BasketballMatch> startedMatchList = new ArrayList<>();
                                                                               // 遍历所有filter
                                                                               for (Map.Entry<Class, List<Filter>> entry : filterMap.entrySet()) {
                                                                                                  if (filterClass.equals(entry.getKey())) {
                                                                                                                      List<Filter> filterList = entry.getValue();
                                                                                                                      // 遍历该类别下已选中的Filter
                                                                                                                      for (Filter filter : filterList) {
                                                                                                                                               // Only selected filters contribute matches; with
                                                                                                                                               // none selected the chosen filtered list becomes
                                                                                                                                               // empty and the screen shows no rows.
                                                                                                                                               if (!filter.isSelected()) {
                                                                                                                                                                      continue;
                                                                                                                                               }
                                                                                                                                               for (BasketballMatch basketballMatch : notStartedSource){
                                                                                                                                                                      if (filter.isMatch(basketballMatch)){
                                                                                                                                                                                               notStartedMatchList.add(basketballMatch);
                                                                                                                                                                      }
                                                                                                                                               }
                                                                                                                                                for (BasketballMatch basketballMatch : startedSource) {
                                                                                                                                                                      if (filter.isMatch(basketballMatch)) {
                                                                                                                                                                                               startedMatchList.add(basketballMatch);
                                                                                                                                                                      }
                                                                                                                                              }
                                                                                                                     }
                                                                              }
                                                                   }

                                                                   // Stores the result on the worker thread, sorted by
                                                                   // IDComparator. For LeagueFilter only the
                                                                   // not-started field changes; for any other class
                                                                   // only the started field changes.
                                                                   if (filterClass.equals(LeagueFilter.class)) {
                                                                                                   Collections.sort(notStartedMatchList, new BasketballMatch.IDComparator());
                                                                                                  mNotStartedFilterList = notStartedMatchList;
                                                                  } else {
                                                                                                   Collections.sort(startedMatchList, new BasketballMatch.IDComparator());
                                                                                                  mStartedFilterList = startedMatchList;
                                                                  }

                                                                  // Only the completion signal matters; the emitted
                                                                  // value is never read.
                                                                  emitter.onNext(true);
                                                })
                                                                              .subscribeOn(Schedulers.newThread())
                                                                              .observeOn(AndroidSchedulers.mainThread())
                                                                              .subscribe((Object object) -> {
                                                                                                      // Runs on the main thread. FilterCompleteEvent is
                                                                                                      // always posted. With isContainConfirm the confirm
                                                                                                      // event carries 1 for LeagueFilter and 0 otherwise,
                                                                                                      // the values of MatchListContract.NOT_STARTED and
                                                                                                      // STARTED_TYPE, so only the presenter of that list
                                                                                                      // type redraws.
                                                                                                      EventBus.getDefault().post(new FilterCompleteEvent());
                                                                                                          if (isContainConfirm){
                                                                                                                                  EventBus.getDefault().post(new ConfirmFilterCompleteEvent(filterClass.equals(LeagueFilter.class) ? 1 : 0));
                                                                                                         }
                                                             });
                }

                /**
                 * On a new thread, drops every match dated after today from the caller's list,
                 * editing that list in place. Then on the main thread it stores the list as the
                 * started source. With isNeedRefresh it re-runs the filters and always confirms;
                 * otherwise it posts FilterCompleteEvent and confirms only when isRepleace is set.
                 */
                public void filterStartedList(final boolean isRepleace, final Class filterClass, final List<BasketballMatch> startedMatchList, boolean isNeedRefresh){
                                   Observable
                                                              .create(emitter -> {
                                                                 // 移除日期晚于当前时间的比赛
                                                                 Iterator<BasketballMatch> iterator = startedMatchList.iterator();
                                                                 // Today's matches parse to midnight today, which is
                                                                 // not after now, so they stay; a match dated
                                                                 // tomorrow parses to tomorrow's midnight and is
                                                                 // removed.
                                                                 while (iterator.hasNext()){
                                                                                                    Date date;
                                                                                                    // Several filterStartedList calls can overlap on
                                                                                                    // their own threads, and all of them share this one
                                                                                                    // parser.
                                                                                                    synchronized (mSimpleDateFormat) {
                                                                                                                     date = mSimpleDateFormat.parse(iterator.next().getDate());
                                                                                                    }
                                                                               if (date.getTime() > new Date().getTime()){
                                                                                                  iterator.remove();
                                                                                }
                                                                }
                                                                emitter.onNext(true);
                                                })
                                                                              .subscribeOn(Schedulers.newThread())
                                                                              .observeOn(AndroidSchedulers.mainThread())
                                                                              .subscribe((Object object) -> {
                                                                            // After this, source and filtered started lists are
                                                                            // the same object, so without isNeedRefresh the
                                                                            // screen shows all remaining matches unfiltered.
                                                                            setStartedMatchList(startedMatchList);
                                                                                                         //需重新筛选
                                                                                                          if (isNeedRefresh){
                                                                                                                                   // Passes true, so a confirm event is posted whatever
                                                                                                                                   // isRepleace was.
                                                                                                                                   filterList(true, filterClass);
                                                                                                         } else {
                                                                                                                              EventBus.getDefault().post(new FilterCompleteEvent());
                                                                                                                              if (isRepleace){
                                                                                                                                           EventBus.getDefault().post(new ConfirmFilterCompleteEvent(filterClass.equals(LeagueFilter.class) ? 1 : 0));
                                                                                                                              }
                                                                                                         }
                                                             }, throwable -> {
                                                                            // An unreadable date leaves the stored lists as they were.
                                                             });
       }

                /**
                 * Snapshot built by setCopyFilterData from new Filter objects, so selections
                 * toggled on the live filters leave it unchanged.
                 */
                private Map<Class, List<Filter>> mCopyFilterMap = new HashMap<>();

                /**
                 * Live map, not a copy; registerFilter and setFilterMapData change what the holder
                 * of this reference sees.
                 */
                public Map<Class, List<Filter>> getFilterMap() {
                                    return mFilterMap;
                }

                public Map<Class, List<Filter>> getCopyFilterMap() {
                                    return mCopyFilterMap;
                }

                /**
                 * Replaces the map object itself; later registerFilter calls write into the map
                 * passed here.
                 */
                public void setFilterMap(Map<Class, List<Filter>> filterMap) {
                                    mFilterMap = filterMap;
                }
                //设置副本数据
                public void setCopyFilterData(){
                                    // Clears and rebuilds the snapshot with fresh filters holding
                                    // only the title and selected flag of each live filter. The
                                    // LeagueFilter key gets LeagueFilter objects and every other
                                    // key gets StartedLeagueFilter objects. An empty live map
                                    // leaves the snapshot empty.
                                    mCopyFilterMap.clear();
                                    if (!mFilterMap.isEmpty()){
                                                       for (Map.Entry<Class, List<Filter>> entry : mFilterMap.entrySet()){
                                                                               List<Filter> serverFilterList = entry.getValue();
                                                                               List<Filter> localFilterList = new ArrayList<>();
                                                                               for (Filter filter : serverFilterList){
                                                                                                      String tittle = filter.getTittle();
                                                                                                      boolean isSelect = filter.isSelected();
                                                                                                      if (entry.getKey().equals(LeagueFilter.class)){
                                                                                                                              LeagueFilter leagueFilter = new LeagueFilter(tittle, isSelect);
                                                                                                                              localFilterList.add(leagueFilter);
                                                                                                     } else {
                                                                                                                              StartedLeagueFilter startedLeagueFilter = new StartedLeagueFilter(tittle, isSelect);
                                                                                                                              localFilterList.add(startedLeagueFilter);
                                                                                                      }
                                                                               }
                                                                               mCopyFilterMap.put(entry.getKey(), localFilterList);
                                                              }
                                   }
                }

                //恢复原始数据
                public void setFilterMapData(){
                                    // Clears the live map in place, so a holder of getFilterMap's
                                    // reference sees it emptied, then fills it with fresh filters
                                    // so the snapshot stays usable for another restore. An empty
                                    // snapshot leaves the map empty, and getRegisterFilterList
                                    // then returns null for every class. The filtered lists are
                                    // not rebuilt here.
                                    mFilterMap.clear();
                                    if (!mCopyFilterMap.isEmpty()){
                                                       for (Map.Entry<Class, List<Filter>> entry : mCopyFilterMap.entrySet()){
                                                                               List<Filter> serverFilterList = entry.getValue();
                                                                               List<Filter> localFilterList = new ArrayList<>();
                                                                               for (Filter filter : serverFilterList){
                                                                                                      String tittle = filter.getTittle();
                                                                                                      boolean isSelect = filter.isSelected();
                                                                                                      if (entry.getKey().equals(LeagueFilter.class)){
                                                                                                                              LeagueFilter leagueFilter = new LeagueFilter(tittle, isSelect);
                                                                                                                              localFilterList.add(leagueFilter);
                                                                                                     } else {
                                                                                                                              StartedLeagueFilter startedLeagueFilter = new StartedLeagueFilter(tittle, isSelect);
                                                                                                                              localFilterList.add(startedLeagueFilter);
                                                                                                      }
                                                                               }
                                                                               mFilterMap.put(entry.getKey(), localFilterList);
                                                              }
                                   }
                }
                /**
                 * Returns the same snapshot field as getCopyFilterMap.
                 */
                public Map<Class, List<Filter>> getmCopyFilterMap() {
                                    return mCopyFilterMap;
                }

                public void setmCopyFilterMap(Map<Class, List<Filter>> mCopyFilterMap) {
                                    this.mCopyFilterMap = mCopyFilterMap;
                }
                /**
                 * These setters assign without sorting and without making the source and filtered
                 * fields one object, unlike setNotStartedMatchList and setStartedMatchList.
                 */
                public void setmNotStartedFilterList(List<BasketballMatch> mNotStartedFilterList) {
                                    this.mNotStartedFilterList = mNotStartedFilterList;
                }

                public void setmNotStartedMatchList(List<BasketballMatch> mNotStartedMatchList) {
                                    this.mNotStartedMatchList = mNotStartedMatchList;
                }

                public void setmStartedFilterList(List<BasketballMatch> mStartedFilterList) {
                                    this.mStartedFilterList = mStartedFilterList;
                }

                public void setmStartedMatchList(List<BasketballMatch> mStartedMatchList) {
                                    this.mStartedMatchList = mStartedMatchList;
                }

                /**
                 * A null argument leaves all state as it was. Otherwise each list becomes a new
                 * ArrayList filled from the argument, and a null getter result leaves that list
                 * empty. The filter map gets the same List objects through putAll, and the
                 * snapshot map is left untouched. Source and filtered lists end up as separate
                 * objects.
                 */
                public void setMatchNewData(CloneMatchFilterManager cloneMatchFilterManager){
                                   if (cloneMatchFilterManager != null){
                                                      //篮球赛程
                                                      mNotStartedMatchList = new ArrayList<>();
                                                      mNotStartedFilterList = new ArrayList<>();
                                                      mStartedMatchList = new ArrayList<>();
                                                      mStartedFilterList = new ArrayList<>();
                                                      mFilterMap = new HashMap<>();

                                                      if (cloneMatchFilterManager.getNotStartedMatchList() != null){
                                                                               mNotStartedMatchList.addAll(cloneMatchFilterManager.getNotStartedMatchList());
                                                      }

                                                      if (cloneMatchFilterManager.getNotStartedFilterList() != null){
                                                                               mNotStartedFilterList.addAll(cloneMatchFilterManager.getNotStartedFilterList());
                                                      }
                                                      if (cloneMatchFilterManager.getStartedMatchList() != null){
                                                                               mStartedMatchList.addAll(cloneMatchFilterManager.getStartedMatchList());
                                                      }
                                                      if (cloneMatchFilterManager.getStartedFilterList() != null){
                                                                               mStartedFilterList.addAll(cloneMatchFilterManager.getStartedFilterList());
                                                      }
                                                      if (cloneMatchFilterManager.getFilterMap() != null){
                                                                               mFilterMap.putAll(cloneMatchFilterManager.getFilterMap());
                                                      }
                                   }
                }


                /**
                 * Replaces the lists and filter map with new empty ones, not null, so the getters
                 * still return usable lists and getRegisterFilterList returns null for every
                 * class. The snapshot map and parser are kept.
                 */
                public void setAllDataNull(){
                                                          //篮球赛程
                                                       mNotStartedMatchList = new ArrayList<>();
                                                       mNotStartedFilterList = new ArrayList<>();
                                                       mStartedMatchList = new ArrayList<>();
                                                       mStartedFilterList = new ArrayList<>();
                                                       mFilterMap = new HashMap<>();
     }
}
