/*
 * Shows one news item either as plain text or as HTML in a WebView, and the "isyijian" extra that
 * startAction puts on the launching Intent chooses between them. In text mode everything comes
 * from Intent extras. In web mode initWebView either renders HTML passed in the Intent or, when a
 * news id is present, asks NewsDetailPresenter for the detail, and getDetailSuccess then fills the
 * date, the body and an optional game panel. The fetched NewsDetailInfo is kept in a field so that
 * a later tap on the game panel can open that game's detail page. When launched with
 * isSkipMainActivity, closing the page opens MainActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;

/**
 * Implements NewsDetailContract.View so the presenter can call back getDetailSuccess or
 * getDetailFail; mPresenter, mContext and showTitle are inherited from BasexActivity.
 */
public class NewsDetailActivity extends BasexActivity<NewsDetailPresenter> implements NewsDetailContract.View {
    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.game_parent)
    LinearLayout gameParent;
    /**
     * Null until getDetailSuccess runs, so onViewClicked checks it before reading any game info.
     */
    NewsDetailInfo newsDetailInfo;

    /**
     * Packs the arguments into extras under fixed keys that initView, initWebView and onDestroy
     * read back, so a key renamed here must be renamed there too. NEW_TASK lets a non-Activity
     * context start the page, and CLEAR_TOP closes any activities sitting above an existing
     * instance in the task.
     */
    public static void startAction(Context context, String newsId, String newsName,
                                   String newsContent, boolean isSkipMainActivity,boolean isYijian) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        intent.putExtra("isyijian", isYijian);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing "isyijian" extra defaults to true, so only an explicit false selects the
        // WebView path.
        if(getIntent().getBooleanExtra("isyijian",true)){
            contentText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
            newsContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(newsContent, View.GONE);
            // The id is read as epoch seconds and scaled to milliseconds, e.g. "1600000000"
            // becomes 1600000000000. Long.decode also accepts 0x and # prefixes and throws
            // NumberFormatException on non-numeric text.
            newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(getIntent().getStringExtra("newsId")) * 1000));
            // In this mode the name extra becomes the body text, and the content extra on the next
            // call becomes the title.
            contentText.setText(getIntent().getStringExtra("newsName"));

            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    NewsDetailActivity.this.finish();
                }
            });
        }else {
            contentText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentText, View.GONE);
            newsContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(newsContent, View.VISIBLE);
            initWebView();
        }
        // Only an exact empty string hides the game panel, while a null id leaves it visible. In
        // web mode getDetailSuccess later sets the panel again from the fetched game info.
        if ("".equals(getIntent().getStringExtra("newsId"))) {
            gameParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameParent, View.GONE);
        } else {
            gameParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameParent, View.VISIBLE);
        }
    }

    /**
     * Configures the WebView and sets the title from the name extra, then picks the content
     * source. With no id, the content extra is rendered as HTML directly. Otherwise the presenter
     * fetches the detail and getDetailSuccess loads it.
     */
    private void initWebView() {
        WebSettings webSettings = newsContent.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // Loading the URL here and returning true keeps every followed link inside this WebView
        // rather than handing it to another app.
        newsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.this.finish();
            }
        });
        // An empty id means the caller already supplied the HTML, which is loaded with no base URL
        // for resolving relative links.
        if (StringUtil.isEmpty(getIntent().getStringExtra("newsId"))) {
            String mNewsData = getIntent().getStringExtra("newsContent");
            newsContent.loadDataWithBaseURL(null, mNewsData, "text/html", "UTF-8", null);
            VdsAgent.loadDataWithBaseURL(newsContent, null, mNewsData, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }

    /**
     * The binding class wires this up as a debounced click. It does nothing until the detail has
     * arrived, because the game id and name come from the fetched info.
     */
    @OnClick(R.id.game_parent)
    public void onViewClicked() {
        if (newsDetailInfo == null) return;
        GameDetailActivityNew.startAction(mContext, newsDetailInfo.getGame_info().getGame_id(), newsDetailInfo.getGame_info().getName());
    }

    @Override
    public void getDetailSuccess(NewsDetailInfo info) {
        newsDetailInfo = info;
        showTitle(newsDetailInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailActivity.this.finish();
            }
        });
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(newsDetailInfo.getNews_info().getCreat_date()) * 1000));
        String mNewsData = newsDetailInfo.getNews_info().getContent();
        newsContent.loadDataWithBaseURL(null, mNewsData, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(newsContent, null, mNewsData, "text/html", "UTF-8", null);
        NewsDetailInfo.GameInfoBean gameInfoBean = newsDetailInfo.getGame_info();
        if (gameInfoBean != null && !StringUtil.isEmpty(gameInfoBean.getName())) {
            gameParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameParent, View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, gameIcon, newsDetailInfo.getGame_info().getImage().getThumb(), R.mipmap.game_icon);
            gameName.setText(newsDetailInfo.getGame_info().getName());
            // Builds text such as downloadcount, then the yycexz string, then size and "M"; for
            // example "1200", the string, and "35M".
            gameIntro.setText(newsDetailInfo.getGame_info().getDownloadcount() + getString(R.string.yycexz) + newsDetailInfo.getGame_info().getSize() + "M");
            // An empty Android download URL selects the yyyugao label; otherwise the label is
            // yydownload.
            if (StringUtil.isEmpty(newsDetailInfo.getGame_info().getDownload_url().getAndroid_url())) {
                downText.setText(getString(R.string.yyyugao));
            } else {
                downText.setText(getString(R.string.yydownload));
            }
        } else {
            gameParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameParent, View.GONE);
        }
    }

    @Override
    public void getDetailFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_detail;
    }

    /**
     * When the page was opened with isSkipMainActivity, leaving it sets the
     * "sp_key_is_get_mission_first_open" preference to true and then starts MainActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(getIntent().getBooleanExtra("isSkipMainActivity", false)){
            SPUtils.setSharedBooleanData(NewsDetailActivity.this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
        }
        finish();
    }
}
