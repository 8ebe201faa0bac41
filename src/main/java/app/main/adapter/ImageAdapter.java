/*
 * Adapter that shows one image URL per row. getView inflates item_interaction_pic only when there
 * is no view to recycle, caches its ImageView in a ViewHolder kept in the view's tag, loads the
 * URL through GlideImgLoaderUtils, and then posts a resize that makes the image as tall as it is
 * wide.
 */
package app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class ImageAdapter extends BaseAdapter{

    public Context context;

    /**
     * The list is held by reference and not copied, so getCount reads its current size on every
     * call.
     */
    public List<String> items;

    public ImageAdapter(Context context, List<String> itemInfoList) {
        this.context = context;
        this.items = itemInfoList;
    }

    /**
     * Sets height to round(width / ratio) in the view's existing params and returns them; for
     * example, width 300 with ratio 1.5 gives 200, and ratio 1 gives 300. The parent must supply
     * LinearLayout params, or the cast throws, and the width is 0 until the view has been laid
     * out.
     */
    public LinearLayout.LayoutParams getRatioLayoutParams(View view,double ratio) {
        // 获得该View的LayoutParams
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 计算height值
        int height = (int)Math.round(view.getWidth() / ratio);
        // 将height赋值给params.height,并返回
        params.height = height;
        return params;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view=convertView;
        // A null convertView means there is nothing to recycle; otherwise the holder stored in its
        // tag is reused and no findViewById call is needed.
        if(view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(context).inflate(R.layout.item_interaction_pic, null);
            viewHolder.imageView = view.findViewById(R.id.img);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        GlideImgLoaderUtils.showPic(context,viewHolder.imageView,items.get(position));
        // The resize is posted so that it runs after the view has been laid out; computed
        // immediately, the width could still be 0, which would give a height of 0.
        viewHolder.imageView.post(new Runnable() {
            @Override
            public void run() {
                viewHolder.imageView
                        .setLayoutParams(getRatioLayoutParams(viewHolder.imageView,1d));
            }
        });
        return view;
    }

    public class ViewHolder{
        public ImageView imageView;
    }
}
