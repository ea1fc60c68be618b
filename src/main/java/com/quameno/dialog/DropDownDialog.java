/*
 * Shows a titled list of strings in a dialog as soon as it is constructed, and reports the tapped
 * row's index back through a callback. The constructor stores the context, header, list and
 * listener, then builds and shows the dialog at once, so there is no separate show call. The item
 * listener passes the position to the callback and then dismisses the dialog.
 */
package com.quameno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.adapter.DropDownAdapter;
import com.quameno.utill.Constant;

import java.util.ArrayList;

public class DropDownDialog {
    private Context mContext;
    private String header;
    private ArrayList<String> model;
    onSpinClick onSpinClick;

    public DropDownDialog(Context mContext, String header, ArrayList<String> model, onSpinClick onSpinClick) {
        this.mContext = mContext;
        this.header = header;
        this.model = model;
        this.onSpinClick = onSpinClick;
        showDialog();
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(mContext);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dropdown);
        ((RelativeLayout) dialog.findViewById(R.id.rlDropDown)).setLayoutParams(new LinearLayout.LayoutParams(((Constant.screenWidth)/3) *2,ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) dialog.findViewById(R.id.dialog_txt_header)).setText(header);
        ListView listView = dialog.findViewById(R.id.listAddress);
        DropDownAdapter adapterView = new DropDownAdapter(mContext, R.layout.item_dropdown, model);
        listView.setAdapter(adapterView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index into model, because the adapter is built on that same
                // list. The callback runs before dismiss.
                onSpinClick.spinClicked(position);
                dialog.dismiss();
            }

        });

        // A freshly built dialog is not yet showing, so on this path the check always passes.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Receives the zero-based index of the tapped entry.
     */
    public interface onSpinClick {
        void spinClicked(int position);
    }
}
