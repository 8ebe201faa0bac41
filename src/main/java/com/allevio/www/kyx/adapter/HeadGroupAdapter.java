/*
 * Makes a RecyclerView that seems endless and repeats a list of avatar URLs in a loop. The item
 * count is Integer.MAX_VALUE, and each position maps to a URL by modulo. Each ViewHolder gets its
 * CircleImageView through ButterKnife, and binding loads the URL with
 * GlideImgLoaderUtils.showHead.
 */
package com.allevio.www.kyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HeadGroupAdapter extends RecyclerView.Adapter<HeadGroupAdapter.ViewHolder> {

    public Context context;
    public List<String> headUrls;

    public HeadGroupAdapter(Context context, List<String> headUrls) {
        this.context = context;
        this.headUrls = headUrls;
    }





    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With an empty list nothing is loaded, so the view keeps its layout image or whatever
        // image a recycled holder showed before.
        if (headUrls.size()!=0){
            // Wraps the endless position onto the list. With 3 URLs, position 7 gives 7 % 3 = 1,
            // so the second URL is shown.
            int pos = position%headUrls.size();
            GlideImgLoaderUtils.showHead(context, holder.headImg, headUrls.get(pos));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses at least 1 so the modulo never divides by zero when the list is empty; every
        // position then maps to the base adapter's default view type.
        int realCount=headUrls.size()<=0?1:headUrls.size();
        return super.getItemViewType(position%realCount);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_head_group, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count is the largest int so scrolling rarely reaches an end; actual URLs come from
        // the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImg)
        public CircleImageView headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills headImg from itemView through the matching binding class; this must run before
            // onBindViewHolder uses the field.
            ButterKnife.bind(this, itemView);
        }
    }
}
