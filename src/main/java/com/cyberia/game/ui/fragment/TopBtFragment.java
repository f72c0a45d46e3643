/*
 * Shows a game hall screen with a category list on one side and a mixed list of games and featured
 * categories on the other, plus a banner carousel in featured mode. The selected category id in
 * classifyID drives everything: "-1" means featured mode, which shows the banner and reads the
 * banner and featured lists back from SPUtils caches, while any other id hides the banner and asks
 * GameCenterPresenter for a filtered page. Results come back through getGameListSuccess and
 * getClassifyGameListSuccess, which fill the adapters and refresh those caches. todayPage, tab and
 * gameClassifyType are shared by every request path, so each path resets the page to 1 before a
 * new filter.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ClassifyListAdapter;
import com.cyberia.game.ui.main.adapter.HandPickAdapter;
import com.cyberia.game.ui.main.adapter.ImageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopBtFragment extends BaseNewsFragment<GameCenterPresenter> implements GameCenterContract.View {

    /**
     * The category list; initViews gives it a ClassifyListAdapter whose clicks change classifyID.
     */
    @BindView(R.id.lv_fl)
    ListView lv_fl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading; // 加载框
    /**
     * Container hidden in featured mode ("-1") and shown for every other category.
     */
    @BindView(R.id.ll_fenlei)
    LinearLayout ll_fenlei;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_new)
    TextView tvNew;

    /**
     * Declared but never assigned anywhere in the code shown.
     */
    ChampionView btChampionView;
    /**
     * Page cursor sent with every getGameList call; filter changes reset page to 1, and load-more
     * increments it.
     */
    Pagination todayPage;// 游戏列表页码
    /**
     * "-1" selects featured mode, and "0" stands in for it when gameClassifyType is not 1; a
     * non-empty Constants.ClassId replaces it in initView and fenlei.
     */
    String classifyID = "-1";
    /**
     * Passed unchanged as the third filter argument of every getGameList call.
     */
    int type=0;
    /**
     * 1 keeps "-1" as the featured id; any other value maps "-1" to "0" (see setgameClassifyType
     * and the category click handler).
     */
    private int gameClassifyType = 1;
    /**
     * Carousel shown only in featured mode; it is built in setupViewPager and refreshed from
     * responses or from the banner cache.
     */
    BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder> convenientBanner;// 顶部 banner
    ClassifyListAdapter classifyListAdapter;
    /**
     * Rows handed to classifyListAdapter: a synthetic "-1" entry first, then the flattened
     * sub-categories.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> listList = new ArrayList<>();

    /**
     * One adapter holds both GameListBean rows and GameCateBean rows; the binders registered in
     * initViews pick the layout by item class.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    /**
     * Sort key sent with requests ("def", "hot" or "new"); GameItemBinder and HandPickAdapter also
     * read it.
     */
    public String tab = "def";

    /**
     * Last list response; load-more reads its pagination flag, and it stays null until the first
     * success.
     */
    GameInfo gameInfos;

    @Override
    public void initView(View view) {
        // Created before initViews, because the refresh and click listeners registered there
        // change todayPage.page.
        todayPage = new Pagination(1, 10);
        convenientBanner = view.findViewById(R.id.banner_view);
        initViews();
        // A category preselected elsewhere through Constants.ClassId overrides the featured
        // default before the first load.
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classifyID = Constants.ClassId;
        }
        loading.setEmptyText(getString(R.string.gyzwcyx));
        loading.setEmptyImage(R.mipmap.empty_game);
        // Loads page 1 for the current category; then the category list is requested, and its
        // response preselects Constants.ClassId.
        Load(false);
        mPresenter.getClassifyGameList();
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheGameCategoryListPage", map);
        // The banner is configured here, after Load; Load only toggles its visibility, and its
        // data arrives asynchronously in getGameListSuccess.
        setupViewPager();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbt;
    }

    /**
     * Switches the game classify type and maps the featured id to match: with type 2, "-1" becomes
     * "0"; with type 1, "0" becomes "-1". The type argument is not stored. Featured mode reads
     * from the caches, and other ids request page 1 again.
     */
    public void setgameClassifyType(int gameClassifyType, int type) {
        this.gameClassifyType = gameClassifyType;
        if (gameClassifyType != 1) {
            if ("-1".equals(classifyID)) {
                classifyID = "0";
            }
        } else {
            if ("0".equals(classifyID)) {
                classifyID = "-1";
            }
        }
        todayPage = new Pagination(1, 10);

        // The null checks allow a call before the views are bound; the adapter and presenter calls
        // below are not guarded.
        if ("-1".equals(classifyID)) {
            if (ll_fenlei != null) {
                ll_fenlei.setVisibility(View.GONE);
            }

            if (convenientBanner != null) {
                convenientBanner.setVisibility(View.VISIBLE);
                convenientBanner.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
            }

            // Cached featured rows from the last featured response; a missing cache passes null to
            // setList.
            adapter.setList((List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
        } else {
            if (ll_fenlei != null) {
                ll_fenlei.setVisibility(View.VISIBLE);
            }
            if (convenientBanner != null) {
                convenientBanner.setVisibility(View.GONE);
            }
            //筛选
            mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, true);

        }

    }

    /**
     * 获取游戏列表
     *
     * @param isPage
     */
    public void Load(boolean isPage) {
        // Both branches send the same request; the featured branch also shows the banner and hides
        // ll_fenlei first.
        if ("-1".equals(classifyID)) {
            ll_fenlei.setVisibility(View.GONE);
            convenientBanner.setVisibility(View.VISIBLE);
            //筛选
            mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, isPage);

        } else {
            //筛选
            mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, isPage);
        }

    }

    public void showGuideView1() {
        classifyListAdapter.setydy(true);
    }

    public String getTab() {
        return tab;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Each sort button sets tab, resets to page 1, requests again and marks itself active with
     * color_25, greying the other two with color_99. This also runs in featured mode, where the
     * response then replaces the cached content.
     */
    @OnClick({R.id.tv_moren, R.id.tv_hot, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moren:

                tab = "def";
                todayPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_25));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_hot:

                tab = "hot";
                todayPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_25));
                break;
            case R.id.tv_new:

                tab = "new";
                todayPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_25));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
        }
    }

    /**
     * Sets up the banner: autoplay every 6000 ms, a 700 ms slide and 8 dp corners, with slider
     * indicators sized 4 dp and 10 dp and coloured color_ee and orange. create() must run last for
     * these settings to take effect.
     */
    private void setupViewPager() {

        convenientBanner

                        /*配置轮播属性*/
                .setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee),getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                /*配置轮播属性*/
                /*配置适配器*/
                .setAdapter(new ImageAdapter())
                /*配置适配器*/
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_classify_names", convenientBanner.getData().get(position).getGame_classify_type());
                        map.put("gameName", convenientBanner.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickFeaturedBannerOfGameHall", map);
                        GameDetailActivityNew.startAction(mContext, convenientBanner.getData().get(position).getGame_id(), convenientBanner.getData().get(position).getGame_name());
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_classify_names", convenientBanner.getData().get(position).getGame_classify_type());
                        map.put("gameName", convenientBanner.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ShowFeaturedBannerOfGameHall", map);

                    }
                }).create();

    }

    /**
     * Wires the category list, the mixed game list and the pull-to-refresh handlers; initView
     * calls it before any data is requested.
     */
    public void initViews() {
        classifyListAdapter = new ClassifyListAdapter(mContext);
        lv_fl.setAdapter(classifyListAdapter);
        classifyListAdapter.setOnItemClickLitener(new ClassifyListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String classifyID, String name) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("title ", name);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickGameCategory", map);
                if (gameClassifyType != 1) {
                    if ("-1".equals(TopBtFragment.this.classifyID) || "-1".equals(classifyID)) {
                        TopBtFragment.this.classifyID = "0";
                    } else {
                        TopBtFragment.this.classifyID = classifyID;
                    }
                } else {
                    if ("0".equals(TopBtFragment.this.classifyID)) {
                        //精选 返回
                        TopBtFragment.this.classifyID = "-1";
                    } else {
                        TopBtFragment.this.classifyID = classifyID;
                    }
                }
                // Every category change restarts paging, so a later response replaces the list
                // instead of appending to it.
                todayPage.page = 1;
                if ("-1".equals(TopBtFragment.this.classifyID)) {
                    //精选 返回
                    ll_fenlei.setVisibility(View.GONE);
                    convenientBanner.setVisibility(View.VISIBLE);
                    convenientBanner.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    // The cache is copied into a fresh list; a missing or empty cache gives an
                    // empty list, which clears the adapter.
                    List list2 = (List) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                    List list = new ArrayList<>();
                    if (list2 != null && list2.size() > 0) {
                        for (int i = 0; i < list2.size(); i++) {
                            list.add(list2.get(i));
                        }
                    }
                    adapter.setList(list);
                } else {
                    //筛选
                    mPresenter.getGameList(gameClassifyType, TopBtFragment.this.classifyID, type, "", tab, todayPage, true);
                }
                // Scrolls back to the top so the new category's content is seen from its start.
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        // Registers a binder for each row class; a row of any other class would have no binder.
        adapter
                .addItemBinder(GameInfo.GameListBean.class, new GameItemBinder()
                )
                .addItemBinder(GameInfo.GameCateBean.class, new TopBtFragment.HandPickBinder());

        // Inflated with a null parent and set as the adapter header, so it sits above every game
        // row.
        View view = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        adapter.setHeaderView(view);


        // Replaces the manager set a few lines above; this is the one the list keeps.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);

        ToRefresh();
    }

    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Applies an externally chosen category from Constants.ClassId. It marks the category in the
     * list and loads its content; it does nothing when the id is empty, which is the case after
     * getClassifyGameListSuccess clears it.
     */
    public void fenlei() {
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classifyListAdapter.setleixing(Constants.ClassId);
            classifyID = Constants.ClassId;
            todayPage.page = 1;
            if ("-1".equals(classifyID)) {
                //精选 返回
                ll_fenlei.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
                convenientBanner.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                adapter.setList((List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
            } else {
                //筛选
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, true);
            }
        }
    }

    /**
     * 精选分类及其游戏（最多显示六个）
     */
    private final class HandPickBinder extends QuickItemBinder<GameInfo.GameCateBean> {
        /**
         * These fields are reassigned on every convert call, so they only hold the views of the
         * row being bound.
         */
        private TextView tv_rm_name;
        private RecyclerView recyclerview;
        private RelativeLayout rl_rm;


        @Override
        public void convert(BaseViewHolder holder, GameInfo.GameCateBean itemModel) {
            // Any exception while binding a category row is swallowed, leaving that row partly
            // bound.
            try {
                rl_rm=holder.getView(R.id.rl_rm);
                tv_rm_name=holder.getView(R.id.tv_rm_name);
                recyclerview=holder.getView(R.id.recyclerview);
                // Tapping a category header jumps to that category, as a click in the side list
                // would, but sets classifyID directly without the "-1"/"0" mapping.
                rl_rm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);

                        map.put("tetle", itemModel.getGame_classify_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickSelectedFeature", map);
                        classifyListAdapter.setleixing(itemModel.getGame_classify_id());
                        classifyID = itemModel.getGame_classify_id();
                        todayPage.page = 1;
                        if ("-1".equals(TopBtFragment.this.classifyID)) {
                            //精选 返回
                            ll_fenlei.setVisibility(View.GONE);
                            convenientBanner.setVisibility(View.VISIBLE);
                            convenientBanner.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                            adapter.setList((List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
                        } else {
                            //筛选
                            mPresenter.getGameList(gameClassifyType, TopBtFragment.this.classifyID, type, "", tab, todayPage, true);
                        }
                    }
                });
                tv_rm_name.setText(itemModel.getGame_classify_name());
                // Three-column grid inside the row; a new HandPickAdapter is made on every bind.
                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                manager.setOrientation(GridLayoutManager.VERTICAL);


                recyclerview.setLayoutManager(manager);
                HandPickAdapter adapter = new HandPickAdapter(mContext);
                recyclerview.setAdapter(adapter);
                // At most six games per category: with 9 games, subList(0, 6) shows indices 0 to
                // 5; with 4 games, all 4 are shown.
                if (itemModel.getGame_listX().size() > 6) {
                    adapter.addData(itemModel.getGame_listX().subList(0, 6),tab);
                } else {
                    adapter.addData(itemModel.getGame_listX(),tab);
                }
            } catch (Exception ex) {
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jingxuan;
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, GameInfo.GameCateBean liveItem, int position) {

        }
    }

    /**
     * 游戏列表
     */
    private final class GameItemBinder extends QuickItemBinder<GameInfo.GameListBean> {
        /**
         * Like the other binder, these hold only the views of the row currently being bound.
         */
        private ImageView game_icon;
        private ImageView banner_game_icon;
        private TextView game_name;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView banner_game_content;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout game_top_parent;
        private LinearLayout banner_view;
        private TextView label_text;
        private View divider_view;
        private TextView tv_ssc, tv_ssc1, tv_djj;
        private RelativeLayout rl_xiazai;
        private TextView dis_tag, intro_text;

        @Override
        public void convert(BaseViewHolder holder, GameInfo.GameListBean itemModel) {
            tv_ssc = holder.getView(R.id.tv_ssc);
            tv_ssc1 = holder.getView(R.id.tv_ssc1);
            tv_djj = holder.getView(R.id.tv_djj);
            game_name = holder.getView(R.id.game_name);
            label_text = holder.getView(R.id.label_text);
            divider_view = holder.getView(R.id.divider_view);
            game_intro = holder.getView(R.id.game_intro);
            game_comment_num = holder.getView(R.id.game_comment_num);
            game_icon = holder.getView(R.id.game_icon);
            welfare_parent = holder.getView(R.id.welfare_parent);
            game_comment_num_parent = holder.getView(R.id.game_comment_num_parent);
            banner_view = holder.getView(R.id.banner_view);
            banner_game_content = holder.getView(R.id.banner_game_content);
            banner_game_icon = holder.getView(R.id.banner_game_icon);
            dis_tag = holder.getView(R.id.dis_tag);
            intro_text = holder.getView(R.id.intro_text);
            game_top_parent = holder.getView(R.id.game_top_parent);
            rl_xiazai = holder.getView(R.id.rl_xiazai);

            game_name.setText(itemModel.getGame_name());
            game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
            String gm = itemModel.getGame_classify_type();
            // A label stays visible only on the "new" tab; otherwise it is hidden.
            if (!StringUtil.isEmpty(itemModel.getLabel())) {
                label_text.setText(itemModel.getLabel());
                if(!"new".equals(tab)){
                    label_text.setVisibility(View.GONE);
                }

            } else {
                label_text.setVisibility(View.GONE);

            }
            if ("direct".equals(itemModel.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }
            if ("deduct".equals(itemModel.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }

            // Species type 3 shows only the classify type; the others add " · " and the Android
            // size, so a null size object would throw here.
            if (itemModel.getGame_species_type() == 3) {
                game_intro.setText(gm);
            } else {
                game_intro.setText(gm +" · "+ itemModel.getGama_size().getAndroid_size());
            }
            // A non-empty introduction replaces the welfare tags; the two areas are never shown
            // together.
            String intro_txt = itemModel.getIntroduction();
            if (!StringUtil.isEmpty(intro_txt)) {
                intro_text.setText(intro_txt);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                String desc = itemModel.getGame_desc() == null ? "" : itemModel.getGame_desc();
                // game_desc is split on a literal '+'. For example, "A+B+C" gives three tags
                // coloured by position; the first three positions have set colours, and later ones
                // keep the default colour. A desc with no '+' becomes one badge, and a null desc
                // is treated as empty.
                String[] str = desc.split("\\+");
                if (str != null && str.length > 1) {
                    // Old tags are removed first, because a recycled row still holds the views
                    // from its last bind.
                    welfare_parent.removeAllViews();
                    for (int i = 0, len = str.length; i < len; i++) {
                        TextView gg = new TextView(mContext);
                        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(

                                // Width of TextView
                                LinearLayout.LayoutParams.WRAP_CONTENT,

                                // Height of TextView
                                LinearLayout.LayoutParams.WRAP_CONTENT

                        );
                        gg.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        tvParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);

                        gg.setLayoutParams(tvParams);
                        gg.setSingleLine(true);

                        // dip2px(12) is passed as raw pixels, so the text size follows density the
                        // same way the paddings do.
                        gg.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        gg.setText(str[i]);
                        if (i == 0) {
                            gg.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        } else if (i == 1) {
                            gg.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        } else if (i == 2) {
                            gg.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        }

                        welfare_parent.addView(gg);
                    }
                } else {
                    // An empty desc leaves welfare_parent without tags.
                    welfare_parent.removeAllViews();
                    if (!StringUtil.isEmpty(desc)) {
                        TextView gg = new TextView(mContext);
                        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(

                                // Width of TextView
                                LinearLayout.LayoutParams.WRAP_CONTENT,

                                // Height of TextView
                                LinearLayout.LayoutParams.WRAP_CONTENT

                        );
                        gg.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));

                        gg.setLayoutParams(tvParams);
                        gg.setSingleLine(true);
                        gg.setBackgroundResource(R.drawable.text_yuan_lv);
                        gg.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                        gg.setText(desc);
                        gg.setBackgroundResource(R.drawable.text_yuan_lv);
                        // Alpha 40 of 255 keeps the badge background faint behind its text.
                        gg.getBackground().setAlpha(40);

                        welfare_parent.removeAllViews();
                        welfare_parent.addView(gg);
                    }
                }

            }
            // Rounded thumbnail, with R.mipmap.game_icon as the placeholder; a null game_image
            // would throw before the discount logic.
            ImageLoaderUtils.displayCorners(mContext, game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
            // A discount tag is shown for species types 2 and 3 when discount is not exactly 1;
            // the value is scaled by 10, so 0.5 gives "5.0" passed to getSingleDouble2, followed
            // by the yyzhe string. Type 1 always hides the tag, and any other type leaves it as
            // the recycled row had it.
            if (itemModel.getGame_species_type() == 2) {
                if (itemModel.getDiscount() !=1) {
                    dis_tag.setText(StringUtil.getSingleDouble2(""+itemModel.getDiscount()*10)+mContext.getString(R.string.yyzhe));
                    dis_tag.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }
            } else if (itemModel.getGame_species_type() == 1) {
                dis_tag.setText("");
                dis_tag.setVisibility(View.GONE);
            } else if (itemModel.getGame_species_type() == 3) {
                if (itemModel.getDiscount() != 1) {
                    dis_tag.setText(StringUtil.getSingleDouble2(""+itemModel.getDiscount()*10) + mContext.getString(R.string.yyzhe));
                    dis_tag.setVisibility(View.VISIBLE);
                } else {
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flgames;
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, GameInfo.GameListBean liveItem, int position) {
            // Tapping a game row opens its detail screen with its id and name.
            GameDetailActivityNew.startAction(getActivity(), liveItem.getGame_id(), liveItem.getGame_name());
        }
    }

    @Override
    public void getGameListSuccess(int code, GameInfo gameInfos) {
        if ("-1".equals(classifyID)) {
            convenientBanner.refreshData(gameInfos.getBanner_list());
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_banner", gameInfos.getBanner_list());
        } else {
            ll_fenlei.setVisibility(View.VISIBLE);
            convenientBanner.setVisibility(View.GONE);
        }
        // 游戏列表与精选分类混排
        List list_game = new ArrayList<>();
        if (gameInfos.getGame_list() != null && gameInfos.getGame_list().size() > 0) {
            for (int i = 0; i < gameInfos.getGame_list().size(); i++) {
                list_game.add(gameInfos.getGame_list().get(i));
            }
        }
        if (gameInfos.getGame_cate() != null && gameInfos.getGame_cate().size() > 0) {
            for (int i = 0; i < gameInfos.getGame_cate().size(); i++) {
                list_game.add(gameInfos.getGame_cate().get(i));
            }
            // Only the category rows are cached under the featured list key, and only when at
            // least one arrived; this is what featured-mode refreshes show.
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_gamelist", gameInfos.getGame_cate());
        }
        // Decided by the page cursor at response time, so a filter change that reset it to 1 makes
        // this reply replace the list.
        if (todayPage.page == 1) {
            adapter.setList(list_game);
        } else {
            adapter.addData(list_game);
        }
        this.gameInfos = gameInfos;
        // Outside featured mode the empty view appears when no games arrived, even if categories
        // did; featured mode always shows content.
        if (!"-1".equals(classifyID)) {
            if (gameInfos.getGame_list() != null && gameInfos.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            loading.showContent();
        }
    }

    @Override
    public void getGameListFail() {
        // A failure just clears the loading state; the list keeps whatever it had.
        loading.showContent();
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        if (classifyInfo != null) {

            if (classifyInfo.getGame_classify_list() != null && classifyInfo.getGame_classify_list().size() > 0) {
                int len = classifyInfo.getGame_classify_list().size();
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean apk = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();

                apk.setGame_classify_id("-1");
                apk.setGame_classify_name("精选");
                listList.add(apk);

                for (int i = 0; i < len; i++) {
                    // A category whose sub-list is empty adds nothing.
                    if (classifyInfo.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                        continue;
                    }
                    // Each sub_classify_list element is itself a list; only element 0 is used, and
                    // all of its entries are added.
                    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = classifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0);
                    listList.addAll(list);
                }
                classifyListAdapter.addData(listList,Constants.ClassId);
                Constants.ClassId = "";
            }
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Registers pull-to-refresh and load-more. Both read classifyID at the moment they fire, so
     * they follow the latest category choice.
     */
    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1; in featured mode it repaints from the caches
                // without a request.
                todayPage.page = 1;
                //筛选
                if ("-1".equals(classifyID)) {
                    ll_fenlei.setVisibility(View.GONE);
                    convenientBanner.setVisibility(View.VISIBLE);
                    convenientBanner.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    adapter.setList((List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist"));
                } else {
                    mPresenter.getGameList(gameClassifyType, classifyID, type, "", tab, todayPage, false);
                }

                // Ends the refresh animation right away, without waiting for the request's
                // response.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The paging flag comes from the last response; before the first success gameInfos
                // is null, and the catch below ends load-more as failed.
                try {
                    //筛选
                    if (gameInfos.getPaginated().getMore() == 1) {
                        if ("-1".equals(classifyID)) {
                            refreshlayout.finishLoadMore(false);
                        } else {
                            todayPage.page++;
                            Load(false);
                            refreshlayout.finishLoadMore(true);
                        }
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception ex) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }



}
