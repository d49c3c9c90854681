/*
 * Shows one article in a container that hosts either a reading fragment or a pay fragment, chosen
 * from an intent extra set by start. The activity is subscribed to EventBus from onCreate to
 * onDestroy: a payment success switches to the reading fragment, and a follow event updates the
 * follow button. Following or unfollowing the author sends a request, caches the result per author
 * in SharedPreferences and broadcasts it, so the button state comes back through the event
 * handler. The article is marked read shortly after creation.
 */
package com.renvato.telvavex.jike.article;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.utils.SharedPreferencesUtil;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.AnalyticsManager;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.api.TelvaVexApi;
import com.renvato.telvavex.jike.article.articledetail.ArticlePayFragment;
import com.renvato.telvavex.jike.article.articledetail.ArticledetailFragment;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.article.event.ReadEvent;
import com.renvato.telvavex.jike.constant.URL;
import com.renvato.telvavex.jike.event.FollowEvent;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.HttpError;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.pay.event.PaySuccessEvent;
import com.renvato.telvavex.jike.user.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * 详情
 * </pre>
 */
public class ArticleDetailActivity extends BaseActivity {
	
	public static final String EXTRA_ARTICLE = "article";
	/**
	 * Title layout whose alpha is set to 0 at creation and on every fragment switch; it must be
	 * assigned before showFragment runs.
	 */
	private LinearLayout linearLayout;
	private ArticledetailFragment articledetailFragment;
	/**
	 * Created lazily by showFragment and reused; once added, both fragments stay in the container
	 * and only one is visible.
	 */
	private Fragment chargeFragment;
	private static final int FRAGMENT_DETAIL = 0;
	private static final int FRAGMENT_CHARGE = 1;
	/**
	 * Holds FRAGMENT_DETAIL or FRAGMENT_CHARGE; a missing extra falls back to FRAGMENT_DETAIL in
	 * onCreate.
	 */
	public static final String EXTRA_FRAGMENT = "fragmnetindex";

	@BindView(R.id.bt_top_follow)
	Button mFollowBtn;
	Article article;
	/**
	 * Current follow state; changed only by the FollowEvent handler, which the click handler
	 * triggers by posting after a successful request.
	 */
	boolean isFollowed;
	/**
	 * Last follow request, disposed in onDestroy so its callbacks do not run after the activity is
	 * gone.
	 */
	Disposable followDisposable;
	
	/**
	 * Hides whichever fragments exist so the one shown next is the only visible one; a null
	 * fragment has never been added and is skipped.
	 */
	private void hideFragment(FragmentTransaction transaction) {
		if (articledetailFragment != null) {
			transaction.hide(articledetailFragment);
		}
		if (chargeFragment != null) {
			transaction.hide(chargeFragment);
		}
	}
	
	/**
	 * Requires mFollowBtn bound and article set. A stored value of -1 means no cached choice, so
	 * the article's own followStatus decides; otherwise the cache wins. Example: cache 0 and
	 * article followStatus 1 give isFollowed false.
	 */
	private void initFollow() {
		setTitle(article.author);
		setActionBarTextSize(14);
		loadHeaderImage(article.authorAvatar, true);
		final String authorKey = String.valueOf(article.authorId);
		int followStatus = (int) SharedPreferencesUtil.getData(this, authorKey, -1);
		isFollowed = followStatus == -1 ? (article.followStatus == 1) : followStatus == 1;
		mFollowBtn.setOnClickListener(v -> {
			// Captured per click so the success callback posts and stores the state that was
			// requested, even if isFollowed changes before the response.
			final boolean follow = !isFollowed;
			followDisposable =
				(follow ? Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).followExpert(authorKey) : Network.obtainRetrofitService(URL.V_URL, TelvaVexApi.class).unfollowExpert(authorKey))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(s -> {
						// This activity also receives the event in onEvent(FollowEvent), which is
						// what flips isFollowed and restyles the button.
						EventBus.getDefault().post(new FollowEvent(follow));
						SharedPreferencesUtil.saveData(ArticleDetailActivity.this, authorKey, follow ? 1 : 0);
						Toast toast = Toast.makeText(ArticleDetailActivity.this, s.getMsg(), Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}, t -> {
						final String errorMessage = HttpError.getErrorMessage(t);
						Toast.makeText(ArticleDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
					});
		});
		
	}
	
	/**
	 * The article argument is used only when a fragment is first created; for an existing fragment
	 * it is ignored and the earlier instance is shown.
	 */
	private void showFragment(int index, Article article) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		hideFragment(transaction);
		switch (index) {
			case FRAGMENT_DETAIL:
				if (articledetailFragment == null) {
					articledetailFragment = ArticledetailFragment.newInstance(article);
					transaction.add(R.id.container, articledetailFragment);
				} else {
					transaction.show(articledetailFragment);
				}
				break;
			case FRAGMENT_CHARGE:
				if (chargeFragment == null) {
					chargeFragment = ArticlePayFragment.newInstance(article);
					transaction.add(R.id.container, chargeFragment);
				} else {
					transaction.show(chargeFragment);
				}
				break;
		}
		setAppbarAlpha(0);
		// Permits the commit after the activity's state has been saved, as can happen when
		// PaySuccessEvent arrives; the transaction may then be lost on restore instead of
		// throwing.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * A logged-out user opening a paid article goes to login instead. Otherwise a paid article not
	 * yet bought opens the pay fragment, and every other article opens the reading fragment.
	 * NEW_TASK lets a non-activity context start it.
	 */
	public static void start(Context context, Article a) {
		if (User.getCurrentUser() == null && a.isNeedPay()) {
			LoginActivity.start(context);
		} else {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
			if (a.isNeedPay()) {
				if (a.isBuy()) {
					intent.putExtra(EXTRA_FRAGMENT, FRAGMENT_DETAIL);
				} else {
					intent.putExtra(EXTRA_FRAGMENT, FRAGMENT_CHARGE);
				}
			} else {
				intent.putExtra(EXTRA_FRAGMENT, FRAGMENT_DETAIL);
			}
			intent.putExtra(EXTRA_ARTICLE, a)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
			context.startActivity(intent);
		}
	}

	/**
	 * With isBuy true the article is marked bought and no fragment extra is set, so onCreate falls
	 * back to the reading fragment; with false it behaves like the two-argument start.
	 */
	public static void start(Context context, Article article, boolean isBuy) {
		if(!isBuy){
			start(context,article);
			return;
		}
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		article.isBuy = 1;
		intent.putExtra(EXTRA_ARTICLE, article);
		context.startActivity(intent);
	}
	
	@Override
	protected void setupActionBar() {
		if (getSupportActionBar() == null) return;
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		actionBarView = LayoutInflater.from(this).inflate(R.layout.view_actionbar_title_article, null);
		getSupportActionBar().setCustomView(actionBarView, new
			ActionBar.LayoutParams(
			ActionBar.LayoutParams.WRAP_CONTENT,
			ActionBar.LayoutParams.WRAP_CONTENT));
		ActionBar.LayoutParams layout = (ActionBar.LayoutParams) actionBarView.getLayoutParams();
		// Clears the horizontal gravity bits and sets center horizontal while keeping any vertical
		// gravity, so the custom title sits centered.
		layout.gravity = layout.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK | Gravity.CENTER_HORIZONTAL;
		getSupportActionBar().setCustomView(actionBarView, layout);
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.top_dhl_icon_back);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the null check; onDestroy still runs after finish and unregisters, so
		// the pair stays balanced.
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_article_content);
		ButterKnife.bind(this);
		
