/*
 * Tests the suggestion list shown after sign-in. A company with no suggestion gets a toast, and
 * one suggestion opens RomaneioActivity directly with its id. Several suggestions are listed under
 * a header for the user to pick, and back signs out to MainActivity.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.content.Intent;
import android.widget.ListView;

import antara.systemhaus.com.base.util.UsuarioSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SugestaoOperacaoListTest extends AppTestBase {

    @Test
    public void noSuggestionShowsTheToastAndStays() {
        // carla's company has no suggestion, so the screen stays and starts nothing.
        SugestaoOperacaoList lista = entrar("carla", "carla123");

        assertEquals("Stock operation suggestion is required for this transaction.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lista).getNextStartedActivity());
    }

    @Test
    public void oneSuggestionOpensThePackingListScreenWithItsId() {
        RomaneioActivity romaneio = abrirRomaneio();

        // The int 11 is boxed, so this passes only if the extra is stored as an Integer, not a
        // Long.
        assertEquals(11, romaneio.getIntent().getSerializableExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID));
    }

    @Test
    public void severalSuggestionsAreListedUnderTheHeaderAndATapOpensTheTappedOne() {
        SugestaoOperacaoList lista = entrar("bruno", "bruno123");
        ListView view = (ListView) lista.findViewById(R.id.form_view);

        assertEquals(1, view.getHeaderViewsCount());
        // The count includes the header: one header plus two suggestions.
        assertEquals(3, view.getCount());
        // Position 2 is the second suggestion, whose text spans two lines.
        assertEquals("Plant 2 annex\nShipping dock 4", view.getItemAtPosition(2).toString());

        // Tapping position 2 must start RomaneioActivity with that suggestion's id, 22.
        shadowOf(view).performItemClick(2);
        Intent intent = shadowOf(lista).getNextStartedActivity();
        assertEquals(RomaneioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(22, intent.getSerializableExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID));
    }

    @Test
    public void backSignsOut() {
        SugestaoOperacaoList lista = entrar("bruno", "bruno123");

        lista.onBackPressed();
        assertNull(UsuarioSession.getInstance().getUserName());
        Intent intent = shadowOf(lista).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are masked so that any other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
