/*
 * Static helpers that load images with Glide into views, each with its own mix of placeholder,
 * error image, disk cache strategy, scaling, rounded-corner transformation and animation. Most
 * take a Context, a target ImageView and a URL string; overloads also accept a File or an int
 * resource, and two write the result as the background of a LinearLayout or RelativeLayout.
 * Several attach a RequestListener that, once the image arrives, resizes the view's height to fit
 * the image's aspect ratio. getLoacalBitmap instead decodes a file path synchronously into a
 * Bitmap without Glide. Every method that takes an ImageView throws IllegalArgumentException on a
 * null view before building any request.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.cyberia.common.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoaderUtils {

    /**
     * emptyResId shows while loading and defaultResId on failure; the image cross-fades in when it
     * arrives.
     */
    public static void display(Context mContext, ImageView mImageView,
                               String url, int emptyResId, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .placeholder(emptyResId)
                .error(defaultResId)
                .crossFade()
                .into(mImageView);
    }


    /**
     * The placeholder is always the white color resource, and the image is scaled with fitCenter
     * and shown without animation; only the error image is chosen by the caller.
     */
    public static void display(Context mContext, ImageView mImageView,
                               final String url,
                               int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .fitCenter()
                .placeholder(R.color.white)
                .error(defaultResId)
                .dontAnimate()
                .into(mImageView);
    }


    /**
     * SOURCE caches the original downloaded data rather than the transformed result; all corners
     * are rounded with radius 1 and margin 0, and defaultResId serves as both placeholder and
     * error image.
     */
    public static void display2(Context mContext, ImageView mImageView,
                                String url,
                                int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .fitCenter()
                .placeholder(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 1, 0, RoundedCornersTransformation.CornerType.ALL))
                .error(defaultResId).dontAnimate().crossFade().into(mImageView);

    }

    /**
     * Rounds corners with radius 20. When the image is ready, switches the view to FIT_XY and sets
     * its height so the image fills the view's content width at its own aspect ratio.
     */
    public static void displayFITXY(Context mContext, final ImageView imageView,
                                    final String url, int defaultResId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .bitmapTransform(new RoundedCornersTransformation(mContext, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target,
                                               boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resouce, String s, Target<GlideDrawable> target,
                                                   boolean b, boolean b1) {
                        if (imageView == null) {
                            return false;
                        }
                        // FIT_XY stretches the drawable to the view's bounds, so the height set
                        // below must follow the image's ratio or the picture is distorted.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example: a 400 px wide view with 10 px left and right padding gives vw
                        // 380. A 760x500 drawable then gives scale 0.5, and vh is round(250) plus
                        // top and bottom padding of 5 + 5, that is 260.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resouce.getIntrinsicWidth();
                        int vh = Math.round(resouce.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        // If the view has not been laid out yet, getWidth is 0, scale is not
                        // positive and the height falls to the vertical padding alone.
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        // Returning false lets Glide go on to set the drawable into the ImageView;
                        // returning true would mean the listener had displayed it itself.
                        return false;
                    }
                })
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Uses the same height fitting as the four-argument displayFITXY but without rounding. The
     * request asks for centerCrop, yet the listener switches the view to FIT_XY before resizing
     * it.
     */
    public static void displayNoYFITXY(Context mContext, final ImageView imageView,
                                       final String url, int defaultResId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target,
                                               boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resouce, String s, Target<GlideDrawable> target,
                                                   boolean b, boolean b1) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example without padding: a 300 px wide view and a 600x900 drawable give
                        // scale 0.5, so the view becomes 450 px tall.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resouce.getIntrinsicWidth();
                        int vh = Math.round(resouce.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .placeholder(defaultResId)
                .error(defaultResId)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Uses the same height fitting, but the view keeps or takes CENTER_CROP and the placeholder is
     * white. Because the view's ratio is set to match the image, the crop trims at most a rounding
     * pixel.
     */
    public static void displayCenterCrop(Context mContext, final ImageView imageView,
                                         final String url, int defaultResId) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target,
                                               boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resouce, String s, Target<GlideDrawable> target,
                                                   boolean b, boolean b1) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resouce.getIntrinsicWidth();
                        // Example: a 320 px content width and a 640x480 drawable give scale 0.5
                        // and a height of 240 plus vertical padding.
                        int vh = Math.round(resouce.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                        params.height = vh;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .placeholder(R.color.white)
                .error(defaultResId)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Overload with an explicit height. It caches the source data, requests fitCenter and uses a
     * white placeholder, then switches the view to FIT_XY and gives it the caller's height
     * whatever the image's ratio.
     */
    public static void displayFITXY(Context mContext, final ImageView imageView,
                                    final String url, final int defaultResId, final int height) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target,
                                               boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resouce, String s,
                                                   Target<GlideDrawable> target,
                                                   boolean b, boolean b1) {
                        if (imageView == null) {
                            return false;
                        }
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        int vw =
                                imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resouce.getIntrinsicWidth();
                        int vh = Math.round(resouce.getIntrinsicHeight() * scale);
                        // The view takes the caller's height, so FIT_XY stretches the image to it.
                        // For example, height 300 with a 720x1280 image leaves the view 300 px
                        // tall, with the image filling its full width and that height.
                        params.height = height;
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .placeholder(R.color.white)
                .error(defaultResId)
                .dontAnimate()
                .into(imageView);
    }


    /**
     * Rounds the corners of a fitCenter image with radius 10 and caches the original data.
     * defaultResId is both placeholder and error image.
     */
    public static void displayCorners(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .fitCenter()
             .placeholder(defaultResId)
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               10,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .dontAnimate()
             .crossFade()
             .into(mImageView);

    }

    /**
     * Uses the same radius 10 rounding, SOURCE caching and defaultResId placeholder and error
     * image as displayCorners, but with no fitCenter step and no dontAnimate call before the
     * cross-fade.
     */
    public static void displayCorTrad(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .placeholder(defaultResId)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               10,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }

    /**
     * Rounds a fitCenter image with radius 10, using defaultResId as placeholder and error image,
     * and cross-fades it in; the cache strategy is chosen by the diskCacheStrategy calls below.
     */
    public static void displayCor(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .fitCenter()
             .placeholder(defaultResId)
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               10,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }

    /**
     * Like displayCor but sets no placeholder; defaultResId appears only when the load fails.
     */
    public static void displayCor2(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .fitCenter()
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               10,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }


    /**
     * Appends an image-processing query that asks the server for a version resized to width 600 in
     * webp format. Disk caching is left at Glide's default, and emptyResId is both placeholder and
     * error image.
     */
    public static void displayNoCache(
            Context mContext, ImageView mImageView,
            final String url, int emptyResId) {
        if ((mImageView == null)) {
            throw new IllegalArgumentException("argument error");
        }
        // For example, a URL ending in a.jpg is requested as a.jpg followed by the query. Glide
        // keys its cache on the full string, so the same image loaded with and without the query
        // is stored twice.
        Glide.with(mContext)
             .load(url + "?x-oss-process=image/resize,w_600/format,webp")
             .dontAnimate()
             .placeholder(emptyResId)
             .error(emptyResId)
             .into(mImageView);
    }

    /**
     * Requests the same query-appended URL as displayNoCache, but ALL caches both the source data
     * and the decoded result on disk.
     */
    public static void displayNoCache2(
            Context mContext, ImageView mImageView,
            final String url, int emptyResId) {
        if ((mImageView == null)) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(url + "?x-oss-process=image/resize,w_600/format,webp")
             .dontAnimate()
             .placeholder(emptyResId)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .error(emptyResId)
             .into(mImageView);
    }


    /**
     * Rounds corners with radius 20 on a fitCenter image, uses defaultResId as placeholder and
     * error image, and cross-fades on arrival.
     */
    public static void displayCornera(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .placeholder(defaultResId)
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               20,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }

    /**
     * Builds the same request as displayCornera: the same cache calls, radius 20, fitCenter,
     * placeholder and error image.
     */
    public static void displayCornerc(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .placeholder(defaultResId)
             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               20,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }

    /**
     * Rounds corners with radius 10 with disk caching off (NONE), so each load fetches the image
     * again unless Glide's memory cache still holds it.
     */
    public static void displayCornersx(
            Context mContext, ImageView mImageView,
            String url, int defaultResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .fitCenter()
             .placeholder(defaultResId)
             .diskCacheStrategy(DiskCacheStrategy.NONE)
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               10,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .error(defaultResId)
             .crossFade()
             .into(mImageView);

    }

    /**
     * Three-argument overload with radius 15 rounding, ALL caching and fitCenter. It sets no
     * placeholder and no error image, so a failed load shows no fallback.
     */
    public static void displayCorners(
            Context mContext, ImageView mImageView,
            String url) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               15,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .crossFade()
             .into(mImageView);

    }

    /**
     * Radius 0 and margin 0 leave the corners square while the image still passes through the
     * transformation; there is no placeholder or error image.
     */
    public static void displayCornersno(
            Context mContext, ImageView mImageView,
            String url) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               0,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .crossFade()
             .into(mImageView);

    }

    /**
     * Builds the same request as displayCornersno.
     */
    public static void displayCornersnos(
            Context mContext, ImageView mImageView,
            String url) {
        if (mImageView == null) {
            throw new IllegalArgumentException(
                    "argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               0,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .crossFade()
             .into(mImageView);

    }

    /**
     * Loads into a LinearLayout as its background rather than into an ImageView. This method has
     * no null check, placeholder or error image; the custom ViewTarget receives the finished
     * drawable.
     */
    public static void displayCorners1(Context mContext, LinearLayout mImageView,
                                       String url) {
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               0,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .crossFade()
             .into(new ViewTarget<View, GlideDrawable>(mImageView) {
                 @Override
                 public void onResourceReady(GlideDrawable resource,
                                             GlideAnimation<? super GlideDrawable> glideAnimation) {
                     // The glideAnimation parameter is ignored here, so the crossFade requested
                     // above is never played on this view.
                     mImageView.setBackground(resource.getCurrent());
                 }
             });
    }

    /**
     * Same background loading as displayCorners1, applied to a RelativeLayout.
     */
    public static void displayCorners2(Context mContext, RelativeLayout mImageView,
                                       String url) {
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .fitCenter()
             .bitmapTransform(new RoundedCornersTransformation(mContext,
                                                               0,
                                                               0,
                                                               RoundedCornersTransformation.CornerType.ALL))
             .crossFade()
             .into(new ViewTarget<View, GlideDrawable>(mImageView) {
                 @Override
                 public void onResourceReady(GlideDrawable resource,
                                             GlideAnimation<? super GlideDrawable> glideAnimation) {
                     // As in displayCorners1, the animation argument is unused and the drawable's
                     // getCurrent() is set directly as background.
                     mImageView.setBackground(resource.getCurrent());
                 }
             });
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Treats url as a file-system path and decodes it on the calling thread. It returns null
        // when the file does not exist, and BitmapFactory also returns null when the bytes cannot
        // be decoded.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block runs on both the return path and the not-found path; fis is still
            // null when opening failed, hence the check.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads a local File with centerCrop and ALL caching, using the game_icon drawable as
     * placeholder and error image and cross-fading it in.
     */
    public static void display(Context mContext, ImageView mImageView,
                               File file) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(file)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .centerCrop()
             .placeholder(R.drawable.game_icon)
             .error(R.drawable.game_icon)
             .crossFade()
             .into(mImageView);
    }

    /**
     * asBitmap decodes to a still Bitmap, so an animated image shows a single frame.
     * thumbnail(0.5f) first shows a copy at half the target size while the full-size image loads.
     */
    public static void displaySmallPhoto(Context mContext, ImageView mImageView,
                                         String url) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(url)
             .asBitmap()
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .placeholder(R.drawable.game_icon)
             .error(R.drawable.game_icon)
             .thumbnail(0.5f)
             .into(mImageView);
    }

    /**
     * Decodes in ARGB_8888 instead of Glide's default RGB_565, keeping full color and alpha at 4
     * bytes rather than 2 per pixel. A 1000x1000 image thus takes about 4 MB instead of 2 MB.
     */
    public static void displayBigPhoto(Context mContext, ImageView mImageView,
                                       String url) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(url)
             .asBitmap()
             .format(DecodeFormat.PREFER_ARGB_8888)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .placeholder(R.drawable.game_icon)
             .error(R.drawable.game_icon)
             .into(mImageView);
    }

    /**
     * The int goes to Glide's load(Integer) overload, which treats it as an Android resource id;
     * the image is center-cropped and uses game_icon as placeholder and error image.
     */
    public static void display(Context mContext, ImageView mImageView,
                               int url) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .centerCrop()
             .placeholder(R.drawable.game_icon)
             .error(R.drawable.game_icon)
             .crossFade()
             .into(mImageView);
    }

    /**
     * Same resource load as above, with the caller's placeholResId used as both placeholder and
     * error image.
     */
    public static void display(Context mContext, ImageView mImageView,
                               int url, int placeResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .centerCrop()
             .placeholder(placeResId)
             .error(placeResId)
             .crossFade()
             .into(mImageView);
    }

    /**
     * 加载圆形图片
     */
    public static void displayRound(Context mContext, ImageView mImageView, String url,
                                    int errorResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Caches with ALL and shows errorResId only on failure, with no placeholder. It asks for
        // centerCrop and then applies the GlideRoundTransformUtil transformation.
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .error(errorResId)
             .centerCrop()
             .transform(new GlideRoundTransformUtil(mContext))
             .into(mImageView);
    }

    public static void displayRound(Context mContext, ImageView mImageView, int url,
                                    int errorResId) {
        if (mImageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Resource-id variant of displayRound; the int goes to load(Integer), and everything else
        // matches the string version.
        Glide.with(mContext)
             .load(url)
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .error(errorResId)
             .centerCrop()
             .transform(new GlideRoundTransformUtil(mContext))
             .into(mImageView);
    }
}
