/*
 * Shows a list of AppriseBean reviews in a RecyclerView. Each row shows an avatar, a nickname, a
 * star rating, text and a grid of images. The list is indexed directly by adapter position. The
 * ViewHolder gets its views through ButterKnife, and each bind fills them from the review at that
 * position. The images go into a nested GridView through a new ImageAdapter.
 */
package com.allevio.www.kyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allevio.frame.mylibrary.bean.AppriseBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.utils.LogUtils;
import com.allevio.frame.mylibrary.view.CustomRatingBar;
import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.main.adapter.ImageAdapter;

import java.util.List;

public class InteractionAdapter extends RecyclerView.Adapter<InteractionAdapter.ViewHolder> {

    public Context context;
    /**
     * Must not be null, because getItemCount and onBindViewHolder read it directly; the adapter
     * gets no notice when it changes.
     */
    public List<AppriseBean> appriseList;

    public InteractionAdapter(Context context, List<AppriseBean> appriseList) {
        this.context = context;
        this.appriseList = appriseList;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideImgLoaderUtils.showHead(context, holder.headImg, appriseList.get(position).headpic);
        // Logs the avatar URL of every row being bound.
        LogUtils.i("InteractionAdapter", "===========:"+appriseList.get(position).headpic);
        holder.nameTv.setText(appriseList.get(position).niname);
        // Set on every bind, so every recycled holder's rating bar ends up non-clickable, and the
        // star value comes from the item.
        holder.ratingbar.setClickable(false);
        holder.ratingbar.setStar(appriseList.get(position).star);
        holder.describeTv.setText(appriseList.get(position).content);
        // A new ImageAdapter is built for every bind from this review's image list, so a recycled
        // row's grid never keeps images from the previous review.
        ImageAdapter imageAdapter = new ImageAdapter(context, appriseList.get(position).images);
        holder.gridView.setAdapter(imageAdapter);
    }

    @Override
    public int getItemCount() {
        return appriseList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView can attach the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_interaction, parent, false);
        return new ViewHolder(itemView);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headImg)
        public CircleImageView headImg;
        @BindView(R.id.nameTv)
        public TextView nameTv;
        @BindView(R.id.ratingbar)
        public CustomRatingBar ratingbar;
        @BindView(R.id.describeTv)
        public TextView describeTv;
        @BindView(R.id.gridView)
        public GridView gridView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills all five annotated fields from itemView; onBindViewHolder depends on them
            // being set here.
            ButterKnife.bind(this, itemView);
        }
    }
}
