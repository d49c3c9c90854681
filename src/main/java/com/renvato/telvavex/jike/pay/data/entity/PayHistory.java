/*
 * Models one transaction-history row and turns a page of rows into a list with pinned month
 * headers. processing walks the rows in order and tags each one as type 1. Whenever a row falls in
 * a different month from the one before it, processing first inserts a type 0 header row.
 * isSameMonth does the month comparison, and getItemType exposes the tag through the multi-item
 * interface. Header rows carry only pinnedHeaderName, so their date stays null.
 */
package com.renvato.telvavex.jike.pay.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.jike.framework.Model;
import com.renvato.telvavex.jike.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 交易历史
 */

public class PayHistory extends Model implements MultiItemEntity {
    @SerializedName("subject")
    public String subject;

    public GoodsInfo goodsInfo;

    public class GoodsInfo extends Model {
        public String token;
        public Integer id;
        public String type;
    }

    /**
     * 涨跌分数
     */
    @SerializedName("trend")
    public Float trend;

    @SerializedName("created")
    public Date date;

    // 分组头的名称
    public String pinnedHeaderName;

    private static PayHistory createPayHistoryHeader(String headerName) {
        PayHistory itemMode = new PayHistory();
        itemMode.pinnedHeaderName = headerName;
        itemMode.setItemType(0);
        return itemMode;
    }

    /**
     * 对List进行简单的加工处理。目前简单的做法就是插入一些Header的item。
     * pinnedHeaderList是已经在界面上的数据，这样是为了便于查找。
     */
    public static List<PayHistory> processing(List<PayHistory> itemModes, List<PayHistory> pinnedHeaderList) {
        Date currentDate = null;
        if (pinnedHeaderList != null && !pinnedHeaderList.isEmpty()) {
            // Seeds the month from the last row already shown, so a new page that continues that
            // month gets no duplicate header. A null or empty list leaves the seed null, which
            // forces a header before the first row.
            currentDate = pinnedHeaderList.get(pinnedHeaderList.size() - 1).date;
        }
        List<PayHistory> data = new ArrayList<>();
        for (int i = 0; i < itemModes.size(); i++) {
            PayHistory itemMode = itemModes.get(i);
            itemMode.setItemType(1);
            // Example: rows from March, March and February with no seed give header, row, row,
            // header, row, which is five entries.
            if (!itemMode.isSameMonth(currentDate)) {
                // 插入headerView（pinnedView）
                currentDate = itemMode.date;
                String headerName = DateUtils.formatDateString(currentDate, "yyyy年M月");
                PayHistory itemModeHeader = createPayHistoryHeader(headerName);
                data.add(itemModeHeader);
            }
            data.add(itemMode);
        }
        return data;
    }


    int itemType;// 由于实现MultiItemEntity接口，需要有本地的itemType

    private void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 是否是同一个月
     * date为null时返回false
     */
    public boolean isSameMonth(Date date2) {
        // A null argument counts as a different month, which is what makes processing emit the
        // first header.
        if (date2 == null) {
            return false;
        }

        Calendar calender1 = Calendar.getInstance();
        calender1.setTime(this.date);

        Calendar calender2 = Calendar.getInstance();
        calender2.setTime(date2);

        // Both year and month must match, so the same month in different years counts as
        // different. Both calendars use the default time zone.
        return (calender1.get(Calendar.YEAR) == calender2.get(Calendar.YEAR)
                && calender1.get(Calendar.MONTH) == calender2.get(Calendar.MONTH));
    }
}
