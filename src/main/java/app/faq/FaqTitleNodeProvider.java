/*
 * Binds the top level of the FAQ tree as view type 0, writing a NodeTitleBean's title into the
 * same section-head layout the other FAQ providers use. It overrides no click handler.
 */
package app.faq;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.NodeTitleBean;
import com.allevio.www.kyx.R;

import org.jetbrains.annotations.NotNull;

public class FaqTitleNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode data) {
        helper.setText(R.id.tv_title,((NodeTitleBean)data).getTitle());
    }
}