		//默认进入 FRAGMENT_DETAIL
		article = (Article) getIntent().getSerializableExtra(EXTRA_ARTICLE);
		if (article == null) {
			LogUtils.e("article is null");
			finish();
			return;
		}
		setTitle("");
		setHomeAsUpEnabled(true);
		// setElevation is applied only on API 21 and later, removing the action bar shadow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSupportActionBar().setElevation(0);
		}
		
		// Marks the article read and posts ReadEvent 80 ms later on this thread's looper, after
		// the first fragment has been requested below.
		new Handler().postDelayed(() -> {
			article.read();
			EventBus.getDefault().post(new ReadEvent());
		}, 80);
		
		// Analytics fire only for articles that have a title.
		if (article.title != null) {
			AnalyticsManager.onEvent(this, "点击文章", article.getAnalyticsInfo());
		}
		
		linearLayout = getTitleLayout();
		linearLayout.setAlpha(0);
		showFragment(getIntent().getIntExtra(EXTRA_FRAGMENT, FRAGMENT_DETAIL), article);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_article, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels an in-flight follow request so its toast and preference write do not run after
		// the activity is gone.
		if (followDisposable != null) followDisposable.dispose();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Priority 100 makes this handler run before lower-priority subscribers to the same event.
	 * payItem must be an Article; if the reading fragment already exists it is shown and the new
	 * article is not used.
	 */
	@Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
	public void onEvent(PaySuccessEvent payEvent) {
		//购买成功,跳转到文章页
		showFragment(FRAGMENT_DETAIL, (Article) payEvent.getPayItem());
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_share) {
			// Sharing is skipped silently when there is no share URL.
			if (article != null && !TextUtils.isEmpty(article.shareUrl)) {
				ShareBottomSheetDialog dialog = new ShareBottomSheetDialog(this);
				dialog.share(article);
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void setAppbarAlpha(float v) {
		linearLayout.setAlpha(v);
	}
	
	/**
	 * Wires the follow button for the given article; mFollowBtn must already be bound, which
	 * onCreate does before any fragment is shown.
	 */
	public void setArticle(Article article) {
		this.article = article;
		initFollow();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FollowEvent event) {
		// Ignores events that match the current state, so repeated events cause no redundant
		// restyling.
		if (isFollowed != event.getIsFollow()) {
			isFollowed = event.getIsFollow();
			mFollowBtn.setText(isFollowed ? "已关注" : "关注");
			mFollowBtn.setTextColor(isFollowed ? getResources().getColor(R.color.Grey_FF999999) : getResources().getColor(R.color.white));
			mFollowBtn.setBackground(isFollowed ? getResources().getDrawable(R.drawable.bg_home_is_follow) : getResources().getDrawable(R.drawable.bg_home_follow));
		}
	}
}
