/*
 * Pairs each presenter request with its view callback: getBooks(pn) is answered through
 * getBooksFinish, and getBookById(id) through showDataList.
 */
package com.renvato.telvavex.jike.home.samemonth;

import com.renvato.telvavex.jike.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.jike.framework.mvp.view.BaseView;

public class SameMonthStatisticsContract {
  public interface View extends BaseView {
    void getBooksFinish(Books books);
    void showDataList(BookById bookById);
  }

  public interface Presenter extends BasePresenter {
    void getBooks(int pn);
    void getBookById(String id);
  }
}
