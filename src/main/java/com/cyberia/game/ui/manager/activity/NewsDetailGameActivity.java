/*
 * Shows an in-game event's details: its HTML description in a WebView, plus the event name, the
 * game's main and branch names, how the reward is obtained and the event's time span. The
 * launching Intent carries the news id, text and a GameDetailInfo. initView picks text or web mode
 * from the "isyijian" extra, and web mode either renders HTML passed in the Intent or asks
 * NewsDetailPresenter for the detail. getDetailSuccess combines the fetched NewsDetailInfo with
 * the GameDetailInfo read in initWebView. A contact button opens ServiceActivity, and closing the
 * page can open MainActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;

public class NewsDetailGameActivity extends BasexActivity<NewsDetailPresenter> implements NewsDetailContract.View {
    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.act_name)
    TextView act_name;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_fu)
    TextView game_fu;
    @BindView(R.id.get_method)
    TextView get_method;
    @BindView(R.id.act_time)
    TextView act_time;
    @BindView(R.id.connect_service)
    TextView connect_service;
    NewsDetailInfo newsDetailInfo;
    /**
     * Read from the Intent in initWebView; getDetailSuccess depends on it, and the fetch that
     * triggers that callback starts only after this field is assigned.
     */
    GameDetailInfo gameDetailInfo;

    /**
     * Uses the same extras as NewsDetailActivity plus gameDetailInfo, which initWebView reads back
     * with getSerializableExtra.
     */
    public static void startAction(Context context, String newsId, String newsName,
                                   String newsContent, boolean isSkipMainActivity, boolean isYijian,GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, NewsDetailGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        intent.putExtra("isyijian", isYijian);
        intent.putExtra("gameDetailInfo",gameDetailInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra defaults to true. In this mode no fetch happens, so the event rows keep
        // whatever the layout gives them.
        if(getIntent().getBooleanExtra("isyijian",true)){
            contentText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
            newsContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(newsContent, View.GONE);
            // The name extra fills the body and the content extra becomes the title.
            contentText.setText(getIntent().getStringExtra("newsName"));

            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    NewsDetailGameActivity.this.finish();
                }
            });
        }else {
            contentText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentText, View.GONE);
            newsContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(newsContent, View.VISIBLE);
            initWebView();
        }
        // Registered in both modes; each tap opens a new ServiceActivity.
        connect_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(NewsDetailGameActivity.this, ServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the WebView and chooses the content source the same way as NewsDetailActivity, adds
     * a log line for each intercepted URL, and loads gameDetailInfo before any fetch starts.
     */
    private void initWebView() {
        WebSettings webSettings = newsContent.getSettings();
        webSettings.setDefaultTextEncodingName("UTF -8");
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        newsContent.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Logs every URL the page navigates to at error level, then loads it in place.
                Log.e("asdasdasdas", "getCallBack:url   " + url);
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailGameActivity.this.finish();
            }
        });
        final String gameNewsId = getIntent().getStringExtra("newsId");
        // Must come before getDetail so that the field is set by the time getDetailSuccess reads
        // it.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        if (StringUtil.isEmpty(gameNewsId)) {
            String mNewsData = getIntent().getStringExtra("newsContent");
            newsContent.loadDataWithBaseURL(null, mNewsData, "text/html", "UTF-8", null);
            VdsAgent.loadDataWithBaseURL(newsContent, null, mNewsData, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }

    /**
     * Sets a fixed title, loads the fetched HTML and fills the event and game rows; gameDetailInfo
     * and its game info must be non-null here.
     */
    @Override
    public void getDetailSuccess(NewsDetailInfo info) {
        newsDetailInfo = info;
        showTitle("活动详情", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsDetailGameActivity.this.finish();
            }
        });
        String mNewsData = newsDetailInfo.getNews_info().getContent();
        newsContent.loadDataWithBaseURL(null, mNewsData, "text/html", "utf-8", null);
        VdsAgent.loadDataWithBaseURL(newsContent, null, mNewsData, "text/html", "utf-8", null);
        act_name.setText(newsDetailInfo.getNews_info().getTitle_main());
        game_name.setText(gameDetailInfo.getGame_info().getGame_name_main());
        // An empty branch name hides game_fu; a non-empty one sets its text but leaves its
        // visibility as the layout defines it.
        if(TextUtils.isEmpty(gameDetailInfo.getGame_info().getGame_name_branch())){
            game_fu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(game_fu, View.GONE);
        }else{
            game_fu.setText(gameDetailInfo.getGame_info().getGame_name_branch());
        }
        // A payment of "1" picks the automatic-delivery label and any other value picks the
        // contact-support label; a null payment throws.
        if(newsDetailInfo.getNews_info().getPayment().equals("1")){
            get_method.setText("自动发放");
        }
        else{
            get_method.setText("联系客服领取");
        }
        // a deadline of "1" means the activity never expires
        if(newsDetailInfo.getNews_info().getDeadline().equals("1")){
            act_time.setText("永久");
        }
        else{
            // creat_date and deadline are both epoch seconds scaled by 1000 and joined with "-",
            // so "1700000000" and "1702592000" give two dates 2592000 seconds, or 30 days, apart.
            // Any parse failure falls back to the permanent label.
            try {
                act_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese, Long.decode(newsDetailInfo.getNews_info().getCreat_date()) * 1000)+"-"+
                        TimeUtil.formatData(TimeUtil.dateFormatYMDofChinese, Long.decode(newsDetailInfo.getNews_info().getDeadline()) * 1000));
            }catch (Exception e){
                act_time.setText("永久");
            }
        }
    }

    @Override
    public void getDetailFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_game_detail;
    }

    /**
     * When the page was opened with isSkipMainActivity, leaving it starts MainActivity; unlike
     * NewsDetailActivity, it writes no preference first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(getIntent().getBooleanExtra("isSkipMainActivity", false)){
            startActivity(MainActivity.class);
        }
        finish();
    }
}
