/*
 * Shows a list of store classes as a three-column grid inside a titleless dialog that is centred,
 * full width and of fixed height. newInstance copies the list into the arguments and puts the
 * listener in a field. onCreateView reads the list back and builds the grid and its adapter.
 * onResume then sizes the window each time the dialog comes to the front.
 */
package com.dravania.www.fragment;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravania.www.R;
import com.dravania.www.adapter.DividerGridItemDecoration;
import com.dravania.www.adapter.SPStoreClassListAdapter;
import com.dravania.www.model.shop.SPStoreClass;
import com.dravania.www.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing store classes in a three-column grid. The list is kept in the fragment's
 * arguments; the click listener given to newInstance, or else the host activity, takes the taps.
 */
public class SPStoreClassDialog extends DialogFragment {

    RecyclerViewEmptySupport mRecyclerView;

    GridLayoutManager mLayoutManager;

    SPStoreClassListAdapter mAdapter;

    List<SPStoreClass> mStoreClsLst;

    /**
     * Set only by newInstance and never written to the arguments bundle, so a recreated dialog
     * starts with this null.
     */
    SPStoreClassListAdapter.OnItemClickListener mListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the window gets its content, so this comes
        // before the inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.store_class, container);
        mRecyclerView = (RecyclerViewEmptySupport) view.findViewById(R.id.class_listv);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        Drawable divider = getResources().getDrawable(R.drawable.divider_grid_large_activity);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity(), divider));
        // After the system recreates the dialog, the list comes back from the arguments and the
        // host activity takes the taps.
        mStoreClsLst = (List<SPStoreClass>) getArguments().getSerializable("storeClassLst");
        // Only fills in a missing listener. If the host activity does not implement the interface
        // either, the adapter gets a null listener.
        if (mListener == null && getActivity() instanceof SPStoreClassListAdapter.OnItemClickListener) {
            mListener = (SPStoreClassListAdapter.OnItemClickListener) getActivity();
        }
        mAdapter = new SPStoreClassListAdapter(getActivity(), mListener, mStoreClsLst);
        mRecyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //居中显示，宽度铺满，高度固定
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero offsets keep the centred window exactly in the middle of the screen.
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Window layout heights are in pixels, so the dialog's physical height changes with screen
        // density.
        lp.height = 500;
        dialogWindow.setAttributes(lp);
    }

    public static SPStoreClassDialog newInstance(SPStoreClassListAdapter.OnItemClickListener listener, List<SPStoreClass> storeClassLst) {
        SPStoreClassDialog fragment = new SPStoreClassDialog();
        Bundle args = new Bundle();
        // Copying into an ArrayList gives the bundle a Serializable list, and later changes to the
        // caller's list do not reach the dialog. A null list throws here.
        args.putSerializable("storeClassLst", new ArrayList<>(storeClassLst));
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }
}
