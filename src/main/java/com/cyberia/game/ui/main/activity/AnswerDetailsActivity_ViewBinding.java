package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
  private AnswerDetailsActivity target;

  private View backImgView;

  private View btAnswerView;

  public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'userIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvAnswers = Utils.findRequiredViewAsType(source, R.id.lv_answers, "field 'lvAnswers'", ListView.class);
    target.tvNoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_no_answer, "field 'tvNoAnswer'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_answer, "field 'btAnswer' and method 'onViewClicked'");
    target.btAnswer = Utils.castView(view, R.id.bt_answer, "field 'btAnswer'", Button.class);
    btAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.userIcon = null;
    target.tvUserName = null;
    target.tvQuestion = null;
    target.tvTime = null;
    target.tvAnswerCount = null;
    target.refreshLayout = null;
    target.lvAnswers = null;
    target.tvNoAnswer = null;
    target.etAnswer = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    btAnswerView.setOnClickListener(null);
    btAnswerView = null;
    target.btAnswer = null;
  }
}
