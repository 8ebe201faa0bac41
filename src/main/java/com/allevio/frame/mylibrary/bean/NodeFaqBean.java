/*
 * Expandable tree node for BaseRecyclerViewAdapterHelper: BaseExpandNode supplies the expanded
 * state, and getChildNode returns the list given to the constructor by reference, so later edits
 * to that list show up in the node. The list may be null, as the annotation allows.
 */
package com.allevio.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

//作为nodeList
public class NodeFaqBean extends BaseExpandNode {

    public List<BaseNode> childNode;
    public String title;

    public NodeFaqBean(List<BaseNode> childNode, String title) {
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
