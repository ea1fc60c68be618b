/*
 * Handles a unit pick from the drop-down dialog: pos indexes unitArray both for the label in
 * tv_unit and for the activity's stored unit, so the two match.
 */
package com.quameno.activity.arrangement;

import com.quameno.dialog.DropDownDialog;

class ArrangementActivity$15 implements DropDownDialog.onSpinClick {
    final ArrangementActivity this$0;

    ArrangementActivity$15(ArrangementActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void spinClicked(int pos) {
        this$0.viewHolder.tv_unit.setText(this$0.unitArray.get(pos));
        this$0.unit = this$0.unitArray.get(pos);
    }
}
