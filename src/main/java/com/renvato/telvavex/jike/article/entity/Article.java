/*
 * Article data that Gson fills from server JSON, where SerializedName maps the server keys to
 * these fields. It also acts as a PayItem: payment code reads its id, the fixed type "arts",
 * price, title and sale count from it. Read state is stored and checked through the CacheManger
 * singleton, not the isRead field. The static transform copies a status onto the article from a
 * card whose attribute name equals the title text before the full-width colon.
 */
package com.renvato.telvavex.jike.article.entity;

import com.renvato.telvavex.jike.framework.CacheManger;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.match.entity.Card;
import com.renvato.telvavex.jike.match.entity.Match;
import com.renvato.telvavex.jike.match.entity.TicketInfo;
import com.renvato.telvavex.jike.match.entity.result.Header;
import com.renvato.telvavex.jike.pay.PayItem;
import com.renvato.telvavex.jike.utils.ThumbnailUtils;
import com.renvato.telvavex.jike.utils.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Article extends Model implements Serializable, PayItem {
    public int id;// 文章id
    public String tag;// 文章标签
    public String title;// 标题
    public String content;// 内容
    public String author;// 作者名
    @SerializedName("picurl")
    public String picUrl;// 图片url
    public String brief;// 描述
    /**
     * Boxed, so it stays null when the JSON has no hits value.
     */
    public Integer hits;// 阅读量
    @SerializedName("lasteditdate")
    public Date publishDate;
    @SerializedName("author_logo")
    public String authorAvatar;// 作者头像
    @SerializedName("author_id")
    public int authorId;// 作者id
    @SerializedName("about_art")
    public List<Article> aboutArticleList;
    @SerializedName("expert_info")
    public Header authorInfo;
    public boolean isRead;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("setheadline")
    public Integer isHeadLine;
    @SerializedName("settop")
    public Integer isTop;// 是否置顶 int(1/0)
    @SerializedName("is_buy")
    public Integer isBuy =0;// 用户是否已购买 0未购买 1已购买
    @SerializedName("forsale")
    public Integer forSale =0; // 0 不需要支付,1需要支付
    @SerializedName("is_right")
    public int isRight;
    @SerializedName("history_game")
    public List<TicketInfo> historyGame;

    @SerializedName("game")
    public List<TicketInfo> ticketInfo;

    @SerializedName("columnid")
    public String type; // 资料类型
    @SerializedName("match")
    public List<Match> matchList;
    @SerializedName("valid_time")
    public String stopTime = "";
    public Integer amount = 0; // 金额
    public Integer sellCount;

    public int followStatus = 0;
    public String status = "";

    private static int counter;

    public Article() {
    }


    /**
     * Builds an article with only its id set, with every other field left at its default.
     */
    public Article(int id) {
        this.id = id;
    }

    public String getContentWithoutHtmlTag() {
        return Utils.removeHtmlTag(content);
    }

    public String getPicThumbUrl() {
        return ThumbnailUtils.getThumbnailUrl(picUrl);
    }

    /**
     * 是否已读
     */
    public boolean isRead() {
        // Asks the cache each time rather than returning the isRead field, so the answer follows
        // what read() has recorded.
        return CacheManger.getInstance().checkIsRead(this);
    }

    /**
     * 是否需要支付
     * 0 不需要
     * 1 需要
     */
    @Override
    public boolean isNeedPay() {
        return forSale.intValue() == 1;
    }

    @Override
    public boolean isBuy() {
        return isBuy.intValue() == 1;
    }

    public String getStopTime() {
        return stopTime;
    }

    @Override
    public int getPayItemId() {
        return this.id;
    }

    @Override
    public String getPayType() {
        return "arts";
    }

    @Override
    public float getPrice() {
        return amount/100;//金额 单字分
    }

    @Override
    public String getGoodName() {
        return title;
    }

    @Override
    public int getBuyNum() {
        return sellCount;
    }

    /**
     * 阅读
     */
    public void read() {
        // Records this article in the cache, and isRead() reports on that record afterward.
        CacheManger.getInstance().readArticle(this);
    }

    @Override
    public String getAnalyticsInfo() {
        // For example, title "Preview" with id 12 gives "Preview[12]".
        return String.format("%s[%d]", title, id);
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Changes the given article in place and returns the same instance. For example, for a title
     * "赛前分析：今日焦点", the flag is "赛前分析", and each card whose attribute name equals the flag sets the
     * status, so the last match wins. A title with no full-width colon, or with no matching card,
     * leaves the status as it was.
     */
    public static Article transform(Article article, List<Card> cardList) {
        int index = article.title.indexOf("：");
        if (index < 0) {
            return article;
        } else {
            String flag = article.title.substring(0, article.title.indexOf("："));
            for (Card card : cardList) {
                if (card.attribute.name.equals(flag)) {
                    article.setStatus(card.attribute.status);
                }
            }
            return article;
        }
    }
}
