package com.renvato.telvavex.jike.home.samemonth;

import com.renvato.telvavex.jike.match.entity.result.Book;

/**
 * 一个联赛的同月统计：dataTable 是往年同月的数据，currentDataTable 是本月至今的数据
 * (the same fields as the result of Book).
 */
public class BookById extends Book.ResultBean {
}
