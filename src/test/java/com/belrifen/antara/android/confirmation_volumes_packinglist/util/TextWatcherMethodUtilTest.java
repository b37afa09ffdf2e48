/*
 * Tests the watcher that turns text ending in Enter, as a barcode scanner sends it, into exactly
 * one call of an action.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextWatcherMethodUtilTest {

    /**
     * Collects each text the action receives, in order.
     */
    private final List<String> lidos = new ArrayList<>();
    private EditText campo;

    @Before
    public void registrar() {
        campo = new EditText(RuntimeEnvironment.getApplication());
        // The field is passed to the watcher, which edits it, as the asserts below show.
        campo.addTextChangedListener(new TextWatcherMethodUtil(campo, new ActionFunction() {
            @Override
            public void execute(String textRead) {
                lidos.add(textRead);
            }
        }));
    }

    @Test
    public void textAndEnterCallsTheActionOnceWithTheTextSelected() {
        campo.setText("5001\n");

        // There is exactly one call with the newline removed, even though stripping it changes the
        // text again.
        assertEquals(1, lidos.size());
        assertEquals("5001", lidos.get(0));
        assertEquals("5001", campo.getText().toString());
        // The whole text is selected, from 0 to 4, so typing the next scan replaces it.
        assertEquals(0, campo.getSelectionStart());
        assertEquals(4, campo.getSelectionEnd());
    }

    @Test
    public void aLoneEnterClearsTheFieldAndTextWithoutEnterCallsNothing() {
        // A lone Enter is dropped and does not call the action.
        campo.setText("\n");
        assertEquals("", campo.getText().toString());

        // Without Enter the text stays as typed and nothing is called.
        campo.setText("5001");
        assertEquals("5001", campo.getText().toString());
        assertEquals(0, lidos.size());
    }
}
