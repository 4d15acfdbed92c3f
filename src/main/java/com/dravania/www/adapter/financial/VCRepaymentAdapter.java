/*
 * Shows coin orders in a RecyclerView, one inflated row per order, and passes row taps to the
 * listener given at construction. updateData swaps the list and redraws every row, and until it is
 * called getItemCount reports zero. Each bind joins the goods names, sums three money amounts, and
 * formats the add time as a date. It then hooks the row container's click to the listener.
 */
package com.dravania.www.adapter.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravania.www.R;
import com.dravania.www.model.financial.CoinGoodsModel;
import com.dravania.www.model.financial.CoinOrderModel;
import com.dravania.www.utils.CurrencyUtils;
import com.dravania.www.widget.financial.MoneyView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VCRepaymentAdapter extends RecyclerView.Adapter<VCRepaymentAdapter.ViewHolder> {

    /**
     * Held by reference as passed to updateData, and a null list counts as empty.
     */
    private List<CoinOrderModel> mListData;

    public void updateData(List<CoinOrderModel> listData) {
        this.mListData = listData;
        // Redraws every row without comparing the old and new lists.
        notifyDataSetChanged();
    }

    public VCRepaymentAdapter(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.financial_adapter_vc_repayment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CoinOrderModel item = mListData.get(position);
        StringBuilder goods = new StringBuilder();
        // Separator goes before every name but the first, so names A and B give "A, B".
        for (CoinGoodsModel it : item.getGoods()) {
            if (goods.length() > 0) {
                goods.append(", ");
            }

            goods.append(it.getGoodsName());
        }

        holder.tvOrderNo.setText(String.format("订单号：%s", item.getOrderSn()));
        // The displayed amount is CurrencyUtils.sum of money, interest money and over money.
        holder.mvMoney.setMoneyText(CurrencyUtils.sum(item.getMoney(), item.getInterestMoney(), item.getOverMoney()));
        holder.tvGoods.setText(goods);
        holder.tvStatus.setText(item.getIsOver());
        // Add time is read as seconds and times 1000 gives milliseconds, so "1500000000" becomes
        // 1500000000000 ms. A non-numeric value throws NumberFormatException.
        holder.tvTime.setText(String.format("成交时间：%s", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(item.getAddTime()) * 1000))));
        holder.vContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing. Position and item are the ones captured at
                // bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, matching the ids in the row
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.financial_adapter_vc_repayment_lly_container)
        View vContainer;
        @BindView(R.id.financial_adapter_vc_repayment_tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.financial_adapter_vc_repayment_mv_money)
        MoneyView mvMoney;
        @BindView(R.id.financial_adapter_vc_repayment_tv_goods)
        TextView tvGoods;
        @BindView(R.id.financial_adapter_vc_repayment_tv_status)
        TextView tvStatus;
        @BindView(R.id.financial_adapter_vc_repayment_tv_time)
        TextView tvTime;
        @BindView(R.id.financial_adapter_vc_repayment_tv_left)
        TextView tvLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the tapped row's position and its order.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CoinOrderModel model);
    }
}
