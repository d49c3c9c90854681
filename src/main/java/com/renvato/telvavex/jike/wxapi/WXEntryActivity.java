/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent pass the incoming intent to
 * an IWXAPI, which calls back onResp. For an auth response, the returned code is exchanged through
 * Network for a login result on an io thread. Back on the main thread, a ThirdPartyEvent is posted
 * on the default EventBus and the activity finishes. Any other response just finishes, and
 * onDestroy disposes a request still pending.
 */
package com.renvato.telvavex.jike.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private String platform = "weixin";
	/**
	 * Kept so onDestroy can cancel an exchange still in flight when the activity goes away.
	 */
	Disposable loginDisposable;
      @Override
      protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

		  IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

		  api.handleIntent(getIntent(), this);
      }
	// Status 0 reports a failed login
	private void error (Throwable e){
		ThirdPartyEvent event = new ThirdPartyEvent(platform,0);
		EventBus.getDefault().post(event);
		finish();
	}
	// Status 1 reports a successful login
	private void handle(JsonElement element){
		ThirdPartyEvent event = new ThirdPartyEvent(platform,1);
		JsonObject json = (JsonObject)element;
		// A response that is not a JSON object, or that lacks access_token, throws here; RxJava
		// then routes the exception to the error handler, which posts status 0.
		event.token = json.get("access_token").getAsString();
		try {
			JSONObject jo = new JSONObject(element.toString());
			event.loginData = jo;
		} catch (JSONException e) {
			// loginData stays unset when the response can't be parsed
		}
		EventBus.getDefault().post(event);
		finish();
	}
	  @Override
	  protected void onDestroy() {
		  super.onDestroy();
		if(loginDisposable!=null && !loginDisposable.isDisposed()){
			loginDisposable.dispose();
		}
	  }

      @Override
      protected void onNewIntent(Intent intent) {
          super.onNewIntent(intent);
		  // A reused activity receives the later callback here rather than in onCreate, so the new
		  // intent must be handled too or its response is lost.
		  IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

		  api.handleIntent(intent, this);
      }

      @Override
      public void onReq(BaseReq req) {
		LogUtils.e("onReq");
      }

      @Override
      public void onResp(BaseResp resp) {
		if(resp instanceof SendAuth.Resp){
			SendAuth.Resp aresp = (SendAuth.Resp)resp;
			WXEntryActivity activity = this;
			loginDisposable = Network.getTelvaVexApi().getWeixinLogin("YOUR_WX_APP_ID","YOUR_WX_APP_SECRET",aresp.code)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(element->{
							activity.handle(element);
						}
						, error -> {
							activity.error(error);
						}
					);
		}else{
			// Responses other than auth close the activity without posting any event.
			finish();
		}
      }
}
