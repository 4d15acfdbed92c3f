/*
 * Grid adapter for similar goods. Each cell shows a thumbnail loaded by Glide, the name, and the
 * shop price with a yen sign. The data list is replaced wholesale through updateData, and a null
 * list gives an empty grid.
 */
package com.dravania.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravania.www.R;
import com.dravania.www.model.shop.SPFlashSale;
import com.dravania.www.utils.SPCommonUtils;

import java.util.List;

/**
 * The similar goods grid: thumbnail, name and price of each good.
 */
public class SPSimilarGoodeListAdapter extends RecyclerView.Adapter<SPSimilarGoodeListAdapter.ViewHolder> {

    /**
     * The two %d take width and height and the %s takes the good id, in the same order as the
     * arguments passed to SPCommonUtils.getThumbnail below.
     */
    private static final String THUMBNAIL_URL = "http://www.shop.example/index.php?m=Api&c=Goods&a=goodsThumImages&width=%d&height=%d&goods_id=%s";

    private Context mContext;

    private List<SPFlashSale> mListData;

    public SPSimilarGoodeListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged makes every visible cell bind again
     * from it.
     */
    public void updateData(List<SPFlashSale> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.similar_good_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SPFlashSale item = mListData.get(position);
        // Each cell requests a 200 by 200 thumbnail for its good, with a placeholder until it
        // loads.
        Glide.with(mContext).load(SPCommonUtils.getThumbnail(THUMBNAIL_URL, 200, 200, item.goodsId))
                .placeholder(R.drawable.icon_product_null).into(holder.img);
        holder.title.setText(item.goodsName);
        // A shopPrice of "12.50" shows as "¥12.50".
        holder.price.setText("¥" + item.shopPrice);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
        }
    }
}
