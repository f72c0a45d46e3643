/*
 * Saves bitmaps as JPEG images to shared external storage through MediaStore. Each method first
 * inserts a MediaStore row to get a content URI, then opens an output stream on it and compresses
 * the bitmap into it. saveBitmapPhoto names the image and reports success with a toast, while
 * saveImage29 inserts an empty row and only logs the outcome.
 */
package com.cyberia.game.xutils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Log
import com.cyberia.game.util.ToastUtil

object BpUtils {
    @JvmStatic
    fun saveBitmapPhoto(c: Context, bm: Bitmap) {
        val contentResolver = c.contentResolver
        val contentValues = ContentValues()
        // The name is unique only to the millisecond; two saves in the same millisecond get the
        // same display name.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "qr_code__" + System.currentTimeMillis())
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // If insert returns null, nothing is written and no toast is shown.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            contentResolver.openOutputStream(uri).use { outputStream ->
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // The toast is shown inside the use block, before the stream is closed.
                ToastUtil.showToast("保存成功")
            }
        }
    }

    /**
     * 保存图片
     *
     * @param toBitmap 要保存的图片对应的bitmap
     */
    @JvmStatic
    fun saveImage29(c: Context, toBitmap: Bitmap) {
        val contentValues = ContentValues()
        // A null URI throws NullPointerException here, outside the try, so it reaches the caller;
        // stream errors below are caught and printed.
        val imageUri = c.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw NullPointerException()
        try {
            // The stream is closed after use, and compress failures are only logged.
            c.contentResolver.openOutputStream(imageUri, "rw").use { outputStream ->
                if (toBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                    Log.e("保存成功", "success")
                } else {
                    Log.e("保存失败", "fail")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
