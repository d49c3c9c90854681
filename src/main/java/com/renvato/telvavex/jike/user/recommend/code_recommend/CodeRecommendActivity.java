/*
 * Screen that shows the current user's invite QR code and can save a share image to the photo
 * folder. onCreate builds the layout, styles the status bar and renders the code from the user's
 * id. The save button checks storage permission and then passes a ShareImageView bitmap to
 * saveBitmap, which writes a JPEG, registers it with the media store and reports the outcome in a
 * toast. ButterKnife wires the click handlers through the binding class.
 */
package com.renvato.telvavex.jike.user.recommend.code_recommend;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.presenter.BasePresenter;
import com.telvavex.telvavex_android_framework.view.FrameworkMvpActivity;
import com.renvato.telvavex.jike.R;
import com.renvato.telvavex.jike.model.User;
import com.renvato.telvavex.jike.utils.QRCodeUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CodeRecommendActivity extends FrameworkMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CodeRecommendActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_code);
        // Must follow setContentView so that iv_close and bt_save_img exist when their handlers
        // are wired.
        ButterKnife.bind(this);

        // Both action bar kinds are hidden so the layout fills the window below the status bar
        // styled next.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.Red_C2463A)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .supportActionBar(false)
                .init();

        ImageView imageView = (ImageView) findViewById(R.id.iv_code);
        // Encodes the invite link ending in the current user's id as a 600 by 600 bitmap;
        // getCurrentUser must return a user here, or this line throws NullPointerException.
        Bitmap qr_code_bitmap = QRCodeUtil.createQRCodeBitmap("https://api.invite-host.example/static/saleperson/index.html#/invite/" + User.getCurrentUser().getUserId(), 600, 600);
        imageView.setImageBitmap(qr_code_bitmap);
    }

    @OnClick(R.id.bt_save_img)
    public void onSaveImgClicked() {
        // On API 23 and later, if write access is missing, read and write are both requested with
        // request code 1 and the method returns, so nothing is saved until the user taps again.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, mPermissionList, 1);
                return;
            }
        }

        // The saved picture is built fresh by ShareImageView for the current user rather than
        // taken from the on-screen QR view, and it is always stored under the name shareImage.
        if (saveBitmap(new ShareImageView(this).getShareImageView(User.getCurrentUser().getUserId()), "shareImage")) {
            Toast.makeText(CodeRecommendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(CodeRecommendActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * 保存bitmap到本地
     */
    public boolean saveBitmap(Bitmap bitmap, String name) {
        // Xiaomi devices get the file in DCIM/Camera and others in DCIM itself; name is used as-is
        // with no extension.
        String root = "";
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            root = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            root = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }

        File file = new File(root);
        // An older file at the same path is deleted first, so each save replaces the previous
        // image.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Writes JPEG at quality 90; if compress reports false, the stream is closed and the
            // method returns false.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
            } else {
                out.close();
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan broadcast lets gallery apps list the file; true is returned once the JPEG has
        // been written.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + root));
        sendBroadcast(intent);
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupUI() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
