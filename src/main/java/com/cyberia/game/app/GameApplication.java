package com.cyberia.game.app;

import android.app.Application;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.OkGo;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.commonsdk.UMConfigure;
import com.zallevan.client.api.CloudAppClient;

/**
 * The application: the start-up that nothing else in the app performs. Analytics and attribution
 * start only once the user has agreed to the privacy terms (SplashActivity keeps the flag
 * "sp_yinsi_tanchuang" and starts Umeng itself on the launch where the user agrees).
 */
public class GameApplication extends Application {

    private static GameApplication instance;

    public static TradeInfo homeTradeInfo;

    public static GameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        OkGo.getInstance().init(this);
        CloudAppClient.init(this, null);
        String umChannel = DeviceUtil.getUMChannel(this);
        String umcKey = DeviceUtil.getUMCKey(this);
        UMConfigure.preInit(this, umcKey, umChannel);
        if (!SPUtils.getSharedBooleanData(this, "sp_yinsi_tanchuang", true)) {
            UMConfigure.init(this, umcKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
            StatService.start(this);
            Tracking.initWithKeyAndChannelId(this, DataUtil.getTrackingKey(this), DeviceUtil.getChannel(this));
        }
    }
}
