/*
 * Turns a trailing newline typed into an EditText into a submit of the preceding text. Only
 * afterTextChanged does anything; the other two TextWatcher callbacks are left empty.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherMethodUtil implements TextWatcher {

    private ActionFunction action;
    private EditText editText;

    public TextWatcherMethodUtil(EditText editText, ActionFunction action) {
        this.editText = editText;
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // A trailing newline submits the text typed before it: the newline is removed,
    // the text is selected and passed to the action.
    @Override
    public void afterTextChanged(Editable editable) {

        // When the field holds only a newline, it is emptied so the stray newline does not stay
        // behind, and nothing is submitted.
        if (editable.length() == 1 && '\n' == editable.charAt(editable.length() - 1)) {
            editText.setText("");
        }

        if (editable.length() != 0 && editable.charAt(editable.length() - 1) == '\n') {
            String textRead = editable.subSequence(0, editable.length() - 1).toString();

            // For "ABC\n", textRead is "ABC". It replaces the field without the newline and is
            // fully selected, so the next typing overwrites it. Because the new text has no
            // trailing newline, a repeat call of this watcher does not submit again.
            if (textRead.length() > 0) {
                editText.setText(textRead);
                editText.setSelection(0, textRead.length());
                action.execute(textRead);
            }
        }
    }
}
