/*
 * Binds a third FAQ row kind, view type 2, putting a NodeFaqValueBean's title into the shared
 * section-head layout. The number must differ from the 0 and 1 used by the sibling providers so
 * the adapter can tell the rows apart.
 */
package app.faq;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.NodeFaqValueBean;
import com.allevio.www.kyx.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FaqValueNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        helper.setText(R.id.tv_title, ((NodeFaqValueBean) item).getTitle());
    }
}
