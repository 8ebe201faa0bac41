/*
 * Shows a multi-level FAQ as a node tree. Titles, questions and answers each have their own
 * provider. getItemType gives each node a type number by its class, and BaseNodeAdapter uses it to
 * choose the provider that draws that row.
 */
package com.allevio.www.kyx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.allevio.frame.mylibrary.bean.NodeFaqBean;
import com.allevio.frame.mylibrary.bean.NodeFaqValueBean;
import com.allevio.frame.mylibrary.bean.NodeTitleBean;

import app.faq.FaqNodeProvider;
import app.faq.FaqValueNodeProvider;
import app.faq.FaqTitleNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NodeSectionAdapter extends BaseNodeAdapter {
    {
        // The initializer runs before the constructor body, so the providers are in place before
        // any data is bound. The title provider spans the full width when the layout is a grid.
        addFullSpanNodeProvider(new FaqTitleNodeProvider());
        addNodeProvider(new FaqNodeProvider());
        addNodeProvider(new FaqValueNodeProvider());
    }
    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof NodeTitleBean) {
            // The numbers 0, 1 and 2 must equal the item types reported by the title, question and
            // answer providers; otherwise a row gets no provider or the wrong one.
            return 0;
        } else if (node instanceof NodeFaqBean) {
            return 1;
        } else if (node instanceof NodeFaqValueBean) {
            return 2;
        }
        // Any other node class gets -1, a type no registered provider is shown to handle.
        return -1;
    }
}
