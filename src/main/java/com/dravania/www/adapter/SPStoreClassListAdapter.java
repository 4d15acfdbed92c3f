/*
 * Adapter for a list of store class cells, each showing the class name. A tap hands that cell's
 * class to the listener. The list is given once in the constructor, and a null list shows no
 * cells.
 */
package com.dravania.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.model.shop.SPStoreClass;

import java.util.List;

/**
 * Cells of the store classes; a tapped cell hands its class to the listener.
 */
public class SPStoreClassListAdapter extends RecyclerView.Adapter<SPStoreClassListAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private List<SPStoreClass> mStoreClassLst;

    public SPStoreClassListAdapter(Context context, OnItemClickListener listener, List<SPStoreClass> storeClassLst) {
        mContext = context;
        mListener = listener;
        mStoreClassLst = storeClassLst;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener created below keeps this row's class.
        final SPStoreClass storeClass = mStoreClassLst.get(position);
        holder.mNameTxtv.setText(storeClass.getName());
        // A new listener is set on every bind, so a recycled cell always reports the class it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if (mListener != null) {
                    mListener.onItemClick(storeClass);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStoreClassLst == null ? 0 : mStoreClassLst.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNameTxtv;

        ViewHolder(View itemView) {
            super(itemView);
            mNameTxtv = (TextView) itemView.findViewById(R.id.class_name_txtv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SPStoreClass storeClass);
    }
}
