/*
 * Shows an image loaded by Glide and lets the user save it as a JPEG into the shared image
 * collection through MediaStore. The Glide target stores each decoded bitmap in mQrCodeBitmap, and
 * the save button reads that field, so saving works only after a load has delivered a resource. On
 * API 23 and above, the save path first checks WRITE_EXTERNAL_STORAGE; if it is missing, it
 * requests it with code 10010, and onRequestPermissionsResult completes the save. Older versions
 * save directly.
 */
package com.cyberia.game.ui.main.activity

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.growingio.android.sdk.autoburry.VdsAgent
import com.cyberia.game.R
import com.cyberia.game.util.ToastUtil

/**
 * Describe: 官方企业号
 */
class EnterpriseWeChatActivity : FragmentActivity() {

    private lateinit var ivQrCode: ImageView
    private lateinit var tvSaveQrCode: TextView
    //二维码图片地址
    private val mQrCodeUrl = ""

    /**
     * Set only in the Glide target's setResource, so it stays null while the placeholder or error
     * drawable is shown; the save button turns that case into a toast.
     */
    private var mQrCodeBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enterprise_we_chat)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                finish()
            }
        })
        ivQrCode = findViewById(R.id.iv_qr_code)
        tvSaveQrCode = findViewById(R.id.tv_save_qr_code)
        //加载二维码图片
        Glide.with(this).load(mQrCodeUrl)
            .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.game_icon)
            .error(R.drawable.game_icon)
            .thumbnail(0.5f)
            .into(object : BitmapImageViewTarget(ivQrCode) {
                // Glide can call this twice, first with the half-size thumbnail requested by
                // thumbnail(0.5f) and then with the full image, so the field may briefly hold the
                // thumbnail before being replaced.
                override fun setResource(resource: Bitmap) {
                    super.setResource(resource)
                    mQrCodeBitmap = resource
                    ivQrCode.setImageBitmap(mQrCodeBitmap)
                }
            })
        tvSaveQrCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                VdsAgent.onClick(this, view)
                //保存图片到相册
                if (mQrCodeBitmap == null) {
                    ToastUtil.showToast("二维码地址有误,请稍后重试!")
                } else {
                    // Runtime permission checks exist only from API 23 (M); below that, manifest
                    // permissions are granted at install, so the bitmap is saved at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isAllGranted()) {
                            saveBitmapPhoto(mQrCodeBitmap!!)
                        } else {
                            // Request code 10010 must match the check in
                            // onRequestPermissionsResult, because the save resumes there rather
                            // than here.
                            ActivityCompat.requestPermissions(
                                this@EnterpriseWeChatActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10010
                            )
                        }
                    } else {
                        // mQrCodeBitmap is a mutable property that Kotlin cannot smart-cast, so
                        // let takes a non-null snapshot to pass on.
                        mQrCodeBitmap?.let {
                            saveBitmapPhoto(it)
                        }
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are passed to super only and otherwise ignored.
        if (requestCode == 10010) {
            // An empty result array (cancelled dialog) is treated as not granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // The bitmap may still be null here if the activity was recreated before the
                // image reloaded.
                mQrCodeBitmap?.let {
                    saveBitmapPhoto(it)
                }
            } else {
                ToastUtil.showToast("请同意相关权限后进行操作!")
            }
        }
    }

    private fun isAllGranted(): Boolean {
        return checkPermissionAllGranted(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    private fun checkPermissionAllGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Inserts a new MediaStore row whose display name carries the current time in milliseconds, so
     * repeated saves get distinct names, then writes the bitmap through the returned Uri as JPEG
     * at quality 100.
     */
    private fun saveBitmapPhoto( bm: Bitmap) {
        val contentResolver = contentResolver
        //设置保存参数到ContentValues中
         val contentValues = ContentValues()
        //设置文件名
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_code__${System.currentTimeMillis()}")
        //设置文件类型
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        //执行insert操作，向系统文件夹中添加文件
        //EXTERNAL_CONTENT_URI代表外部存储器，该值不变
        val uri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // If insert returns null, nothing is written and no toast is shown; use closes the stream
        // after compress.
        if (uri != null) {
            //若生成了uri，则表示该文件添加成功
            //使用流将内容写入该uri中即可
            contentResolver.openOutputStream(uri).use { outputStream ->
                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                ToastUtil.showToast("保存成功")
            }

        }
    }

}
