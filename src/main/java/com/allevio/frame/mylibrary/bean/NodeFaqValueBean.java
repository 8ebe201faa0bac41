/*
 * An answer leaf in a FAQ node tree for the adapter library's node views; it holds only the answer
 * text, and its null child list marks it as a node that never expands.
 */
package com.allevio.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

//作为答案节点, 没有子节点
public class NodeFaqValueBean extends BaseNode {

    public String title;

    public NodeFaqValueBean(String title) {
        this.title = title;
    }

    /**
     * An answer is a leaf, so it has no children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public String getTitle() {
        return title;
    }
}
