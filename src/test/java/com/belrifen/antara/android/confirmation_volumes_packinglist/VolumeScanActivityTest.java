/*
 * Tests volume checking on a confirmed packing list. A scanned volume is marked checked, and a
 * repeat or an unknown volume brings up a dialog. Send, cancel and back each ask for confirmation
 * first. A saved record opens a fresh packing list screen, whose next confirmation lists only the
 * volume left unchecked.
 */
package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.antara.systemhaus.com.android_confirmation_volumes_packinglist.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class VolumeScanActivityTest extends AppTestBase {

    /** Loads and confirms packing list 5001, whose unchecked volumes are VOL1001 and VOL1002. */
    private VolumeScanActivity abrirVolumes(RomaneioActivity romaneio) {
        // Confirming starts VolumeScanActivity from the packing list screen, and proxima builds it
        // from the started intent.
        confirmar(romaneio, "5001");
        return proxima(romaneio, VolumeScanActivity.class);
    }

    /**
     * Builds a row straight from the adapter, so rows can be checked without laying out the list;
     * position 0 is the header.
     */
    private static View linha(VolumeScanActivity volumes, int posicao) {
        ListView lista = (ListView) volumes.findViewById(R.id.list_item_view);
        return lista.getAdapter().getView(posicao, null, lista);
    }

    private static void assertSituacao(View linha, String situacao, int cor) {
        assertEquals(situacao, ((TextView) linha.findViewById(R.id.tfSituacao)).getText().toString());
        assertEquals(cor, ((ColorDrawable) linha.getBackground()).getColor());
    }

    /**
     * Reads only the newest dialog, so each check must directly follow the action that opens it.
     */
    private static String mensagemDoDialogo() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The dialog hands a button's click to the main looper. */
    private static void responderDialogo(int botao) {
        // A click alone is not enough, because its listener runs only once the main looper is
        // idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedVolumeTurnsGreenAgainIsAlreadyCheckedAndARefusedOnePopsUp() {
        VolumeScanActivity volumes = abrirVolumes(abrirRomaneio());
        EditText campo = (EditText) volumes.findViewById(R.id.tfVolumeScan);

        // VOL1002 is the second volume, at row 2, so only that row changes.
        escanear(campo, "VOL1002");
        assertSituacao(linha(volumes, 1), "No", Color.WHITE);
        assertSituacao(linha(volumes, 2), "Yes", Color.GREEN);
        // The scan field is cleared after a hit, ready for the next scan.
        assertEquals("", campo.getText().toString());

        // The repeat still reaches the server, since escanear waits for an answer, and the row
        // stays as it was.
        escanear(campo, "VOL1002");
        assertEquals("This volume has already been checked", mensagemDoDialogo());
        assertSituacao(linha(volumes, 2), "Yes", Color.GREEN);

        // An unknown code gets a dialog rather than a toast and still clears the field.
        escanear(campo, "VOL9999");
        assertEquals("Volume VOL9999 is not in this packing list.", mensagemDoDialogo());
        assertEquals("", campo.getText().toString());
    }

    @Test
    public void sendAsksFirstThenSavesAndOpensAFreshPackingListScreen() {
        VolumeScanActivity volumes = abrirVolumes(abrirRomaneio());
        escanear((EditText) volumes.findViewById(R.id.tfVolumeScan), "VOL1001");

        // Sending asks first, and nothing is saved until the positive answer.
        volumes.actionSend(null);
        assertEquals("Are you sure you want to finish this record?", mensagemDoDialogo());
        // Refusing leaves the screen open with nothing started.
        responderDialogo(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(volumes).getNextStartedActivity());
        assertFalse(volumes.isFinishing());

        volumes.actionSend(null);
        responderDialogo(DialogInterface.BUTTON_POSITIVE);
        // The positive answer sends the save request, which must be waited for before the toast
        // appears.
        esperarResposta();
        assertEquals("Record saved successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(volumes.isFinishing());
        // The new packing list screen carries the same suggestion id, 11.
        RomaneioActivity novo = proxima(volumes, RomaneioActivity.class);
        assertEquals(11, novo.getIntent().getSerializableExtra(SugestaoOperacaoList.SUGESTAO_OPERACAO_ESTOQUE_ID));

        VolumeScanActivity restantes = abrirVolumes(novo);
        // Only VOL1001 was saved as checked, so one unchecked volume remains, numbered 2, under
        // the header.
        assertEquals(1 + 1, ((ListView) restantes.findViewById(R.id.list_item_view)).getCount());
        assertEquals("2", ((TextView) linha(restantes, 1).findViewById(R.id.tfVolume)).getText().toString());
    }

    @Test
    public void cancelAndBackAskFirst() {
        VolumeScanActivity volumes = abrirVolumes(abrirRomaneio());

        volumes.onBackPressed();
        // Back opens a dialog titled Cancel instead of leaving at once.
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", shadowOf(dialogo).getTitle().toString());
        responderDialogo(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(volumes.isFinishing());

        // actionClear asks the cancel question, and a positive answer finishes the screen.
        volumes.actionClear(null);
        assertEquals("Are you sure you want to cancel this record?", mensagemDoDialogo());
        responderDialogo(DialogInterface.BUTTON_POSITIVE);
        assertTrue(volumes.isFinishing());
    }
}
