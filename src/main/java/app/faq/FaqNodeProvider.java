/*
 * Binds one level of the FAQ tree: each node of view type 1 shows its NodeFaqBean title in the
 * shared section-head layout. Tapping the row expands or collapses that node's children in the
 * owning adapter.
 */
package app.faq;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.NodeFaqBean;
import com.allevio.www.kyx.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FaqNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        helper.setText(R.id.tv_title, ((NodeFaqBean) item).getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Toggles by adapter position, so the node under the tapped row is the one whose children
        // open or close.
        getAdapter().expandOrCollapse(position);
    }
}
