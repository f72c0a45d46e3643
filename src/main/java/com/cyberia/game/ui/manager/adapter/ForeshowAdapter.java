/*
 * Shows a RecyclerView list of game entries. Each row has a name, a classify text, a reservation
 * button label and an icon, plus an optional horizontal strip of screenshots. It also shows either
 * an introduction or a row of colored tags built from the description. Callers fill the backing
 * list through addData, addDatas or addAllData, and each of these calls notifyDataSetChanged.
 * onBindViewHolder then reads the state those calls and the setters leave behind (GameSpecialType,
 * perss, Success, isNewRecommend) each time a row binds. Taps on the reservation area go to the
 * registered listener, taps on the row open game details, and taps on the strip open a video or
 * photo viewer.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.PicAdapter;
import com.cyberia.game.widget.HorizontalView;

import java.util.ArrayList;
import java.util.List;

public class ForeshowAdapter extends RecyclerView.Adapter<ForeshowAdapter.TypeHolder> {

    boolean isShowBanner = false;
    /**
     * Gates the label for species types 1 and 2, and for type 3 when the discount is exactly 1.0f;
     * see the switch at the end of onBindViewHolder.
     */
    boolean isNewRecommend = false;
    boolean isRank = false;
    /**
     * Row mode set by the addData and addDatas overloads; the value 44 swaps the reservation area
     * rl_down for rl_xiazai in every row bound afterwards.
     */
    int GameSpecialType = 0;
    /**
     * Position of the one row whose reservation text Success can override; it starts at 0, so row
     * 0 is the target until addDatas sets another value.
     */
    int perss = 0;
    /**
     * Override for the row at perss: "1" forces the reserved text, "2" forces the unreserved text,
     * and any other value, including the initial "0", leaves the result from is_reserved.
     */
    String Success = "0";

    private Activity mContext;
    /**
     * Backing list owned by the adapter; the add methods copy the given elements into it, so later
     * adds or removes on a caller's list are not seen here.
     */
    private List<GameInfo.GameListBean> modelList;

    public ForeshowAdapter(Activity context) {
        this.mContext = context;
        modelList = new ArrayList<>();
    }

    public ForeshowAdapter(Activity context, boolean isShowBanner) {
        this.mContext = context;
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    //声明定义的接口
    private setOnItemClickListener mOnItemClickListener = null;

    //定义接口，需要由调用点实现
    public interface setOnItemClickListener {
        /**
         * Receives the bound item and the row position captured when that row was last bound.
         */
        void onItemClick(GameInfo.GameListBean model, int pos);
    }

    /**
     * Set this before rows bind: onBindViewHolder attaches the rl_down click handler only when a
     * listener is already present.
     */
    public void setOnItemClickLitener(setOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    /**
     * Removes by index and rebinds every row; a position outside 0 to size-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows rather than replacing them; an empty list still triggers a full
     * refresh.
     */
    public void addData(List<GameInfo.GameListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * Appends like addData and also sets GameSpecialType, which then applies to every row,
     * including rows already shown.
     */
    public void addData(List<GameInfo.GameListBean> modelList, int type) {
        this.modelList.addAll(modelList);
        this.GameSpecialType = type;
        notifyDataSetChanged();
    }

    /**
     * Reflects one reservation result: for example, addDatas(list, 0, "1", 3) appends list and
     * makes row 3 show the reserved text whatever its is_reserved value is.
     */
    public void addDatas(List<GameInfo.GameListBean> modelList, int type, String success, int perss) {
        this.modelList.addAll(modelList);
        this.GameSpecialType = type;
        Success = success;
        this.perss = perss;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: clearData empties the list and notifies once, then the new items are
     * added and a second refresh follows.
     */
    public void addAllData(List<GameInfo.GameListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself; viewType
        // is ignored because every row uses item_foreshow.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_foreshow, parent, false);
        TypeHolder typeHolder = new TypeHolder(v);
        return typeHolder;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {


        final GameInfo.GameListBean itemModel = modelList.get(position);
        holder.game_name.setText(itemModel.getGame_name_main());
        holder.game_name_fu.setText(itemModel.getGame_name_branch());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String game_classify_type = itemModel.getGame_classify_type();
        // Mode 44 hides the reservation button and its text and shows rl_xiazai instead.
        if (GameSpecialType == 44) {
            holder.rl_down.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }
        // An is_reserved value of "1" selects the reserved label; any other value, including null,
        // selects the unreserved one, because equals is called on the literal.
        if ("1".equals(itemModel.getIs_reserved())) {
            holder.tv_down.setText(mContext.getString(R.string.yypreviewed));

        } else {
            holder.tv_down.setText(mContext.getString(R.string.yypreview));

        }
        // The perss/Success override runs after the is_reserved choice, so it wins for that one
        // row.
        if (position == perss){
            if ("1".equals(Success)){
                holder.tv_down.setText(mContext.getString(R.string.yypreviewed));
            }else if ("2".equals(Success)){
                holder.tv_down.setText(mContext.getString(R.string.yypreview));
            }
        }

        holder.game_intro.setText(game_classify_type);

        // The listener and position are captured at bind time; if no listener is set yet, rl_down
        // gets no new click handler on this bind.
        if (mOnItemClickListener != null) {
            holder.rl_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(itemModel, position);
                }
            });
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_name(), "1");
            }
        });


        final List<String> urlList = itemModel.getGame_ur_list();
        // The screenshot strip shows only when the item has at least one URL; a null list and an
        // empty list both hide ll_tupian.
        if (urlList != null && urlList.size() > 0) {
            holder.ll_tupian.setVisibility(View.VISIBLE);
            // PicAdapter also receives the video URL, and the click handler below treats cell 0 as
            // the video whenever that URL is present.
            PicAdapter photoAdapter = new PicAdapter(mContext, urlList, itemModel.getVideo_url());

            holder.picsListView.setAdapter(133, photoAdapter);
            holder.picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the cell index in the strip, not the row position. Cell 0
                    // opens the video player when a video URL exists; otherwise that cell and
                    // every other cell open the photo viewer at their index. The cast needs the
                    // runtime list to be an ArrayList, or it throws ClassCastException.
                    if (position == 0) {
                        if (TextUtils.isEmpty(itemModel.getVideo_url())) {
                            PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, position, itemModel.getGame_name());
                        } else {
                            PTVideoActivity.startAction(mContext, itemModel.getVideo_url());
                        }
                    } else {
                        PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, position, itemModel.getGame_name());
                    }

                }
            });
        } else {
            holder.ll_tupian.setVisibility(View.GONE);
        }
        // Shows the reservation count beside a fixed caption string.
        holder.dis_tag1.setText(itemModel.getReserved_total());
        holder.dis_tag2.setText(mContext.getString(R.string.yyryy));


        String introduction = itemModel.getIntroduction();
        // A non-empty introduction replaces the tag row entirely; tags are built from game_desc
        // only when the introduction is empty.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String game_desc = itemModel.getGame_desc() == null ? "" : itemModel.getGame_desc();

            // game_desc is split on literal plus signs, so "a+b+c" gives three tags. A null
            // game_desc is treated as empty.
            String[] strings = game_desc.split("\\+");
            if (strings != null && strings.length > 1) {
                // Tags are rebuilt from scratch on every bind because a recycled holder may still
                // hold another item's tags.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, num = strings.length; i < num; i++) {
                    TextView tv_class = new TextView(mContext);
                    LinearLayout.LayoutParams paralinggl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Padding is 3 by 1 and the right gap is 2, all passed through
                    // DisplayUtil.dip2px. The text size is applied with COMPLEX_UNIT_PX, so
                    // TextView uses the returned pixel value as is, with no font scaling.
                    tv_class.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    paralinggl.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv_class.setLayoutParams(paralinggl);
                    tv_class.setSingleLine(true);
                    tv_class.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv_class.setText(strings[i]);
                    // Tags 0 to 3 each get their own background drawable and text color; the
                    // second if chain starts fresh at index 2. Any tag from index 4 on keeps the
                    // default TextView look, so for "a+b+c+d+e" the fifth tag, e, is unstyled.
                    if (i == 0) {
                        tv_class.setBackgroundResource(R.drawable.text_yuan_huang);
                        // The alpha of 40 out of 255 applies only to the background drawable and
                        // leaves the text fully opaque.
                        tv_class.getBackground().setAlpha(40);
                        tv_class.setTextColor(Color.parseColor("#FFFFC000"));
                    } else if (i == 1) {
                        tv_class.setBackgroundResource(R.drawable.text_yuan_lv);
                        tv_class.getBackground().setAlpha(40);
                        tv_class.setTextColor(Color.parseColor("#78C905"));
                    }
                    if (i == 2) {
                        tv_class.setBackgroundResource(R.drawable.text_yuan_lan);
                        tv_class.getBackground().setAlpha(40);
                        tv_class.setTextColor(Color.parseColor("#3EAFFF"));
                    } else if (i == 3) {
                        tv_class.setBackgroundResource(R.drawable.text_yuan_fhong);
                        tv_class.getBackground().setAlpha(40);
                        tv_class.setTextColor(Color.parseColor("#fa7a76"));
                    }
                    holder.welfare_parent.addView(tv_class);

                }
            } else {
                // With no plus sign, the whole string becomes one larger green tag. When game_desc
                // is empty, welfare_parent is left without tags.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView tv_class = new TextView(mContext);
                    LinearLayout.LayoutParams paralinggl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The single tag uses larger padding and a text size of 11, and keeps the
                    // default text color. A game_desc such as "a+" also lands here: split drops
                    // the trailing empty string and yields one part, so the tag reads "a+".
                    tv_class.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    tv_class.setLayoutParams(paralinggl);
                    tv_class.setSingleLine(true);
                    tv_class.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv_class.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                    tv_class.setText(game_desc);

                    tv_class.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv_class.getBackground().setAlpha(40);

                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(tv_class);
                }
            }
        }


        // getGame_image() must be non-null here, since getThumb is called on it directly.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        // For species types 1 and 2 the label shows only when it is non-empty and isNewRecommend
        // is set; for types outside 1 to 3, label_text is not touched on this bind.
        switch (itemModel.getGame_species_type()) {
            case 1: {
                if (!StringUtil.isEmpty(itemModel.getLabel()) && isNewRecommend) {
                    holder.label_text.setText(itemModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                if (!StringUtil.isEmpty(itemModel.getLabel()) && isNewRecommend) {
                    holder.label_text.setText(itemModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }
            }
            break;
            case 3: {
                // Any discount other than exactly 1.0f shows the label even when it is empty or
                // isNewRecommend is false; at 1.0f the rule for types 1 and 2 applies.
                if (itemModel.getDiscount() != 1.0f) {
                    holder.label_text.setText(itemModel.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    if (!StringUtil.isEmpty(itemModel.getLabel()) && isNewRecommend) {
                        holder.label_text.setText(itemModel.getLabel());
                        holder.label_text.setVisibility(View.VISIBLE);
                    } else {
                        holder.label_text.setText("");
                        holder.label_text.setVisibility(View.GONE);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when items are removed or inserted.
        return position;
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated so that binds avoid
     * repeated findViewById calls.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private TextView game_name;
        private TextView game_name_fu;
        private TextView game_intro;
        private ImageView game_icon;
        private TextView label_text;
        private LinearLayout welfare_parent;
        private LinearLayout ll_tupian;
        private TextView intro_text;
        private LinearLayout ll_item;
        private HorizontalView picsListView;
        private TextView dis_tag1;
        private TextView dis_tag2;
        private RelativeLayout rl_xiazai;
        private TextView tv_down;
        private RelativeLayout rl_down;

        public TypeHolder(View itemView) {
            super(itemView);
            game_name = (TextView) itemView.findViewById(R.id.game_name);
            game_name_fu = (TextView) itemView.findViewById(R.id.game_name_fu);
            label_text = (TextView) itemView.findViewById(R.id.label_text);
            game_intro = (TextView) itemView.findViewById(R.id.game_intro);
            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) itemView.findViewById(R.id.welfare_parent);
            ll_tupian = (LinearLayout) itemView.findViewById(R.id.ll_tupian);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            dis_tag1 = (TextView) itemView.findViewById(R.id.dis_tag1);
            dis_tag2 = (TextView) itemView.findViewById(R.id.dis_tag2);
            tv_down = (TextView) itemView.findViewById(R.id.tv_down);
            intro_text = (TextView) itemView.findViewById(R.id.intro_text);
            rl_xiazai = (RelativeLayout) itemView.findViewById(R.id.rl_xiazai);
            rl_down = (RelativeLayout) itemView.findViewById(R.id.rl_down);
            picsListView = (HorizontalView) itemView.findViewById(R.id.picsListView);
        }
    }

}
