/*
 * Starts QQ, Weibo and WeChat logins from an Activity. QQ and Weibo results come back through the
 * listeners in this package. The Weibo handler is kept in a static field so the static
 * onActivityResult can pass the result to it. The host activity has to forward its
 * onActivityResult here and call onDestroy to clear the handler.
 */
package com.renvato.telvavex.jike.thirdParty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvato.telvavex.jike.TelvaVexApplication;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.security.SecureRandom;

public class ThirdPartyLogin {

    Context context;

    /**
     * Static so the result callback, which has no instance, can reach the handler that loginWeibo
     * created.
     */
    private static SsoHandler mSsoHandler;


    /**
     * 执行第三方回调的地方
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        if (data == null){
            return;
        }

        // 微博只要注册过SsoHandler就走这个
        if (mSsoHandler != null && data.hasExtra("_weibo_transaction")){
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            return;
        }

        // Any other intent with key_action goes to the QQ SDK, which reports through a new
        // MyIUiListener.
        if (data.hasExtra("key_action")){
            Tencent.onActivityResultData(requestCode,resultCode,data,new MyIUiListener());
        }
    }

    public static void onDestroy(){
        mSsoHandler =null;
    }

    public ThirdPartyLogin(Context context) {
        this.context = context;
    }




    public void loginQQ() {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", TelvaVexApplication.getInstance());
        // While a session is still valid, no login starts and no event is posted.
        if (!mTencent.isSessionValid()) {
            // The context must be an Activity, or this cast throws.
            mTencent.login((Activity) context, "get_user_info,get_info", new MyIUiListener());
        }
    }

    public void loginWeibo() {
        AuthInfo mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY",
                "http://sns.whalecloud.com/sina2/callback", "");
        mSsoHandler = new SsoHandler((Activity) context, mAuthInfo);
        mSsoHandler.authorize(new MyWeiboAuthListener());
    }


    public void loginWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a random value from 0 up to 10000 followed by a fixed suffix, for example
        // 4821.337…odds.
        req.state = (new SecureRandom().nextDouble() * 10000) + "odds";
        api.sendReq(req);
    }

}
