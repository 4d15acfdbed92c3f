/*
 * Binds MoneyTreeModel rows into the financial_adapter_mt_product layout, with one title text and
 * one rate text per row, and sends taps to the listener given at construction. Rows arrive only
 * through updateData, so the adapter reports no rows until then. Each bind reads the row at its
 * position and attaches a new click handler that carries that position and that model.
 */
package com.dravania.www.adapter.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.model.financial.MoneyTreeModel;

import java.util.List;

/**
 * Rows of the money-tree products; a tap goes to the listener.
 */
public class MTProductAdapter extends RecyclerView.Adapter<MTProductAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; null means no rows.
     */
    private List<MoneyTreeModel> mListData;

    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    private OnItemClickListener mOnItemClickListener;

    public MTProductAdapter(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void updateData(List<MoneyTreeModel> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.financial_adapter_mt_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MoneyTreeModel item = mListData.get(position);
        holder.tvTitle.setText(item.getTitle());
        // %% yields a literal percent sign, so a rate of "4.5" shows the label followed by "4.5%";
        // a rate that already ends in % would show the sign twice.
        holder.tvRate.setText(String.format("年化收益率 %s%%", item.getRate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        TextView tvRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.financial_adapter_mt_product_tv_title);
            tvRate = itemView.findViewById(R.id.financial_adapter_mt_product_tv_rate);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MoneyTreeModel model);
    }
}
