package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayItemKFAdapter extends BaseAdapter {

    private List<KFInfo.KaifuListBean> modelList=new ArrayList<>();

    /**
     * 任务状态类型：所有，已完成，下载中
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    private List<DownloadTask> taskList;

    public TodayItemKFAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 更新数据，把全局的下载任务重新获取一次
     */
    public void updateData() {
        taskList=OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }

    /**
     * 取消监听
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }
    /**
     * 以任务的 tag 作为监听标记
     */
    private String  createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * 以游戏名生成下载文件名，不含路径分隔符
     */
    private static String apkFileName(String gameName) {
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_').replace('\u0000', '_');
        return name + ".apk";
    }

    @Override
    public void removeItem(int loc) {
        super.removeItem(loc);
        modelList.remove(loc);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<KFInfo.KaifuListBean> list){
        modelList.addAll(list);
        notifyDataSetChanged();
    }
    public void addAllData(List<KFInfo.KaifuListBean> list){
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final DownloadTask[] task = {null};
        final Holder storeHolder;
        if (convertView == null) {
            storeHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.today_kf, null);
            storeHolder.initView(convertView);
            convertView.setTag(storeHolder);
        } else {
            storeHolder = (Holder) convertView.getTag();
        }


        final KFInfo.KaifuListBean itemModel=modelList.get(position);
        storeHolder.game_name.setText(itemModel.getGame_name_main());
        storeHolder.game_name_fu.setText(itemModel.getGame_name_branch());
        final String game_classify_type = itemModel.getGame_classify_type();
        try {
            storeHolder.game_qufu.setText(itemModel.getKaifu_name());
            storeHolder.game_intro.setText(game_classify_type+" · "+
                    itemModel.getGama_size().getAndroid_size());
        } catch (Exception e) {
        }
        if(BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload()==1){
            storeHolder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(storeHolder.down_btn, View.GONE);
        }

        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon,
                itemModel.getGame_image().getThumb(), R.mipmap.game_icon);



        if(itemModel.getGame_species_type()==3){
            storeHolder.down_text.setText(mContext.getString(R.string.yybegin));
            storeHolder.down_progress.setProgress(0);
            storeHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url()
                                        .getAndroid_url(), itemModel.getGame_id(),
                                itemModel.getScreen_orientation());
                    }else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }else {
            try {
                if (taskList.size() > 0) {
                    for(int i=0;i<taskList.size();i++){
                        DownloadTask downloadTask=taskList.get(i);
                        String st=createTag(downloadTask);
                        if (st.equals(itemModel.getGame_id())) {
                            task[0] =downloadTask;
                             break;
                        }else{
                            task[0] = null;
                        }
                    }
                }

                String tag = null;
                if(task[0]!=null){
                     tag=createTag(task[0]);
                }else{
                    tag="";
                }
                if (tag.equals(itemModel.getGame_id()) ) {
                    task[0].register(new ListDownloadListener(tag, storeHolder)).register(new LogDownloadListener());
                    storeHolder.setTag(tag);
                    storeHolder.setTask(task[0]);
                    storeHolder.refresh(task[0].progress);
                } else {
                    storeHolder.setTag(null);
                    storeHolder.setTask(null);
                    storeHolder.down_text.setText("下载");
                    storeHolder.down_progress.setProgress(0);
                }

                storeHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null && DownloadManager.getInstance().getDownloading().size() >= 3) {
                            Toast t = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            t.show();
                            VdsAgent.showToast(t);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level",Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                            map.put("game_classify_names", itemModel.getGame_classify_type());
                            map.put("gameName", itemModel.getGame_name());
                            MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);
                            if (task[0] == null) {
                                PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                                storeHolder.setTag(itemModel.getGame_id());
                                task[0] = OkDownload.request(itemModel.getGame_id(), request)
                                        .extra1(itemModel.getGame_name())
                                        .extra2(itemModel.getGame_image().getThumb())
                                        .save()
                                        .fileName(apkFileName(itemModel.getGame_name()))
                                        .register(new ListDownloadListener(itemModel.getGame_id(), storeHolder))
                                        .register(new LogDownloadListener());
                                storeHolder.setTask(task[0]);
                            }
                            switch (task[0].progress.status) {
                                case Progress.NONE:
                                case Progress.ERROR:
                                    if (PermissionUtils.isAllGranted(mContext)) {
                                        task[0].start();
                                    }else{
                                        PermissionUtils.requestPermisson(mContext);
                                    }
                                    break;
                                case Progress.PAUSE:
                                    if (PermissionUtils.isAllGranted(mContext)) {
                                        task[0].start();
                                    }else{
                                        PermissionUtils.requestPermisson(mContext);
                                    }
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                case Progress.FINISH:
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {

                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File file = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                            }
                            storeHolder.refresh(task[0].progress);
                        }

                    }
                });
            } catch (Exception e) {
            }
        }

        switch (itemModel.getGame_species_type()){
            case 1:
                storeHolder.dis_tag.setText("");
                storeHolder.dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
            break;

            case 2:
                if(itemModel.getDiscount()!=1){
                    String zhekou= StringUtil.getSingleDouble2(itemModel.getDiscount()*10+"")+mContext.getString(R.string.yyzhe);
                    storeHolder.dis_tag.setText(zhekou);
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.VISIBLE);
                }else{
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
                }
                break;

            case 3:
                if(itemModel.getDiscount()!=1){
                    String zhekou= StringUtil.getSingleDouble2(itemModel.getDiscount()*10+"")+mContext.getString(R.string.yyzhe);
                    storeHolder.dis_tag.setText(zhekou);
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.VISIBLE);
                }else{
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
                }
                break;
        }


        return convertView;
    }

    class Holder {
        private TextView down_text;
        private TextView game_name;//游戏名
        private TextView game_name_fu;//游戏副标题
        private TextView game_intro;//游戏简介
        private TextView game_qufu;//游戏分区
        private TextView dis_tag;//折扣
        private ImageView game_icon;
        private ProgressBar down_progress;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private String tag;
        private DownloadTask task;

        void initView(View view) {
            down_text = view.findViewById(R.id.down_text);

            game_name= view.findViewById(R.id.game_name);
            game_name_fu= view.findViewById(R.id.game_name_fu);
            game_intro= view.findViewById(R.id.game_intro);
            game_qufu= view.findViewById(R.id.game_qufu);
            dis_tag= view.findViewById(R.id.dis_tag);

            game_icon = view.findViewById(R.id.game_icon);
            down_btn = view.findViewById(R.id.down_btn);
            rl_xiazai = view.findViewById(R.id.rl_xiazai);
            down_progress = view.findViewById(R.id.down_progress);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {

                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData();
                        }
                    }
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));

        }
    }



    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)

                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateData();

            String key_tag = SubpackageUtil.getTag();
            SubpackageUtil.writeApk(file, key_tag, mContext);

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
