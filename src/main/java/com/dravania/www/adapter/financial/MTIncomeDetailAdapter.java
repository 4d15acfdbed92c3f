/*
 * Adapter for income rows, each showing a title, the amount with a plus sign, and the time. The
 * mode fixed in the constructor decides whether titles show at all. Data is swapped in through
 * updateData, and a null list gives no rows.
 */
package com.dravania.www.adapter.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.model.financial.MTIncomeModel;

import java.util.List;

/**
 * Income rows. Mode 0 (the whole log) names each row's product; mode 1 (one order's log) does not.
 */
public class MTIncomeDetailAdapter extends RecyclerView.Adapter<MTIncomeDetailAdapter.ViewHolder> {

    private List<MTIncomeModel> mListData;

    /**
     * 0 shows each row's title; any other value hides it.
     */
    private int mMode;

    public MTIncomeDetailAdapter(int mode) {
        this.mMode = mode;
    }

    public void updateData(List<MTIncomeModel> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.financial_adapter_mt_income_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MTIncomeModel item = mListData.get(position);
        // Visibility is set on every bind because a recycled holder keeps whatever its last row
        // had.
        holder.tvTitle.setVisibility(mMode == 0 ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(item.getTitle());
        // A money value of "3.20" is shown as "+3.20".
        holder.tvMoney.setText("+" + item.getMoney());
        holder.tvTime.setText(item.getAddTime());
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
            tvTitle = itemView.findViewById(R.id.financial_adapter_mt_income_detail_tv_title);
            tvMoney = itemView.findViewById(R.id.financial_adapter_mt_income_detail_tv_money);
            tvTime = itemView.findViewById(R.id.financial_adapter_mt_income_detail_tv_time);
        }
    }
}
