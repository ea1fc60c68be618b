package com.quameno;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quameno.activity.home.HomeActivity;
import com.quameno.model.FilterModel;
import com.quameno.utill.Constant;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the catalogue's tests: a finger's drags for views that act on touches rather than
 * clicks (a list with an item-touch listener acts when a touch lands on a row), a screen's result
 * handed back as the system does, and the way into a category from Home.
 */
public final class CatalogueSteps {

    private CatalogueSteps() {
    }

    /** The sort and filter choices a fresh start of the app has (they are kept in statics). */
    public static void freshStart() {
        Constant.SORT = "";
        Constant.filterModel = new FilterModel();
    }

    /** Opens Home as the start does and taps the category shown at position. */
    public static Activity openCategory(int position) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(home);
        RecyclerView grid = home.findViewById(R.id.home_gridview);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.type_image).performClick();
        return AppHost.follow();
    }

    /** Touches the list at the centre of the row shown at position. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, row.getLeft() + row.getWidth() / 2f, y, row.getLeft() + row.getWidth() / 2f);
    }

    /** Puts a finger down on the view at (x, y), moves it along to toX in ten steps and lifts it. */
    public static void drag(View view, float x, float y, float toX) {
        long start = SystemClock.uptimeMillis();
        send(view, MotionEvent.ACTION_DOWN, start, start, x, y);
        if (toX != x) {
            for (int step = 1; step <= 10; step++) {
                send(view, MotionEvent.ACTION_MOVE, start, start + step * 20, x + (toX - x) * step / 10, y);
            }
        }
        send(view, MotionEvent.ACTION_UP, start, start + (toX != x ? 250 : 50), toX, y);
        AppHost.idleUntil(() -> true);
    }

    /** Hands the finished screen's result to the screen that started it for one. */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.settle(caller);
    }

    /** The product names a category's list shows. */
    public static List<String> productNames(Activity list) {
        RecyclerView grid = list.findViewById(R.id.item_list_gridview);
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    private static void send(View view, int action, long downTime, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
