/*
 * Connects the views of the game-detail activity's layout to that activity's fields, using Butter
 * Knife's generated-binding pattern. The constructor looks up each view id under a root view and
 * stores the result in the matching field of the target activity. Any missing view, or a view of
 * the wrong class, stops the binding with an exception. unbind() later sets every one of those
 * fields back to null and drops the reference to the activity. Create one binding per activity
 * instance after its content view is set, and call unbind exactly once.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameDetailActivityNew_ViewBinding implements Unbinder {
    /**
     * Holds the activity while it is bound; unbind() sets it to null, and that null is how a
     * second unbind is detected.
     */
    private GameDetailActivityNew target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set, or every lookup below fails.
     */
    public GameDetailActivityNew_ViewBinding(GameDetailActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches under source, so source must contain every id listed here.
     */
    public GameDetailActivityNew_ViewBinding(GameDetailActivityNew target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", ViewPager2.class);
        target.game_detail_back = Utils.findRequiredViewAsType(source, R.id.game_detail_back, "field 'game_detail_back'", ImageView.class);
        target.rb_detail_layout = Utils.findRequiredViewAsType(source, R.id.rb_detail_layout, "field 'rb_detail_layout'", LinearLayout.class);
        target.rb_comment_layout = Utils.findRequiredViewAsType(source, R.id.rb_comment_layout, "field 'rb_comment_layout'", LinearLayout.class);
        target.rb_active_layout = Utils.findRequiredViewAsType(source, R.id.rb_active_layout, "field 'rb_active_layout'", LinearLayout.class);
        target.rb_jiaoyi_layout = Utils.findRequiredViewAsType(source, R.id.rb_jiaoyi_layout, "field 'rb_jiaoyi_layout'", LinearLayout.class);
        target.rb_detail_txt = Utils.findRequiredViewAsType(source, R.id.rb_detail_txt, "field 'rb_detail_txt'", TextView.class);
        target.rb_comment_txt = Utils.findRequiredViewAsType(source, R.id.rb_comment_txt, "field 'rb_comment_txt'", TextView.class);
        target.rb_active_txt = Utils.findRequiredViewAsType(source, R.id.rb_active_txt, "field 'rb_active_txt'", TextView.class);
        target.rb_jiaoyi_txt = Utils.findRequiredViewAsType(source, R.id.rb_jiaoyi_txt, "field 'rb_jiaoyi_txt'", TextView.class);
        target.download_fl = Utils.findRequiredViewAsType(source, R.id.download_fl, "field 'download_fl'", FrameLayout.class);
        target.rb_detail_img = Utils.findRequiredViewAsType(source, R.id.rb_detail_img, "field 'rb_detail_img'", ImageView.class);
        target.rb_comment_img = Utils.findRequiredViewAsType(source, R.id.rb_comment_img, "field 'rb_comment_img'", ImageView.class);
        target.rb_active_img = Utils.findRequiredViewAsType(source, R.id.rb_active_img, "field 'rb_active_img'", ImageView.class);
        target.rb_jiaoyi_img = Utils.findRequiredViewAsType(source, R.id.rb_jiaoyi_img, "field 'rb_jiaoyi_img'", ImageView.class);
        // These four fields take views whose ids match their own names, so a layout change to any
        // of them only needs the id kept.
        target.ll_gm = Utils.findRequiredViewAsType(source, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
        target.ll_download = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
        target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
        target.cloud_game = Utils.findRequiredViewAsType(source, R.id.cloud_game, "field 'cloud_game'", ConstraintLayout.class);
        // The field name and the id differ here (clDownload is bound to cl_donwload), so renaming
        // the id in the layout means editing this line as well.
        target.clDownload = Utils.findRequiredViewAsType(source, R.id.cl_donwload, "field 'clDownload'", ConstraintLayout.class);
        target.downText1 = Utils.findRequiredViewAsType(source, R.id.down_text1, "field 'downText1'", TextView.class);
        target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
        target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
        target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
        target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
        target.get_fu_li = Utils.findRequiredViewAsType(source, R.id.get_fu_li, "field 'get_fu_li'", RelativeLayout.class);
        target.fuli_btn = Utils.findRequiredViewAsType(source, R.id.fuli_btn, "field 'fuli_btn'", TextView.class);
        // The comment count field is bound to rb_comment_num rather than an id of its own name.
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.rb_comment_num, "field 'mTvCommentCount'", TextView.class);
        // Despite its name, addCommentImage is bound as a LinearLayout, so the layout element must
        // stay a LinearLayout or the type check throws.
        target.addCommentImage = Utils.findRequiredViewAsType(source, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
        target.gameServiceBtn = Utils.findRequiredViewAsType(source, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.rotatingImage = Utils.findRequiredViewAsType(source, R.id.rotatingImage, "field 'rotatingImage'", ImageView.class);
    }

    /**
     * Clears every field set in the constructor so that the activity no longer holds its views
     * once it is unbound.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a second call finds null and throws instead of running again.
        GameDetailActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor has to be listed here too; a field added above
        // but not here keeps its view after unbind.
        target.vp_fragment = null;
        target.game_detail_back = null;
        target.rb_detail_layout = null;
        target.rb_comment_layout = null;
        target.rb_active_layout = null;
        target.rb_jiaoyi_layout = null;
        target.rb_detail_txt = null;
        target.rb_comment_txt = null;
        target.rb_active_txt = null;
        target.rb_jiaoyi_txt = null;
        target.download_fl = null;
        target.rb_detail_img = null;
        target.rb_comment_img = null;
        target.rb_active_img = null;
        target.rb_jiaoyi_img = null;
        target.ll_gm = null;
        target.ll_download = null;
        target.ll_xiazai = null;
        target.cloud_game = null;
        target.clDownload = null;
        target.downText1 = null;
        target.downBtn = null;
        target.downProgress = null;
        target.ll_xz = null;
        target.downText = null;
        target.get_fu_li = null;
        target.fuli_btn = null;
        target.mTvCommentCount = null;
        target.addCommentImage = null;
        target.gameServiceBtn = null;
        target.loadingLayout = null;
        target.rotatingImage = null;
    }
}
