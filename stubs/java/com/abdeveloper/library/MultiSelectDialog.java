// Stand-in for the MultiSelectDialog library: a DialogFragment listing names with check boxes
// that reports the checked entries when their count is within the selection limits.
package com.abdeveloper.library;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class MultiSelectDialog extends DialogFragment {

    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }

    private String title = "";
    private int titleSize;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private int minSelection = 1;
    private int maxSelection = Integer.MAX_VALUE;
    private ArrayList<Integer> preSelectedIds = new ArrayList<>();
    private ArrayList<MultiSelectModel> items = new ArrayList<>();
    private SubmitCallbackListener callback;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    /** Kept for the builder chain; the stand-in leaves the dialog's title size as themed. */
    public MultiSelectDialog titleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MultiSelectDialog positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MultiSelectDialog negativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MultiSelectDialog setMinSelectionLimit(int min) {
        this.minSelection = min;
        return this;
    }

    public MultiSelectDialog setMaxSelectionLimit(int max) {
        this.maxSelection = max;
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        this.preSelectedIds = ids;
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        this.items = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[items.size()];
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            checked[i] = preSelectedIds.contains(items.get(i).getId());
        }
        // This stub shows a plain AlertDialog check list with no search box, unlike the library's
        // dialog, which filters its list as the user types a query.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        dialog.setOnShowListener(d -> {
            for (int i = 0; i < checked.length; i++) {
                dialog.getListView().setItemChecked(i, checked[i]);
            }
            // Wired after showing so an out-of-limit tap can keep the dialog open.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> submit(checked));
        });
        return dialog;
    }

    private void submit(boolean[] checked) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (checked[i]) {
                ids.add(items.get(i).getId());
                names.add(items.get(i).getName());
            }
        }
        if (ids.size() < minSelection) {
            Toast.makeText(requireContext(), "Select at least " + minSelection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ids.size() > maxSelection) {
            Toast.makeText(requireContext(), "Select at most " + maxSelection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            callback.onSelected(ids, names, TextUtils.join(", ", names));
        }
        dismiss();
    }
}
