/*
 * Shows a bottom sheet whose buttons send the content last given to share() to a WeChat chat, to
 * WeChat Moments or to the system share chooser, or just close the sheet. share() stores title,
 * description, url and thumbnail id in fields and then shows the sheet, so each click handler
 * reads whatever the latest call stored. The static show() helper passes only the app name. Both
 * sharing paths build their payload from those fields, falling back to the newline-joined
 * shareText(), and dismiss the sheet once the request is handed off.
 */
package com.renvato.telvavex.jike.manger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.article.entity.Article;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The share sheet: a link (or a text when there is no link) goes to a WeChat chat, to WeChat
 * Moments, or through the system's share chooser to any other app.
 */
public class ShareBottomSheetDialog extends BottomSheetDialog {
    /**
     * The same id goes to createWXAPI and to registerApp in shareToWeChat, so both must agree.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Edge in pixels of the WeChat thumbnail; the picture is scaled to 120x120 whatever its aspect
     * ratio.
     */
    private static final int THUMB_SIZE = 120;

    private String title;
    private String description;
    private String url;
    private int thumbResId;

    public ShareBottomSheetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share_bottom_sheet);
        // The scene constant alone decides between a single chat (WXSceneSession) and Moments
        // (WXSceneTimeline); the rest of the WeChat path is shared.
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> shareToWeChat(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.tv_share_moments).setOnClickListener(v -> shareToWeChat(SendMessageToWX.Req.WXSceneTimeline));
        findViewById(R.id.tv_share_more).setOnClickListener(v -> shareToOtherApp());
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Opens the sheet for the app itself, by its name.
     */
    public static ShareBottomSheetDialog show(Activity activity) {
        ShareBottomSheetDialog dialog = new ShareBottomSheetDialog(activity);
        // With description and url null, WeChat gets a text message and the chooser a text holding
        // only the app name.
        dialog.share(activity.getString(R.string.app_name), null, null, 0);
        return dialog;
    }

    /**
     * Opens the sheet for a link with its title and description; thumbResId is the picture WeChat
     * shows with it, 0 for none.
     */
    public void share(String title, String description, String url, int thumbResId) {
        // Each call overwrites all four fields, so a reused sheet keeps nothing from an earlier
        // share.
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumbResId = thumbResId;
        show();
    }

    /**
     * Opens the sheet for an article: its title, its brief and its share link.
     */
    public void share(Article article) {
        share(article.title, article.brief, article.shareUrl, 0);
    }

    /**
     * Joins title, description and url with newlines, skipping empty parts; a null title becomes
     * empty. For example, title "A", description null and url "u" give "A\nu", and all null give
     * "".
     */
    private String shareText() {
        StringBuilder text = new StringBuilder(title == null ? "" : title);
        if (!TextUtils.isEmpty(description)) text.append('\n').append(description);
        if (!TextUtils.isEmpty(url)) text.append('\n').append(url);
        return text.toString();
    }

    private void shareToWeChat(int scene) {
        // A new API object is made per click; when WeChat is missing the toast shows and the sheet
        // stays open, because the return skips dismiss().
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), R.string.share_wechat_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(WX_APP_ID);
        WXMediaMessage message;
        // Without a url the message is text, with shareText() as both its text and description;
        // with a url it is a webpage carrying title and description separately.
        if (TextUtils.isEmpty(url)) {
            WXTextObject textObject = new WXTextObject();
            textObject.text = shareText();
            message = new WXMediaMessage(textObject);
            message.description = textObject.text;
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            message = new WXMediaMessage(webpage);
            message.title = title;
            message.description = description;
            // A thumbnail is set only for a non-zero id that decodes; decodeResource returns null
            // for data it cannot decode, and then none is attached.
            Bitmap picture = thumbResId == 0 ? null : BitmapFactory.decodeResource(getContext().getResources(), thumbResId);
            if (picture != null) {
                message.setThumbImage(Bitmap.createScaledBitmap(picture, THUMB_SIZE, THUMB_SIZE, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made distinct per request from the current time in milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        dismiss();
    }

    private void shareToOtherApp() {
        // Other apps get plain text, with the title as subject and shareText() as body, through a
        // chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        Intent chooser = Intent.createChooser(intent, getContext().getString(R.string.share_to));
        // Without an owner activity the chooser starts from the dialog's context, and starting an
        // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        Activity activity = getOwnerActivity();
        if (activity != null) {
            activity.startActivity(chooser);
        } else {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
        }
        dismiss();
    }
}
