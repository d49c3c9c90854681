/*
 * Binds each Article to an item_article row: loads the picture with Glide, builds a title that may
 * carry a red tag label and a rounded status badge, fills in date, read count, pinned flag and
 * price views, and opens ArticleDetailActivity on tap. Colors are read from resources in the
 * constructor. An optional flag strips the row's horizontal padding when item views are created.
 */
package com.renvato.telvavex.jike.article;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.renvato.telvavex.jike.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.jike.pay.PriceViewHolder;
import com.renvato.telvavex.jike.ui.RadiusBackgroundSpan;
import com.renvato.telvavex.jike.utils.DateUtils;

import java.util.List;

/**
 * <pre>
 * 新闻列表界面
 * </pre>
 */
public class ArticleAdapter extends BaseRecyclerAdapter<Article> {
	
	int recommendColor, essenceColor, greyColor;
	/**
	 * Set only by the constructor with the boolean argument; when true, getItemView zeroes left
	 * and right padding.
	 */
	private boolean zeroHorizontalPaddingFlag;
	private String mTag;
	
	public ArticleAdapter(Context context, List<Article> data) {
		super(context, data);
		recommendColor = context.getResources().getColor(R.color.article_recommend);
		essenceColor = context.getResources().getColor(R.color.article_essence);
		greyColor=context.getResources().getColor(R.color.Grey_FF696969);
	}

	/**
	 * Delegates to the two-argument constructor first, so colors are loaded before the flag is
	 * stored.
	 */
	public ArticleAdapter(Context context, List<Article> data, boolean zeroHorizontalPaddingFlag) {
		this(context, data);
		this.zeroHorizontalPaddingFlag = zeroHorizontalPaddingFlag;
	}
	public ArticleAdapter(Context context, List<Article> data, String tag) {
		super(context, data);
		recommendColor = context.getResources().getColor(R.color.article_recommend);
		essenceColor = context.getResources().getColor(R.color.article_essence);
		greyColor=context.getResources().getColor(R.color.Grey_FF696969);
		mTag=tag;
	}
	/**
	 * tag and status must not be null because equals and isEmpty are called on them; an empty
	 * status means no badge. Example: status "AB" (length 2) with the refund tag gives "AB" + "
	 * [不中包退] " + title, and the red span from 2 to 10 covers exactly the eight characters of the
	 * bracketed label with its surrounding spaces.
	 */
	private void setTitleTextView(TextView textView,String tag,String status, String title) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if(tag.equals("不中包退")){
			builder.append(status+" [不中包退] "+title);
			int color=Color.parseColor("#FF0000");
			builder.setSpan(new ForegroundColorSpan(color),status.length(), status.length()+8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			// Adds a separating space only when there is a status to separate from the title.
			if(!status.isEmpty()){
				builder.append(status + " " + title);
			}else{
				builder.append(status +title);
			}
			
		}
		// The badge spans 0 to status.length(); exclusive-inclusive means text inserted at its end
		// would extend the badge.
		if(!status.isEmpty()){
			RadiusBackgroundSpan color=new RadiusBackgroundSpan(mContext,Color.parseColor("#D74F42"),5,status);
			builder.setSpan(color, 0, status.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		
		textView.setText(builder);

	}
	@Override
	protected void convert(BaseViewHolder holder, Article data) {
		Glide.with(holder.getConvertView().getContext()).load(data.picUrl).centerCrop().into((ImageView) holder.getView(R.id.img));
		// Requires data.status to be non-null; an empty status yields a title with no badge.
		if(!data.status.isEmpty()){
			setTitleTextView(holder.getView(R.id.tv_title),data.tag,data.status,data.title );
		}else{
			setTitleTextView(holder.getView(R.id.tv_title), data.tag,"",data.title);
		}
		// Shows the publish date as month and day only.
		holder.setText(R.id.tv_time, DateUtils.formatDateString(data.publishDate, "M月d日"));
		holder.setText(R.id.tv_read, "阅读" + String.format("%d", data.hits));
		TextView topView = holder.getView(R.id.tv_topflag);
		topView.setText("置顶");
		topView.setBackgroundResource(R.drawable.bg_small_yellow);
		// The pinned label is shown only when isTop equals 2; any other value hides it.
		topView.setVisibility(data.isTop == 2 ? View.VISIBLE : View.GONE);
		// Selected state is set on both paths because rows are recycled and would otherwise keep a
		// previous article's state.
		if (data.isRead()) {
			holder.getView(R.id.tv_title).setSelected(true);
		} else {
			holder.getView(R.id.tv_title).setSelected(false);
		}
		PriceViewHolder.setPriceView(data, (TextView) holder.getView(R.id.tv_buy_tag), (TextView) holder.getView(R.id.price),
			data.isRight, (TextView) holder.getView(R.id.tv_isRight),(TextView) holder.getView(R.id.tv_buy_people));
		// The detail screen's start method decides whether a tap goes to login, the pay fragment
		// or the reading fragment.
		holder.itemView.setOnClickListener(v -> {
			ArticleDetailActivity.start(mContext, data);
		});
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.item_article;
	}

	@Override
	protected View getItemView(int position, ViewGroup parent) {
		View view = super.getItemView(position, parent);
		// Keeps the layout's vertical padding and drops only left and right.
		if (zeroHorizontalPaddingFlag) {
			view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
		}
		return view;
	}
}
