/*
 * Shows same-month statistics for one book picked from a list, grouped into five fixed sections in
 * a scrolling list. initData asks the presenter for the books of the current month. getBooksFinish
 * picks a default book, stores its bookId and calls loadData, which asks the presenter for that
 * book's data. showDataList merges the historical and current tables into the five sections and
 * passes them to the adapter. The custom title view toggles a popup grid of books, and choosing
 * one goes through setPopSelect, which reloads only when the bookId changes; books, bookId and the
 * popup flags are the state these paths share.
 */
package com.renvato.telvavex.jike.home.samemonth;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.mvp.view.BaseMvpActivity;
import com.renvato.telvavex.jike.match.entity.result.BookData;
import com.renvato.telvavex.jike.match.entity.result.BookDataData;
import com.renvato.telvavex.jike.ui.list.GridSpacingItemDecoration;
import com.renvato.telvavex.jike.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.renvato.telvavex.jike.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the View of the same-month contract: the presenter is asked for data through
 * createPresenter(), and answers arrive at getBooksFinish and showDataList.
 */
public class SameMonthStatisticsActivity extends BaseMvpActivity<SameMonthStatisticsContract.Presenter>
		implements SameMonthStatisticsContract.View {

	@BindView(R.id.coordinatorLayout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@BindView(R.id.tv_header_text)
	TextView tvHeaderText;
	@BindView(R.id.iv_expand)
	ImageView ivExpand;
	@BindView(R.id.tv_read_more_text)
	TextView tvReadMoreText;
	@BindView(R.id.fl_expand)
	FrameLayout flExpand;
	@BindView(R.id.ll_title)
	LinearLayout llTitle;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	/**
	 * Adapter for the main list, with one row per section; setupUI creates it before any data
	 * arrives.
	 */
	private SameMonthAdapter sameMonthAdapter;
	/**
	 * Placeholder sections seeded in setupUI; only the null branch of showDataList changes this
	 * field, since its non-null branch builds a local list with the same name.
	 */
	private List<SameMonthStatistics> sameMonthStatisticsList;
	/**
	 * Last book list received, kept so setPopSelect can map a grid position back to its entry.
	 */
	private Books books;
	/**
	 * Book whose data is shown; it stays null until getBooksFinish finds a non-empty list, and
	 * loadData needs it.
	 */
	private String bookId;
	/**
	 * Set once, when the activity is built, from the "MM" field of the current time, e.g. "03"
	 * parses to 3; it feeds the book request and every header label.
	 */
	private int month = Integer.parseInt(DateUtils.formatDateString(new Date(System.currentTimeMillis()), "MM"));
	private PopupWindow popupWindow;
	/**
	 * Grid adapter in the popup; it gets the same list object as books, so a click position
	 * indexes straight into books.getDataList().
	 */
	private LeagueMatchesAdapter leagueMatchesAdapter;
	/**
	 * True while the popup is meant to be open; it drives the 180-degree rotation of the title
	 * arrow.
	 */
	private boolean titleIsExpand;
	private ImageView ivTitleExpand;
	/**
	 * True while the header text shows all its lines instead of two.
	 */
	private boolean mIsExpand;
	private View actionbarLayout;
	private TextView tvTitle;

	public static void start(Context context) {
		Intent intent = new Intent(context, SameMonthStatisticsActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected SameMonthStatisticsContract.Presenter createPresenter() {
		if (presenter == null)
			presenter = new SameMonthStatisticsPresenter(this);
		return presenter;
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_same_month_statistics;
	}


	@Override
	protected void setupActionBar() {
		// With no action bar, the title, popup and grid are never built, which is why tvTitle and
		// popupWindow are null-checked elsewhere.
		if (getSupportActionBar() == null) {
			return;
		}
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		actionbarLayout = LayoutInflater.from(this).inflate(R.layout.view_same_month_title, null);
		// The view is set once so the action bar assigns it ActionBar.LayoutParams; those params
		// are then read back, changed and applied again.
		getSupportActionBar().setCustomView(actionbarLayout,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
		ActionBar.LayoutParams layoutParams = (ActionBar.LayoutParams) actionbarLayout.getLayoutParams();
		// & binds tighter than |, so the horizontal bits are cleared first and then CENTER is ORed
		// in, which centres the title both ways.
		layoutParams.gravity = layoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.CENTER;
		getSupportActionBar().setCustomView(actionbarLayout, layoutParams);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.top_dhl_icon_back);
		tvTitle = (TextView) actionbarLayout.findViewById(R.id.tv_title);
		LinearLayout llTitle = (LinearLayout) actionbarLayout.findViewById(R.id.ll_title);
		ivTitleExpand = (ImageView) actionbarLayout.findViewById(R.id.iv_expand);
		// Tapping the title flips the open flag and arrow, then shows or hides the popup to match.
		llTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				titleIsExpand = !titleIsExpand;
				ivTitleExpand.setRotation(titleIsExpand ? 180 : 0);
				// The listener only runs on a click, after this method has created popupWindow
				// below, but the check still guards a null popup.
				if (popupWindow != null) {
					if (titleIsExpand) {
						// The y offset is half the gap between bar and title view heights, so the
						// popup starts at the bar's bottom edge: a 56px bar with a 40px centred
						// view gives (56-40)/2 = 8, and 40 + 8 = 56.
						popupWindow.showAsDropDown(getSupportActionBar().getCustomView(), 0, (getSupportActionBar().getHeight() -  getSupportActionBar().getCustomView().getHeight()) / 2);
					} else {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				}
			}
		});
		View popupView = View.inflate(this, R.layout.pop_league_matches, null);
		// Built without a background and not outside-touchable; this class closes it through the
		// title tap, a grid choice and the back key.
		popupWindow = new PopupWindow(this);
		popupWindow.setContentView(popupView);
		popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setOutsideTouchable(false);
		RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
		// The decoration's span count of 3 must match the grid's column count, with 10dp gaps
		// turned to pixels for this screen.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dpToPxInt(this, 10), false));
		leagueMatchesAdapter = new LeagueMatchesAdapter();
		recyclerView.setAdapter(leagueMatchesAdapter);
		// A choice first updates selection and data, then closes the popup, which also resets the
		// arrow and open flag.
		leagueMatchesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				setPopSelect(position);
				dismissPop();
			}
		});
	}

	@OnClick(R.id.fl_expand)
	void expand(){
		// Toggles the header text between two lines and unlimited, turning the arrow between 90
		// and 270 degrees.
		mIsExpand = !mIsExpand;
		tvReadMoreText.setMaxLines(mIsExpand ? Integer.MAX_VALUE : 2);
		ivExpand.setRotation(mIsExpand ? 270f : 90f);
	}
	@Override
	public void getBooksFinish(Books books) {
		this.books = books;
		if (books != null && books.getDataList() != null && !books.getDataList().isEmpty()) {
			Books.Data data = null;
			// Takes the first entry whose league equals the literal; if none matches, the first
			// entry becomes the default.
			for (int i = 0; i < books.getDataList().size(); i++){
				if (books.getDataList().get(i).getLeague().equals("英超")) {
					data = books.getDataList().get(i);
					break;
				}
			}
			if (data == null) {
				data = books.getDataList().get(0);
			}
			// The selected flag lets the grid mark the current book, and bookId lets setPopSelect
			// tell a repeat choice from a new one.
			data.setSelect(true);
			bookId = data.getBookId();
			if (tvTitle != null) {
				tvTitle.setText(data.getLeague() + "统计");
			}
			// With month 3, the header becomes "3" plus the literal suffix, and the analytics
			// label joins the league and month the same way.
			String label = "初盘" + data.getLeague() + month + "月统计";
			tvHeaderText.setText(month + "月统计");
			AnalyticsManager.onEvent(getApplicationContext(), "同月统计", label);
			// The data request goes out before the grid is filled; both use the entry chosen
			// above.
			loadData();
			leagueMatchesAdapter.setNewData(books.getDataList());
		}
	}

	/**
	 * Flips rather than clears the flag. Callers run it only while the popup is showing, which the
	 * title tap allows only after setting the flag true, so the flip resets it to false.
	 */
	private void dismissPop() {
		titleIsExpand = !titleIsExpand;
		ivTitleExpand.setRotation(titleIsExpand ? 180 : 0);
		popupWindow.dismiss();
	}

	/**
	 * Gives the seven weekday labels the ranks 1 to 7 for sorting; null or any other text gives 0,
	 * so such entries sort before all weekdays.
	 */
	private int dateInt(String dateStr) {
		if (dateStr == null){
			return 0;
		}
		switch (dateStr) {
			case "周一":
				return 1;
			case "周二":
				return 2;
			case "周三":
				return 3;
			case "周四":
				return 4;
			case "周五":
				return 5;
			case "周六":
				return 6;
			case "周日":
				return 7;
		}
		return 0;
	}

	/**
	 * The position comes from the grid, whose data is books.getDataList(), so indexes line up; an
	 * empty or missing list stops here.
	 */
	private void setPopSelect(int position) {
		if (books == null || books.getDataList() == null || books.getDataList().isEmpty())
			return;
		String label = "初盘" + books.getDataList().get(position).getLeague() + month + "月统计";
		tvHeaderText.setText(month + "月统计");
		AnalyticsManager.onEvent(getApplicationContext(), "同月统计", label);
		if (tvTitle != null) {
			tvTitle.setText(books.getDataList().get(position).getLeague() + "统计");
		}
		// Marks only the chosen entry as selected. A new bookId is stored and loaded at once,
		// while picking the current book again sets isSame and skips both the reload and the
		// progress dialog.
		boolean isSame = false;
		for (int i = 0; i < books.getDataList().size(); i++) {
			boolean isSelect = i == position;
			books.getDataList().get(i).setSelect(isSelect);
			if (isSelect) {
				if (bookId != null && bookId.equals(books.getDataList().get(i).getBookId())) {
					isSame = true;
				} else {
					bookId = books.getDataList().get(i).getBookId();
					loadData();
				}
			}
		}
		leagueMatchesAdapter.setNewData(books.getDataList());
		if (!isSame){
			showProgressDialog();
		}
	}
	@Override
	protected void initData() {
		// Starts the chain: the book list for the stored month is requested, and getBooksFinish
		// takes over when it returns.
		createPresenter().getBooks(month);
	}

	@Override
	public void onBackPressed() {
		// The first back press closes an open popup through dismissPop so the arrow and flag
		// reset; only a later press leaves the screen.
		if (popupWindow != null && popupWindow.isShowing()) {
			if (ivTitleExpand != null) {
				dismissPop();
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	protected void setupUI() {
		sameMonthAdapter = new SameMonthAdapter();
		recyclerView.setAdapter(sameMonthAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Draws a divider below rows, skips index 0 and the footer, and uses a 10dp bottom gap.
		recyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this)
				.setResId(R.drawable.divider_match)
				.setUnDrawIndex(0)
				.setBottom(ScreenUtils.dpToPxInt(this, 10))
				.setWithFooter(false)
				.build());
		sameMonthAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
		sameMonthAdapter.setFooterView(View.inflate(this, R.layout.footer_same_month, null));



		swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);
		// Pull-to-refresh reloads the current bookId; loadData stops the spinner itself when no
		// book is chosen yet.
		swipeRefreshLayout.setOnRefreshListener(() -> loadData());
		sameMonthStatisticsList = new ArrayList<>();
		// The five sections are seeded in a fixed order, and getSameMonthPos and the two
		// sortDateData calls in showDataList rely on that order.
		SameMonthStatistics sameMonthStatistics1 = new SameMonthStatistics("非让球", "主胜奖金");
		sameMonthStatisticsList.add(sameMonthStatistics1);
		SameMonthStatistics sameMonthStatistics2 = new SameMonthStatistics("让球", "主胜奖金");
		sameMonthStatisticsList.add(sameMonthStatistics2);
		SameMonthStatistics sameMonthStatistics3 = new SameMonthStatistics("非让球日期", "日期");
		sameMonthStatisticsList.add(sameMonthStatistics3);
		SameMonthStatistics sameMonthStatistics4 = new SameMonthStatistics("让球日期", "日期");
		sameMonthStatisticsList.add(sameMonthStatistics4);
		SameMonthStatistics sameMonthStatistics5 = new SameMonthStatistics("让球数", "让球");
		sameMonthStatisticsList.add(sameMonthStatistics5);
		sameMonthAdapter.setNewData(sameMonthStatisticsList);
		showProgressDialog();
	}

	@Override
	public void showDataList(BookById bookById) {
		if (bookById != null) {
			List<SameMonthStatistics> sameMonthStatisticsList = new ArrayList<>();
			SameMonthStatistics sameMonthStatistics1 = new SameMonthStatistics("非让球", "主胜奖金");
			sameMonthStatisticsList.add(sameMonthStatistics1);
			SameMonthStatistics sameMonthStatistics2 = new SameMonthStatistics("让球", "主胜奖金");
			sameMonthStatisticsList.add(sameMonthStatistics2);
			SameMonthStatistics sameMonthStatistics3 = new SameMonthStatistics("非让球日期", "日期");
			sameMonthStatisticsList.add(sameMonthStatistics3);
			SameMonthStatistics sameMonthStatistics4 = new SameMonthStatistics("让球日期", "日期");
			sameMonthStatisticsList.add(sameMonthStatistics4);
			SameMonthStatistics sameMonthStatistics5 = new SameMonthStatistics("让球数", "让球");
			sameMonthStatisticsList.add(sameMonthStatistics5);

			List<BookData> bookDataList = bookById.getDataTable();
			if (bookDataList != null && !bookDataList.isEmpty()) {
				for (int i = 0; i < bookDataList.size(); i++) {
					BookData bookData = bookDataList.get(i);
					// Maps the table's dtype label to a section index from 0 to 4, in the order
					// seeded in setupUI.
					int statisticsPos = getSameMonthPos(bookData.getDtype());
					List<SameMonthStatistics.SameMonth> sameMonthList = sameMonthStatisticsList.get(statisticsPos).getSameMonthList();
					if (bookData.getData() != null && !bookData.getData().isEmpty()) {
						// Entry lists are created lazily, so a section with no rows in either
						// table keeps a null list.
						if (sameMonthList == null) {
							sameMonthStatisticsList.get(statisticsPos).setSameMonthList(new ArrayList<>());
							sameMonthList = sameMonthStatisticsList.get(statisticsPos).getSameMonthList();
						}
						for (int j = 0; j < bookData.getData().size(); j++) {
							BookDataData bookDataData = bookData.getData().get(j);
							SameMonthStatistics.SameMonth sameMonth = new SameMonthStatistics.SameMonth();
							// Each section keys its rows on one field: hRate for sections 0 and 1,
							// dayOfWeek for 2 and 3, fixedodds for 4. Rows whose key is null are
							// dropped.
							switch (statisticsPos) {
								case 0:
									if (bookDataData.gethRate() != null) {
										sameMonth.setMonthData(bookDataData, bookDataData.gethRate());
										sameMonthList.add(sameMonth);
									}

									break;
								case 1:
									if (bookDataData.gethRate() != null) {
										sameMonth.setMonthData(bookDataData, bookDataData.gethRate());
										sameMonthList.add(sameMonth);
									}

									break;
								case 2:
									if (bookDataData.getDayOfWeek() != null) {
										sameMonth.setMonthData(bookDataData, bookDataData.getDayOfWeek());
										sameMonthList.add(sameMonth);
									}
									break;
								case 3:
									if (bookDataData.getDayOfWeek() != null) {
										sameMonth.setMonthData(bookDataData, bookDataData.getDayOfWeek());
										sameMonthList.add(sameMonth);
									}
									break;
								case 4:
									if (bookDataData.getFixedodds() != null) {
										sameMonth.setMonthData(bookDataData, bookDataData.getFixedodds());
										sameMonthList.add(sameMonth);
									}

									break;
							}
						}
					}
				}
			}
			// The second pass fills current values. A row matching an existing entry's scope
			// updates that entry through setNowData; any other row becomes a new entry with
			// current data only.
			List<BookData> currentBookDataList = bookById.getCurrentDataTable();
			if (currentBookDataList != null && !currentBookDataList.isEmpty()) {
				for (int i = 0; i < currentBookDataList.size(); i++) {
					BookData bookData = currentBookDataList.get(i);
					int statisticsPos = getSameMonthPos(bookData.getDtype());
					List<SameMonthStatistics.SameMonth> sameMonthList = sameMonthStatisticsList.get(statisticsPos).getSameMonthList();
					if (bookData.getData() != null && !bookData.getData().isEmpty()) {
						if (sameMonthList == null) {
							sameMonthStatisticsList.get(statisticsPos).setSameMonthList(new ArrayList<>());
							sameMonthList = sameMonthStatisticsList.get(statisticsPos).getSameMonthList();
						}
						for (int j = 0; j < bookData.getData().size(); j++) {
							BookDataData bookDataData = bookData.getData().get(j);
							SameMonthStatistics.SameMonth sameMonth = null;
							switch (statisticsPos) {
								case 0:
									if (bookDataData.gethRate() != null) {
										// An empty list can hold no match, so this branch has the
										// same effect as the not-found case below.
										if (sameMonthList.isEmpty()) {
											sameMonth = new SameMonthStatistics.SameMonth();
											sameMonth.setNowData(bookDataData, bookDataData.gethRate());
											sameMonthList.add(sameMonth);
										} else {
											// The loop does not break, so if several entries share
											// a scope, the last one gets updated. For example,
											// with history scopes "1.5" and "2.0", a current "2.0"
											// updates the second entry and a current "2.5" is
											// appended.
											for (int k = 0; k < sameMonthList.size(); k++) {
												if (sameMonthList.get(k).getScope() != null && bookDataData.gethRate().equals(sameMonthList.get(k).getScope())) {
													sameMonth = sameMonthList.get(k);
												}
											}
											if (sameMonth == null) {
												sameMonth = new SameMonthStatistics.SameMonth();
												sameMonth.setNowData(bookDataData, bookDataData.gethRate());
												sameMonthList.add(sameMonth);
											} else {
												sameMonth.setNowData(bookDataData, bookDataData.gethRate());
											}
										}
									}

									break;
								case 1:
									if (bookDataData.gethRate() != null) {
										if (sameMonthList.isEmpty()) {
											sameMonth = new SameMonthStatistics.SameMonth();
											sameMonth.setNowData(bookDataData, bookDataData.gethRate());
											sameMonthList.add(sameMonth);
										} else {
											for (int k = 0; k < sameMonthList.size(); k++) {
												if (sameMonthList.get(k).getScope() != null && bookDataData.gethRate().equals(sameMonthList.get(k).getScope())) {
													sameMonth = sameMonthList.get(k);
												}
											}
											if (sameMonth == null) {
												sameMonth = new SameMonthStatistics.SameMonth();
												sameMonth.setNowData(bookDataData, bookDataData.gethRate());
												sameMonthList.add(sameMonth);
											} else {
												sameMonth.setNowData(bookDataData, bookDataData.gethRate());
											}
										}
									}

									break;
								case 2:
									if (bookDataData.getDayOfWeek() != null) {
										if (sameMonthList.isEmpty()) {
											sameMonth = new SameMonthStatistics.SameMonth();
											sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
											sameMonthList.add(sameMonth);
										} else {
											for (int k = 0; k < sameMonthList.size(); k++) {
												if (sameMonthList.get(k).getScope() != null && bookDataData.getDayOfWeek().equals(sameMonthList.get(k).getScope())) {
													sameMonth = sameMonthList.get(k);
												}
											}
											if (sameMonth == null) {
												sameMonth = new SameMonthStatistics.SameMonth();
												sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
												sameMonthList.add(sameMonth);
											} else {
												sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
											}
										}
									}

									break;
								case 3:
									if (bookDataData.getDayOfWeek() != null) {
										if (sameMonthList.isEmpty()) {
											sameMonth = new SameMonthStatistics.SameMonth();
											sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
											sameMonthList.add(sameMonth);
										} else {
											for (int k = 0; k < sameMonthList.size(); k++) {
												if (sameMonthList.get(k).getScope() != null && bookDataData.getDayOfWeek().equals(sameMonthList.get(k).getScope())) {
													sameMonth = sameMonthList.get(k);
												}
											}
											if (sameMonth == null) {
												sameMonth = new SameMonthStatistics.SameMonth();
												sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
												sameMonthList.add(sameMonth);
											} else {
												sameMonth.setNowData(bookDataData, bookDataData.getDayOfWeek());
											}
										}
									}

									break;
								case 4:
									if (bookDataData.getFixedodds() != null) {
										if (sameMonthList.isEmpty()) {
											sameMonth = new SameMonthStatistics.SameMonth();
											sameMonth.setNowData(bookDataData, bookDataData.getFixedodds());
											sameMonthList.add(sameMonth);
										} else {
											for (int k = 0; k < sameMonthList.size(); k++) {
												if (sameMonthList.get(k).getScope() != null && bookDataData.getFixedodds().equals(sameMonthList.get(k).getScope())) {
													sameMonth = sameMonthList.get(k);
												}
											}
											if (sameMonth == null) {
												sameMonth = new SameMonthStatistics.SameMonth();
												sameMonth.setNowData(bookDataData, bookDataData.getFixedodds());
												sameMonthList.add(sameMonth);
											} else {
												sameMonth.setNowData(bookDataData, bookDataData.getFixedodds());
											}
										}
									}

									break;
							}
						}
					}
				}
			}
			// Only the two date sections are put in weekday order; the other sections keep the
			// order rows arrived in, history first.
			sortDateData(sameMonthStatisticsList.get(2).getSameMonthList());
			sortDateData(sameMonthStatisticsList.get(3).getSameMonthList());
			sameMonthAdapter.setNewData(sameMonthStatisticsList);
		} else {
			// A null reply resets the screen to five empty sections, so the last book's figures do
			// not stay on show.
			sameMonthStatisticsList.clear();
			SameMonthStatistics sameMonthStatistics1 = new SameMonthStatistics("非让球", "主胜奖金");
			sameMonthStatisticsList.add(sameMonthStatistics1);
			SameMonthStatistics sameMonthStatistics2 = new SameMonthStatistics("让球", "主胜奖金");
			sameMonthStatisticsList.add(sameMonthStatistics2);
			SameMonthStatistics sameMonthStatistics3 = new SameMonthStatistics("非让球日期", "日期");
			sameMonthStatisticsList.add(sameMonthStatistics3);
			SameMonthStatistics sameMonthStatistics4 = new SameMonthStatistics("让球日期", "日期");
			sameMonthStatisticsList.add(sameMonthStatistics4);
			SameMonthStatistics sameMonthStatistics5 = new SameMonthStatistics("让球数", "让球");
			sameMonthStatisticsList.add(sameMonthStatistics5);
			sameMonthAdapter.setNewData(sameMonthStatisticsList);
		}
	}

	/**
	 * Sorts in place by weekday rank. Collections.sort is stable, so entries of equal rank,
	 * including unknown labels at 0, keep their order. A null or empty list is left alone.
	 */
	private void sortDateData(List<SameMonthStatistics.SameMonth> sameMonthList) {
		if (sameMonthList != null && !sameMonthList.isEmpty()) {
			Collections.sort(sameMonthList, (o1, o2) -> {
				// For example, a Wednesday scope (3) sorts before a Friday scope (5).
				if (dateInt(o1.getScope()) < dateInt(o2.getScope())) {
					return -1;
				} else if (dateInt(o1.getScope()) > dateInt(o2.getScope())) {
					return 1;
				}
				return 0;
			});
		}
	}

	/**
	 * Only the five listed labels map to 0 to 4, matching the seeded section order; any other
	 * label returns -1.
	 */
	private int getSameMonthPos(String dTypeStr) {
		int pos = -1;
		switch (dTypeStr) {
			case "爆冷统计":
				pos = 0;
				break;
			case "让球爆冷统计":
				pos = 1;
				break;
			case "竞彩日期爆冷统计":
				pos = 2;
				break;
			case "竞彩让球日期爆冷统计":
				pos = 3;
				break;
			case "让球数爆冷统计":
				pos = 4;
				break;
		}
		return pos;
	}

	/**
	 * Shared by pull-to-refresh, getBooksFinish and setPopSelect. Without a bookId there is
	 * nothing to fetch, so only the refresh spinner is stopped.
	 */
	private void loadData() {
		if (bookId == null) {
			swipeRefreshLayout.setRefreshing(false);
			return;
		}
		createPresenter().getBookById(bookId);
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void showMessage(String message) {
		super.showMessage(message);
		if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}
}
