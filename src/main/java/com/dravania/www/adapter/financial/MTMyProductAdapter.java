/*
 * Adapter for rows of bought products, each showing title, purchase amount and time. Taps are
 * passed to a listener given once in the constructor. Data is swapped in through updateData, and a
 * null list gives no rows.
 */
package com.dravania.www.adapter.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.model.financial.MTOrderModel;

import java.util.List;

/**
 * Rows of the bought products; a tap goes to the listener.
 */
public class MTMyProductAdapter extends RecyclerView.Adapter<MTMyProductAdapter.ViewHolder> {

    private List<MTOrderModel> mListData;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Taps call this listener with no null check, so it must be set whenever rows can be tapped.
     */
    public MTMyProductAdapter(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateData(List<MTOrderModel> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.financial_adapter_mt_my_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MTOrderModel item = mListData.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The amount fills the %s after the label, so "100" appears as the label followed by 100.
        holder.tvMoney.setText(String.format("认购金额：%s", item.getMoney()));
        holder.tvTime.setText(item.getAddTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and item that were captured when this row was bound.
                mOnItemClickListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvMoney;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.financial_adapter_mt_my_product_tv_title);
            tvMoney = itemView.findViewById(R.id.financial_adapter_mt_my_product_tv_money);
            tvTime = itemView.findViewById(R.id.financial_adapter_mt_my_product_tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MTOrderModel model);
    }
}
