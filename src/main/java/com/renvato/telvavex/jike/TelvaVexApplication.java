/*
 * Sets up process-wide services at startup and exposes the application singleton and the
 * dependency component. attachBaseContext creates an AppDelegate and forwards to it. onCreate then
 * stores the instance and configures logging, routing, crash reporting, Umeng analytics and push,
 * WeChat and TCAgent, and only afterwards forwards onCreate to the delegate. The push setup saves
 * fields of custom push messages to SharedPreferences under keys prefixed with the current user's
 * ID. registerWX leaves an IWXAPI in the public mIWXAPI field.
 */
package com.renvato.telvavex.jike;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.telvavex.telvavex_android_framework.app.App;
import com.telvavex.telvavex_android_framework.delegate.AppDelegate;
import com.telvavex.telvavex_android_framework.delegate.AppLifeCycles;
import com.telvavex.telvavex_android_framework.di.component.AppComponent;
import com.telvavex.telvavex_android_framework.network.HttpProtocol;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.telvavex.telvavex_android_framework.utils.SharedPreferencesUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.pay.CustomMessage;
import com.renvato.telvavex.jike.push.PushServiceHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class TelvaVexApplication extends Application implements App {

   /**
    * Assigned in onCreate, so getInstance and getApplication return null before onCreate has run.
    */
   static TelvaVexApplication instance;

   /**
    * Created in attachBaseContext, which runs before onCreate. getAppComponent casts it to
    * AppDelegate.
    */
   private AppLifeCycles mAppDelegate;

   public static TelvaVexApplication getInstance() {
      return instance;
   }

   /**
    * Called once from onCreate, after UMConfigure.init. The registration result, a device token or
    * a failure reason, arrives through the callback and is only logged.
    */
   private void initUPush() {
      PushAgent mPushAgent = PushAgent.getInstance(this);
      //注册推送服务
      mPushAgent.register(new IUmengRegisterCallback() {
         @Override
         public void onSuccess(String deviceToken) {
            //注册成功会返回device token
            LogUtils.e("友盟 " + deviceToken);
         }

         @Override
         public void onFailure(String s, String s1) {
            LogUtils.e("友盟 " + s + " " + s1);
         }
      });
      //Umeng消息回调
      mPushAgent.setNotificationClickHandler((context, msg) -> new PushServiceHandler().onMessage(context, msg));

      UmengMessageHandler messageHandler = new UmengMessageHandler() {

         @Override
         public void dealWithCustomMessage(final Context context, final UMessage msg) {

            // The work is posted to the main looper, so the click tracking and SharedPreferences
            // writes run on the main thread.
            new Handler(getMainLooper())
                  .post(new Runnable() {

                     @Override
                     public void run() {

                        //自定义消息的点击统计
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        LogUtils.e("UmengMessageHandler dealWithNotificationMessage" + msg.custom);
                        // 根据具体需求来处理自定义消息
                        if (msg != null && msg.custom != null && !msg.custom.isEmpty()) {
                           // A malformed message is dropped before anything is saved.
                           CustomMessage customBean;
                           try {
                              customBean = new Gson().fromJson(msg.custom, CustomMessage.class);
                           } catch (JsonSyntaxException e) {
                              LogUtils.e(e);
                              return;
                           }
                           // Nothing is stored without a logged-in user. Keys are prefixed with
                           // the user ID, so user 42 gets "42_CustomMessage_count". A missing
                           // count is saved as 0.
                           if (customBean != null && User.getCurrentUser() != null) {
                              SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_count",
                                    customBean.getCount() == null ? 0 : customBean.getCount().intValue());
                              SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_img_url",
                                    customBean.getImg_url());
                              SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_activity",
                                    customBean.getActivity());
                              SharedPreferencesUtil.saveData(context, User.getCurrentUser().getUserId() + "_CustomMessage_expire_time",
                                    customBean.getExpire_time());
                           }
                        }

                     }

                  });
         }

         // Only logs the title. The notification itself comes from the default handler.
         @Override
         public Notification getNotification(Context context, UMessage msg) {
            LogUtils.e("UmengMessageHandler getNotification" + msg.title);
            return super.getNotification(context, msg);
         }
      };
      mPushAgent.setMessageHandler(messageHandler);
      //小米通道
      MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
      //华为通道
      HuaWeiRegister.register(this);
      //魅族通道
      MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
   }

   public IWXAPI mIWXAPI;

   /**
    * Creates the WeChat API client and registers the app ID with it. mIWXAPI stays null until
    * onCreate has run this.
    */
   private void registerWX() {
      mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
      mIWXAPI.registerApp("YOUR_WX_APP_ID");
   }

   /**
    * Returns true only for the entry whose pid matches this process and whose name equals the
    * package name, which is the main process. Any other process of the app, or no matching entry,
    * gives false.
    */
   private boolean shouldInit() {
      ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
      List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
      String mainProcessName = getPackageName();
      int myPid = android.os.Process.myPid();
      for (ActivityManager.RunningAppProcessInfo info : processInfos) {
         if (info.pid == myPid && mainProcessName.equals(info.processName)) {
            return true;
         }
      }
      return false;
   }

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // A delegate is created only if none exists, and it then receives the same base context.
      if (mAppDelegate == null)
         this.mAppDelegate = new AppDelegate(base);
      this.mAppDelegate.attachBaseContext(base);
   }

   @Override
   public AppComponent getAppComponent() {
      // This cast holds because attachBaseContext always creates an AppDelegate.
      return ((AppDelegate) mAppDelegate).getAppComponent();
   }

   @Override
   public Application getApplication() {
      return instance;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;

      // Set before any SDK setup. The flag is true only on API level 20 or lower.
      HttpProtocol.sdk_version_small_than_LOLLIPOP = Build.VERSION.SDK_INT < 21;
      LogUtils.configAllowLog = true;
      ARouter.init(this);

      // Crash reporting's debug flag follows BuildConfig.DEBUG, which is false in this build.
      CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", BuildConfig.DEBUG);
      LogUtil.DEBUG = true;
      // Umeng is initialised with the "official" channel here, before initUPush uses PushAgent.
      UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
      UMConfigure.setLogEnabled(BuildConfig.DEBUG);
      LogUtil.error("TelvaVexApplication", "美团渠道:official 友盟渠道：" + AnalyticsConfig.getChannel(this));
      initUPush();
      registerWX();

      // TCAgent logging follows BuildConfig.DEBUG, while its uncaught-exception reporting is on in
      // every build.
      TCAgent.LOG_ON = BuildConfig.DEBUG;
      TCAgent.setReportUncaughtExceptions(true);

      // The delegate's onCreate runs last, after every SDK above has been set up.
      if (mAppDelegate != null)
         this.mAppDelegate.onCreate(this);
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
      // Forwarded to the delegate only when one was created.
      if (mAppDelegate != null)
         this.mAppDelegate.onTerminate(this);
   }

}
