package com.cyberia.game.ui.main.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A sectioned (node) list adapter for the customer-service questions. The service screen declares
 * one but lists its questions with an expandable list; with no node providers added it shows no
 * rows.
 */
public class NodeSectionAdapter extends BaseNodeAdapter {

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return 0;
    }
}
