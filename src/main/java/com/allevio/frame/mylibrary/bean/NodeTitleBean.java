/*
 * Non-expandable tree node for BaseRecyclerViewAdapterHelper, extending plain BaseNode. It keeps
 * the constructor's child list by reference and returns it, possibly null, from getChildNode.
 */
package com.allevio.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

//作为nodeList
public class NodeTitleBean extends BaseNode {

    public List<BaseNode> childNode;
    public String title;

    public NodeTitleBean(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
