/*
 * Holds a titled, typed list of table rows, each pairing a "now" set of values with a "month" set
 * as display strings. Rows are filled in one of two ways: from a BookDataData through setNowData
 * and setMonthData, which convert counts to whole-number text and trim the rate to a whole
 * percent, or from ready-made strings through setData and the field setters, which store values
 * unchanged. isEmpty lets callers detect rows that never received any value.
 */
package com.renvato.telvavex.jike.home.samemonth;

import com.telvavex.telvavex_android_framework.network.Entity;
import com.renvato.telvavex.jike.match.entity.result.BookDataData;

import java.util.List;

/**
 * 同月份统计
 */

public class SameMonthStatistics extends Entity {

	/**
	 * Stays null until setSameMonthList is called, because the constructor sets only title and
	 * type.
	 */
	private List<SameMonth> sameMonthList;
	private String title;
	private String type;

	public List<SameMonth> getSameMonthList() {
		return sameMonthList;
	}

	/**
	 * 同数据的图表标题
	 */
	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setSameMonthList(List<SameMonth> sameMonthList) {
		this.sameMonthList = sameMonthList;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public SameMonthStatistics(String title, String type) {
		this.title = title;
		this.type = type;
	}

	/**
	 * One row: a scope label plus six "now_" and six "month_" values, all kept as display-ready
	 * strings.
	 */
	public static class SameMonth extends Entity {

		private String scope;

		private String now_h;
		private String now_d;
		private String now_a;
		private String now_high;
		private String now_down;
		private String now_high_odds;

		private String month_h;
		private String month_d;
		private String month_a;
		private String month_high;
		private String month_down;
		private String month_high_odds;

		public void setNowData(BookDataData data, String scope) {
			setNowData(data, scope, false);
		}

		/**
		 * The scope is stored before the null check, so a null data changes only the scope and
		 * leaves the now_ fields as they were, null if never set. isBlood chooses the HhCount,
		 * HdCount and HaCount getters instead of hCount, dCount and aCount; the high, low and rate
		 * values use the same getters in both cases.
		 */
		public void setNowData(BookDataData data, String scope, boolean isBlood) {
			this.scope = scope;
			if(null == data) return;
			if(isBlood) {
				now_h = formatData(data.getHhCount());
				now_d = formatData(data.getHdCount());
				now_a = formatData(data.getHaCount());
			} else {
				now_h = formatData(data.gethCount());
				now_d = formatData(data.getdCount());
				now_a = formatData(data.getaCount());
			}

			now_high = formatData(data.getHighCount());
			now_down = formatData(data.getLowCount());
			now_high_odds = formatHighRateP(data.getHighRateP());
		}

		public void setMonthData(BookDataData data, String scope) {
			setMonthData(data, scope, false);
		}

		/**
		 * Works like setNowData but writes the month_ fields; both methods write the same scope
		 * field, so the later call's scope is the one kept.
		 */
		public void setMonthData(BookDataData data, String scope, boolean isBlood) {
			this.scope = scope;
			if(null == data) return;
			if(isBlood) {
				month_h = formatData(data.getHhCount());
				month_d = formatData(data.getHdCount());
				month_a = formatData(data.getHaCount());
			} else {
				month_h = formatData(data.gethCount());
				month_d = formatData(data.getdCount());
				month_a = formatData(data.getaCount());
			}

			month_high = formatData(data.getHighCount());
			month_down = formatData(data.getLowCount());
			month_high_odds = formatHighRateP(data.getHighRateP());
		}

		/**
		 * Only text ending in "%" is rewritten; null and other text come back unchanged. For
		 * example, "66.7%" loses its "%", parses to 66.7, is cut to 66 by the int cast and returns
		 * "66%". Text such as "x%" fails to parse, prints a stack trace and is returned as given.
		 */
		private String formatHighRateP(String data) {
			if(null == data) return data;
			if(!data.endsWith("%")) {
				return data;
			}
			float value;
			try {
				value = Float.valueOf(data.replace("%", ""));
			} catch (Exception e) {
				e.printStackTrace();
				return data;
			}
			return (int)value + "%";
		}

		/**
		 * The int cast truncates toward zero, so 3.9 gives "3" and -2.5 gives "-2"; NaN gives "0",
		 * and values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE. The result is
		 * never null.
		 */
		private String formatData(double data) {
			return String.format("%d", (int) data);
		}

		/**
		 * Assigns all thirteen fields directly with no formatting, so counts and rates appear
		 * exactly as passed, unlike the setNowData and setMonthData paths.
		 */
		public void setData(String scope,
							String now_h,
							String now_d,
							String now_a,
							String now_high,
							String now_down,
							String now_high_odds,
							String month_h,
							String month_d,
							String month_a,
							String month_high,
							String month_down,
							String month_high_odds) {

			this.scope = scope;
			this.now_h = now_h;
			this.now_d = now_d;
			this.now_a = now_a;
			this.now_high = now_high;
			this.now_down = now_down;
			this.now_high_odds = now_high_odds;
			this.month_h = month_h;
			this.month_d = month_d;
			this.month_a = month_a;
			this.month_high = month_high;
			this.month_down = month_down;
			this.month_high_odds = month_high_odds;
		}

		public String getMonth_a() {
			return month_a;
		}

		public String getMonth_d() {
			return month_d;
		}

		public String getMonth_down() {
			return month_down;
		}

		public String getMonth_h() {
			return month_h;
		}

		public String getMonth_high() {
			return month_high;
		}

		public String getMonth_high_odds() {
			return month_high_odds;
		}

		public String getNow_a() {
			return now_a;
		}

		public String getNow_d() {
			return now_d;
		}

		public String getNow_down() {
			return now_down;
		}

		public String getNow_h() {
			return now_h;
		}

		public String getNow_high() {
			return now_high;
		}

		public String getNow_high_odds() {
			return now_high_odds;
		}

		public String getScope() {
			return scope;
		}

		/**
		 * True only when all twelve value fields are null; scope is not checked and empty strings
		 * count as present. Because formatData never returns null, any row filled from non-null
		 * data reports false.
		 */
		public boolean isEmpty() {
			return now_h == null
					&& now_d == null
					&& now_a == null
					&& now_high == null
					&& now_down == null
					&& now_high_odds == null
					&& month_h == null
					&& month_d == null
					&& month_a == null
					&& month_high == null
					&& month_down == null
					&& month_high_odds == null
					;
		}

		public void setMonth_a(String month_a) {
			this.month_a = month_a;
		}

		public void setMonth_d(String month_d) {
			this.month_d = month_d;
		}

		public void setMonth_down(String month_down) {
			this.month_down = month_down;
		}

		public void setMonth_h(String month_h) {
			this.month_h = month_h;
		}

		public void setMonth_high(String month_high) {
			this.month_high = month_high;
		}

		public void setMonth_high_odds(String month_high_odds) {
			this.month_high_odds = month_high_odds;
		}

		public void setNow_a(String now_a) {
			this.now_a = now_a;
		}

		public void setNow_d(String now_d) {
			this.now_d = now_d;
		}

		public void setNow_down(String now_down) {
			this.now_down = now_down;
		}

		public void setNow_h(String now_h) {
			this.now_h = now_h;
		}

		public void setNow_high(String now_high) {
			this.now_high = now_high;
		}

		public void setNow_high_odds(String now_high_odds) {
			this.now_high_odds = now_high_odds;
		}

		public void setScope(String scope) {
			this.scope = scope;
		}
	}
}
