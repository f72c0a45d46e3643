/*
 * Shows one page of a shared Model list in a grid: curIndex picks the page and pageSize its
 * length. getCount, getItem, getItemId and getView all map a page position to position + curIndex
 * * pageSize in mDatas. Each cell shows the item name. When the shared-preference string under
 * "SP_KEY_IS_newOrold" equals "0", the first four cells of page 0 also load btn_1.png to btn_4.png
 * from the home image directory.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Model;
import com.cyberia.game.util.Configuration;

import java.util.List;

public class GridLAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    //指定每页显示的数据大小
    private int pageSize;
    private int curIndex;
    private List<Model> mDatas;

    /**
     * @param context
     * @param mDatas     包含整个数据的List集合
     * @param curIndex   表示第几页数据
     * @param pageSize ，每页显示多少数据
     */
    public GridLAdapter(Context context, List<Model> mDatas, int curIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        // mDatas is held by reference, so changes to the caller's list show here after
        // notifyDataSetChanged.
        this.mDatas = mDatas;
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Example with 10 items and pageSize 8: page 0 has 10 > 8, so it returns 8. Page 1 has 10
        // <= 16, so it returns 10 - 8 = 2.
        if(mDatas.size()<=(curIndex+1)*pageSize)
        {
            /**
             * 小于一页的数，最后一页也判断在这
             */
            return mDatas.size()-curIndex * pageSize;
        }
        else
        {
            //如果是一般的页
            return pageSize;
        }
    }

    @Override
    public Object getItem(int position) {

        //获取当前数据在原始数据中的位置
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {

        //获取当前数据在原始数据中的位置
        return position + curIndex * pageSize;
    }

    class ViewHolder {
        public TextView tv;
        public ImageView iv;
        public LinearLayout xinyou;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with false applies the grid's layout params without attaching the
            // view; the grid attaches what getView returns.
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.textView);
            holder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            holder.xinyou=(LinearLayout) convertView.findViewById(R.id.xinyou);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取当前数据在原始数据中的位置
        int pos = position + curIndex * pageSize;
        holder.tv.setText(mDatas.get(pos).getName());

        // This is read on every bind. Outside this case, including every page after the first and
        // positions 4 and above, no image is set here.
        if("0".equals(SPUtils.getSharedStringData(context,"SP_KEY_IS_newOrold"))){
            if(curIndex==0){
                if (position==0){
                    holder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_1.png"));
                }else if(position==1){
                    holder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_2.png"));
                }else if(position==2){
                    holder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_3.png"));
                }else if(position==3){
                    holder.iv.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(Configuration.getHomeImageDirectoryPath1()+"/btn_4.png"));
                }
            }
        }
        return convertView;
    }
}
