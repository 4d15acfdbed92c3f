/*
 * Shows MTStatementModel rows in the financial_adapter_mt_statement layout, putting the
 * description, amount and time into three text views as the server sent them. Data arrives only
 * through updateData, which swaps the whole list and redraws every row, so there are no per-row
 * updates and no click handling.
 */
package com.dravania.www.adapter.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.model.financial.MTStatementModel;

import java.util.List;

/**
 * Rows of the money log.
 */
public class MTStatementAdapter extends RecyclerView.Adapter<MTStatementAdapter.ViewHolder> {

    /**
     * Null until updateData is called, and getItemCount reports that as zero rows.
     */
    private List<MTStatementModel> mListData;

    public void updateData(List<MTStatementModel> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.financial_adapter_mt_statement, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MTStatementModel item = mListData.get(position);
        holder.tvDesc.setText(item.getDesc());
        // The amount string is shown unformatted, so any sign or decimals come from the server.
        holder.tvMoney.setText(item.getMoney());
        holder.tvTime.setText(item.getAddTime());
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDesc;
        TextView tvMoney;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.financial_adapter_mt_statement_tv_desc);
            tvMoney = itemView.findViewById(R.id.financial_adapter_mt_statement_tv_money);
            tvTime = itemView.findViewById(R.id.financial_adapter_mt_statement_tv_time);
        }
    }
}
