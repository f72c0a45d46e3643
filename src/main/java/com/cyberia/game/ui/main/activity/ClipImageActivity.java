/*
 * Lets the user crop an image passed in by Uri and returns the cropped result as the activity
 * result. startAction launches this screen for a result. initView then decodes a downsampled
 * bitmap from the Uri's path into the ClipImageLayout's zoom view and wires the title button to
 * finish and the right button to saveEvent. saveEvent clips the visible area, inserts it into the
 * media store and returns the new content Uri under the same "imageUri" extra, or RESULT_CANCELED
 * if the insert fails.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ClipImageLayout;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

public class ClipImageActivity extends BasexActivity {

    /**
     * Passed as the request code, so callers see this value as requestCode in onActivityResult,
     * while resultCode is RESULT_OK or RESULT_CANCELED.
     */
    public static int CLIP_RESULT_OK = 1234;
    Uri imageUri;
    @BindView(R.id.clipImageLayout)
    ClipImageLayout clipImageLayout;

    public static void startAction(Activity activity, Uri imageUri) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra("imageUri", imageUri);
        activity.startActivityForResult(intent, CLIP_RESULT_OK);

    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yycjtp), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        showRightBtn(getString(R.string.yysure), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                saveEvent();
            }
        });

        // The Uri's path is handed to decodeFile as a filesystem path, so the extra must be a
        // file-style Uri; without the extra, imageUri is null and getPath throws.
        imageUri = getIntent().getParcelableExtra("imageUri");
        String imagePath = imageUri.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 3000x4000 file gets inSampleSize 8 from getImageScale and decodes at 375x500 instead
        // of full size.
        options.inSampleSize = getImageScale(imagePath);
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        clipImageLayout.getZoomImageView().setImageBitmap(bitmap);

    }

    private static int IMAGE_MAX_WIDTH = 720;
    private static int IMAGE_MAX_HEIGHT = 1280;

    /**
     * Reads only the bounds, then doubles the factor until both scaled sides are strictly below
     * 720x1280; because the test is >=, an image exactly 720 wide gets 2. If the file can't be
     * decoded, outWidth and outHeight are -1, the loop never runs and 1 is returned.
     */
    private static int getImageScale(String imagePath) {
        int result = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        while (options.outWidth / result >= IMAGE_MAX_WIDTH || options.outHeight / result >= IMAGE_MAX_HEIGHT) {
            result *= 2;
        }
        return result;
    }

    private void saveEvent() {

        //获取的截图
        Bitmap bitmap = clipImageLayout.clip();


        //保存图片路径
        String uriStr = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        // insertImage returns null if the insert fails, which is reported to the caller as cancelled.
        if (uriStr == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = Uri.parse(uriStr);

        Intent intent = new Intent();
        // The result uses the same key as the input extra, so a caller reads the cropped Uri the
        // same way it supplied the source.
        intent.putExtra("imageUri", uri);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_clip_image;
    }
}
