/*
 * items and selection run in parallel: selection[i] tells whether items[i] is chosen, and setItems
 * replaces both together. The dialog's checks arrive through onClick and are written straight into
 * selection. Every change then goes through showSelection, which rebuilds the single-entry adapter
 * whose text the spinner shows.
 */
package com.live.mepl.ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that opens a multiple-choice list instead of a drop-down. It shows the chosen items
 * joined by ", ", or the first item (the prompt) while nothing is chosen.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    private List<String> items = new ArrayList<>();
    /**
     * Must stay as long as items, because setSelection, getSelectedStrings and onClick all index
     * it by item position.
     */
    private boolean[] selection = new boolean[0];
    private final ArrayAdapter<String> simpleAdapter;

    public MultiSelectionSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the position in the array built from items, so it is also the index into
        // selection.
        selection[which] = isChecked;
        showSelection();
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Passing selection makes the dialog open with the current choices already checked.
        builder.setMultiChoiceItems(items.toArray(new String[0]), selection, this);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
        // super is not called, so the spinner's own drop-down does not open.
        return true;
    }

    /**
     * Replaces the items and clears the selection.
     */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        selection = new boolean[this.items.size()];
        showSelection();
    }

    /**
     * Chooses exactly the items whose text is in the list; other texts are ignored.
     */
    public void setSelection(List<String> selected) {
        for (int i = 0; i < items.size(); i++) {
            selection[i] = selected.contains(items.get(i));
        }
        showSelection();
    }

    public List<String> getSelectedStrings() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selection[i]) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    private void showSelection() {
        List<String> selected = getSelectedStrings();
        // The adapter ends up with at most one entry. With items A, B and C, and the first and
        // third chosen, that entry is "A, C"; with nothing chosen it is A, and with no items at
        // all it stays empty.
        simpleAdapter.clear();
        if (!selected.isEmpty()) {
            simpleAdapter.add(TextUtils.join(", ", selected));
        } else if (!items.isEmpty()) {
            simpleAdapter.add(items.get(0));
        }
    }
}
