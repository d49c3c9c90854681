package com.renvato.telvavex.jike.user.recommend.code_recommend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.utils.QRCodeUtil;

/**
 * 分享图: the invite card that is saved to the gallery, laid out off screen: the invite text, the
 * user's invite QR code and the user's id, drawn into one bitmap.
 */
public class ShareImageView extends FrameLayout {

    /** Size of the saved image, in pixels. */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1080;

    public ShareImageView(Context context) {
        super(context);
        inflate(context, R.layout.view_share_image, this);
    }

    /**
     * The share image of the user with this id: the same invite link as the QR code on screen.
     */
    public Bitmap getShareImageView(String userId) {
        ImageView code = findViewById(R.id.iv_share_code);
        TextView id = findViewById(R.id.tv_share_user);
        code.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                "https://api.invite-host.example/static/saleperson/index.html#/invite/" + userId, 400, 400));
        id.setText(getContext().getString(R.string.share_image_invite_id, userId));

        measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
