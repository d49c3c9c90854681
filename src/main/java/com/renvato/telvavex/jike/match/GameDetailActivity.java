/*
 * Shows one ticket's scheme: an algorithm header on top, a filterable list of game rows, and a
 * forecast bar that slides up once data arrives. onCreate reads the ticket, builds the header and
 * list holders, then calls loadData. loadData fetches the author's algorithm header and then the
 * game details, and hands the result to display. display keeps the full list in allGameDetails and
 * re-applies the current filterIndex, so a pull-to-refresh keeps the chosen filter. The static
 * start methods decide whether to open this screen at all, based on login, payment state and the
 * ticket's stop time.
 */
package com.renvato.telvavex.jike.match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.forecast.ForecastHolder2;
import com.renvato.telvavex.jike.forecast.HeaderHolder;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.entity.result.AlgorithmHeader;
import com.renvato.telvavex.jike.match.entity.result.GameDetail;
import com.renvato.telvavex.jike.match.entity.result.GameDetailResult;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.jike.setting.SettingPreferences;
import com.renvato.telvavex.jike.user.LoginActivity;
import com.renvato.telvavex.jike.utils.MyAnimation;
import com.renvato.telvavex.jike.utils.ScreenUtils;
import com.renvato.telvavex.jike.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseActivity {

  /**
   * Intent key under which the starters put the serializable TicketInfo that onCreate reads back.
   */
  private static final String EXTRA_TICKET = "ticket";

  @BindView(R.id.appbar) AppBarLayout appbar;

  @BindView(R.id.logo) ImageView logo;
  @BindView(R.id.author) TextView author;
  @BindView(R.id.tv_desc) TextView tvDesc;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.filter_type) TextView filterType;
  @BindView(R.id.filter_spinner) View filterSpinner;

  @BindView(R.id.arrow) ImageView arrow;

  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.forecast) View forecastView;

  TicketInfo ticketInfo;

  /**
   * gameDetails holds the latest server rows; allGameDetails is the unfiltered copy every filter
   * reads from.
   */
  List<GameDetail> gameDetails = new ArrayList<>();
  List<GameDetail> allGameDetails = new ArrayList<>();

  /**
   * Written inside the flatMap before the game detail request starts, so display can read it on
   * the main thread.
   */
  private AlgorithmHeader mAlgorithmHeader;

  /**
   * Chosen filter position (0 to 3), kept so display can re-apply it after each reload.
   */
  private int filterIndex = 0;

  GameDetailAdapter adapter;
  HeaderHolder headerHolder;

  ForecastHolder2 forecastHolder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game_detail);
    unbinder = ButterKnife.bind(this);

    ticketInfo = (TicketInfo) getIntent().getSerializableExtra(EXTRA_TICKET);

    // A missing ticket closes the screen before any view setup, so headerHolder stays null;
    // onDestroy checks for that.
    if (ticketInfo == null) {
      LogUtils.e("ticket info is null");
      finish();
      return;
    }

    setHomeAsUpEnabled(true);
    setTitle("方案详情");

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getSupportActionBar().setElevation(0);
    }

    swipeRefreshLayout.setColorSchemeResources(R.color.red_theme);

    setupHeaderView();
    setupRecyclerView();

    loadData();

    // The dialog's selection is static, so it is reset to 0 to match this instance's filterIndex
    // of 0.
    SelectTicketDialog.nowSelectIndex = 0;
    SelectTicketDialog takeoutRangeDialog = new SelectTicketDialog(this);
    takeoutRangeDialog.setCallback((index, text) -> {
      filterType.setText(text);
      filterIndex = index;
      filter(index);
    });

    // Grows the spinner's touch area by 10 dp on every side.
    int dp10 = ScreenUtils.dpToPxInt(this, 10);
    Utils.expandViewTouchDelegate(filterSpinner, dp10, dp10, dp10, dp10);
    filterSpinner.setOnClickListener((view) -> {
      // The arrow turns 180 degrees while the dialog is open, and the dismiss listener turns it
      // back to 0.
      MyAnimation.rotation(arrow, 180);
      takeoutRangeDialog.setPosition(filterType).show();
    });

    takeoutRangeDialog.setOnDismissListener((dialog) -> MyAnimation.rotation(arrow, 0));

    // Pull-to-refresh only works while the app bar is fully expanded (offset 0), so a downward
    // drag first expands the bar. The null check covers callbacks arriving after the views are
    // unbound.
    appbar.addOnOffsetChangedListener(((appBarLayout, i) -> {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setEnabled(i == 0);
      }
    }));

    swipeRefreshLayout.setOnRefreshListener(() -> {
      loadData();
    });

    // Posted so the view's height is known after layout: the bar moves down by its own height and
    // turns transparent until display shows it.
    forecastView.post(() -> {
      forecastView.setTranslationY(forecastView.getHeight());
      forecastView.setAlpha(0);
    });
  }

  private void dismissSwipeRefreshLayout() {
    if (swipeRefreshLayout != null) {
      // Posting queues the stop behind the refresh start that loadData also posts, so a fast reply
      // cannot leave the spinner running.
      swipeRefreshLayout.post(() -> {
        swipeRefreshLayout.setRefreshing(false);
      });
    }
  }

  private void filter(int index) {
    // An index outside 0 to 3 matches no case and leaves the list unchanged.
    switch (index) {
      case 0:
        filterRule(new FilterAll());
        break;
      case 1:
        filterRule(new FilterNoOpen());
        break;
      case 2:
        filterRule(new FilterRight());
        break;
      case 3:
        filterRule(new FilterNotRight());
        break;
    }
  }

  /**
   * Keeps the rows of allGameDetails that pass the rule, in their original order, animates the
   * adapter to them and scrolls to the top.
   */
  private void filterRule(FilterRule rule) {
    List<GameDetail> temp = new ArrayList<>();

    for (int i = 0; i < allGameDetails.size(); i++) {
      GameDetail gameDetail = allGameDetails.get(i);
      if (rule.filter(gameDetail)) {
        temp.add(gameDetail);
      }
    }

    adapter.animateTo(temp);
    recyclerView.scrollToPosition(0);
  }

  private void setupHeaderView() {
    View header = findViewById(R.id.header);
    headerHolder = new HeaderHolder(header);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The header registered with EventBus when it was built; a closed screen without a ticket has
    // none.
    if (headerHolder != null) {
      headerHolder.onDestroy();
    }
  }

  private void setupRecyclerView() {
    // This holder uses R.id.ticket_forecast, a different view from the forecastView field
    // (R.id.forecast) that slides in.
    View forecastView = findViewById(R.id.ticket_forecast);
    forecastHolder = new ForecastHolder2(forecastView);

    adapter = new GameDetailAdapter(this, new ArrayList<>());
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  /**
   * Shows the spinner, then requests the header for ticketInfo.author and, only after it arrives,
   * the game details for ticketInfo.id. Both requests run on the io scheduler, and the result or
   * error is delivered on the main thread.
   */
  private void loadData() {
    swipeRefreshLayout.post(() -> {
      if (swipeRefreshLayout != null) {
        swipeRefreshLayout.setRefreshing(true);
      }
    });

    addSubscription(
        Network.getTelvaVexApi()
            .getAlgorithmHeader(ticketInfo.author)
            .flatMap(algorithmHeader -> {
              mAlgorithmHeader = algorithmHeader;
              return Network.getTelvaVexApi().getGameDetail(ticketInfo.id);
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::display, this::error));
  }

  /**
   * If the server list is null, both lists are cleared but the adapter is not updated. Otherwise
   * the rows are numbered by GameDetail.initId before the full copy is taken, so every filter
   * works on numbered rows.
   */
  private void display(final GameDetailResult gameRaceDetailResult) {
    headerHolder.setData(mAlgorithmHeader.header);

    dismissSwipeRefreshLayout();

    MyAnimation.showFromBottom(forecastView);

    allGameDetails.clear();
    gameDetails.clear();

    List<GameDetail> gameDetailList = gameRaceDetailResult.data.gameDetailList;

    if (gameDetailList != null) {
      gameDetails.addAll(gameDetailList);
      GameDetail.initId(gameDetails);
      allGameDetails.addAll(gameDetails);
      adapter.setNewData(gameDetails);
      filter(filterIndex);
    }

    forecastHolder.setData(ticketInfo);
  }

  private void error(Throwable t) {
    showErrorToast(t);
    dismissSwipeRefreshLayout();
  }

  /**
   * Sets the ticket's isBuy to 1 on the caller's object when isBuy is true, and opens the screen
   * without any of the login or payment checks.
   */
  public static void start(Context context, TicketInfo ticket, boolean isBuy) {
    Intent starter = new Intent(context, GameDetailActivity.class);
    if (isBuy) ticket.isBuy = 1;
    starter.putExtra(EXTRA_TICKET, ticket);
    context.startActivity(starter);
  }

  /**
   * minus is the time in milliseconds until stopTime. For example, with stopTime 60000 ms from
   * now, minus is 60000, which is greater than 0. For a ticket that needs payment and is not
   * bought, isShowDialog is then true and isShowTimeout is false. With a null ticket, minus stays
   * 0 and both flags are false.
   */
  public static void start(Context context, TicketInfo ticket) {
    long minus = 0;

    if (ticket != null) {
      minus = ticket.stopTime.getTime() - System.currentTimeMillis();
    }

    boolean isShowDialog =
        (ticket != null && ticket.isNeedPay() && !ticket.isBuy() && minus > 0);

    boolean isShowTimeout =
        (ticket != null && ticket.isNeedPay() && !ticket.isBuy() && minus <= 0);

    // 未登录且方案未结束时提示注册
    if (User.getCurrentUser() == null && ticket != null && !ticket.isEnd()) {

      // Default texts for the free case; a paid ticket with time left swaps in the other pair.
      String tip = "暂不注册";
      String message = "登录后才可以查看预测信息";

      if (isShowDialog) {
        tip = "取消";
        message = "登录后才可以查看付费信息";
      }

      boolean finalIsShowDialog = isShowDialog;
      boolean finalIsShowTimeout = isShowTimeout;

      AlertDialog alertDialog = new AlertDialog.Builder(context)
          .setMessage(message)
          .setPositiveButton("注册/登录", (dialog, which) -> {
            LoginActivity.start(context);
          })
          .setNegativeButton(tip, (dialog, which) -> {
            // Declining or cancelling still opens a free ticket and counts the skip; for a paid
            // ticket, whether or not time is left, it only closes the dialog.
            if (!finalIsShowDialog && !finalIsShowTimeout) {
              starter(context, ticket);
              SettingPreferences.increaseIgnoreNum();
            } else {
              dialog.dismiss();
            }
          })
          .setOnCancelListener((dialog) -> {
            if (!finalIsShowDialog && !finalIsShowTimeout) {
              starter(context, ticket);
              SettingPreferences.increaseIgnoreNum();
            } else {
              dialog.dismiss();
            }
          })
          .create();

      alertDialog.show();

      if (isShowDialog) {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            context.getResources().getColor(R.color.gray));
      }

      // A logged-out user with an unfinished ticket never reaches the order dialog, the timeout
      // toast or the match screen below.
      return;
    }

    if (ticket != null && isShowDialog) {
      CreateOrderLoadingDialog dialog = new CreateOrderLoadingDialog(context, ticket);
      dialog.show();
    } else if (isShowTimeout) {
      Toast.makeText(context, "该推荐购买时间已结束", Toast.LENGTH_SHORT).show();
    } else if ((ticket != null && !ticket.hasForecast() && ticket.isSingleMatch()
        && ticket.getMatch() != null)) {
      MatchDetailActivity.start(context, ticket.getMatch(), ticket);
    } else {
      starter(context, ticket);
    }
  }

  /**
   * Opens the screen with no checks; a null ticket makes onCreate finish at once.
   */
  public static void starter(Context context, TicketInfo ticket) {
    Intent starter = new Intent(context, GameDetailActivity.class);
    starter.putExtra(EXTRA_TICKET, ticket);
    context.startActivity(starter);
  }

  /**
   * Test applied to each row by filterRule; true keeps the row.
   */
  interface FilterRule {
    boolean filter(GameDetail gameDetail);
  }

  /**
   * Keeps rows whose isRight is 0.
   */
  class FilterNotRight implements FilterRule {
    @Override
    public boolean filter(GameDetail gameDetail) {
      return gameDetail.isRight == 0;
    }
  }

  /**
   * Keeps rows whose isRight is 1, the same value the adapter shows as selected.
   */
  class FilterRight implements FilterRule {
    @Override
    public boolean filter(GameDetail gameDetail) {
      return gameDetail.isRight == 1;
    }
  }

  /**
   * Keeps rows whose isRight is -1.
   */
  class FilterNoOpen implements FilterRule {
    @Override
    public boolean filter(GameDetail gameDetail) {
      return gameDetail.isRight == -1;
    }
  }

  /**
   * Keeps every row, for filter position 0.
   */
  class FilterAll implements FilterRule {
    @Override
    public boolean filter(GameDetail gameDetail) {
      return true;
    }
  }
}
