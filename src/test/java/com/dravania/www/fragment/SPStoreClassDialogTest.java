/*
 * Drives SPStoreClassDialog through the framework FragmentManager. The first test shows the dialog
 * with an anonymous listener and checks its rows and where a tap goes. The second test uses the
 * host activity as the listener, recreates the activity and checks that the restored dialog still
 * lists its classes and sends taps to the new host.
 */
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
import org.robolectric.android.controller.ActivityController;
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
        // Idling the main looper runs the pending fragment transaction, so getDialog() is non-null
        // and the list has been inflated.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.class_listv);
        // No frame pass runs in this test, so the list is measured and laid out by hand; without
        // that the RecyclerView has no child views to count or click.
        list.measure(0, 0);
        list.layout(0, 0, 900, 500);
        assertEquals(3, list.getChildCount());
        // The cast means each row view is itself a TextView, and row 1 holds the second class.
        TextView cell = (TextView) list.getChildAt(1);
        assertEquals("电脑", cell.getText().toString());
        cell.performClick();
        assertEquals(Arrays.asList(classes.get(1)), tapped);
    }

    /**
     * An activity class that Robolectric can rebuild, so the same kind of listener exists again
     * after recreation.
     */
    public static class Host extends Activity implements SPStoreClassListAdapter.OnItemClickListener {
        final List<SPStoreClass> tapped = new ArrayList<>();

        @Override
        public void onItemClick(SPStoreClass storeClass) {
            tapped.add(storeClass);
        }
    }

    @Test
    public void aRecreatedDialogKeepsItsClassesAndTapsReachTheHost() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        List<SPStoreClass> classes = Arrays.asList(new SPStoreClass("手机"), new SPStoreClass("电脑"));
        SPStoreClassDialog.newInstance(controller.get(), classes).show(controller.get().getFragmentManager(), "class");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, so the dialog found by tag is the one the
        // FragmentManager restored, not the instance shown above.
        Host host = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        SPStoreClassDialog dialog = (SPStoreClassDialog) host.getFragmentManager().findFragmentByTag("class");
        RecyclerView list = (RecyclerView) dialog.getDialog().findViewById(R.id.class_listv);
        list.measure(0, 0);
        list.layout(0, 0, 900, 500);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        // The tap lands in the new host's list, which shows that the restored dialog is wired to
        // the rebuilt activity.
        assertEquals("电脑", host.tapped.get(0).getName());
    }
}
