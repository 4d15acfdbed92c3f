package com.dravania.www.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravania.www.R;
import com.dravania.www.adapter.SPStoreClassListAdapter;
import com.dravania.www.model.shop.SPStoreClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPStoreClassDialogTest {

    @Test
    public void tappingAClassHandsItToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SPStoreClass> classes = Arrays.asList(new SPStoreClass("手机"), new SPStoreClass("电脑"), new SPStoreClass("家电"));
        final List<SPStoreClass> tapped = new ArrayList<>();
        SPStoreClassDialog dialog = SPStoreClassDialog.newInstance(new SPStoreClassListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SPStoreClass storeClass) {
                tapped.add(storeClass);
            }
        }, classes);
        dialog.show(activity.getFragmentManager(), "class");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.class_listv);
        list.measure(0, 0);
        list.layout(0, 0, 900, 500);
        assertEquals(3, list.getChildCount());
        TextView cell = (TextView) list.getChildAt(1);
        assertEquals("电脑", cell.getText().toString());
        cell.performClick();
        assertEquals(Arrays.asList(classes.get(1)), tapped);
    }
}
