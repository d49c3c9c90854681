/*
 * Models the base data of one match, with two subclasses: Entity adds the odds object, and
 * Business adds a list of ReviewDataDetail built for display. transformBusiness turns an Entity
 * into a Business in three steps. It copies the twenty base fields with transformBaseInfo, builds
 * one had detail and one hhad detail, and then calls calculateMax to mark the unique highest of
 * the six sameodds rates on one of them. All three classes are Parcelable. Each subclass writes
 * the base fields first through super and then appends its own field, and its Parcel constructor
 * reads them back in the same order.
 */
package com.renvato.telvavex.jike.review.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Match implements Parcelable {
    protected String stop_time;//停售时间
    protected int data_id;//赛事ID
    protected String num;//赛事编号
    protected String l_cn_abbr;//赛事简称 如:欧洲杯
    protected String datetime;//日期
    protected String h_cn_abbr;//队名(主)
    protected String a_cn_abbr;//队名(客)
    protected String half_result;//半场比分
    protected String final_result;//全场比分
    protected int h_id;//主队ID
    protected int a_id;//客队ID
    protected int single;//1:单关,0:过关
    /**
     * 如果是热门赛事，会返回这个字段
     */
    protected int hot;//1:热门赛事
    protected String had_result_key;//标识胜平负赛果 had_result_key-H:胜,had_result_key-D:平,had_result_key-A:负
    protected String hhad_result_key;//标识让球胜平负赛果与had_result_key一样
    protected int isopen;//是否竞彩投注
    protected int h_rank;//主队排名信息
    protected String h_competition;//主队比赛信息
    protected int a_rank;//客队排名信息
    protected String a_competition;//客队比赛信息


    /**
     * 在六个赔率中找出唯一的最大值，并标记到对应的详情上；最大值有并列时不标记
     */
    public static void calculateMax(Odds.Sameodds sameodds, ReviewDataDetail hadReviewDataDetail, ReviewDataDetail hhadReviewDataDetail) {
        // The six rates are gathered in a fixed order, had h, d, a at indexes 0 to 2 and hhad hh,
        // hd, ha at indexes 3 to 5; the branch below relies on that split at index 3. A null
        // sameodds throws NullPointerException at the first getter.
        List<Float> rateList = new ArrayList<>();
        rateList.add(sameodds.getH_rate());
        rateList.add(sameodds.getD_rate());
        rateList.add(sameodds.getA_rate());
        rateList.add(sameodds.getHh_rate());
        rateList.add(sameodds.getHd_rate());
        rateList.add(sameodds.getHa_rate());
        // Values come back unboxed from the Float list, so == and < compare numbers, not Float
        // objects.
        float pre = rateList.get(0);
        int result = 0;
        // times counts how many later rates equal the current maximum. It resets whenever a larger
        // value takes over, so a tie between lower values is forgotten.
        int times = 0;
        for (int i = 1; i <rateList.size(); i++) {
            float temp = rateList.get(i);
            // Lower rates are ignored. Example: rates 0.2, 0.5, 0.3, 0.5, 0.1, 0.4 give result 1
            // with times 1, so no detail is marked; rates 0.2, 0.3, 0.1, 0.6, 0.4, 0.5 give result
            // 3 with times 0.
            if (pre == temp) {
                times++;
            } else if (pre < temp) {
                result = i;
                pre = temp;
                times = 0;
            }
        }

        // Marks a detail only when there is a single maximum; on a tie neither detail is touched.
        // If all six rates are equal, times ends at 5 and nothing is set.
        if (times < 1) {
            if (result < 3) {
                hadReviewDataDetail.setRateTopType(result % 3 + 1);// 3个数 对应0 1 2 转化为 1 2 3
            } else {
                // Indexes 3 to 5 map onto the hhad detail the same way: result 3 gives 1 and
                // result 5 gives 3, so the second example above sets 1 here.
                hhadReviewDataDetail.setRateTopType(result % 3 + 1);
            }
        }
    }

    /**
     * Copies the twenty shared fields from entity to target through the setters. Subclass fields
     * such as odds or the detail list are not copied. Any new base field has to be added here as
     * well as to writeToParcel and the Parcel constructor.
     */
    public static void transformBaseInfo(Match target, Match entity) {
        target.setStop_time(entity.getStop_time());
        target.setData_id(entity.getData_id());
        target.setNum(entity.getNum());
        target.setL_cn_abbr(entity.getL_cn_abbr());
        target.setDatetime(entity.getDatetime());
        target.setH_cn_abbr(entity.getH_cn_abbr());
        target.setA_cn_abbr(entity.getA_cn_abbr());
        target.setHalf_result(entity.getHalf_result());
        target.setFinal_result(entity.getFinal_result());
        target.setH_id(entity.getH_id());
        target.setA_id(entity.getA_id());
        target.setSingle(entity.getSingle());
        target.setHot(entity.getHot());
        target.setHad_result_key(entity.getHad_result_key());
        target.setHhad_result_key(entity.getHhad_result_key());
        target.setIsopen(entity.getIsopen());
        target.setH_rank(entity.getH_rank());
        target.setH_competition(entity.getH_competition());
        target.setA_rank(entity.getA_rank());
        target.setA_competition(entity.getA_competition());
    }

    /**
     * 转换Business
     */
    public static Business transformBusiness(Entity entity) {
        // Requires entity.getOdds() to be non-null, since calculateMax reads sameodds from it. The
        // list always holds the had detail at index 0 and the hhad detail at index 1.
        Business business = new Business();
        transformBaseInfo(business, entity);
        List<ReviewDataDetail> hadOddsEntityList = new ArrayList<>();
        ReviewDataDetail hadReviewDataDetail = ReviewDataDetail.transformHadType(entity);
        ReviewDataDetail hhadReviewDataDetail = ReviewDataDetail.transformHhadType(entity);
        hadOddsEntityList.add(hadReviewDataDetail);
        hadOddsEntityList.add(hhadReviewDataDetail);
        business.setReviewDataDetailList(hadOddsEntityList);
        // Runs after the details are added to the list. It changes those same objects, so the mark
        // shows up through the list the Business already holds.
        calculateMax(entity.getOdds().getSameodds(), hadReviewDataDetail, hhadReviewDataDetail);
        return business;
    }


    /**
     * 客队简称
     */
    public String getA_cn_abbr() {
        return a_cn_abbr;
    }

    public String getA_competition() {
        return a_competition;
    }

    public int getA_id() {
        return a_id;
    }

    public int getA_rank() {
        return a_rank;
    }

    public int getData_id() {
        return data_id;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getFinal_result() {
        return final_result;
    }

    public String getH_cn_abbr() {
        return h_cn_abbr;
    }

    public String getH_competition() {
        return h_competition;
    }

    public int getH_id() {
        return h_id;
    }

    public int getH_rank() {
        return h_rank;
    }

    public String getHad_result_key() {
        return had_result_key;
    }

    public String getHalf_result() {
        return half_result;
    }

    public String getHhad_result_key() {
        return hhad_result_key;
    }

    public int getHot() {
        return hot;
    }

    public int getIsopen() {
        return isopen;
    }

    public String getL_cn_abbr() {
        return l_cn_abbr;
    }

    public String getNum() {
        return num;
    }

    public int getSingle() {
        return single;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setA_cn_abbr(String a_cn_abbr) {
        this.a_cn_abbr = a_cn_abbr;
    }

    public void setA_competition(String a_competition) {
        this.a_competition = a_competition;
    }

    public void setA_id(int a_id) {
        this.a_id = a_id;
    }

    public void setA_rank(int a_rank) {
        this.a_rank = a_rank;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFinal_result(String final_result) {
        this.final_result = final_result;
    }

    public void setH_cn_abbr(String h_cn_abbr) {
        this.h_cn_abbr = h_cn_abbr;
    }

    public void setH_competition(String h_competition) {
        this.h_competition = h_competition;
    }

    public void setH_id(int h_id) {
        this.h_id = h_id;
    }

    public void setH_rank(int h_rank) {
        this.h_rank = h_rank;
    }

    public void setHad_result_key(String had_result_key) {
        this.had_result_key = had_result_key;
    }

    public void setHalf_result(String half_result) {
        this.half_result = half_result;
    }

    public void setHhad_result_key(String hhad_result_key) {
        this.hhad_result_key = hhad_result_key;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    public void setL_cn_abbr(String l_cn_abbr) {
        this.l_cn_abbr = l_cn_abbr;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public Match() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read back this sequence of writeString and writeInt calls
        // field for field; a mismatch would shift every later value, including the fields Entity
        // and Business append after these.
        dest.writeString(this.stop_time);
        dest.writeInt(this.data_id);
        dest.writeString(this.num);
        dest.writeString(this.l_cn_abbr);
        dest.writeString(this.datetime);
        dest.writeString(this.h_cn_abbr);
        dest.writeString(this.a_cn_abbr);
        dest.writeString(this.half_result);
        dest.writeString(this.final_result);
        dest.writeInt(this.h_id);
        dest.writeInt(this.a_id);
        dest.writeInt(this.single);
        dest.writeInt(this.hot);
        dest.writeString(this.had_result_key);
        dest.writeString(this.hhad_result_key);
        dest.writeInt(this.isopen);
        dest.writeInt(this.h_rank);
        dest.writeString(this.h_competition);
        dest.writeInt(this.a_rank);
        dest.writeString(this.a_competition);
    }

    /**
     * Entity and Business also run this through super(in) before they read their own fields.
     */
    protected Match(Parcel in) {
        this.stop_time = in.readString();
        this.data_id = in.readInt();
        this.num = in.readString();
        this.l_cn_abbr = in.readString();
        this.datetime = in.readString();
        this.h_cn_abbr = in.readString();
        this.a_cn_abbr = in.readString();
        this.half_result = in.readString();
        this.final_result = in.readString();
        this.h_id = in.readInt();
        this.a_id = in.readInt();
        this.single = in.readInt();
        this.hot = in.readInt();
        this.had_result_key = in.readString();
        this.hhad_result_key = in.readString();
        this.isopen = in.readInt();
        this.h_rank = in.readInt();
        this.h_competition = in.readString();
        this.a_rank = in.readInt();
        this.a_competition = in.readString();
    }

    /**
     * Adds the odds object to the base fields. Board and HistorySameOdds hold instances of this
     * class, and transformBusiness reads its odds.
     */
    public static class Entity extends Match {
        private Odds odds;

        public Odds getOdds() {
            return odds;
        }

        public void setOdds(Odds odds) {
            this.odds = odds;
        }

        public Entity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest,flags);
            // writeParcelable stores the Odds class name, or a null marker when odds is unset, so
            // a null odds is read back as null.
            dest.writeParcelable(this.odds, flags);
        }

        protected Entity(Parcel in) {
            super(in);
            this.odds = in.readParcelable(Odds.class.getClassLoader());
        }

        /**
         * Hides Match.CREATOR. readParcelable picks this one because it looks up CREATOR on the
         * class name that writeParcelable stored, which restores the odds too.
         */
        public static final Creator<Entity> CREATOR = new Creator<Entity>() {
            @Override
            public Entity createFromParcel(Parcel source) {
                return new Entity(source);
            }

            @Override
            public Entity[] newArray(int size) {
                return new Entity[size];
            }
        };
    }

    /**
     * The display form built by transformBusiness; it keeps the base fields and the detail list
     * but not the odds.
     */
    public static class Business extends Match {

        private List<ReviewDataDetail> reviewDataDetailList;

        public List<ReviewDataDetail> getReviewDataDetailList() {
            return reviewDataDetailList;
        }

        public void setReviewDataDetailList(List<ReviewDataDetail> reviewDataDetailList) {
            this.reviewDataDetailList = reviewDataDetailList;
        }

        public Business() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest,flags);
            // writeTypedList writes a count and then each ReviewDataDetail without class names, so
            // the reader must pass ReviewDataDetail.CREATOR. A null list is written as count -1
            // and read back as null.
            dest.writeTypedList(this.reviewDataDetailList);
        }

        protected Business(Parcel in) {
            super(in);
            this.reviewDataDetailList = in.createTypedArrayList(ReviewDataDetail.CREATOR);
        }

        public static final Creator<Business> CREATOR = new Creator<Business>() {
            @Override
            public Business createFromParcel(Parcel source) {
                return new Business(source);
            }

            @Override
            public Business[] newArray(int size) {
                return new Business[size];
            }
        };
    }


    /**
     * Builds plain Match objects. The subclasses declare their own CREATOR so that reading them
     * restores their extra field.
     */
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel source) {
            return new Match(source);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
