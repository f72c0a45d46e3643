package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameAnswerInfo;

import java.util.List;

import org.json.JSONArray;

/**
 * Presenter and view pair that submit a feedback or complaint form.
 */
public interface FeedbackSubmitContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitFeedback(String G_qq, String content, List<String> images, JSONArray imgsJA, String phone, String qq, List<String> selectItems, String type, String gameId, String channel_number);
    }

    interface View extends BaseView {
        void submitTradeSuccess(GameAnswerInfo info);
    }
}
