/*
 * Shows a set of images full screen, one per page. startAction packs the image addresses, a start
 * index and a title into the intent. initView sets a black status bar and then builds one
 * ImageView per address into a ViewPager through ViewPageAdapter. A counter label shows the
 * current page as "n/total", updates on each page selection and is hidden when there is only one
 * image. Tapping an image or the back text closes the screen, and StatService is told about resume
 * and pause.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotosShowActivity extends BasexActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPage;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.tag_text)
    TextView tagText;

    //展示界面顶部
    @BindView(R.id.title_parent_view)
    LinearLayout titleParent;

    int position = 0;
    ArrayList<String> urList;

    public static void startAction(Context context, ArrayList<String> imgUrl, int position,
                                   String gameName) {
        Intent detailIntent = new Intent(context, PhotosShowActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes any
        // activities above an existing instance in the task.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        detailIntent.putStringArrayListExtra("urList",imgUrl);
        detailIntent.putExtra("title",gameName);
        detailIntent.putExtra("position",position);
        context.startActivity(detailIntent);
    }

    @OnClick(R.id.back_text)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .init();
        initViewPage();
        // mutate gives this view its own copy of the background drawable, so the alpha of 80 (on
        // the 0–255 scale) does not change other views that share the drawable.
        tagText.getBackground().mutate().setAlpha(80);
    }

    private void initViewPage() {
        List<View> list = new ArrayList<>();
        urList = getIntent().getStringArrayListExtra("urList");
        // The start index defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position",0);
        if (urList != null) {
            int count = urList.size();
            // Every page is created up front as a full-size ImageView, so the number of views
            // equals the number of addresses.
            for (int i = 0; i < count; i++) {
                ImageView img = new ImageView(mContext);
                img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Each tap is recorded through VdsAgent, then the viewer closes, the same as
                // pressing back.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        finish();
                    }
                });
                list.add(img);
                ImageLoaderUtils.display(mContext, img, urList.get(i), R.drawable.image_default_bg);
            }
            viewPage.setAdapter(new ViewPageAdapter(list));
            viewPage.setCurrentItem(position);
            // With a single image the counter is hidden, though its text is still set below.
            if(urList.size() == 1){
                tagText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tagText, View.GONE);
            }
            // Page indices start at 0, and + runs left to right, so 1 is added as a number before
            // concatenation: position 2 with 5 images shows "3/5".
            tagText.setText(position+1+"/"+urList.size());

            // Only onPageSelected does anything; its position parameter shadows the field, so the
            // field keeps the starting index.
            viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tagText.setText(position+1+"/"+urList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {
            // With no list there is nothing to show, so the screen closes at once.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }
}
