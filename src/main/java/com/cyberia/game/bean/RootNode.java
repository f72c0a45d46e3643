package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A section header of a node list: its icon resource, its title and the nodes under it.
 */
public class RootNode extends BaseNode {

    private int img;
    private String title;
    private List<BaseNode> childNode;

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
