/*
 * Supplies the top-level section header for a node-tree RecyclerView: it binds a RootNode's image
 * and title into def_section_head under view type 0, and a click expands or collapses that node.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.RootNode;

public class RootNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.def_section_head;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        RootNode entity = (RootNode) baseNode;
        baseViewHolder.setImageResource(R.id.image_header, entity.getImg());
        baseViewHolder.setText(R.id.header, entity.getTitle());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The owning adapter expands or collapses the node at this position, showing or hiding its
        // child rows.
        getAdapter().expandOrCollapse(position);
    }
}
