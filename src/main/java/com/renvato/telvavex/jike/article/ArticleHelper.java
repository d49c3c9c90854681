/*
 * Wraps the article API calls so each subscribes on the io scheduler and delivers on the Android
 * main thread, and keeps a per-device record of read article ids in a plain text file in the cache
 * directory. saveReadArticleId appends one id per line and getReadArticleId reads them back into a
 * set, so the two depend on the same file format.
 */
package com.renvato.telvavex.jike.article;

import android.content.Context;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.article.entity.ArticleDetailResult;
import com.renvato.telvavex.jike.article.entity.ArticleResult;
import com.renvato.telvavex.jike.article.entity.SpecialColumnListResult;
import com.renvato.telvavex.jike.article.entity.SpecialColumnResult;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;

/**
 * <pre>
 * 接口请求帮助类
 * </pre>
 */
public class ArticleHelper {
	/**
	 * Name of the file under getCacheDir that holds one decimal article id per line.
	 */
	public static final String ARTICLE_READ_FILE_NAME = "article_read";

	public static Observable<ArticleDetailResult> getArticleContent(int articleID) {
		return Network.getTelvaVexApi().getArticleContent(articleID)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}
	
	public static Observable<ArticleResult> getArticleList(String tag, int page) {
		return Network.getTelvaVexApi().getArticleList(tag, page)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable<ArticleResult> getArticleListByTag(String tag) {
		return Network.getTelvaVexApi().getArticleListByTag(tag)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable<HashSet<Integer>> getReadArticleId(Context context) {
		File file = new File(context.getCacheDir(), ARTICLE_READ_FILE_NAME);
		return Observable.create(new ObservableOnSubscribe<HashSet<Integer>>() {
			@Override
			public void subscribe(ObservableEmitter<HashSet<Integer>> e) throws Exception {
				try {
					file.createNewFile();
					HashSet<Integer> ids = new HashSet<>();
					try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
						String line;
						while ((line = br.readLine()) != null) {
							try {
								ids.add(Integer.parseInt(line));
							} catch (NumberFormatException ignored) {
							}
						}
					}
					// Only onNext is called, never onComplete.
					e.onNext(ids);
				} catch (IOException ex) {
					ex.printStackTrace();
					e.onNext(new HashSet<>());
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
	//专栏
	public static Observable<SpecialColumnResult> getSpecialColumn(String userId, int page) {
		HashMap<String, Object> jsonBody = new HashMap<>();
		jsonBody.put("page", page);

		if (!TextUtils.isEmpty(userId)) {
			jsonBody.put("type", userId);
		}
		jsonBody.put("action", "get_author_art_list");
		jsonBody.put("token", User.getUserToken());

		return Network.getTelvaVexApi().getSpecialColumn(userId,page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public static Observable<SpecialColumnListResult> getSpecialColumnList() {
		return Network.getTelvaVexApi().getSpecialColumn()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Appends the id without checking for duplicates; readers dedupe through a HashSet. The work
	 * runs on the io scheduler and is fire-and-forget: both the emitted true and any IOException
	 * are only logged.
	 */
	public static void saveReadArticleId(Context context, int id) {
		File file = new File(context.getCacheDir(), ARTICLE_READ_FILE_NAME);
		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
				try {
					file.createNewFile();
					// The true argument opens the file in append mode, so earlier ids are kept.
					FileWriter writer = new FileWriter(file, true);
					writer.append(Integer.toString(id)).append("\n");
					writer.close();
					e.onNext(true);
				} catch (IOException ex) {
					ex.printStackTrace();
					e.onError(ex);
				}
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(LogUtils::e, LogUtils::e);

	}
}
