/*
 * Lists three third-party accounts with their bound state and lets the user change it. onCreate
 * binds the views, attaches the adapter, fetches the bound flags from the server and registers on
 * EventBus. Tapping a bound row asks for confirmation and then sends an unbind request. Tapping an
 * unbound row starts that platform's login, whose result arrives as a ThirdPartyEvent and triggers
 * a bind request. Both requests close the screen on success, and activity results are forwarded to
 * ThirdPartyLogin.
 */
package com.renvato.telvavex.jike.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.framework.BaseActivity;
import com.renvato.telvavex.jike.framework.ExBaseAdapter;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.network.Network;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyEvent;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLogin;
import com.renvato.telvavex.jike.thirdParty.ThirdPartyLoginHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//帐号绑定
public class UserBindingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Row positions must match the order of bindingItems and the indexes loadData writes: 0
     * WeChat, 1 QQ, 2 Weibo.
     */
    public static final int WECHAT_POSITION = 0;
    public static final int QQ_POSITION = 1;
    public static final int WEIBO_POSITION = 2;
    private BindingAdapter adapter;
    ThirdPartyLogin thirdPartyLogin;

    /**
     * Built in fixed order with every isBinding false. The adapter receives this list only after
     * the first successful load.
     */
    List<BindingData> bindingItems = new ArrayList<BindingData>() {{
        add(new BindingData(R.drawable.ic_wechat_2, "微信"));
        add(new BindingData(R.drawable.ic_qq_2, "QQ"));
        add(new BindingData(R.drawable.ic_microblogs_2, "微博"));
    }};


    static class BindingAdapter extends ExBaseAdapter<BindingData> {

        public BindingAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycles rows: a new row is inflated and its ViewHolder stored as the tag, while a
            // reused row reads its holder back from the tag, so each row view is looked up only
            // once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_binding, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BindingData items = getItem(position);
            holder.icon.setImageResource(items.iconResId);
            holder.thirdName.setText(items.name);
            // The selected state and the status text both follow isBinding; for example, true
            // gives a selected view showing "已绑定".
            holder.bindingStatus.setSelected(items.isBinding);
            holder.bindingStatus.setText(items.isBinding ? "已绑定" : "未绑定");
            return convertView;
        }

        static class ViewHolder {
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.third_name)
            TextView thirdName;
            @BindView(R.id.binding_status)
            TextView bindingStatus;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    class BindingData {
        @DrawableRes
        public int iconResId;

        public String name;

        public boolean isBinding;

        /**
         * isBinding is left false here; only loadData sets it from the server.
         */
        public BindingData(int iconResId, String name) {
            this.iconResId = iconResId;
            this.name = name;
        }
    }


    private void setup() {
        adapter = new BindingAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, UserBindingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bound rows go to the confirm-and-unbind path. Unbound rows start the matching platform
        // login, and a position outside 0 to 2 does nothing.
        if (adapter.getItem(position).isBinding) {
            unbinding(position);
        } else {
            switch (position) {
                case WECHAT_POSITION:
                    thirdPartyLogin.loginWeixin();
                    break;
                case QQ_POSITION:
                    thirdPartyLogin.loginQQ();
                    break;
                case WEIBO_POSITION:
                    thirdPartyLogin.loginWeibo();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartyLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_binding);
        ButterKnife.bind(this);
        setTitle("帐号绑定");

        setHomeAsUpEnabled(true);

        setup();
        loadData();
        thirdPartyLogin = new ThirdPartyLogin(this);
        // Registration is what lets onEvent receive login results; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void loadData() {
        // Without a logged-in user nothing is requested, so the adapter never gets items and the
        // list stays empty.
        if (User.getCurrentUser() == null) {
            return;
        }
        showProgressDialog();
        addSubscription(Network.getTelvaVexApi()
            .getThirdPartyInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                // A platform counts as bound only when the server value is exactly 1.
                bindingItems.get(0).isBinding = result.data.weixin == 1;
                bindingItems.get(1).isBinding = result.data.qq == 1;
                bindingItems.get(2).isBinding = result.data.weibo == 1;
                // The first success hands the list to the adapter. Later successes only refresh,
                // since the flags are written into the same BindingData objects.
                if (adapter.getItemList().isEmpty()) {
                    adapter.setItems(bindingItems);
                } else {
                    adapter.notifyDataSetChanged();
                }

                dismissProgressDialog();
            }, e -> error(e)));
    }


    private void error(Throwable e) {
        dismissProgressDialog();
        showErrorToast(e);
    }

    //解绑
    private void unbinding(String type) {
        // With no user there is nothing to unbind, so the screen simply closes.
        User user = User.getCurrentUser();
        if (user == null) {
            finish();
            return;
        }
        showProgressDialog();
        // type is the server name chosen in unbinding(int). On success the screen closes rather
        // than reloading the list.
        addSubscription(ThirdPartyLoginHelper.cancelThirdParty(user.getToken(), type)
            .subscribe(result -> {
                showToast("解绑成功");
                finish();
                dismissProgressDialog();
            }, e -> error(e)));
    }

    private void binding(ThirdPartyEvent event) {
        showProgressDialog();
        // Sends the platform and login data carried by the event together with the current user's
        // token. Failures go through error, which hides the progress dialog and shows a toast.
        addSubscription(ThirdPartyLoginHelper.bindingThirdParty(
            User.getCurrentUser().getToken(),
            event.getThirdPlatform(),
            event.loginData)
            .subscribe(result -> {
                dismissProgressDialog();
                showToast("绑定成功");
                finish();
            }, e -> error(e)));
    }

    @Subscribe
    public void onEvent(ThirdPartyEvent event) {
        // Only events of type 1 start a bind request; any other type is ignored.
        switch (event.getType()) {
            case 1:
                binding(event);
                break;
        }
    }

    private void unbinding(int position) {

        // Asks for confirmation first. Only the positive button maps the row position to the
        // server type name and calls unbinding(String); cancel does nothing.
        new AlertDialog.Builder(this)
            .setMessage("是否解除绑定")
            .setPositiveButton("解除", (dialog, which) -> {
                String type = "";
                switch (position) {
                    case WECHAT_POSITION:
                        type = "weixin";
                        break;
                    case QQ_POSITION:
                        type = "qq";
                        break;
                    case WEIBO_POSITION:
                        type = "weibo";
                        break;
                }
                unbinding(type);
            })
            .setNegativeButton("取消", null)
            .create()
            .show();
    }
}
